/*
 * Lets the user create or edit a do-not-disturb period: a start and end time picked on four
 * wheels, a seven-day repeat pattern and a choice of muted devices. initData builds the wheels and
 * fills the fields from the saved bundle first, then the incoming DeviceAlarmNotDisturbVO, then
 * the current time. The wheel listeners and two activity-result launchers keep those fields
 * current and refresh the labels. On confirm the fields are formatted as "HH:mm" strings and sent
 * to the view model, adding a record when the bean has no id and modifying it otherwise.
 * createObserver closes the screen once either request reports success.
 */
package com.solleza.comfyer.ui.deploy

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.contrarywind.listener.OnItemSelectedListener
import com.google.gson.Gson
import com.solleza.comfyer.adapter.ArrayWheelAdapter
import com.solleza.comfyer.databinding.AddDndActBinding
import com.solleza.comfyer.ui.device.DndDeviceListActivity
import com.solleza.comfyer.vm.deploy.AddDndViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import java.text.DecimalFormat
import java.util.Calendar
import java.util.HashMap

/**
 * Bundle keys for the picked times, kept apart from the bean so that edits made on screen survive
 * recreation.
 */
private const val STATE_START_HOUR = "state_start_hour"
private const val STATE_START_MINUTE = "state_start_minute"
private const val STATE_END_HOUR = "state_end_hour"
private const val STATE_END_MINUTE = "state_end_minute"

class AddDndActivity : AppActivity<AddDndViewModel, AddDndActBinding>(), View.OnClickListener {

    private var startHour = 0 // 起始小时
    private var startMinute = 0 // 起始分钟
    private var endHour = 0 // 结束小时
    private var endMinute = 0 // 结束分钟
    /**
     * Pads numbers to two digits, so 7 becomes "07"; used both for wheel labels and for the
     * "HH:mm" strings sent on save.
     */
    private val dF = DecimalFormat("00")
    /**
     * Each character is one day, '1' meaning on; the default turns on all seven days, which
     * showRepeatDay shows as every day.
     */
    private var loops = "1111111"// 重复的日期 从周日开始算起
    /**
     * Passed to and received from DndDeviceListActivity as a plain string, and placed inside the
     * JSON sent on confirm.
     */
    private var mDevIds = "" // 消息静音设备
    /**
     * Picks the device label text; starts true and is overwritten by the bean, the saved state or
     * the device picker result.
     */
    private var mAllDevIds = true
    /**
     * The record being edited, null when adding a new one; its id decides between add and modify
     * on confirm.
     */
    private var bean: DeviceAlarmNotDisturbVO? = null

