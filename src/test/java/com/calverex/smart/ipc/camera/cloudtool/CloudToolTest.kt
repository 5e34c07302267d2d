/*
 * Two Robolectric tests drive the cloud tool's screens for a signed-in home with one camera. The
 * first starts at the home list and opens each screen the app starts next, taken from
 * AppRun.launchNext, down to the event's clip playing to its end. The second opens the clip list
 * directly with a device id and a video-clips flag, picks two recordings, and reads the time range
 * handed on through CloudToolEventActivity's static field. Each wait is bounded, and the asserts
 * after it check the condition it waited for.
 */
package com.calverex.smart.ipc.camera.cloudtool

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.camera.sdk.StandInCamera
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.ipc.camera.cloudtool.activity.CloudToolCloudActivity
import com.calverex.smart.ipc.camera.cloudtool.activity.CloudToolEventActivity
import com.calverex.smart.ipc.camera.cloudtool.activity.CloudToolHomeActivity
import com.calverex.smart.ipc.camera.cloudtool.activity.CloudToolSelectDeviceActivity
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.ui.device.DeviceRun
import com.solleza.hw.core.common.DeviceConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The cloud-storage tool: from its first screen, the user's home, its camera, the camera's cloud
 * events of the day that its alarm was stored, and the event's clip.
 */
@RunWith(RobolectricTestRunner::class)
class CloudToolTest {

    @Test
    fun aHomesCameraListsItsCloudEventsOfTheDay() {
        // The returned home receives the camera placed next, so the home list has a single entry
        // to pick.
        val home = DeviceRun.signedInWithHome("cloud@mail.example")
        StandInDevices.placeDevice(home, "cam1", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        // The alarm time is in seconds, 600 before now, so it falls among the day's events that
        // the cloud screen counts.
        StandInCamera.raiseAlarm("cam1", "MOVEMENT_DETECT_MSG", "Motion detected", System.currentTimeMillis() / 1000 - 600)

        val homes = AppRun.launch<CloudToolHomeActivity>(Intent(RuntimeEnvironment.getApplication(), CloudToolHomeActivity::class.java))
        AppRun.idleFor(1000)
        val homeList = homes.findViewById<ListView>(R.id.lv_home_list)
        // Position 0 is the only home, and clicking it starts the device selection screen.
        homeList.performItemClick(null, 0, 0)
        val cameras = AppRun.launchNext<CloudToolSelectDeviceActivity>()
        val cameraList = cameras.findViewById<RecyclerView>(R.id.rl_device_list)
        // The camera row binds after the screen opens, so the wait runs until the list holds its
        // one row.
        AppRun.idleFor(2000) { cameraList.childCount == 1 }
        val name = cameraList.getChildAt(0).findViewById<TextView>(R.id.tv_device_name)
        assertTrue(name.text.startsWith("Crib camera"))

        // Tapping the name opens a choice dialog, and its first item leads to the cloud event
        // screen.
        name.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val events = AppRun.launchNext<CloudToolCloudActivity>()
        val count = events.findViewById<TextView>(R.id.tv_event_count)
        // The count text is set only once the events are fetched; "Event Count:1" matches the
        // single alarm raised above.
        AppRun.idleFor(3000) { count.text.startsWith("Event Count") }
        assertEquals("Crib camera", events.supportActionBar?.title)
        assertEquals("Event Count:1", count.text.toString())
        assertEquals(1, events.findViewById<RecyclerView>(R.id.rl_event_list).adapter!!.itemCount)

        // The event's clip plays from the camera's cloud storage, through the cloud camera's player, to its end.
        val eventList = events.findViewById<RecyclerView>(R.id.rl_event_list)
        // Rows attach after the adapter knows its count, so the click waits for the one row to
        // exist.
        AppRun.idleFor(2000) { eventList.childCount == 1 }
        eventList.getChildAt(0).performClick()
        val clip = AppRun.launchNext<CloudToolEventActivity>()
        val loading = clip.findViewById<TextView>(R.id.video_loading)
        // An empty loading text marks that the clip has started; the next wait allows up to 60000
        // ms for the player to report the end.
        AppRun.idleFor(3000) { loading.text.isEmpty() }
        assertEquals("", loading.text.toString())
        AppRun.idleFor(60000) { loading.text.toString() == "End of play" }
        assertEquals("End of play", loading.text.toString())
    }

    @Test
    fun twoPickedClipsOpenTheirJoinedRangeAndTheirRowsStayAsTheyWere() {
        val home = DeviceRun.signedInWithHome("clips@mail.example")
        StandInDevices.placeDevice(home, "cam1", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        // Clearing first keeps recordings from other tests out of the two-row list.
        StandInCamera.clearSdCards()
        // Each recording spans 60 seconds, and the second starts 240 seconds after the first ends.
        StandInCamera.recordOnSdCard("cam1", 1714564800, 1714564860)
        StandInCamera.recordOnSdCard("cam1", 1714565100, 1714565160)

        // Started with the device id and the video-clips flag, the screen lists recordings rather
        // than cloud events.
        val clips = AppRun.launch<CloudToolCloudActivity>(Intent(RuntimeEnvironment.getApplication(), CloudToolCloudActivity::class.java)
            .putExtra("device_id", "cam1").putExtra("view_video_clips", true))
        val list = clips.findViewById<RecyclerView>(R.id.rl_event_list)
        AppRun.idleFor(3000) { list.childCount == 2 }
        // The first row's duration text is read before any tap, so it can be compared after both
        // picks.
        val shown = list.getChildAt(0).findViewById<TextView>(R.id.tv_video_duration).text.toString()
        // Row 0 and then row 1 are picked, 300 ms apart, so both recordings are selected.
        list.getChildAt(0).performClick()
        AppRun.idleFor(300)
        list.getChildAt(1).performClick()
        AppRun.idleFor(300)

        // The joined range runs from the first start to the second end, 360 seconds with the
        // 240-second gap included.
        assertEquals(1714564800, CloudToolEventActivity.mCloudToolTimeRangeBean!!.videoStartTime)
        assertEquals(1714565160, CloudToolEventActivity.mCloudToolTimeRangeBean!!.videoEndTime)
        assertEquals(shown, list.getChildAt(0).findViewById<TextView>(R.id.tv_video_duration).text.toString())
    }
}
