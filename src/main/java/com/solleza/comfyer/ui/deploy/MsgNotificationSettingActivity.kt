/*
 * Screen for message push settings. On start it asks the view model for the current push status.
 * Observers then set three toggle icons, through their selected state, and two on/off labels.
 * Tapping a toggle sends the opposite of its selected state to the view model. The matching result
 * observer flips the icon only on status 200 and otherwise shows a toast. The do-not-disturb list
 * and the system notification screen open through result launchers, which refresh this screen when
 * they return.
 */
package com.solleza.comfyer.ui.deploy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.vm.deploy.MsgNotificationSettingViewModel
import com.solleza.comfyer.databinding.MsgNotificationSettingActBinding
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R
import com.calverex.smart.sdk.bean.push.PushType

class MsgNotificationSettingActivity :
    AppActivity<MsgNotificationSettingViewModel, MsgNotificationSettingActBinding>(), View.OnClickListener {

    private val systemNotificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // If the system notification screen is cancelled, the label keeps its current text.
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        val data = it.data
        // Missing result data or a missing extra both count as false, so the label shows the off
        // text.
        if (data?.getBooleanExtra(IntentAction.DATA_NON_REPEAT_ALARM, false) == true) {
            mDatabind.systemOptionText.setText(getString(R.string.ipc_basic_night_vision_on))
        } else {
            mDatabind.systemOptionText.setText(getString(R.string.thing_message_alarm_dnd_schedule_off))
        }
    }

    private val addDndLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs whatever the result code is, so every return from the do-not-disturb list re-reads
        // push status from the view model.
        mViewModel.getDevicePushStatus(false)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getSystemAlarmMsgResult.observe(this) {
            // Comparing with true makes a null payload show the toggle as unselected.
            mDatabind.alarmSwitch.isSelected = it.data == true
        }
        mViewModel.getFamilyAlarmMsgResult.observe(this) {
            mDatabind.familySettingIcon.isSelected = it.data == true
        }
        mViewModel.getNotificationAlarmMsgResult.observe(this) {
            mDatabind.notificationSwitch.isSelected = it.data == true
        }

        mViewModel.setDeviceAlarmStatusResult.observe(this) {
            if (it.status == 200) {
                // Flips from the current state rather than reading a value from the result. This
                // matches the request, because onClick sent the inverse of this same state.
                mDatabind.alarmSwitch.isSelected = !mDatabind.alarmSwitch.isSelected
            } else {
                // Error code 103 gets the disconnected-network toast and any other failure gets
                // the generic one. In both cases the icon is left unchanged, so it still shows the
                // old setting.
                if (TuYaCommon.NET_ERR_CODE_103 == it.msgCode) {
                    ToastUtils.showToast(R.string.current_network_disconnect)
                } else {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        }
        mViewModel.setFamilyAlarmMsgResult.observe(this) {
            if (it.status == 200) {
                mDatabind.familySettingIcon.isSelected = !mDatabind.familySettingIcon.isSelected
            } else {
                if (TuYaCommon.NET_ERR_CODE_103 == it.msgCode) {
                    ToastUtils.showToast(R.string.current_network_disconnect)
                } else {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        }
        mViewModel.setNotificationAlarmStatusResult.observe(this) {
            if (it.status == 200) {
                mDatabind.notificationSwitch.isSelected = !mDatabind.notificationSwitch.isSelected
            } else {
                if (TuYaCommon.NET_ERR_CODE_103 == it.msgCode) {
                    ToastUtils.showToast(R.string.current_network_disconnect)
                } else {
                    ToastUtils.showToast(R.string.fail)
                }

            }
        }
        // A non-200 result leaves the do-not-disturb label as it was.
        mViewModel.getDndSwitchResult.observe(this) {
            if (it.status == 200) {
                if (it.data == true) {
                    mDatabind.addDndSwitch.setText(getString(R.string.ipc_basic_night_vision_on))
                } else {
                    mDatabind.addDndSwitch.setText(getString(R.string.thing_message_alarm_dnd_schedule_off))
                }
            }
        }
        // Writes the same label as systemNotificationLauncher, so whichever result arrives last
        // decides the text.
        mViewModel.geAlarmSwitchStatusWithPushChannelResult.observe(this) {
            if (it.data == true) {
                mDatabind.systemOptionText.setText(R.string.ipc_basic_night_vision_on)
            } else {
                mDatabind.systemOptionText.setText(R.string.thing_message_alarm_dnd_schedule_off)
            }
        }
    }


    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.msg_notification_setting_act
    }

    override fun initData(arguments: Bundle?) {
        super.initData(arguments)
        // Initial load with the default argument, unlike the refresh after the do-not-disturb
        // list, which passes false.
        mViewModel.getDevicePushStatus()
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The title bar's clicks are routed to onClick, where its left image id closes the screen.
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.addDndLayout.setOnClickListener(this)
        mDatabind.alarmSwitch.setOnClickListener(this)
        mDatabind.familySettingIcon.setOnClickListener(this)
        mDatabind.notificationSwitch.setOnClickListener(this)
        mDatabind.systemLayout.setOnClickListener(this)
        //实现textview跑马灯效果
        mDatabind.addDndTitle.isSelected = true
        mDatabind.systemNoticeTitle.isSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back id comes from the shared resource R, while the other ids come from the app
            // module's R.
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.R.id.ll_msg_notification_add_dnd -> {
                addDndLauncher.launch(Intent(this, DndListActivity::class.java))
            }
            com.solleza.comfyer.R.id.iv_device_alarm_switch -> {
                // Requests the inverse of the shown state. For example, if the icon is selected
                // (on), false is sent, and the icon flips only once the result observer sees
                // status 200.
                mViewModel.setDeviceStatus(PushType.PUSH_ALARM_SYSTEM, !mDatabind.alarmSwitch.isSelected)
            }
            com.solleza.comfyer.R.id.iv_device_setting_center_family -> {
                mViewModel.setDeviceStatus(PushType.PUSH_FAMILY, !mDatabind.familySettingIcon.isSelected)
            }
            com.solleza.comfyer.R.id.iv_device_notification_switch -> {
                mViewModel.setDeviceStatus(PushType.PUSH_NOTIFY, !mDatabind.notificationSwitch.isSelected)
            }
            com.solleza.comfyer.R.id.ll_msg_notification_system -> {
                systemNotificationLauncher.launch(Intent(this, SystemNotificationActivity::class.java))
            }
            else -> {}
        }
    }


}
