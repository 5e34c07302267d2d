/*
 * Lets the user create or edit one timed device task: a start time picked on two cyclic hour and
 * minute wheels, repeat days chosen in AddTimingRepeatActivity, a required remark, an app-push
 * flag, and on/off switches whose set depends on the task type. initData reads the device id, the
 * task type and an optional existing TimingTaskBean, either from the intent or from the bundle
 * written by onSaveInstanceState. It then prefills every field from that bean. onClick gathers the
 * edited state into a map, serializes it with Gson and passes it to the view model's
 * addUpdateTimer; the delete icon calls updateCategoryTimerStatus with DELETE. Observers
 * registered in createObserver close the screen on status 200 and show a toast otherwise.
 */
package com.solleza.comfyer.ui.deploy

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.contrarywind.listener.OnItemSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.adapter.ArrayWheelAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.AddTimingActBinding
import com.solleza.comfyer.support.dialog.RemarkInputDialog
import com.solleza.comfyer.vm.deploy.AddTimingViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.support.dialog.SettingListDialog
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.TimingTaskBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.Calendar

class AddTimingActivity : AppActivity<AddTimingViewModel, AddTimingActBinding>(), View.OnClickListener {

    /**
     * The hour and minute double as wheel indexes, because the wheel lists hold 0..23 and 0..59 in
     * order. They start at the current time and are overwritten by a time taken from the bean.
     */
    private var startHour = 0
    private var startMinute = 0

    /**
     * This is the JSON from bean.mValue, parsed into a map. It is only read in initData to seed
     * the switch values; it stays null when there is no bean or parsing fails, and then every
     * switch falls back to "0".
     */
    private var valueMap: HashMap<String, Any>? = null

    private var mDeviceId: String = ""
    private var mRemarkDialog: RemarkInputDialog? = null

    /**
     * Pads to two digits, so 7 becomes "07"; used for both the wheel labels and the saved "HH:mm"
     * time.
     */
    private val dF = DecimalFormat("00")

    /**
     * Holds one character per weekday, with index 0 as Sunday through index 6 as Saturday, as
     * showRepeatDay reads it; '1' marks a selected day. "1111111" is shown as every day and is
     * also the fallback.
     */
    private var loops: String = "1111111"
    private var motionDetectedValue: String = "0"// 0关 1开 2 无
    private var soundDetectedValue: String = "0"// 0关 1开 2 无
    private var recordSwitchValue: String = "0"// 0关 1开 2 无

    /**
     * The remark text. Saving is refused while it is empty.
     */
    private var markStr: String = ""

    /**
     * Read with a default of 0. Only the values 1 and 2 choose which switch rows are shown and
     * which keys go into the saved payload.
     */
    private var timingType: Int = 1//定时任务类型 1表示录像定时任务，2表示移动侦测和声音侦测任务

    /**
     * A single dialog instance shared by the motion, sound and record rows. Each click resets its
     * title, options, preselection and callback before showing it.
     */
    private var settingDialog: SettingListDialog? = null
    /**
     * A non-null bean means edit mode: it shows the delete icon and supplies the existing category
     * and timer id.
     */
    private var bean: TimingTaskBean? = null

    /**
     * 显示开始时间
     */
    private fun showStartTime() {
        dF.format(startHour)
        dF.format(startMinute)
    }

