/*
 * Lets the user pick an hour and minute on two scrolling wheels and toggle a switch image, then
 * saves both through the view model. The picked time is sent as a total number of minutes. A
 * successful save returns the switch state to the calling screen and closes it. Results come back
 * as live data that the observers in createObserver apply to the wheels, the switch and toasts.
 */
package com.solleza.comfyer.ui.deploy

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.contrarywind.listener.OnItemSelectedListener
import com.solleza.comfyer.adapter.ArrayWheelAdapter
import com.solleza.comfyer.databinding.SystemNotificationActBinding
import com.solleza.comfyer.vm.deploy.SystemNotificationViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R

import java.text.DecimalFormat

class SystemNotificationActivity :
    AppActivity<SystemNotificationViewModel, SystemNotificationActBinding>(), View.OnClickListener {

    /**
     * Last index reported by the hour wheel's listener; since the list starts at "00", the index
     * equals the hour. The save reads the wheels' currentItem instead.
     */
    private var startHour = 0
    private var startMinute = 0

    override fun createObserver() {
        super.createObserver()
        // Turns a stored minute count back into wheel positions: 90 minutes gives hour index 90 /
        // 60 = 1 and minute index 90 % 60 = 30, which shows 01:30.
        mViewModel.getNonRepeatRemindByTypeResult.observe(this) {
            if (it.status == 200) {
                LogUtils.e("duration =" + it.data?.noRepeatRemindDuration)
                // A null duration counts as 0, which passes this check and moves both wheels to
                // 00.
                if ((it.data?.noRepeatRemindDuration ?: 0) >= 0) {
                    mDatabind.startHoursWheel.currentItem = (it.data?.noRepeatRemindDuration ?: 0) / 60
                    mDatabind.startMinutesWheel.currentItem = (it.data?.noRepeatRemindDuration ?: 0) % 60
                }
            }
        }

        mViewModel.geAlarmSwitchStatusWithPushChannelResult.observe(this) {
            // Null data leaves the switch image unselected.
            mDatabind.addTimingNoticeImage.isSelected = it.data ?: false
        }

        mViewModel.getNonRepeatRemindInfoResult.observe(this) {
            // Only status -1 gives feedback here; any other status does nothing.
            if (it.status == -1) {
                ToastUtils.showToast(R.string.get_data_failure)
            }
        }

        mViewModel.setPushStatusByTypeResult.observe(this) {}

        mViewModel.setNonRepeatRemindInfoResult.observe(this) {
            if (it.status == 200) {
                ToastUtils.showToast(R.string.success)
                // The caller gets the switch state that was just saved, under
                // DATA_NON_REPEAT_ALARM, and this screen closes only after a 200 status.
                setResult(
                    RESULT_OK, Intent().apply {
                        putExtra(IntentAction.DATA_NON_REPEAT_ALARM, mDatabind.addTimingNoticeImage.isSelected)
                    }
                )
                finish()
            } else {
                ToastUtils.showToast(R.string.fail)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.system_notification_act
    }

    override fun initData(savedState: Bundle?) {
        super.initData(savedState)

        // 设置可见条目数量
        mDatabind.startHoursWheel.setItemsVisibleCount(3)
        // Cyclic wheels wrap around, so scrolling past 23 shows 00 again.
        mDatabind.startHoursWheel.setCyclic(true)
        mDatabind.startMinutesWheel.setItemsVisibleCount(3)
        mDatabind.startMinutesWheel.setCyclic(true)

        // The "00" pattern pads single digits, so 5 becomes "05". Each entry's position equals its
        // numeric value, and the minute maths depends on that.
        val decimalFormat = DecimalFormat("00")
        val startHourList = mutableListOf<String>()
        for (i in 0 until 24) {
            startHourList.add(decimalFormat.format(i))
        }
        val startMinuteList = mutableListOf<String>()
        for (i in 0 until 60) {
            startMinuteList.add(decimalFormat.format(i))
        }

        mDatabind.startHoursWheel.setAdapter(
            ArrayWheelAdapter(startHourList)
        )
        mDatabind.startMinutesWheel.setAdapter(
            ArrayWheelAdapter(startMinuteList)
        )

        // 设置默认选中的位置
        mDatabind.startHoursWheel.currentItem = 23
        // If no stored value arrives to move the wheels, saving from this default sends 23 * 60 +
        // 59 = 1439 minutes.
        mDatabind.startMinutesWheel.currentItem = 59

        // Loads the stored reminder settings. A failed load (status -1) only shows a toast.
        mViewModel.getNonRepeatRemindInfo()
    }

    override fun initView(savedState: Bundle?) {
        super.initView(savedState)
        mDatabind.topTitle.run {
            setOnViewClickListener(this@SystemNotificationActivity)
        }
        mDatabind.addTimingNoticeImage.setOnClickListener(this)

        mDatabind.startHoursWheel.setTextSize(30f)
        mDatabind.startMinutesWheel.setTextSize(30f)

        mDatabind.addTimingNoticeImage.setOnClickListener(this)
        // The wheel listeners store indexes in fields; they send nothing to the server.
        mDatabind.startHoursWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                startHour = index
            }
        })
        mDatabind.startMinutesWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                startMinute = index
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            R.id.top_control_right_txt -> {
                // duration in minutes from the hour and minute wheels
                val startTime = mDatabind.startHoursWheel.currentItem * 60 + mDatabind.startMinutesWheel.currentItem
                // For example, wheels at 02 and 15 send 2 * 60 + 15 = 135, together with the
                // current switch state.
                mViewModel.setNonRepeatRemindInfo(
                    mDatabind.addTimingNoticeImage.isSelected, startTime
                )
            }

            com.solleza.comfyer.R.id.iv_add_timing_execution_notice -> {
                val view = mDatabind.addTimingNoticeImage
                // Toggling changes only the image state on screen; nothing is sent until the
                // top-right save is tapped.
                view.isSelected = !(view.isSelected)
            }
        }
    }
}