    override fun createObserver() {
        super.createObserver()
        // Status 200 shows a saved toast and closes the screen, -1 shows the network-unavailable
        // toast, and any other status leaves the screen open with no message.
        mViewModel.addDNDWithStartTimeResult.observe(this) {
            if (it.status == 200) {
                ToastUtils.showToast(R.string.save_success)
                finish()
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.homadv_network_unavailable_dialog_tip)
            }
        }
        // Handled the same way as the add result, for edits of an existing record.
        mViewModel.modifyDNDWithTimerIdResult.observe(this) {
            if (it.status == 200) {
                ToastUtils.showToast(R.string.save_success)
                finish()
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.homadv_network_unavailable_dialog_tip)
            }
        }
    }

    override fun getLayout() = com.solleza.comfyer.R.layout.add_dnd_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // True on a first launch, when the record comes from the launching intent; after
        // recreation it is read back from the saved bundle instead.
        val state = savedInstanceState == null
        if (state) {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call and a cast.
            bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    IntentAction.DATA_TIME_DND,
                    DeviceAlarmNotDisturbVO::class.java
                )
            } else {
                if (intent.getSerializableExtra(IntentAction.DATA_TIME_DND) != null) {
                    intent.getSerializableExtra(IntentAction.DATA_TIME_DND) as DeviceAlarmNotDisturbVO?
                } else {
                    null
                }
            }
        } else {
            bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getSerializable(
                    IntentAction.DATA_TIME_DND,
                    DeviceAlarmNotDisturbVO::class.java
                )
            } else {
                if (savedInstanceState?.getSerializable(IntentAction.DATA_TIME_DND) != null) {
                    savedInstanceState.getSerializable(IntentAction.DATA_TIME_DND) as DeviceAlarmNotDisturbVO?
                } else {
                    null
                }
            }
        }
        // Stays false unless both of the bean's times parse, in which case those times are used
        // instead of the clock.
        var useBean = false
        mDatabind.startHoursWheel.setItemsVisibleCount(3) //设置可见项目数
        mDatabind.startHoursWheel.setCyclic(true) // 设置是否循环
        mDatabind.startMinutesWheel.setItemsVisibleCount(3) //设置可见项目数
        mDatabind.startMinutesWheel.setCyclic(true) // 设置是否循环

        mDatabind.endHoursWheel.setItemsVisibleCount(3) //设置可见项目数
        mDatabind.endHoursWheel.setCyclic(true) // 设置是否循环
        mDatabind.endMinutesWheel.setItemsVisibleCount(3) //设置可见项目数
        mDatabind.endMinutesWheel.setCyclic(true) // 设置是否循环
        val hours: MutableList<String> = java.util.ArrayList()
        // Each entry's index equals its value (index 9 is "09"), which lets setCurrentItem take an
        // hour or minute directly and lets the listeners store the index as the time.
        for (i in 0..23) {
            hours.add(dF.format(i))
        }
        val minutes: MutableList<String> = java.util.ArrayList()
        for (i in 0..59) {
            minutes.add(dF.format(i))
        }
        mDatabind.startHoursWheel.adapter = ArrayWheelAdapter(hours)
        mDatabind.startMinutesWheel.adapter = ArrayWheelAdapter(minutes)
        mDatabind.endHoursWheel.adapter = ArrayWheelAdapter(hours)
        mDatabind.endMinutesWheel.adapter = ArrayWheelAdapter(minutes)
        if (bean != null) {
            useBean =
                try {
                    // Expects "HH:mm"; for "22:30" this gives startHour 22 and startMinute 30. A
                    // string without a colon or with a non-numeric part throws, and the catch
                    // turns that into false so the current time is used.
                    val st = bean!!.startTime
                    val s = st.split(":").toTypedArray()
                    val et = bean!!.endTime
                    val e = et.split(":").toTypedArray()
                    startHour = Integer.valueOf(s[0])
                    endHour = Integer.valueOf(e[0])
                    startMinute = Integer.valueOf(s[1])
                    endMinute = Integer.valueOf(e[1])
                    true
                } catch (e: Exception) {
                    false
                }
            // The device choice is taken from the bean even when its times failed to parse.
            mAllDevIds = bean!!.isAllDevIds
            mDevIds = bean!!.devIds
        }
        if (!useBean) {
            // New records, and records whose times cannot be read, start and end at the current
            // hour and minute, so the period begins empty and the tomorrow marker hidden.
            val calendar = Calendar.getInstance()
            startHour = calendar[Calendar.HOUR_OF_DAY]
            endHour = calendar[Calendar.HOUR_OF_DAY]
            startMinute = calendar[Calendar.MINUTE]
            endMinute = calendar[Calendar.MINUTE]
        }
        // Saved times and device choice win over both the bean and the clock; the start-hour key
        // marks that onSaveInstanceState wrote this state.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_START_HOUR)) {
            startHour = savedInstanceState.getInt(STATE_START_HOUR, startHour)
            startMinute = savedInstanceState.getInt(STATE_START_MINUTE, startMinute)
            endHour = savedInstanceState.getInt(STATE_END_HOUR, endHour)
            endMinute = savedInstanceState.getInt(STATE_END_MINUTE, endMinute)
            mAllDevIds = savedInstanceState.getBoolean(IntentAction.DATA_DND_ALL_DEVICE, mAllDevIds)
            mDevIds = savedInstanceState.getString(IntentAction.DATA_DND_DEVICE_IDS) ?: mDevIds
        }

        if (mAllDevIds) {
            mDatabind.selectDevices.setText(R.string.thing_all_devices)
        } else {
            mDatabind.selectDevices.setText(R.string.thing_message_sub_device)
        }

        mDatabind.startHoursWheel.setCurrentItem(startHour)
        mDatabind.endHoursWheel.setCurrentItem(endHour)
        mDatabind.startMinutesWheel.currentItem = startMinute
        mDatabind.endMinutesWheel.currentItem = endMinute

        // Writes both time labels and, through each call, re-evaluates the tomorrow marker.
        showStartTime()
        showEndTime()
        if (bean != null) {
            loops = bean!!.loops
        }
        // A repeat pattern saved before recreation replaces the bean's, so a choice made in
        // RepeatDayActivity is kept.
        savedInstanceState?.getString(IntentAction.DATA_SELECT_WEEK_DAY)?.let { loops = it }
        showRepeatDay()
    }

    /**
     * Each label refresh also re-runs timeCompare, so the tomorrow marker follows every wheel
     * change.
     */
    private fun showEndTime() {
        mDatabind.dndEndTime.text = dF.format(endHour) + ":" + dF.format(endMinute)
        timeCompare()
    }

    private fun showStartTime() {
        mDatabind.dndStartTime.text = dF.format(startHour) + ":" + dF.format(startMinute)
        timeCompare()
    }

    private fun timeCompare() {
        LogUtils.e(
            "timeCompare startHour=" + startHour + " endHour=" + endHour + ",startMinute=" + startMinute
                    + ",endMinute=" + endMinute
        )
        // The marker shows when the end time is earlier than the start: 22:00 to 06:00 shows it,
        // 08:00 to 17:30 hides it, and equal times hide it. INVISIBLE keeps its layout space.
        if (startHour > endHour) {
            mDatabind.dndTomorrow.visibility = View.VISIBLE
        } else if (startHour < endHour) {
            mDatabind.dndTomorrow.visibility = View.INVISIBLE
        } else {
            if (startMinute > endMinute) {
                mDatabind.dndTomorrow.visibility = View.VISIBLE
            } else {
                mDatabind.dndTomorrow.visibility = View.INVISIBLE
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.repeatDayLayout.setOnClickListener(this)
        mDatabind.sureButton.setOnClickListener(this)
        mDatabind.cancelButton.setOnClickListener(this)
        mDatabind.msgNotificationLayout.setOnClickListener(this)
        mDatabind.dndPeriodGroup.isSelected = true
        mDatabind.messageDeviceTitle.isSelected = true

        // Each wheel writes its index straight into the matching field, relying on index equalling
        // value, then refreshes its label.
        mDatabind.startHoursWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                startHour = index
                showStartTime()
            }
        })
        mDatabind.startMinutesWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                startMinute = index
                showStartTime()
            }
        })
        mDatabind.endHoursWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                endHour = index
                showEndTime()
            }
        })
        mDatabind.endMinutesWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                endMinute = index
                showEndTime()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // top_control_left_img is the id onClick receives from the top bar's left image, so
            // both that control and cancel close without saving.
            R.id.top_control_left_img, com.solleza.comfyer.R.id.btn_add_dnd_cancel -> {
                finish()
            }
            com.solleza.comfyer.R.id.ll_add_dnd_repeat_day -> {
                //重复时间
                val repeatPage = Intent(this, RepeatDayActivity::class.java)
                // The current pattern is passed so RepeatDayActivity can show it; weekDayLauncher
                // reads the result back.
                repeatPage.putExtra(IntentAction.DATA_SELECT_WEEK_DAY, loops)
                weekDayLauncher.launch(repeatPage)
            }
            com.solleza.comfyer.R.id.ll_msg_notification_add_dnd -> {
                //选择需要消息静音的设备
                val intent = Intent(this, DndDeviceListActivity::class.java)
                // The current device choice is handed over; dndDeviceLauncher stores whatever
                // comes back.
                intent.putExtra(IntentAction.DATA_DND_DEVICE_IDS, mDevIds)
                intent.putExtra(IntentAction.DATA_DND_ALL_DEVICE, mAllDevIds)
                dndDeviceLauncher.launch(intent)
            }
            com.solleza.comfyer.R.id.btn_add_dnd_sure -> {
                //提交数据
                val devIds: MutableMap<String, Any> = HashMap()
                devIds["allDevIds"] = mAllDevIds
                devIds["devIds"] = mDevIds
                // A missing bean, or a bean without an id, means add; otherwise the existing
                // record's id is modified. Both outcomes are handled in createObserver.
                if (bean?.id == null) {
                    mViewModel.addDNDWithStartTime(
                        dF.format(startHour) + ":" + dF.format(startMinute),
                        dF.format(endHour) + ":" + dF.format(endMinute),
                        Gson().toJson(devIds),
                        loops
                    )
                } else {
                    mViewModel.modifyDNDWithTimerId(
                        bean!!.id,
                        dF.format(startHour) + ":" + dF.format(startMinute),
                        dF.format(endHour) + ":" + dF.format(endMinute),
                        Gson().toJson(devIds),
                        loops
                    )
                }
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A cancelled result leaves loops unchanged; an OK result
     * without the extra resets it to every day.
     */
    private val weekDayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            loops = result.data?.getStringExtra(IntentAction.DATA_SELECT_WEEK_DAY) ?: "1111111"
            showRepeatDay()
        }
    }
    private val dndDeviceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result missing the extras falls back to no listed devices with all devices
            // selected.
            mDevIds = result.data?.getStringExtra(IntentAction.DATA_DND_DEVICE_IDS) ?: ""
            mAllDevIds = result.data?.getBooleanExtra(IntentAction.DATA_DND_ALL_DEVICE, true)
                ?: true
            if (mAllDevIds) {
                mDatabind.selectDevices.setText(R.string.thing_all_devices)
            } else {
                mDatabind.selectDevices.setText(R.string.thing_message_sub_device)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The incoming record is saved together with the times, loops and device choices made on
        // screen, so they are restored after recreation.
        bean?.let {
            outState.putSerializable(IntentAction.DATA_TIME_DND, bean)
        }
        // Written under the same keys initData reads; the presence of STATE_START_HOUR is what
        // makes initData restore them.
        outState.putInt(STATE_START_HOUR, startHour)
        outState.putInt(STATE_START_MINUTE, startMinute)
        outState.putInt(STATE_END_HOUR, endHour)
        outState.putInt(STATE_END_MINUTE, endMinute)
        outState.putString(IntentAction.DATA_SELECT_WEEK_DAY, loops)
        outState.putString(IntentAction.DATA_DND_DEVICE_IDS, mDevIds)
        outState.putBoolean(IntentAction.DATA_DND_ALL_DEVICE, mAllDevIds)
    }

    /**
     * Builds a comma-joined list of day labels from loops, reading index 0 as Sunday through index
     * 6 as Saturday; "0111110" yields the Monday to Friday labels.
     */
    fun showRepeatDay() {
        if ("1111111" == loops) {
            mDatabind.addTimingDay.setText(R.string.everyday)
        } else {
            val repeatDay = StringBuilder()
            // The length checks treat positions past the end of a short string as days that are
            // off.
            if (loops.isNotEmpty() && loops[0] == '1') {
                // Every label is preceded by a comma; substring(1) below removes the leading one.
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_sun))
            }
            if (loops.length >= 2 && loops[1] == '1') {
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_mon))
            }
            if (loops.length >= 3 && loops[2] == '1') {
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_tue))
            }
            if (loops.length >= 4 && loops[3] == '1') {
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_wed))
            }
            if (loops.length >= 5 && loops[4] == '1') {
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_thu))
            }
            if (loops.length >= 6 && loops[5] == '1') {
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_fri))
            }
            if (loops.length >= 7 && loops[6] == '1') {
                repeatDay.append(",")
                repeatDay.append(getString(R.string.message_dnd_sat))
            }
            // No day switched on, as in "0000000" or an empty string, shows the only-once text.
            if (repeatDay.trim().isNotEmpty()) {
                mDatabind.addTimingDay.text = repeatDay.toString().trim().substring(1)
            } else {
                mDatabind.addTimingDay.setText(R.string.only_once)
            }
        }
    }
}
