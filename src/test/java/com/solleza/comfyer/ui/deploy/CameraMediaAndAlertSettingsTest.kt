/*
 * Drives the camera's settings screens under Robolectric and checks both what each screen shows
 * and the raw data points that dp reads back from the device bean afterwards. setUp signs a user
 * in, creates a home that holds the camera, and registers one AppService instance as the binder
 * returned whenever a screen binds that service. Tests open screens through open, which adds the
 * camera and user ids. They then tap, drag or spin controls through helpers that wait on
 * AppRun.idleFor, so callbacks and posted work finish before any assertion. Screens started for a
 * result are built from AppRun.nextStarted, and their result is handed back by hand with
 * receiveResult.
 */
package com.solleza.comfyer.ui.deploy

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.camera.sdk.StandInCamera
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.timer.manager.ThingTimerBizKit
import com.calverex.smart.timer.sdk.callback.IThingTimerCallBack
import com.calverex.smart.timer.sdk.model.TimerManagerBuilder
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The camera's settings pages through the stand-in cloud and camera: timers, recording and
 * the SD card, picture and volume, temperature alarms, lullabies, push switches and
 * do-not-disturb periods.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraMediaAndAlertSettingsTest {

    /**
     * Read from RuntimeEnvironment on every access instead of being stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One device id serves the intents, the device placement and every dp lookup.
     */
    private val cam = "cam1"
    private lateinit var uid: String
    /**
     * Stays 0 until createHome's onSuccess runs during setUp's idle; the push test writes this
     * value into its database rows.
     */
    private var home = 0L

    /** A signed-in user with a camera in a home; AppService holds the camera, as the live panel leaves it. */
    @Before
    fun setUp() {
        uid = ServerRun.signIn("ann@mail.example")
        // onError throws AssertionError, so a failed home creation fails setUp instead of leaving
        // home at 0.
        ThingHomeSdk.getHomeManagerInstance().createHome("Nursery", -1.0, -1.0, "", listOf(), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                home = bean.homeId
                StandInDevices.placeDevice(bean.homeId, cam, "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
            }
            override fun onError(errorCode: String, errorMsg: String) = throw AssertionError(errorMsg)
        })
        // Lets the createHome callback run, so home and the placed camera exist before the
        // services start.
        AppRun.idleFor(200)
        AppRun.bindAppServices()
        // The service is created and given the camera before it is registered, so screens that
        // bind it find the camera already set.
        val service = Robolectric.setupService(AppService::class.java)
        service.initTuyaDevice(cam)
        // From here on, any bindService aimed at AppService gets this instance's binder, so all
        // screens share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppService::class.java), service.onBind(Intent()))
    }

    /** Opens the screen [T] of the camera as the settings page or the live panel does. */
    private inline fun <reified T : Activity> open(intent: Intent = Intent(app, T::class.java)): T {
        // The extras are added to the intent passed in, including one taken from
        // AppRun.nextStarted.
        intent.putExtra(IntentAction.DATA_DEVICE_ID, cam).putExtra(IntentAction.DATA_LOGIN_USER_ID, uid)
        // setup() runs create, start and resume; the 300 ms idle lets the screen's first loads
        // finish.
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppRun.idleFor(300) }
    }

    /**
     * Returns the stored value as is, or null when the code is absent; assertions compare it
     * against Boolean, Int or String to match how each code is stored.
     */
    private fun dp(code: String): Any? = StandInDevices.getInstance().getDeviceBean(cam).dps[code]

    private fun dialog(activity: Activity, tag: String): DialogFragment {
        // Waits at most 500 ms and stops as soon as a fragment with that tag is attached.
        AppRun.idleFor(500) { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) != null }
        // If no fragment appeared, casting null to DialogFragment throws, which fails the test.
        return (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun DialogFragment.click(id: Int) {
        // The !! fails the test when the dialog has no view with that id.
        requireDialog().findViewById<View>(id)!!.performClick()
        AppRun.idleFor(300)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Drags the seek bar [id] to [value] and lets go. */
    private fun Activity.drag(id: Int, value: Int) {
        val bar = findViewById<SeekBar>(id)!!
        // Progress is set in code and then the activity's own onStopTrackingTouch is called, as if
        // a finger lifted after a drag; the activity must implement
        // SeekBar.OnSeekBarChangeListener or the cast throws.
        bar.progress = value
        (this as SeekBar.OnSeekBarChangeListener).onStopTrackingTouch(bar)
        // A long idle, because a release may send a command and wait for the device's answer.
        AppRun.idleFor(1000)
    }

    private fun RecyclerView.row(i: Int): View {
        // Waits up to 3000 ms for more than i children; the index counts attached child views, not
        // adapter positions.
        AppRun.idleFor(3000) { childCount > i }
        return getChildAt(i)
    }

    @Test
    fun recordingIsSwitchedLoopedAndModeSetAndKept() {
        val record = open<RecordSettingActivity>()
        // Turning recording on also sets record_loop, as the next assertion shows.
        AppRun.click(record, R.id.iv_record_setting_switch, 1500)
        assertEquals(true, dp("record_switch"))
        assertEquals(true, dp("record_loop"))
        AppRun.click(record, R.id.iv_record_setting_mute_record, 1500)
        assertEquals(true, dp("ipc_mute_record"))

        AppRun.click(record, R.id.ll_record_setting_mode)
        // Connections bound before the mode screen opens, for comparison once it is destroyed.
        val bound = shadowOf(app).boundServiceConnections.size
        // Built by hand from the intent the click started; only the device id is added, not the
        // user id that open would add.
        val modeScreen = Robolectric.buildActivity(RecordModeActivity::class.java, AppRun.nextStarted()!!.putExtra(IntentAction.DATA_DEVICE_ID, cam)).setup()
        AppRun.idleFor(300)
        AppRun.click(modeScreen.get(), R.id.ll_record_mode_event, 1500)
        // The same value is later shown on the reopened page as the event-mode text.
        assertEquals("1", dp("record_mode"))
        // Leaving the mode screen lets its binding of the service go.
        modeScreen.pause().stop().destroy()
        assertEquals(bound, shadowOf(app).boundServiceConnections.size)

        val again = open<RecordSettingActivity>()
        // A fresh page rebuilds both switch states from the device's stored values.
        assertTrue(again.findViewById<View>(R.id.iv_record_setting_switch)!!.isSelected)
        assertTrue(again.findViewById<View>(R.id.iv_record_setting_loop_record)!!.isSelected)
        assertEquals(app.getString(com.solleza.hw.res.R.string.ipc_sdcard_record_mode_event), again.text(R.id.tv_record_setting_mode))
        AppRun.click(again, R.id.iv_record_setting_switch, 1500)
        assertEquals(false, dp("record_switch"))
        // With recording off, the mode row is hidden.
        assertEquals(View.GONE, again.findViewById<View>(R.id.ll_record_setting_mode)!!.visibility)
    }

    @Test
    fun sdCardShowsItsCapacityAndFormattingAsksFirstAndEmptiesIt() {
        // Total 1048576 and used 524288, in the units the page turns into the sizes checked below.
        StandInCamera.insertSdCard(cam, 1048576, 524288)
        AppRun.idleFor(200)
        val storage = open<StorageSettingsActivity>()
        // Worked: 1048576 / 1024 / 1024 = 1.00 gives "1.00GB", and 524288 / 1024 = 512.00 gives
        // "512.00MB" for both used and remaining.
        assertEquals(listOf("1.00GB", "512.00MB", "512.00MB"), listOf(R.id.tv_device_total_capacity, R.id.tv_device_used_capacity,
            R.id.tv_device_remaining_capacity).map { storage.text(it) })

        AppRun.click(storage, R.id.btn_storage_sdcard_format)
        val ask = dialog(storage, "DefaultTipDialog")
        ask.click(R.id.btn_ppw_cancel)
        // Cancelling leaves the value untouched; it reads total|used|remaining.
        assertEquals("1048576|524288|524288", dp("sd_storge"))

        AppRun.click(storage, R.id.btn_storage_sdcard_format)
        dialog(storage, "DefaultTipDialog").click(R.id.btn_ppw_sure)
        assertEquals(app.getString(com.solleza.hw.res.R.string.pps_format_succeed), AppRun.toast())
        // After formatting, used is 0 and remaining equals the total.
        assertEquals("1048576|0|1048576", dp("sd_storge"))
        // A used size of 0 is shown as "0.00KB".
        assertEquals("0.00KB", storage.text(R.id.tv_device_used_capacity))
    }

    @Test
    fun pictureAndVolumeAreSetAndKept() {
        val picture = open<PictureAdjustmentActivity>()
        picture.drag(R.id.sb_setting_picture_adjustment, 70)
        picture.drag(R.id.sb_setting_contrast_adjustment, 30)
        // Each bar's value is stored as a plain Int under its own code.
        assertEquals(listOf(70, 30), listOf(dp("ipc_bright"), dp("ipc_contrast")))
        val volume = open<VolumeControlActivity>()
        volume.drag(R.id.sb_setting_volume_adjustment, 40)
        assertEquals(40, dp("basic_device_volume"))

        val reopened = open<PictureAdjustmentActivity>()
        // The reopened page shows the stored values as percentages.
        assertEquals("70%", reopened.text(R.id.tv_setting_picture_adjustment))
        assertEquals("30%", reopened.text(R.id.tv_setting_contrast_adjustment))
        assertEquals("40%", open<VolumeControlActivity>().text(R.id.tv_setting_volume_adjustment))
    }

    @Test
    fun temperatureAlertsAreSetAndALowAboveTheHighIsRefused() {
        val temp = open<TemperatureSettingsActivity>()
        // Choosing the high row points the shared switch and bar at the upper threshold.
        AppRun.click(temp, R.id.ll_temperature_setting_high)
        AppRun.click(temp, R.id.rb_temperature_setting_switch, 1500)
        temp.drag(R.id.sb_temperature_setting_value, 28)
        assertEquals(true, dp("temp_max_switch"))
        assertEquals(300, dp("temp_max_cvalue"))
        // An enabled threshold is shown as "On" on its row.
        assertEquals("On", temp.text(R.id.tv_temperature_setting_high))

        // The same switch and bar now act on the lower threshold.
        AppRun.click(temp, R.id.ll_temperature_setting_low)
        AppRun.click(temp, R.id.rb_temperature_setting_switch, 1500)
        temp.drag(R.id.sb_temperature_setting_value, 18)
        assertEquals(true, dp("temp_min_switch"))
        assertEquals(180, dp("temp_min_cvalue"))

        // A low threshold of 30 °C would reach the high one: refused, and the bar goes back.
        ShadowToast.reset()
        temp.drag(R.id.sb_temperature_setting_value, 30)
        assertEquals(app.getString(com.solleza.hw.res.R.string.temperature_settings_tip_min), AppRun.toast())
        assertEquals(180, dp("temp_min_cvalue"))
        // After the refusal, the bar is set back to the last accepted low value.
        assertEquals(18, temp.findViewById<SeekBar>(R.id.sb_temperature_setting_value)!!.progress)
    }

    @Test
    fun aLullabyIsChosenLoopedPlayedAndStopped() {
        val lullaby = open<DeviceLullabyActivity>()
        val songs = lullaby.findViewById<RecyclerView>(R.id.rv_about_list)!!
        // The song list always holds six entries for this camera.
        assertEquals(6, songs.adapter!!.itemCount)
        // Tapping row 2 stores "2" as the chosen song and starts playback.
        songs.row(2).performClick()
        AppRun.idleFor(1000)
        assertEquals("2", dp("ipc_lullaby_list"))
        assertTrue(lullaby.findViewById<View>(R.id.iv_play_lullaby_play)!!.isSelected)

        AppRun.click(lullaby, R.id.iv_play_lullaby_loop, 1500)
        assertEquals("1", dp("ipc_lullaby_mode"))
        // Tapping play while it is selected stops playback: control becomes "0" and the button is
        // deselected.
        AppRun.click(lullaby, R.id.iv_play_lullaby_play, 1000)
        assertEquals("0", dp("ipc_lullaby_control"))
        assertFalse(lullaby.findViewById<View>(R.id.iv_play_lullaby_play)!!.isSelected)
    }

    /** Adds a recording timer on the add page [add]: the repeat days [days] (Sunday first), a remark, on. */
    private fun addTimer(add: AddTimingActivity, days: List<Int>, remark: String) {
        // The add page starts the repeat page for a result, which is then built by hand from that
        // intent.
        AppRun.click(add, R.id.ll_add_timing_day)
        val request = AppRun.nextStarted()!!
        val repeat = open<AddTimingRepeatActivity>(request)
        // Index 0 is Sunday, in the id order shown. Later assertions show each tap turns a day
        // off: tapping 0 and 6 leaves "Mon,Tue,Wed,Thu,Fri", and tapping all seven leaves "Once".
        days.forEach { AppRun.click(repeat, listOf(R.id.ll_add_timing_repeat_sun, R.id.ll_add_timing_repeat_mon,
            R.id.ll_add_timing_repeat_tue, R.id.ll_add_timing_repeat_web, R.id.ll_add_timing_repeat_thu,
            R.id.ll_add_timing_repeat_fri, R.id.ll_add_timing_repeat_sat)[it]) }
        AppRun.click(repeat, R.id.btn_add_timing_sure)
        // Delivers the repeat page's result to the add page, since no activity stack does it here.
        shadowOf(add).receiveResult(request, shadowOf(repeat).resultCode, shadowOf(repeat).resultIntent)
        AppRun.idleFor(200)

        AppRun.click(add, R.id.ll_add_timing_remark)
        val input = dialog(add, "RemarkInputDialog")
        // Text is set directly in the field before confirming the dialog.
        input.requireDialog().findViewById<TextView>(R.id.et_ppw_content)!!.text = remark
        input.click(R.id.btn_ppw_sure)
        AppRun.click(add, R.id.ll_add_timing_record_switch)
        val onOff = dialog(add, "SettingListDialog")
        // Row 1 of the list is the choice later shown as "On" on the edit page.
        onOff.requireDialog().findViewById<RecyclerView>(com.solleza.hw.core.R.id.list_view)!!.row(1)
            .findViewById<View>(com.solleza.hw.core.R.id.tv_ppw_setting_item)!!.performClick()
        onOff.click(R.id.btn_ppw_sure)
        // The notice icon toggles, so it is tapped only when it is off, leaving it on either way.
        if (!add.findViewById<View>(R.id.iv_add_timing_execution_notice)!!.isSelected) {
            AppRun.click(add, R.id.iv_add_timing_execution_notice)
        }
        AppRun.click(add, R.id.btn_add_timing_sure, 1500)
        // A successful save finishes the add page.
        assertTrue(add.isFinishing)
    }

    /** The timer list that the recording page opens, once it shows [count] rows. */
    private fun timers(count: Int): Pair<TimingListActivity, List<View>> {
        // Each call opens a fresh recording page, so the list is reloaded from the device each
        // time.
        val record = open<RecordSettingActivity>()
        AppRun.click(record, R.id.ll_record_setting_timing)
        val list = open<TimingListActivity>(AppRun.nextStarted()!!)
        val rows = list.findViewById<RecyclerView>(R.id.timing_list_view)!!
        // Waits up to 3000 ms for exactly count rows; if none arrive, it returns whatever rows
        // exist and leaves the caller's assertions to fail.
        AppRun.idleFor(3000) { rows.childCount == count }
        return list to (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    /**
     * The same lookup as Activity.text, applied to a list row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun timersAreAddedEditedAndTurnedOffAndListedAgain() {
        val (list, none) = timers(0)
        assertTrue(none.isEmpty())
        AppRun.click(list, R.id.btn_add_timing)
        // The type parameter of open is inferred from addTimer's parameter, so the started intent
        // opens AddTimingActivity.
        addTimer(open(AppRun.nextStarted()!!), listOf(0, 6), "Nap")
        AppRun.click(list, R.id.btn_add_timing)
        addTimer(open(AppRun.nextStarted()!!), listOf(0, 1, 2, 3, 4, 5, 6), "Night")

        val (again, rows) = timers(2)
        // Rows keep the order in which the timers were added.
        assertEquals(listOf("Nap", "Night"), rows.map { it.text(R.id.tv_timing_second) })
        assertEquals(listOf("Mon,Tue,Wed,Thu,Fri", "Once"), rows.map { it.text(R.id.tv_timing_first) })
        assertTrue(rows.all { it.findViewById<View>(R.id.iv_add_timing_execution_notice)!!.isSelected })

        // Tapping a row's container opens the add page in edit mode for that timer.
        rows[0].findViewById<View>(R.id.ll_timing_task_container)!!.performClick()
        val edit = open<AddTimingActivity>(AppRun.nextStarted()!!)
        assertEquals("Nap", edit.text(R.id.tv_add_timing_remark))
        assertEquals("On", edit.text(R.id.tv_add_timing_record_switch))
        AppRun.click(edit, R.id.ll_add_timing_remark)
        val input = dialog(edit, "RemarkInputDialog")
        input.requireDialog().findViewById<TextView>(R.id.et_ppw_content)!!.text = "Long nap"
        input.click(R.id.btn_ppw_sure)
        AppRun.click(edit, R.id.btn_add_timing_sure, 1500)

        // Tapping a row's notice icon in the list switches that timer's notice off.
        rows[1].findViewById<View>(R.id.iv_add_timing_execution_notice)!!.performClick()
        AppRun.idleFor(1500)
        // A newly opened list shows that the renamed remark and the turned-off notice were both
        // kept.
        val (_, kept) = timers(2)
        assertEquals(listOf("Long nap", "Night"), kept.map { it.text(R.id.tv_timing_second) })
        assertEquals(listOf(true, false), kept.map { it.findViewById<View>(R.id.iv_add_timing_execution_notice)!!.isSelected })
    }

    @Test
    fun twoTimersAddedThroughTheTimerManagerAtOnceAreEachAnsweredToTheirCaller() {
        val manager = ThingTimerBizKit.getThingTimerManager()
        val answers = mutableListOf<String>()
        // Both timers are added one after the other without idling between them, so the two
        // requests are in flight together.
        listOf("Nap", "Night").forEach { remark ->
            manager.addTimer(TimerManagerBuilder.Builder().setDeviceId(cam).setCategory("take_video").setTime("08:00")
                .setDps(mapOf<String, Any>("1" to true)).setLoops("0000000").setAliasName(remark).setCallback(object : IThingTimerCallBack {
                    // single() requires each success callback to carry exactly one timer.
                    override fun successful(list: List<AlarmTimerBean>?) { answers.add("$remark: ${list!!.single().aliasName}") }
                    override fun fail(errorCode: Int, errorMsg: String) { answers.add("$remark: failed $errorCode") }
                }).build())
        }
        AppRun.idleFor(500)
        // Each caller gets back the timer it added, in the order the calls were made.
        assertEquals(listOf("Nap: Nap", "Night: Night"), answers)
    }

    /** Turns the wheel [id] to [item] and lets go of it. */
    private fun Activity.spin(id: Int, item: Int) {
        val wheel = findViewById<com.contrarywind.view.WheelView>(id)!!
        // The item is set in code, then a press and a release are sent at point (0,0) with time 0,
        // as if a finger had let go of the wheel.
        wheel.currentItem = item
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
    }

    /** Taps the title bar's right text (save) of [activity]. */
    private fun save(activity: Activity, millis: Long = 1500) = AppRun.click(activity, com.solleza.hw.res.R.id.top_control_right_txt, millis)

    /** Opens the screen that [from] started for a result, lets [use] drive it and hands its answer back. */
    private inline fun <reified T : Activity> forResult(from: Activity, use: (T) -> Unit) {
        // Must be called right after the tap that started the page, so nextStarted returns that
        // page's intent.
        val request = AppRun.nextStarted()!!
        val page = open<T>(request)
        use(page)
        // The page's result code and intent go back to the caller, as the activity stack would
        // deliver them.
        shadowOf(from).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        AppRun.idleFor(300)
    }

    private fun periods(): Pair<DndListActivity, List<View>> {
        val list = open<DndListActivity>()
        val rows = list.findViewById<RecyclerView>(R.id.srv_timing_list)!!
        // Waits up to 3000 ms until either the empty marker shows or rows appear, so an empty list
        // does not wait the full time.
        AppRun.idleFor(3000) { list.findViewById<View>(R.id.ll_timing_list_nodata)!!.visibility == View.VISIBLE || rows.childCount > 0 }
        return list to (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    @Test
    fun pushSwitchesReminderAndDoNotDisturbPeriodsAreSetEditedAndRemoved() {
        // The notification and do-not-disturb screens read the home and both cameras from these
        // database rows.
        DbManager.db.userHomeDao().insertHome(UserHomeBean(homeId = home, name = "Nursery", isSelect = true))
        DbManager.db.userDeviceDao().insertDevice(
            UserDeviceBean(devId = cam, homeId = home, flag = DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA, userId = uid, devName = "Crib camera"),
            UserDeviceBean(devId = "cam2", homeId = home, flag = DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA, userId = uid, devName = "Hall camera"))
        // The Mine tab's settings page opens the notification settings.
        val mine = open<com.solleza.comfyer.ui.user.UserSettingActivity>()
        AppRun.click(mine, R.id.ll_user_setting_push_message)
        val settings = open<MsgNotificationSettingActivity>(AppRun.nextStarted()!!)
        // Waits until the alarm switch shows its loaded state of on, so the tap below turns it
        // off.
        AppRun.idleFor(3000) { settings.findViewById<View>(R.id.iv_device_alarm_switch)!!.isSelected }
        AppRun.click(settings, R.id.iv_device_alarm_switch, 1500)
        assertFalse(settings.findViewById<View>(R.id.iv_device_alarm_switch)!!.isSelected)

        AppRun.click(settings, R.id.ll_msg_notification_system)
        forResult<SystemNotificationActivity>(settings) { page ->
            AppRun.click(page, R.id.iv_add_timing_execution_notice)
            page.spin(R.id.wv_start_time_hours, 1)
            page.spin(R.id.wv_start_time_minutes, 30)
            save(page)
        }
        // The result handed back updates the system notification row to "On".
        assertEquals("On", settings.text(R.id.system_option_text))

        // A fresh instance shows that the switch states were kept and not just held in the first
        // screen.
        val again = open<MsgNotificationSettingActivity>(Intent(app, MsgNotificationSettingActivity::class.java))
        AppRun.idleFor(3000) { again.findViewById<View>(R.id.iv_device_setting_center_family)!!.isSelected }
        assertFalse(again.findViewById<View>(R.id.iv_device_alarm_switch)!!.isSelected)
        assertTrue(again.findViewById<View>(R.id.iv_device_notification_switch)!!.isSelected)
        val reminder = open<SystemNotificationActivity>()
        // The reminder page reopens with the hour and minute wheels where they were saved.
        assertEquals(listOf(1, 30), listOf(R.id.wv_start_time_hours, R.id.wv_start_time_minutes)
            .map { reminder.findViewById<com.contrarywind.view.WheelView>(it)!!.currentItem })

        // A do-not-disturb period from 22:00 to 07:00 on weekdays, for the crib camera only.
        val (list, none) = periods()
        assertTrue(none.isEmpty())
        AppRun.click(list, R.id.iv_message_dnd_schedule, 1500)
        // The schedule switch must be on before periods are added.
        assertTrue(list.findViewById<View>(R.id.iv_message_dnd_schedule)!!.isSelected)
        AppRun.click(list, R.id.btn_add_timing)
        val add = open<AddDndActivity>(AppRun.nextStarted()!!)
        add.spin(R.id.wv_start_time_hours, 22)
        add.spin(R.id.wv_start_time_minutes, 0)
        add.spin(R.id.wv_end_time_hours, 7)
        add.spin(R.id.wv_end_time_minutes, 0)
        AppRun.click(add, R.id.ll_msg_notification_add_dnd)
        forResult<com.solleza.comfyer.ui.device.DndDeviceListActivity>(add) { page ->
            val devices = page.findViewById<RecyclerView>(R.id.rv_dnd_device_list)!!
            devices.row(2)
            // Device names are on rows 1 and 2, so row 0 is not a device row.
            assertEquals(listOf("Crib camera", "Hall camera"), (1..2).map { devices.getChildAt(it).text(R.id.device_name) })
            // Tapping rows 0 and then 1 leaves one device chosen, as the "1 devices" text below
            // shows.
            devices.getChildAt(0).performClick()
            devices.getChildAt(1).performClick()
            save(page, 300)
        }
        AppRun.click(add, R.id.ll_add_dnd_repeat_day)
        forResult<RepeatDayActivity>(add) { page ->
            AppRun.click(page, R.id.ll_add_dnd_repeat_sun)
            AppRun.click(page, R.id.ll_add_dnd_repeat_sat)
            save(page, 300)
        }
        AppRun.click(add, R.id.btn_add_dnd_sure, 1500)
        assertTrue(add.isFinishing)

        val (_, added) = periods()
        // End 07:00 is before start 22:00, so the period is shown as ending the next day.
        assertEquals(listOf("22:00-next day 07:00", "1 devices"), added.map { listOf(it.text(R.id.tv_timing_item_remark), it.text(R.id.tv_timing_item_day)) }.single())
        added[0].findViewById<View>(R.id.ll_timing_task_container)!!.performClick()
        val edit = open<AddDndActivity>(AppRun.nextStarted()!!)
        // The edit page shows the repeat days that the two taps left.
        assertEquals("Mon,Tue,Wed,Thu,Fri", edit.text(R.id.tv_add_timing_day))
        edit.spin(R.id.wv_end_time_hours, 23)
        AppRun.click(edit, R.id.btn_add_dnd_sure, 1500)

        val (kept, edited) = periods()
        // Worked: with the end moved to 23:00, which is after 22:00, the same period now ends
        // "today".
        assertEquals("22:00-today 23:00", edited.single().text(R.id.tv_timing_item_remark))
        // The menu id is looked up by name at runtime; a missing name gives 0, and the !! then
        // fails the test.
        val menu = edited[0].findViewById<ViewGroup>(app.resources.getIdentifier("swipe_right", "id", app.packageName))!!
        // The menu's first child removes the period, as the empty list below shows.
        menu.getChildAt(0).performClick()
        AppRun.idleFor(1500)
        assertEquals(View.VISIBLE, kept.findViewById<View>(R.id.ll_timing_list_nodata)!!.visibility)
        // Reopening the list shows that the removal was kept.
        assertTrue(periods().second.isEmpty())
    }
}
