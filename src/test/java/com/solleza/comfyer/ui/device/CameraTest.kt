/*
 * Drives the camera screens end to end under Robolectric, from the Home tab's card into the live
 * panel and from there into SD-card playback or the album. Each test first builds a signed-in user
 * whose home holds one camera with preset data points, then launches the app from its launcher
 * intent. AppRun does the launching, clicking and idling on the main looper, and most asserts
 * follow an AppRun.idleFor call given the same condition. Results are read from three places: the
 * views, the Room tables behind DbManager, and StandInDevices or StandInCamera for what reached
 * the camera. The panel field is set only by openPlayback, so a playback test can reach the live
 * panel's AppService.
 */
package com.solleza.comfyer.ui.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.camera.sdk.StandInCamera
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener
import com.calverex.smart.camera.middleware.widget.ThingCameraView
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.file.ui.PhotoAlbumActivity
import com.solleza.comfyer.file.ui.ViewImageListActivity
import com.solleza.hw.core.utils.FileDirectory
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.data.bean.LocalFileBean
import androidx.fragment.app.DialogFragment
import com.solleza.comfyer.file.R as FileR
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import java.nio.ByteBuffer
import java.util.Calendar

/**
 * The camera from the Home tab's camera card through the stand-in camera: the live panel,
 * the SD-card playback, the album.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {

    /**
     * Account name used both to request the verification code and to read it back through
     * StandInCloud.lastCode, so the two calls must use the same value.
     */
    private val email = "ann@mail.example"
    /**
     * Device id under which the camera is placed, its data points set and read, and its files
     * written and queried; every helper and assert keys on it.
     */
    private val cam = "cam1"
    /**
     * Set by signedInWithCamera from the registered user; a test that reads it before that call
     * throws, because it is lateinit.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        // Clearing the cloud and the SD cards keeps one test's account, devices and recordings out
        // of the next test's lists and date strip.
        StandInCloud.reset()
        StandInCamera.clearSdCards()
        // Services are bound before any activity is launched, so the screens started later find
        // their AppService.
        AppRun.bindAppServices()
        // The microphone and media-read permissions are granted up front for the talk, recording
        // and album paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO"
        )
    }

    /** A signed-in user whose home holds the camera, which has the panel's data points. */
    private fun signedInWithCamera() {
        val user = ThingHomeSdk.getUserInstance()
        user.sendVerifyCodeWithUserName(email, "", "27", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        // Idling lets the send callback run before lastCode is read for the registration below.
        AppRun.idleFor(200)
        user.registerAccountWithEmail("27", email, "secret123", StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        // The !! throws here if registration did not leave a user signed in.
        uid = user.user!!.uid
        // Written by the createHome callback; it stays 0 if that callback has not run by the idle
        // below.
        var home = 0L
        ThingHomeSdk.getHomeManagerInstance().createHome("Nursery", -1.0, -1.0, "", listOf(), object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean) { home = bean.homeId }
            override fun onError(errorCode: String, errorMsg: String) = throw AssertionError(errorMsg)
        })
        AppRun.idleFor(200)
        // The camera product tag is what gives the device its camera card on the Home tab.
        StandInDevices.placeDevice(home, cam, "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        // Each code the live panel reads gets a starting value, so the later asserts compare
        // against a known state: privacy off, volume 50, night vision and PTZ at "0".
        mapOf<String, Any>("basic_private" to false, "basic_nightvision" to "0", "motion_switch" to false,
            "motion_tracking" to false, "decibel_switch" to false, "record_switch" to false,
            "basic_device_volume" to 50, "ptz_control" to "0").forEach { (code, value) ->
            StandInDevices.getInstance().setDp(cam, code, value)
        }
        // The Room row and the preference flag below are written directly, so the app starts
        // signed in without going through its login screens.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = uid, isLogin = true))
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
    }

    /** The live panel, opened from the camera card of the Home tab. */
    private fun openLivePanel(): DeviceLivePanelActivity {
        val app = RuntimeEnvironment.getApplication()
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = AppRun.launchNext<MainActivity>()
        val list = main.findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        // Waits up to 8000 ms until the device list is shown with exactly one card, the camera's.
        AppRun.idleFor(8000) { list.isShown && list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The card's click only starts an intent; the assert checks its target before AppRun
        // builds the activity from it.
        val intent: Intent = AppRun.nextStarted()!!
        assertEquals(DeviceLivePanelActivity::class.java.name, intent.component?.className)
        return AppRun.launch(intent)
    }

    /** The content of the popup window shown last. */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.apply {
        // Measured at exactly 1080 wide and at most 1920 tall, then laid out at that size, so the
        // popup's children have sizes and positions before the tests click them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Reads the value the camera holds now; null for a code never set, and the !! throws if the
     * device is not known.
     */
    private fun dp(code: String): Any? = StandInDevices.getInstance().getDeviceBean(cam)!!.dps[code]

    /**
     * Finds the function row whose container tag equals id; only rows currently laid out are
     * searched, and first throws NoSuchElementException when none has that tag. The container, not
     * the row, is returned because it takes the click.
     */
    private fun DeviceLivePanelActivity.functionItem(id: Int): View {
        val list = findViewById<RecyclerView>(R.id.rv_device_live_function_list)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.ll_device_function_item_container)!!.tag == id }
            .findViewById(R.id.ll_device_function_item_container)!!
    }

    @Test
    fun livePanelShowsThePictureTakesSnapshotAndRecordingAndChangesTheCamerasSettings() {
        signedInWithCamera()
        val panel = openLivePanel()
        // The session delivers its frames to the video view's monitor, whose GL drawing is not rebuilt.
        val video = panel.findViewById<ThingCameraView>(R.id.camera_video_view)!!
        // The assert below repeats this condition, so the test fails there if the wait ended
        // without the monitor being attached.
        AppRun.idleFor(5000) { video.createdView() != null && StandInCamera.monitorOf(cam) === video.createdView() }
        assertSame(video.createdView(), StandInCamera.monitorOf(cam))
        // The disconnect overlay staying gone shows the camera is treated as online.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.cl_user_device_disconnect)!!.visibility)
        AppRun.screenshot(panel, "camera-live-panel")

        // Snapshot and local recording: files of the app and rows of the album.
        AppRun.click(panel, R.id.iv_ipc_live_screenshot, 1500)
        // Record is tapped, held for 6500 ms and tapped again, past the recording's shortest
        // length, so a video file is saved.
        AppRun.click(panel, R.id.iv_ipc_live_take_video, 300)
        AppRun.idleFor(6500)
        AppRun.click(panel, R.id.iv_ipc_live_take_video, 1500)
        // filePath ends with a slash, so filePath plus fileName is the file's full path.
        val files = DbManager.db.localFileDao().queryDeviceFile(uid, cam)!!
        assertEquals(setOf(FileType.IMAGE.value, FileType.VIDEO.value), files.map { it.fileType }.toSet())
        files.forEach { assertTrue(File(it.filePath + it.fileName).length() > 0) }

        // Quality, mute and talk go to the P2P session; PTZ, privacy and night vision to the data points.
        AppRun.click(panel, R.id.tv_ipc_live_image_quality)
        popup().findViewById<View>(R.id.tv_resolution_hd)!!.performClick()
        AppRun.idleFor(500)
        assertEquals("HD", panel.findViewById<TextView>(R.id.tv_ipc_live_image_quality)!!.text.toString())
        // The starting mute state is read first, so the assert only checks that one tap flips it.
        val muted = panel.findViewById<View>(R.id.camera_mute)!!.isSelected
        AppRun.click(panel, R.id.camera_mute, 800)
        assertEquals(!muted, panel.findViewById<View>(R.id.camera_mute)!!.isSelected)
        // Talking is checked on the P2P session itself: one tap starts it, the next stops it.
        AppRun.click(panel, R.id.iv_ipc_live_intercom, 800)
        assertTrue(panel.mAppService!!.cameraP2P!!.isTalking)
        AppRun.click(panel, R.id.iv_ipc_live_intercom, 800)
        assertFalse(panel.mAppService!!.cameraP2P!!.isTalking)

        AppRun.click(panel, R.id.ll_tab_direction_container)
        val pad = panel.findViewById<View>(R.id.cl_device_panel_camera_direction)!!
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent, at 90% of the pad's width and half its height; the expected
        // result of that touch near the right edge is ptz_control "2".
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pad.width * 0.9f, pad.height / 2f, 0))
        AppRun.idleFor(300)
        assertEquals("2", dp("ptz_control"))
        // Switching back to the edit tab is needed before the function list's items are clicked.
        AppRun.click(panel, R.id.ll_tab_edit_container)

        panel.functionItem(4).performClick()
        AppRun.idleFor(300)
        val modes = popup().findViewById<RecyclerView>(R.id.rv_ppw_list)!!
        // The third row of the mode list is picked, and confirming it is expected to set
        // basic_nightvision to "2".
        modes.getChildAt(2).performClick()
        popup().findViewById<View>(R.id.btn_ppw_sure)!!.performClick()
        AppRun.idleFor(500)
        assertEquals("2", dp("basic_nightvision"))
        // The privacy item sets basic_private to true and shows the privacy overlay on the panel.
        panel.functionItem(3).performClick()
        AppRun.idleFor(800)
        assertEquals(true, dp("basic_private"))
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.ll_device_privacy_state)!!.visibility)
    }

    // A volume tap during a recording leaves it running, so the next tap on record stops and
    // saves it.
    @Test
    fun aVolumeTapDuringARecordingLeavesItRunningAndTheNextRecordTapStopsIt() {
        signedInWithCamera()
        val panel = openLivePanel()
        val video = panel.findViewById<ThingCameraView>(R.id.camera_video_view)!!
        AppRun.idleFor(5000) { video.createdView() != null && StandInCamera.monitorOf(cam) === video.createdView() }
        AppRun.click(panel, R.id.iv_ipc_live_take_video)
        // Past the recording's shortest length, as its timer shows.
        val timer = panel.mDatabind.tvPtzHint
        // Waits up to a minute for the timer to reach six seconds. The text is compared as a
        // string, which works for same-width "00:ss" text: "00:07" >= "00:06" holds, "00:05" does
        // not, and "01:00" is cut out by the prefix check.
        AppRun.idleFor(60000) {
            panel.mCurrentFunc == DeviceFunc.VIDEO_TAPE && timer.text.toString().let { it.startsWith("00:") && it >= "00:06" }
        }
        // The volume tap comes while mCurrentFunc is still VIDEO_TAPE; the next record tap must
        // then stop and save the video.
        AppRun.click(panel, R.id.iv_ipc_live_volume, 500)
        AppRun.click(panel, R.id.iv_ipc_live_take_video)
        val files = { DbManager.db.localFileDao().queryDeviceFile(uid, cam)!! }
        AppRun.idleFor(15000) { files().isNotEmpty() }
        assertEquals(listOf(FileType.VIDEO.value), files().map { it.fileType })
        assertTrue(File(files()[0].filePath + files()[0].fileName).length() > 0)
        // Once saved, the panel's current function is back to NONE.
        assertEquals(DeviceFunc.NONE, panel.mCurrentFunc)
    }

    @Test
    fun theMuteSettingIsKeptAndAppliedOnReopeningThePanel() {
        signedInWithCamera()
        var panel = openLivePanel()
        // The same intent is used to relaunch, so each new panel instance opens the same camera.
        val intent = panel.intent
        val mute = { p: DeviceLivePanelActivity -> p.findViewById<View>(R.id.camera_mute)!!.isSelected }
        // Mute is toggled only after the P2P session is connecting, so the change reaches a live
        // session.
        AppRun.idleFor(5000) { panel.mAppService?.cameraP2P?.isConnecting == true }
        assertFalse(mute(panel))
        AppRun.click(panel, R.id.camera_mute, 800)
        // The new instance must show the mute kept from the one before; the wait below gives it
        // time to read and apply it.
        panel = AppRun.launch(intent)
        AppRun.idleFor(5000) { mute(panel) }
        assertTrue(mute(panel))

        AppRun.click(panel, R.id.camera_mute, 800)
        panel = AppRun.launch(intent)
        // After unmuting, the reopened panel must show unmuted and also have the session's own
        // mute value at 0.
        AppRun.idleFor(5000) { panel.mAppService?.cameraP2P?.mute == 0 }
        assertFalse(mute(panel))
        assertEquals(0, panel.mAppService!!.cameraP2P!!.mute)
    }

    @Test
    fun anOfflineCameraShowsItsOfflineState() {
        signedInWithCamera()
        // The camera is set offline before the panel opens, so the panel's first state is the
        // offline one.
        StandInDevices.setOnline(cam, false)
        val panel = openLivePanel()
        val offline = panel.findViewById<View>(R.id.cl_user_device_disconnect)!!
        AppRun.idleFor(5000) { offline.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, offline.visibility)
        // A snapshot tap while offline takes no picture and shows the device_offline toast
        // instead.
        AppRun.click(panel, R.id.iv_ipc_live_screenshot)
        assertEquals(panel.getString(com.solleza.hw.res.R.string.device_offline), AppRun.toast())
    }

    /** Files of the camera in the app's storage and in the album's table: [names] made at [dates]. */
    private fun albumFiles(vararg files: Pair<String, String>): File {
        // The camera's folder in the app's storage is created, as the album expects its files
        // there.
        val dir = File(FileDirectory.getAppFilePath(cam)).apply { mkdirs() }
        files.forEachIndexed { i, (name, date) ->
            File(dir, name).writeBytes(ByteArray(16) { it.toByte() })
            // Index i is both createTime and the minute of createTimeStr, written for single-digit
            // indexes: index 0 gives "10:00", index 1 gives "10:01". The path ends with a slash so
            // path plus name is the file.
            DbManager.db.localFileDao().addFiles(LocalFileBean(fileName = name,
                fileType = FileUtils.getInstance().getFileType(name), createTime = i.toLong(),
                createDateStr = date, createTimeStr = "10:0$i", filePath = dir.path + "/", devId = cam, uid = uid))
        }
        return dir
    }

    /** The album, opened from the live panel's album entry. */
    private fun openAlbum(): PhotoAlbumActivity {
        val panel = openLivePanel()
        val functions = panel.findViewById<RecyclerView>(R.id.rv_device_live_function_list)!!
        // The function rows and the panel's AppService must both be ready before the album item is
        // clicked.
        AppRun.idleFor(3000) { functions.childCount > 0 && panel.mAppService != null }
        panel.functionItem(1).performClick()
        return AppRun.launchNext()
    }

    private fun PhotoAlbumActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(FileR.id.rv_photo_album_list)!!
        // Only the children laid out on screen are returned, after waiting up to 3000 ms for the
        // first.
        AppRun.idleFor(3000) { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Marks [row] in the album's edit mode and deletes it through the confirmation dialog. */
    private fun PhotoAlbumActivity.deleteRow(row: (List<View>) -> View) {
        // The top bar's right image switches the album into edit mode, where a tap marks a row
        // instead of opening it.
        findViewById<View>(com.solleza.hw.res.R.id.top_control_right_img1)!!.performClick()
        AppRun.idleFor(300)
        row(rows()).findViewById<View>(FileR.id.container)!!.performClick()
        AppRun.click(this, FileR.id.rl_photo_album_delete)
        // The cast throws if the confirmation dialog is not shown under its tag.
        val dialog = supportFragmentManager.findFragmentByTag("DeleteFileConfirmDialog") as DialogFragment
        dialog.requireView().findViewById<View>(FileR.id.iv_delete_file_sure)!!.performClick()
        // Waits until fewer than two files remain, which fits both callers: two files down to one.
        // With a single file the wait ends at once, so the fixed idle below carries that case.
        AppRun.idleFor(3000) { DbManager.db.localFileDao().queryDeviceFile(uid, cam)!!.size < 2 }
        // The album reloads after its loading animation.
        AppRun.idleFor(3000)
    }

    @Test
    fun albumListsTheCamerasFilesOpensExportsAndDeletesOne() {
        signedInWithCamera()
        val dir = albumFiles("1.jpg" to "2026-12-12", "2.mp4" to "2026-12-12")
        val album = openAlbum()
        // Two files of one date give three rows: the two file rows and one row without a
        // container, which the click below skips.
        assertEquals(3, album.rows().size)
        AppRun.screenshot(album, "camera-album")

        album.rows().first { it.findViewById<View>(FileR.id.container) != null }
            .findViewById<View>(FileR.id.container)!!.performClick()
        val viewer = AppRun.launchNext<ViewImageListActivity>()
        // The viewer's download tap is expected to show the save-photo reminder toast.
        AppRun.click(viewer, FileR.id.iv_view_image_download)
        assertEquals(viewer.getString(com.solleza.hw.res.R.string.ipc_save_photo_reminder), AppRun.toast())

        album.deleteRow { rows -> rows.last() }
        val left = DbManager.db.localFileDao().queryDeviceFile(uid, cam)!!
        assertEquals(1, left.size)
        // The deletion removed the file from disk as well as its Room row.
        assertEquals(1, dir.list()!!.size)
        assertEquals(2, album.rows().size)
        // The camera's card keeps the latest files of the album: the one left, not the deleted one.
        val devices = DbManager.db.userDeviceDao()
        // The card's JSON is read from the Room device row of the camera's home, looked up by uid
        // and device id.
        val card = devices.queryAllDevice(uid, devices.queryHomeIdByDevice(uid, cam)!!)!!.single { it.devId == cam }.localFileImgJson!!
        assertTrue(card.contains(left[0].fileName))
        // Whichever file was left, the other of the two names must be gone from the card.
        assertFalse(card.contains(listOf("1.jpg", "2.mp4").single { it != left[0].fileName }))
    }

    @Test
    fun deletingTheLastFileLeavesTheEmptyAlbum() {
        signedInWithCamera()
        albumFiles("1.jpg" to "2026-12-12")
        val album = openAlbum()
        album.deleteRow { rows -> rows.last() }
        assertTrue(DbManager.db.localFileDao().queryDeviceFile(uid, cam)!!.isEmpty())
        assertEquals(View.VISIBLE, album.findViewById<View>(FileR.id.tv_photo_album_none)!!.visibility)
    }

    /**
     * Set by openPlayback to the live panel that opened playback, so a test can reach the
     * AppService both screens share.
     */
    private lateinit var panel: DeviceLivePanelActivity

    /** The playback screen, opened from the live panel's playback entry. */
    private fun openPlayback(): CameraPlaybackActivity {
        panel = openLivePanel()
        val functions = panel.findViewById<RecyclerView>(R.id.rv_device_live_function_list)!!
        // Playback is opened only once the P2P session is connecting, since the playback screen
        // uses that session.
        AppRun.idleFor(3000) { functions.childCount > 0 && panel.mAppService?.cameraP2P?.isConnecting == true }
        panel.functionItem(0).performClick()
        // The screen binds the same AppService as the live panel, which holds the camera's session.
        return Robolectric.buildActivity(CameraPlaybackActivity::class.java, AppRun.nextStarted()!!).setup().get()
    }

    @Test
    fun playbackListsTheRecordedDaysPlaysTodaysSliceAndRecordsItIntoTheAlbum() {
        signedInWithCamera()
        // In seconds, like the recording times passed to StandInCamera.
        val now = System.currentTimeMillis() / 1000
        // A slice of today's, also just after midnight.
        val start = maxOf(now - 3600, Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.timeInMillis / 1000)
        // A ten-minute recording on the SD card, ending at most 600 s after start.
        StandInCamera.recordOnSdCard(cam, start, start + 600)
        val playback = openPlayback()
        val days = playback.findViewById<RecyclerView>(R.id.rv_playback_date)!!
        val video = playback.findViewById<ThingCameraView>(R.id.camera_video_view)!!
        // Waits for exactly one recorded day in the date strip and for the session to draw to this
        // screen's video view.
        AppRun.idleFor(8000) { days.childCount == 1 && video.createdView() != null && StandInCamera.monitorOf(cam) === video.createdView() }
        assertEquals(1, days.childCount)
        assertSame(video.createdView(), StandInCamera.monitorOf(cam))
        assertEquals(View.GONE, playback.findViewById<View>(R.id.rl_playback_no_data)!!.visibility)
        AppRun.screenshot(playback, "camera-playback")

        // Recording during playback is held past six seconds so a video is saved into the album.
        AppRun.click(playback, R.id.iv_ipc_live_take_video, 300)
        AppRun.idleFor(6000)
        AppRun.click(playback, R.id.iv_ipc_live_take_video, 2000)
        val files = DbManager.db.localFileDao().queryDeviceFile(uid, cam)!!
        assertEquals(listOf(FileType.VIDEO.value), files.map { it.fileType })
        assertTrue(File(files[0].filePath + files[0].fileName).length() > 0)
    }

    @Test
    fun aDayTappedInTheDateStripPlaysItsSlicesInTurn() {
        signedInWithCamera()
        // The day is yesterday at ten o'clock, or tomorrow when today is the 1st, so it stays in
        // the current month: on the 1st it gives the 2nd. Minutes and seconds are those of now.
        val day = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) > 1) -1 else 1)
            set(Calendar.HOUR_OF_DAY, 10)
        }.timeInMillis / 1000
        // Two 3-second slices a minute apart, so playing the day must move from the first slice to
        // the second.
        StandInCamera.recordOnSdCard(cam, day, day + 3)
        StandInCamera.recordOnSdCard(cam, day + 60, day + 63)
        val playback = openPlayback()
        val played = mutableListOf<Long>()
        // The listener goes on the live panel's P2P session because playback shares its
        // AppService; it records each frame's timestamp.
        panel.mAppService!!.cameraP2P!!.registerP2PCameraListener(object : AbsP2pCameraListener() {
            override fun onReceiveFrameYUVData(sessionId: Int, y: ByteBuffer, u: ByteBuffer, v: ByteBuffer, width: Int, height: Int,
                                               frameRate: Int, isKeyFrame: Int, timestamp: Long, progress: Long, duration: Long, camera: Any) {
                played.add(timestamp)
            }
        })
        val days = playback.findViewById<RecyclerView>(R.id.rv_playback_date)!!
        AppRun.idleFor(8000) { days.childCount == 1 }
        days.getChildAt(0).performClick()
        // Waits up to 30 s for a frame stamped with the second slice's start.
        AppRun.idleFor(30000) { day + 60 in played }
        // Filtering the expected list keeps its own order, so this checks that both starts were
        // played, not the order they came in.
        assertEquals(listOf(day, day + 60), listOf(day, day + 60).filter { it in played })
    }

    @Test
    fun aDayWithNoRecordingsShowsNoData() {
        signedInWithCamera()
        val playback = openPlayback()
        // No recording was placed and setUp cleared the SD cards, so the camera reports no
        // recorded days.
        val noData = playback.findViewById<View>(R.id.rl_playback_no_data)!!
        AppRun.idleFor(8000) { noData.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noData.visibility)
        assertEquals(0, playback.findViewById<RecyclerView>(R.id.rv_playback_date)!!.childCount)
    }
}
