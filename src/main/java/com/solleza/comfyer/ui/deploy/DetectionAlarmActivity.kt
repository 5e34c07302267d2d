/*
 * Shows and changes a device's motion detection alarm settings: the main switch, movement
 * tracking, the sound (decibel) check and the motion sensitivity. initData binds to AppService,
 * and once connected the activity hands the service to the view model and reads the current values
 * to set each icon's selected state and the sensitivity label. A tap asks the view model to apply
 * the opposite of the icon's current state. The icon flips only when the matching result LiveData
 * reports status 200. The device id comes from the launch intent or restored state and is only
 * forwarded to the timing list screen.
 */
package com.solleza.comfyer.ui.deploy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import com.solleza.comfyer.databinding.DetectionAlarmActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.dialog.PpWSettingWin
import com.solleza.comfyer.vm.deploy.DetectionAlarmViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

/**
 * DESC: 移动检测报警
 */
class DetectionAlarmActivity : AppActivity<DetectionAlarmViewModel, DetectionAlarmActBinding>(),
    View.OnClickListener {

    /**
     * Read in initData from the launch intent or the restored bundle, and written back in
     * onSaveInstanceState under the same key, so it survives recreation.
     */
    private var mDeviceId: String = ""
    /**
     * Null until onServiceConnected runs; every read goes through ?. with a fallback of false or
     * "0".
     */
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null
    /**
     * Created on the first sensitivity tap and reused afterwards; it is dismissed when a
     * sensitivity result arrives and in onDestroy.
     */
    private var mPpWSettingWin: PpWSettingWin? = null

    // 移动检测报警灵敏度 0-2(低-高)
    private var motionSensitivityValue: String = "0"

    /**
     * Each toggle observer flips the icon instead of re-reading the service. The request carried
     * the negated selection, so flipping on 200 makes the icon match what was sent; any other
     * status leaves the icon unchanged and shows a failure toast.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.changeMotionDetectionAlarmResult.observe(this) {
            if (it.status == 200) {
                mDatabind.switchIcon.isSelected = !mDatabind.switchIcon.isSelected
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }

        mViewModel.changeMoveTrackingAlarmResult.observe(this) {
            if (it.status == 200) {
                mDatabind.moveTrackingIcon.isSelected = !mDatabind.moveTrackingIcon.isSelected
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }

        mViewModel.changeVoiceCheckResult.observe(this) {
            if (it.status == 200) {
                mDatabind.checkVoiceIcon.isSelected = !mDatabind.checkVoiceIcon.isSelected
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }

        mViewModel.changeMoveAlarmSensitivityResult.observe(this) {
            // The popup closes on every result, success or failure.
            if (mPpWSettingWin?.isShowing == true) {
                mPpWSettingWin?.dismiss()
            }

            if (it.status == 200) {
                // On success the label is rebuilt from the service value, not from the index
                // picked: "1" gives mid, "2" gives high, and anything else (including a null read,
                // which becomes "0") gives low.
                motionSensitivityValue =
                    mService?.getCurrentValue("motion_sensitivity", String::class.java)
                        ?: "0"
                if (motionSensitivityValue == "1") {
                    mDatabind.sensitivityText.text = getString(R.string.ipc_settings_status_mid)
                } else if (motionSensitivityValue == "2") {
                    mDatabind.sensitivityText.text = getString(R.string.ipc_settings_status_high)
                } else {
                    mDatabind.sensitivityText.text = getString(R.string.ipc_settings_status_low)
                }
                ToastUtils.showToast(R.string.home_security_set_password_success)
            } else {
                ToastUtils.showToast(R.string.channel_setting_fail)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.detection_alarm_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // On recreation the id comes from the bundle written in onSaveInstanceState; a missing key
        // gives "".
        mDeviceId = if (savedInstanceState == null) {
            this.intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
        } else {
            savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
        }

        // Kept in a field so onDestroy can unbind with the same connection object.
        mConn = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The binder is cast directly; any other binder type would throw
                // ClassCastException here.
                val me = service as AppService.MyBinder
                mService = me.service
                mViewModel.initService(mService)

                // Initial toggle states come from the service keys; a null result shows the switch
                // as off.
                mDatabind.switchIcon.isSelected =
                    mService?.getCurrentValue("motion_switch", Boolean::class.java)
                        ?: false
                mDatabind.moveTrackingIcon.isSelected =
                    mService?.getCurrentValue("motion_tracking", Boolean::class.java)
                        ?: false
                mDatabind.checkVoiceIcon.isSelected =
                    mService?.getCurrentValue("decibel_switch", Boolean::class.java)
                        ?: false

                // Same string-to-label mapping as the sensitivity result observer, so both paths
                // display a stored value identically.
                motionSensitivityValue =
                    mService?.getCurrentValue("motion_sensitivity", String::class.java)
                        ?: "0"
                if (motionSensitivityValue == "1") {
                    mDatabind.sensitivityText.text = getString(R.string.ipc_settings_status_mid)
                } else if (motionSensitivityValue == "2") {
                    mDatabind.sensitivityText.text = getString(R.string.ipc_settings_status_high)
                } else {
                    mDatabind.sensitivityText.text = getString(R.string.ipc_settings_status_low)
                }
            }
        }
        val intent = Intent(this, AppService::class.java)
        // The connection arrives asynchronously, so until onServiceConnected runs the icons and
        // label keep their layout defaults.
        bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.switchIcon.setOnClickListener(this)
        mDatabind.sensitivityLayout.setOnClickListener(this)
        mDatabind.moveTrackingIcon.setOnClickListener(this)
        mDatabind.checkVoiceIcon.setOnClickListener(this)
        mDatabind.timerLayout.setOnClickListener(this)

        mDatabind.motionTitle.isSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.R.id.iv_detection_alarm_switch -> {
                // Sends the inverse of the icon's current state; the icon itself changes only in
                // the changeMotionDetectionAlarmResult observer.
                mViewModel.changeMotionDetectionAlarm(!mDatabind.switchIcon.isSelected)
            }

            com.solleza.comfyer.R.id.ll_detection_alarm_sensitivity -> {
                if (mPpWSettingWin == null) {
                    mPpWSettingWin = PpWSettingWin(this)
                }
                mPpWSettingWin!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
                mPpWSettingWin!!.setButtonStyle(0)
                // Turns the stored string into an index matching the low, mid, high order of the
                // list below; for example "2" preselects index 2 (high), and an unknown value
                // preselects 0.
                val selectedValue = when (motionSensitivityValue) {
                    "1" -> 1
                    "2" -> 2
                    else -> 0
                }

                mPpWSettingWin!!.setDataSource(
                    R.string.ipc_motion_sensitivity_select,
                    arrayListOf(
                        R.string.ipc_settings_status_low,
                        R.string.ipc_settings_status_mid,
                        R.string.ipc_settings_status_high
                    ),
                    selectedValue
                )
                mPpWSettingWin!!.setCallback {
                    // A negative index sends no request. Otherwise the index maps back to the
                    // stored string form, for example 1 to "1", with any other index sent as "0".
                    if (it > -1) {
                        val value = when (it) {
                            1 -> "1"
                            2 -> "2"
                            else -> "0"
                        }
                        mViewModel.changeMoveAlarmSensitivity(value)
                    }
                }
            }

            com.solleza.comfyer.R.id.iv_detection_alarm_move_tracking -> {
                // As with the main switch, the request carries the inverse state and the icon
                // waits for the result observer.
                mViewModel.changeMoveTrackingAlarm(!mDatabind.moveTrackingIcon.isSelected)
            }

            com.solleza.comfyer.R.id.iv_detection_alarm_check_voice -> {
                mViewModel.changeVoiceCheck(!mDatabind.checkVoiceIcon.isSelected)
            }

            com.solleza.comfyer.R.id.ll_detection_alarm_timer -> {
                val intent =
                    Intent(this, TimingListActivity::class.java)
                // The timing list receives this screen's device id together with a task type of 2.
                intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                intent.putExtra(IntentAction.DATA_TIMING_TASK_TYPE, 2)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mConn is assigned in initData before binding, so the unbind uses the connection that was
        // registered.
        if (mConn != null) {
            unbindService(mConn!!)
        }

        // A popup still attached when the activity goes away would outlive its window, so it is
        // dismissed here.
        if (mPpWSettingWin?.isShowing == true) {
            mPpWSettingWin?.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that initData reads when savedInstanceState is not null.
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
    }
}
