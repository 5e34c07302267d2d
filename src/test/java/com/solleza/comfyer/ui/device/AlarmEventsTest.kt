/*
 * Runs the camera's alarm-event screens end to end under Robolectric. Each test raises alarms on
 * StandInCamera at fixed offsets past today's midnight, opens the screens with real clicks, and
 * waits on the UI through AppRun.idleFor before asserting. setUp empties the shared Gallery list,
 * registers Gallery as the "media" provider, places the camera in a signed-in home with its data
 * points, and grants the audio and media permissions, so every test starts from the same state.
 * The helpers open the alarm list, read the listed events once a given count is reached, and tap a
 * calendar day by working out where its cell is.
 */
package com.solleza.comfyer.ui.device

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.camera.sdk.StandInCamera
import com.calverex.smart.home.sdk.StandInDevices
import com.haibin.calendarview.CalendarView
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.DeviceLiveMessageListAdapter
import com.solleza.comfyer.ui.user.MessageReportDetailsListActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.data.bean.MessageCenterBean
import com.solleza.hw.data.bean.MessageCenterListBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Calendar

/**
 * The camera's alarm events in the live panel, opened from the Home tab's camera card: the
 * list of a chosen day, an event's picture (decrypted, saved to the gallery and the album's table),
 * its clip played from the camera and downloaded, and a day without events; and a camera's reports, opened
 * from the message centre, opening an event's picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlarmEventsTest {

    private val cam = "cam1"
    /**
     * Local midnight of the day the test runs: every field below the day is cleared.
     */
    private val today: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    /**
     * Midnight in epoch seconds. Alarms are raised at midnight + 60 and + 120 so that both belong
     * to today's list.
     */
    private val midnight = today.timeInMillis / 1000

    /** The phone's media store: each picture saved to the gallery, as a file. */
    class Gallery : ContentProvider() {
        /**
         * Lives in the companion, so it outlives each test and is shared by every provider
         * instance; setUp clears it.
         */
        companion object {
            val pictures = ArrayList<File>()
        }

        /**
         * Each insert adds an empty temp file and returns the uri with its 1-based index appended.
         * The first insert gives ".../1", which openFile maps back to pictures[0].
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            pictures.add(File.createTempFile("gallery", ".png"))
            return Uri.withAppendedPath(uri, pictures.size.toString())
        }

        /**
         * Parses the uri's last segment as that 1-based index. A uri without a numeric last
         * segment throws here.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            pictures[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode))

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Nothing is ever queried, deleted or updated: only insert and openFile touch pictures.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
    }

    @Before
    fun setUp() {
        // Cleared first, because the companion list keeps pictures from earlier tests in the same
        // JVM.
        Gallery.pictures.clear()
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // Cleared so that recordings from earlier tests don't show.
        StandInCamera.clearSdCards()
        val home = DeviceRun.signedInWithHome("ann@mail.example")
        // The camera goes into the home returned by the signed-in setup, before any screen opens.
        StandInDevices.placeDevice(home, cam, "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        // The live panel's data points, set before the panel reads them.
        mapOf<String, Any>("basic_private" to false, "basic_nightvision" to "0", "motion_switch" to false,
            "motion_tracking" to false, "decibel_switch" to false, "record_switch" to false,
            "basic_device_volume" to 50, "ptz_control" to "0").forEach { (code, value) ->
            StandInDevices.getInstance().setDp(cam, code, value)
        }
        // Granted up front so the screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    }

    /** The live panel's alarm list, opened from the camera card once the camera is connected. */
    private fun openAlarmList(): Pair<DeviceLivePanelActivity, View> {
        val panel = DeviceRun.openTheCard<DeviceLivePanelActivity>()
        // Waits up to 5000 ms for the service to hold a P2P session; the message button is tapped
        // only after that.
        AppRun.idleFor(5000) { panel.mAppService?.cameraP2P != null }
        AppRun.click(panel, R.id.ll_device_live_msg_show, 500)
        // The !! fails the test if the tap did not add the fragment tagged "messageListFragment".
        return panel to panel.supportFragmentManager.findFragmentByTag("messageListFragment")!!.requireView()
    }

    /** The events that [page] lists, once [count] of them are listed. */
    private fun events(page: View, count: Int): List<MessageCenterBean> {
        val adapter = page.findViewById<RecyclerView>(R.id.rv_message_list).adapter as DeviceLiveMessageListAdapter
        // Waits up to 5000 ms for exactly count rows.
        AppRun.idleFor(5000) { adapter.itemCount == count }
        // Each row's data is a MessageCenterListBean.Data whose item is the event. The count is
        // asserted again on the mapped list.
        return adapter.itemDatas.map { (it as MessageCenterListBean.Data).item }.also { assertEquals(count, it.size) }
    }

    /** The first row of the list of [page]. */
    private fun firstRow(page: View): View = page.findViewById<RecyclerView>(R.id.rv_message_list).getChildAt(0)

    /** Taps [day] in the calendar of the date filter, as a user does. */
    private fun tapDay(page: View, day: Calendar) {
        // Opens the date filter so that its calendar is shown.
        page.findViewById<View>(R.id.tv_date_select).performClick()
        val calendar = page.findViewById<CalendarView>(R.id.calendarView)
        // The calendar takes a 1-based month, hence the + 1 on Calendar's 0-based MONTH.
        calendar.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), false, false)
        // Waits for layout, because the cell width is derived from the calendar's width.
        AppRun.idleFor(300) { calendar.width > 0 }
        val first = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Cell index in a grid whose weeks start on Sunday: DAY_OF_WEEK of the 1st, minus 1, gives
        // the leading blanks. If the 1st is a Wednesday (4), there are 3 blanks, and day 10 gets
        // index 3 + 9 = 12, which is row 1, column 5.
        val index = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1
        // Each row is taken as 44 dp, converted to pixels.
        val rowHeight = 44 * calendar.resources.displayMetrics.density
        // The centre of the cell. Index 12 gives x = 5.5 columns and y = 1.5 rows; the column
        // width uses integer division.
        val x = (index % 7 + 0.5f) * (calendar.width / 7)
        val y = (index / 7 + 0.5f) * rowHeight
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, which the calendar reads as a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRun.idleFor(500)
    }

    @Test
    fun alarmListOfTheDayOpensAnEventsPictureAndClipAndADayWithoutEventsShowsTheEmptyState() {
        // Two alarms of different types; the sound alarm, 60 s later, is the newer one.
        StandInCamera.raiseAlarm(cam, "MOVEMENT_DETECT_MSG", "Motion detected", midnight + 60)
        StandInCamera.raiseAlarm(cam, "ipc_bang", "Sound detected", midnight + 120)
        val (panel, page) = openAlarmList()
        // The list shows the newest first.
        assertEquals(listOf("Sound detected", "Motion detected"), events(page, 2).map { it.msgTypeContent })
        AppRun.screenshot(panel, "camera-alarm-events")

        // The picture of the newest: decrypted with its key, shown, and saved to the gallery and the album's table.
        firstRow(page).findViewById<View>(R.id.iv_time_range_snapshot).performClick()
        // nextStarted gives the intent that the click asked to start; the test builds the activity
        // itself.
        val imageIntent = AppRun.nextStarted()!!
        assertEquals(MessageImageActivity::class.java.name, imageIntent.component!!.className)
        val image = Robolectric.buildActivity(MessageImageActivity::class.java, imageIntent).setup().get()
        val photo = image.findViewById<ImageView>(R.id.ivt_show_photo)
        // Waits until the decoded picture has replaced whatever was shown while loading.
        AppRun.idleFor(3000) { photo.drawable is FastBitmapDrawable }
        assertEquals(320, (photo.drawable as FastBitmapDrawable).bitmap.width)
        AppRun.click(image, R.id.iv_view_image_download)
        assertEquals(image.getString(com.solleza.hw.res.R.string.download_success), AppRun.toast())
        // The part of attachPics before "@" is the key the local-file table is looked up by: for
        // "a@b" it is "a".
        val url = events(page, 2)[0].attachPics!!.substringBefore("@")
        assertNotNull(DbManager.db.localFileDao().getDownloadFile(url, true))
        // The save went through Gallery.insert exactly once.
        assertEquals(1, Gallery.pictures.size)

        // The clip: the camera's recorded slice that holds the event, played back.
        firstRow(page).findViewById<View>(R.id.rl_message_view).performClick()
        val videoIntent: Intent = AppRun.nextStarted()!!
        assertEquals(MessageVideoActivity::class.java.name, videoIntent.component!!.className)
        // The slice handed to the player starts at the event's own second, midnight + 120.
        val slice = videoIntent.getSerializableExtra(IntentAction.DATA_VIDEO_SLICE) as TimePieceBean
        assertEquals((midnight + 120).toInt(), slice.startTime)
        val video: Activity = Robolectric.buildActivity(MessageVideoActivity::class.java, videoIntent).setup().get()
        // The play control becomes selected once playback runs.
        AppRun.idleFor(3000) { video.findViewById<View>(R.id.iv_video_play_control).isSelected }
        assertTrue(video.findViewById<View>(R.id.iv_video_play_control).isSelected)

        // Its download: the camera writes the clip's frames into the device's folder, and the album's table records it.
        AppRun.click(video, R.id.iv_view_video_download)
        // A lambda, so every poll queries the table again, keeping only this camera's .mp4 rows.
        val clips = { DbManager.db.localFileDao().getAllLocalFile().filter { it.devId == cam && it.fileName.endsWith(".mp4") } }
        AppRun.idleFor(5000) { clips().isNotEmpty() }
        // single fails the test if the download recorded the clip more than once.
        val clip = clips().single()
        assertTrue(File(clip.filePath, clip.fileName).length() > 0)

        // A day without events.
        tapDay(page, (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) })
        // Yesterday has no alarms, so the list's empty-state view must show.
        AppRun.idleFor(3000) { page.findViewById<View>(R.id.ll_no_data).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_no_data).visibility)
        // Also checks that the adapter itself holds no rows.
        events(page, 0)
    }

    @Test
    fun aReportOfTheMessageCentreListsTheCamerasEventsAndOpensAPicture() {
        StandInCamera.raiseAlarm(cam, "MOVEMENT_DETECT_MSG", "Motion detected", midnight + 60)
        val app = RuntimeEnvironment.getApplication()
        // Starts the app through its launch intent, as the launcher does.
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = AppRun.launchNext<Activity>()
        // The bottom "mime" tab, then its message-centre entry.
        AppRun.click(main, R.id.rl_main_bottom_mime)
        AppRun.click(main, R.id.rl_msg_center_container)
        val center = AppRun.launchNext<Activity>()
        val reports = center.findViewById<RecyclerView>(R.id.rv_message_center_list)
        // Waits until the last row is laid out with its message content, so that a report row, not
        // some other row, is what gets tapped.
        AppRun.idleFor(5000) { reports.childCount > 0 && reports.getChildAt(reports.childCount - 1).findViewById<View>(R.id.rl_message_content) != null }
        reports.getChildAt(reports.childCount - 1).findViewById<View>(R.id.rl_message_content).performClick()
        val details = AppRun.launchNext<MessageReportDetailsListActivity>()
        val list = details.findViewById<RecyclerView>(R.id.rv_message_details_list)
        // Searches the laid-out rows for the first picture view and returns null until one
        // appears.
        val snapshot = { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.iv_time_range_snapshot) } }
        AppRun.idleFor(5000) { snapshot() != null }
        snapshot()!!.performClick()
        assertEquals(MessageImageActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
    }
}