    /**
     * Both results are handled the same way: status 200 closes the screen; otherwise the server
     * message is toasted, or a fallback string when there is none.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.addUpdateTimerResult.observe(this) {
            if (it.status == 200) {
                finish()
            } else if (it.message != null) {
                ToastUtils.showToast(it.message)
            } else {
                ToastUtils.showToast(R.string.timer_add_failure)
            }
        }
        mViewModel.delTimerListResult.observe(this) {
            if (it.status == 200) {
                ToastUtils.showToast(getString(R.string.del_success))
                finish()
            } else if (it.message != null) {
                ToastUtils.showToast(it.message)
            } else {
                ToastUtils.showToast(R.string.timer_add_failure)
            }
        }
    }

    override fun getLayout() = com.solleza.comfyer.R.layout.add_timing_act

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A null bundle means a fresh launch, so the intent is read; on recreation the same keys
        // are read back from the bundle written by onSaveInstanceState.
        if (null == savedInstanceState) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
            timingType = intent.getIntExtra(IntentAction.DATA_TIMING_TASK_TYPE, 0)
            // API 33 added the class-typed getSerializable; older levels use the untyped call plus
            // a cast, guarded so that a missing extra gives null.
            bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    IntentAction.DATA_TIMING_TASK,
                    TimingTaskBean::class.java
                )
            } else if(null != intent.getSerializableExtra(IntentAction.DATA_TIMING_TASK)){
                intent.getSerializableExtra(IntentAction.DATA_TIMING_TASK) as TimingTaskBean
            } else {
                null
            }
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
            timingType = savedInstanceState.getInt(IntentAction.DATA_TIMING_TASK_TYPE, 0)
            bean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable(
                        IntentAction.DATA_TIMING_TASK,
                        TimingTaskBean::class.java
                    )
                } else if(null != savedInstanceState.getSerializable(IntentAction.DATA_TIMING_TASK)){
                    savedInstanceState.getSerializable(IntentAction.DATA_TIMING_TASK) as TimingTaskBean
                } else {
                    null
                }
        }

        // The delete icon in the top bar appears only when an existing task is being edited.
        mDatabind.topView.rightImg1?.setVisible(bean != null, false)

        mDatabind.hoursWheel.setItemsVisibleCount(3)
        mDatabind.hoursWheel.setCyclic(true)
        mDatabind.minutesWheel.setItemsVisibleCount(3)
        mDatabind.minutesWheel.setCyclic(true)
        // Each list position equals its numeric value, which is why currentItem can be set
        // directly to startHour and startMinute below.
        val hoursList = arrayListOf<String>()

        for (h in 0 until 24) {
            hoursList.add(dF.format(h))
        }

        val minutesList = arrayListOf<String>()
        for (m in 0 until 60) {
            minutesList.add(dF.format(m))
        }

        mDatabind.hoursWheel.adapter = ArrayWheelAdapter(hoursList)
        mDatabind.minutesWheel.adapter = ArrayWheelAdapter(minutesList)

        val calendar = Calendar.getInstance()
        startHour = calendar[Calendar.HOUR_OF_DAY]
        startMinute = calendar[Calendar.MINUTE]
        // Expects a time such as "08:30", which gives hour 8 and minute 30. Parsing stops at the
        // first part that fails, so "08:xx" sets hour 8 and keeps the current minute; the
        // exception is swallowed.
        bean?.mTime?.let {
            if (it.contains(":")) {
                val timer = it.split(":")
                try {
                    startHour = timer[0].toInt()
                    startMinute = timer[1].toInt()
                } catch (e: Exception) {
                }
            }
        }

        mDatabind.hoursWheel.currentItem = startHour
        mDatabind.minutesWheel.currentItem = startMinute

        markStr = bean?.remark ?: ""

        mDatabind.executionNoticeIcon.isSelected = bean?.isAppPush ?: false
        // Gson turns JSON booleans into Boolean values, so the later `== true` checks match only
        // an actual true under each key, not the strings "true" or "1".
        if (null != bean?.mValue && bean?.mValue?.isNotEmpty() == true) {
            try {
                val gson = Gson()
                val type: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
                valueMap = gson.fromJson(
                    bean?.mValue?.toString(),
                    type
                )
            } catch (e: Exception) {
            }
        }
        // An empty or missing loops value on the bean keeps the everyday default.
        if (null != bean?.mLoops && bean?.mLoops?.isNotEmpty() == true) {
            loops = bean?.mLoops!!
        }
        showStartTime()
        showRepeatDay()
        // Type 1 shows only the record row and seeds it from key "150". Type 2 shows the motion
        // and sound rows and seeds them from keys "134" and "139".
        if (timingType == 1) {
            mDatabind.recordSwitchLayout.visibility = View.VISIBLE
            mDatabind.soundDetectedLayout.visibility = View.GONE
            mDatabind.motionDetectedLayout.visibility = View.GONE
            if (valueMap?.get("150") == true) {
                recordSwitchValue = "1"
            } else {
                recordSwitchValue = "0"
            }
        } else if (timingType == 2) {
            mDatabind.recordSwitchLayout.visibility = View.GONE
            mDatabind.soundDetectedLayout.visibility = View.VISIBLE
            mDatabind.motionDetectedLayout.visibility = View.VISIBLE
            if (valueMap?.get("134") == true) {
                motionDetectedValue = "1"
            } else {
                motionDetectedValue = "0"
            }
            if (valueMap?.get("139") == true) {
                soundDetectedValue = "1"
            } else {
                soundDetectedValue = "0"
            }
        }
        // Each switch label maps "1" to on, "2" to none and anything else to off.
        mDatabind.remarkText.text = markStr
        if (motionDetectedValue == "1") {
            mDatabind.motionDetectedText.setText(R.string.ipc_switch_on)
        } else if (motionDetectedValue == "2") {
            mDatabind.motionDetectedText.setText(R.string.none)
        } else {
            mDatabind.motionDetectedText.setText(R.string.ipc_switch_off)
        }
        if (soundDetectedValue == "1") {
            mDatabind.soundDetectionText.setText(R.string.ipc_switch_on)
        } else if (soundDetectedValue == "2") {
            mDatabind.soundDetectionText.setText(R.string.none)
        } else {
            mDatabind.soundDetectionText.setText(R.string.ipc_switch_off)
        }
        if (recordSwitchValue == "1") {
            mDatabind.recordSwitchText.setText(R.string.ipc_switch_on)
        } else if (recordSwitchValue == "2") {
            mDatabind.recordSwitchText.setText(R.string.none)
        } else {
            mDatabind.recordSwitchText.setText(R.string.ipc_switch_off)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // All clickable rows and buttons route to onClick, which dispatches on the view id.
        mDatabind.topView.setOnViewClickListener(this)
        mDatabind.dayLayout.setOnClickListener(this)
        mDatabind.motionDetectedLayout.setOnClickListener(this)
        mDatabind.soundDetectedLayout.setOnClickListener(this)
        mDatabind.recordSwitchLayout.setOnClickListener(this)
        mDatabind.dayText.isSelected = true
        mDatabind.hoursWheel.setTextSize(30f)
        mDatabind.minutesWheel.setTextSize(30f)
        mDatabind.dayText.isSelected = true
        mDatabind.remarkText.isSelected = true

        mDatabind.sureButton.setOnClickListener(this)
        mDatabind.cancelButton.setOnClickListener(this)
        mDatabind.remarkLayout.setOnClickListener(this)
        mDatabind.executionNoticeIcon.setOnClickListener(this)
        // The wheel index is stored directly as the hour or minute, relying on the ordered lists
        // built in initData.
        mDatabind.hoursWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                startHour = index
                showStartTime()
            }
        })

        mDatabind.minutesWheel.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                startMinute = index
                showStartTime()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Deletion uses the bean's category; the outcome arrives on delTimerListResult, which
            // finishes the screen on success.
            R.id.top_control_right_img1 -> {
                bean?.let {
                    mViewModel.updateCategoryTimerStatus(
                        it.category,
                        mDeviceId,
                        TimerUpdateEnum.DELETE
                    )
                }
            }
            R.id.top_control_left_img -> finish()
            // The current loops string is passed in so the repeat screen opens with the existing
            // selection; the result comes back through repeatLauncher.
            com.solleza.comfyer.R.id.ll_add_timing_day -> {
                val intent = Intent(this@AddTimingActivity, AddTimingRepeatActivity::class.java)
                intent.putExtra(IntentAction.DATA_SELECT_WEEK_DAY, loops)
                repeatLauncher.launch(intent)
            }
            com.solleza.comfyer.R.id.ll_add_timing_remark -> {
                // The remark dialog is built once and reused. Its content and callback are
                // refreshed on every open so that it shows the latest markStr.
                if (null == mRemarkDialog) {
                    mRemarkDialog = RemarkInputDialog().apply {
                        setInputType(InputType.TYPE_CLASS_TEXT)
                        setButtonStyle(0)
                        mRemarkDialog = this
                    }
                }
                mRemarkDialog!!.setContent(markStr)
                mRemarkDialog!!.setCallback {
                    // Empty input and input rejected by isNormalStr only show a toast and leave
                    // the dialog open. Accepted input updates markStr and the label, then
                    // dismisses the dialog.
                    if (it.isEmpty()) {
                        ToastUtils.showToast(R.string.hs_location_remark_placeholder)
                        return@setCallback
                    }
                    if (!TxtUtils.getInstance().isNormalStr(it)) {
                        ToastUtils.showToast(R.string.input_remark_limit)
                        return@setCallback
                    } else {
                        markStr = it
                        mDatabind.remarkText.text = markStr
                        mRemarkDialog!!.dismissAllowingStateLoss()
                    }
                }
                mRemarkDialog!!.show(
                    supportFragmentManager,
                    RemarkInputDialog::class.java.simpleName
                )
            }
            com.solleza.comfyer.R.id.btn_add_timing_cancel -> finish()
            com.solleza.comfyer.R.id.btn_add_timing_sure -> {
                if (markStr.isEmpty()) {
                    ToastUtils.showToast(R.string.hs_location_remark_placeholder)
                    return
                }

                // The push icon's selected state is sent twice: as 1 or 0 in enable, and as a
                // boolean.
                val enable = if (mDatabind.executionNoticeIcon.isSelected) 1 else 0
                val map = HashMap<String, Any>()

                // For type 2 at 07:05 with motion on and sound off, the payload becomes something
                // like {"dps":{"134":true,"139":false},"time":"07:05"}. Only the value "1" becomes
                // true, so "0" and "2" are both sent as false.
                if (timingType == 2) {
                    val valueMap = HashMap<String, Any>()
                    valueMap["134"] = motionDetectedValue == "1"
                    valueMap["139"] = soundDetectedValue == "1"
                    map["dps"] = valueMap
                    map["time"] = dF.format(startHour) + ":" + dF.format(startMinute)
                } else if (timingType == 1) {
                    val valueMap = HashMap<String, Any>()
                    valueMap["150"] = recordSwitchValue == "1"
                    map["dps"] = valueMap
                    map["time"] = dF.format(startHour) + ":" + dF.format(startMinute)
                }
                // An existing non-empty category is kept. A new task gets a type prefix from
                // AppConfig followed by "_" and the current epoch milliseconds; any other type
                // gets an empty prefix.
                val category = if (bean?.category?.isNotEmpty() == true) {
                    bean?.category ?: ""
                } else {
                    when (timingType) {
                        1 -> {
                            AppConfig.TASK_TAKE_VIDEO
                        }
                        2 -> {
                            AppConfig.TASK_MONTION_SOUND_DETECTION
                        }
                        else -> {
                            ""
                        }
                    } + "_" + System.currentTimeMillis()
                }
                // This is null for a new task and carries the existing timer id when editing.
                val taskId = bean?.mTimerId?.toLong()
                val gson = Gson()
                val value = gson.toJson(map)

                mViewModel.addUpdateTimer(
                    taskId,
                    category,
                    mDeviceId,
                    loops,
                    value,
                    enable,
                    mDatabind.executionNoticeIcon.isSelected,
                    markStr
                )
            }
            com.solleza.comfyer.R.id.iv_add_timing_execution_notice -> {
                mDatabind.executionNoticeIcon.isSelected = !mDatabind.executionNoticeIcon.isSelected
            }

            com.solleza.comfyer.R.id.ll_add_timing_motion_detected -> {
                // The check value maps "1" to 1, "0" to 0 and anything else to -1, and it is
                // passed both as the data-source selection and as the selected position.
                if (null == settingDialog) settingDialog = SettingListDialog()
                settingDialog?.setButtonStyle(0)
                val check = when (motionDetectedValue) {
                    "1" -> {
                        1
                    }
                    "0" -> {
                        0
                    }
                    else -> {
                        -1
                    }
                }
                settingDialog?.setDataSource(
                    R.string.ipc_motion_detected_switch_settings,
                    arrayListOf<Int>(R.string.ipc_switch_off, R.string.ipc_switch_on),
                    check
                )
                settingDialog?.setSelectIdPosition(check)
                // Only positions 0 and 1 change the value and the label. Any other position leaves
                // both unchanged, but the dialog is dismissed either way.
                settingDialog?.setCallback {
                    when (it) {
                        0 -> {
                            motionDetectedValue = "0"
                            mDatabind.motionDetectedText.setText(R.string.ipc_switch_off)
                        }
                        1 -> {
                            motionDetectedValue = "1"
                            mDatabind.motionDetectedText.setText(R.string.ipc_switch_on)
                        }
                        else -> {

                        }
                    }
                    settingDialog?.dismissAllowingStateLoss()
                }
                settingDialog?.show(supportFragmentManager, SettingListDialog::class.java.simpleName)
            }
            // This mirrors the motion branch but writes soundDetectedValue and uses the sound
            // title.
            com.solleza.comfyer.R.id.ll_add_timing_sound_detected -> {
                if (null == settingDialog) settingDialog = SettingListDialog()
                settingDialog?.setButtonStyle(0)
                val check = when (soundDetectedValue) {
                    "1" -> {
                        1
                    }
                    "0" -> {
                        0
                    }
                    else -> {
                        -1
                    }
                }
                settingDialog?.setDataSource(
                    R.string.ipc_sound_detected_switch_settings,
                    arrayListOf<Int>(R.string.ipc_switch_off, R.string.ipc_switch_on),
                    check
                )
                settingDialog?.setSelectIdPosition(check)
                settingDialog?.setCallback {
                    when (it) {
                        0 -> {
                            soundDetectedValue = "0"
                            mDatabind.soundDetectionText.setText(R.string.ipc_switch_off)
                        }
                        1 -> {
                            soundDetectedValue = "1"
                            mDatabind.soundDetectionText.setText(R.string.ipc_switch_on)
                        }
                        else -> {

                        }
                    }
                    settingDialog?.dismissAllowingStateLoss()
                }
                settingDialog?.show(supportFragmentManager, SettingListDialog::class.java.simpleName)
            }
            com.solleza.comfyer.R.id.ll_add_timing_record_switch -> {
                if (null == settingDialog) settingDialog = SettingListDialog()
                settingDialog?.setButtonStyle(0)
                // Unlike the other two rows, "2" preselects off here, because any value other than
                // "1" maps to 0.
                val check = if (recordSwitchValue == "1") 1 else 0
                settingDialog?.setDataSource(
                    R.string.ipc_sdcard_record_switch,
                    arrayListOf<Int>(R.string.ipc_switch_off, R.string.ipc_switch_on),
                    check
                )
                // Position 1 sets on, position 2 sets "2" with the none label, and every other
                // position sets off.
                settingDialog?.setCallback {
                    when (it) {
                        2 -> {
                            recordSwitchValue = "2"
                            mDatabind.recordSwitchText.setText(R.string.none)
                        }
                        1 -> {
                            recordSwitchValue = "1"
                            mDatabind.recordSwitchText.setText(R.string.ipc_switch_on)
                        }
                        else -> {
                            recordSwitchValue = "0"
                            mDatabind.recordSwitchText.setText(R.string.ipc_switch_off)
                        }
                    }
                    settingDialog?.dismissAllowingStateLoss()
                }
                settingDialog?.show(supportFragmentManager, SettingListDialog::class.java.simpleName)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the shared setting dialog is dismissed here, and only while it is visible; the
        // remark dialog is not touched.
        if (null != settingDialog && settingDialog!!.isVisible) {
            settingDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
        outState.putInt(IntentAction.DATA_TIMING_TASK_TYPE, timingType)
        // The bean is written only when present, so a recreated new-task screen reads null and
        // stays in create mode.
        bean?.let {
            outState.putSerializable(IntentAction.DATA_TIMING_TASK, bean)
        }
    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, which the Activity Result API requires.
     */
    private val repeatLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            LogUtils.e(
                mLogTag + "->repeatLauncher->loops=" + it.data?.getStringExtra(IntentAction.DATA_SELECT_WEEK_DAY)
            )
            // An OK result without the extra resets loops to every day. A result that is not OK
            // leaves loops and the label unchanged.
            loops = it.data?.getStringExtra(IntentAction.DATA_SELECT_WEEK_DAY) ?: "1111111"
            showRepeatDay();
        }
    }

    /**
     * Each '1' appends a comma followed by the day name, and substring(1) removes the leading
     * comma. For example, "0100010" shows the Monday and Friday strings joined by a comma. A
     * string with no '1' shows the only-once text, and the length checks let shorter strings skip
     * the missing days.
     */
    fun showRepeatDay() {
        if ("1111111" == loops) {
            mDatabind.dayText.setText(R.string.everyday)
        } else {
            val stringBuilder = StringBuilder()
            if (loops.isNotEmpty() && loops[0] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_sun))
            }
            if (loops.length >= 2 && loops[1] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_mon))
            }
            if (loops.length >= 3 && loops[2] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_tue))
            }
            if (loops.length >= 4 && loops[3] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_wed))
            }
            if (loops.length >= 5 && loops[4] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_thu))
            }
            if (loops.length >= 6 && loops[5] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_fri))
            }
            if (loops.length >= 7 && loops[6] == '1') {
                stringBuilder.append(",")
                stringBuilder.append(getString(R.string.message_dnd_sat))
            }
            if (stringBuilder.trim().isNotEmpty()) {
                mDatabind.dayText.text =
                    stringBuilder.toString().trim().toString().substring(1)
            } else {
                mDatabind.dayText.setText(R.string.only_once)
            }
        }
    }
}
