/*
 * A LinearLayout that holds three ThingPicker wheels for AM/PM, hour and minute, and keeps the
 * chosen time in one ThingCommonTimePickerBean. Each wheel's listener writes its new selection
 * into the bean. The setPickerTime overloads and the current-clock default first fill the bean and
 * then call initDate, which moves each wheel to the matching label. pickerTime turns the selection
 * into minutes since midnight, and pickerTimeBean hands back the bean itself.
 */
package com.calverex.smart.widget.common.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingPicker
import com.calverex.smart.widget.ThingPickerController
import com.calverex.smart.widget.common.timepicker.bean.ThingCommonTimePickerBean
import java.util.Calendar

class ThingCommonTimePicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IThingCommonTimePicker {

    private val TAG = "ThingCommonTimePicker"

    /**
     * Index 0 is AM and index 1 is PM, which matches the selectAmPm values used throughout.
     */
    private val ampm = arrayOf(
            context.resources.getString(R.string.thing_base_ui_timer_am),
            context.resources.getString(R.string.thing_base_ui_timer_pm)
    )
    private val hour = getDate(12)
    private val minute = getDate(60)

    //basics init
    private var pickerAmPm: ThingPicker? = null
    private var pickerHour: ThingPicker? = null
    private var pickerMinute: ThingPicker? = null
    //default time
    private var timePickerBean = ThingCommonTimePickerBean()

    /**
     * Builds the labels "1" through count, so the label at index i reads i + 1.
     */
    private fun getDate(count: Int): Array<String> =
            (1..count).map { it.toString() }.toTypedArray()

    init {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.thing_common_timepicker, this)
        pickerAmPm = findViewById(R.id.picker_ampm)
        pickerHour = findViewById(R.id.picker_hour)
        pickerMinute = findViewById(R.id.picker_minute)

        // The AM/PM wheel shows three rows and does not wrap. Its listener stores the wheel index
        // itself as selectAmPm.
        ThingPickerController.getInstance().setDisplayedData(ampm).setShowItemCount(3)
                .setWrapSelectorWheel(false)
                .setListener { _, _, newVal -> timePickerBean.selectAmPm = newVal }.build(pickerAmPm)

        // The hour listener turns the index back into the label's number, so index 11 stores hour
        // 12.
        ThingPickerController.getInstance().setDisplayedData(hour).setShowItemCount(5)
                .setWrapSelectorWheel(true)
                .setListener { _, _, newVal ->
                    timePickerBean.selectHour = hour[newVal].toInt()
                }
                .build(pickerHour)

        ThingPickerController.getInstance().setDisplayedData(minute).setShowItemCount(5)
                .setWrapSelectorWheel(true)
                .setListener { _, _, newVal ->
                    timePickerBean.selectMinute = minute[newVal].toInt()
                }
                .build(pickerMinute)
        //initData
        setNowTime()
        // The bean has to be filled before initDate runs, because initDate only copies bean values
        // onto the wheels.
        initDate()
    }

    private fun initDate() {
        pickerAmPm?.also {
            // A null selectAmPm puts the wheel on AM.
            val amPm: Int = timePickerBean.selectAmPm ?: 0
            it.value = amPm
        }
        pickerHour?.also {
            // The wheel is positioned by looking up the label text, so hour 12 lands on index 11.
            it.value = hour.indexOf(timePickerBean.selectHour.toString())
        }
        pickerMinute?.also {
            it.value = minute.indexOf(timePickerBean.selectMinute.toString())
        }
    }

    private fun setNowTime() {
        val date = Calendar.getInstance()
        timePickerBean.selectAmPm =
                if (date.get(Calendar.AM_PM) == Calendar.AM) 0 else 1
        // Calendar.HOUR is the 12-hour clock value, in the range 0 to 11; 0 is shown as 12.
        timePickerBean.selectHour = date.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        timePickerBean.selectMinute = date.get(Calendar.MINUTE)
    }


    override val pickerTime: Int
        get() {
            // Hour 12 becomes 0 here. PM then adds 12, giving 12 AM as 0 and 12 PM as 720 minutes;
            // for example, PM 3:15 gives 915. The AM/PM half is read from the wheel, not from the
            // bean.
            var selectHour = (timePickerBean.selectHour ?: 0) % 12
            if (pickerAmPm?.value == 1) selectHour += 12

            return selectHour * 60 + (timePickerBean.selectMinute ?: 0)
        }

    /**
     * Returns the live field, so any changes made to it alter the picker's state.
     */
    override val pickerTimeBean: ThingCommonTimePickerBean
        get() = timePickerBean

    override fun setPickerTime(currentTime: ThingCommonTimePickerBean?) {
        if (currentTime == null) {
            setNowTime()
        } else {
            // The caller's bean becomes the picker's own state and is changed by later wheel
            // scrolls.
            timePickerBean = currentTime
        }
        initDate()
    }

    override fun setPickerTime(currentTime: Int) {
        var realTime = currentTime / 60
        val mins = currentTime % 60
        // Example: 810 gives 13 h 30 min, so PM, hour 1, minute 30. Exactly 12 h is PM, hour 12.
        val amPm = if (realTime >= 12) 1 else 0
        if (amPm == 1) {
            realTime -= 12
        }
        timePickerBean.selectAmPm = amPm
        // Input below 60, such as 0 or 45, gives AM with hour 12.
        timePickerBean.selectHour = if (realTime == 0) 12 else realTime
        timePickerBean.selectMinute = mins
        initDate()
    }


}
