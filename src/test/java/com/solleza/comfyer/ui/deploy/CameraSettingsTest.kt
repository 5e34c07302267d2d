/*
 * Walks the camera's settings the way a user reaches them: the launcher, the Home tab's camera
 * card, the live panel and then the settings page, all backed by StandInCloud and StandInDevices.
 * setUp registers two accounts and leaves the second one signed in. It then creates a home with
 * the camera, records the login locally, reports a network that reaches the internet and binds one
 * AppService for every page. openSettings does the panel's part by hand: it reads the device from
 * the intent the card started, readies the camera in the service and starts the settings page with
 * its extras. The tests follow started intents with next and check results in the device's data
 * points and on reopened pages.
 */
package com.solleza.comfyer.ui.deploy

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDeviceDetail
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.device.DeviceLivePanelActivity
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.support.area.DrawArea
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The camera's settings opened as the live panel opens them, after the camera card
 * of the Home tab, through the stand-in cloud and camera.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraSettingsTest {

    /**
     * Address of the account that the tests act as.
     */
    private val email = "ann@mail.example"
    /**
     * Registered first in setUp, so this account exists in the cloud as a share target.
     */
    private val friend = "bob@mail.example"
    private lateinit var uid: String
    /**
     * Kept so that openSettings can ready the chosen camera in the bound service.
     */
    private lateinit var service: AppService

    @Before
    fun setUp() {
        // Clears cloud state left by an earlier test, so the same addresses can be registered
        // again.
        StandInCloud.reset()
        AppRun.bindAppServices()
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.setupService(AppService::class.java)
        // Every page that binds AppService gets this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppService::class.java), service.onBind(Intent()))
        register(friend)
        // Registering signs the account in, so registering this one last leaves it as the current
        // user.
        uid = register(email)
        var homeId = 0L
        ThingHomeSdk.getHomeManagerInstance().createHome("Nursery", -1.0, -1.0, "", listOf(), object : IThingHomeResultCallback {
            // Written by the callback during the idle below; placeDevice needs the id.
            override fun onSuccess(bean: HomeBean) { homeId = bean.homeId }
            override fun onError(errorCode: String, errorMsg: String) = throw AssertionError(errorMsg)
        })
        AppRun.idleFor(200)
        StandInDevices.placeDevice(homeId, "cam1", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        // A local record of the signed-in user plus NO_ACCOUNT set to false; openSettings expects
        // the launcher to start MainActivity from this state.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = uid, isLogin = true))
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
        // The phone is on a network that reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The internet capability is set on the active network, so checks of the current network
        // find it.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Registers an account in the cloud, which signs it in; returns its uid. */
    private fun register(address: String): String {
        val user = ThingHomeSdk.getUserInstance()
        // Asks the cloud for a verification code; the arguments other than the address are passed
        // as they stand.
        user.sendVerifyCodeWithUserName(address, "", "27", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        AppRun.idleFor(200)
        // The code is read back from StandInCloud and used to complete the registration.
        user.registerAccountWithEmail("27", address, "secret123", StandInCloud.lastCode(address), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        // The current user after registering; the !! fails the test if no one is signed in.
        return user.user!!.uid
    }

    /** Starts the activity that [intent] names with the services bound in setUp. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Builds the activity that the last tap or start asked for, and fails with a message when
     * nothing was started.
     */
    private fun <T : Activity> next(): T = start(AppRun.nextStarted() ?: throw AssertionError("no activity was started"))

    /**
     * From the launcher to the Home tab, a tap on the camera card, and the live panel's settings:
     * the panel readies the camera in AppService and opens the settings with its extras.
     */
    private fun openSettings(): DeviceSettingActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is built first and has to start MainActivity.
        start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = next<MainActivity>()
        val list = main.findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        // Waits for up to 8 s until the Home tab lists the one camera.
        AppRun.idleFor(8000) { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The panel itself is never built; its intent is only checked and read.
        val panel = AppRun.nextStarted()!!
        assertEquals(DeviceLivePanelActivity::class.java.name, panel.component!!.className)
        @Suppress("DEPRECATION")
        val device = panel.getParcelableExtra<UserDeviceBean>(IntentAction.DATA_USER_DEVICE)!!
        // Has to happen before the settings page opens, so the pages find the camera ready in the
        // service.
        service.initTuyaDevice(device.devId)
        val settings = start<DeviceSettingActivity>(Intent(app, DeviceSettingActivity::class.java).apply {
            putExtra(IntentAction.DATA_DEVICE_ID, device.devId)
            putExtra(IntentAction.DATA_LOGIN_USER_ID, device.userId)
            putExtra(IntentAction.DATA_DEV_NAME, device.devName)
        })
        AppRun.idleFor(300)
        return settings
    }

    private fun <T : Activity> openFromSettings(row: Int): T {
        // Every call walks the whole route again, so each page starts fresh.
        AppRun.click(openSettings(), row)
        return next()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.selected(id: Int, millis: Long = 5000): Boolean {
        val view = findViewById<View>(id)!!
        // Waits for up to [millis] until the view turns selected, then returns the state it has at
        // that point.
        AppRun.idleFor(millis) { view.isSelected }
        return view.isSelected
    }

    /**
     * Null once the camera has been removed, which the remove test checks.
     */
    private fun dp(code: String) = StandInDevices.getInstance().getDeviceBean("cam1")?.dps?.get(code)

    /**
     * Does not wait: the dialog must already be showing, or the cast fails.
     */
    private fun dialog(activity: Activity, tag: String) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /** Taps [id] in the popup window shown last. */
    private fun clickInPopup(id: Int, millis: Long = 300) {
        // Popup windows are not fragments, so they are reached through the shadow application's
        // last shown popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id)!!.performClick()
        AppRun.idleFor(millis)
    }

    private fun rename(settings: DeviceSettingActivity, name: String) {
        AppRun.click(settings, R.id.img_alter_dev_name)
        // The rename dialog's window holds both the name field and the confirm button.
        val nickname = dialog(settings, "alterDeviceDialog").requireDialog()
        nickname.findViewById<EditText>(R.id.et_ppw_content)!!.setText(name)
        nickname.findViewById<View>(R.id.btn_ppw_sure)!!.performClick()
    }

    @Test
    fun manageTheCameraRenameInfoNetworkCheckAndRemove() {
        val settings = openSettings()
        assertEquals("Crib camera", settings.text(R.id.product_describe))
        rename(settings, "Nursery cam")
        // The new name is written to the cloud and only then shown, so the test waits for the
        // label.
        AppRun.idleFor(3000) { settings.text(R.id.product_describe) == "Nursery cam" }
        assertEquals("Nursery cam", settings.text(R.id.product_describe))
        assertEquals("Nursery cam", StandInDevices.getInstance().getDeviceBean("cam1")!!.name)
        AppRun.screenshot(settings, "camera-settings")

        AppRun.click(settings, R.id.ll_device_setting_info)
        val info = next<UserDeviceInfoActivity>()
        // The detail page loads on its own time; the IP appearing marks that it has loaded.
        AppRun.idleFor(3000) { info.text(R.id.tv_user_device_ip_address) == StandInDeviceDetail.FIRST_IP }
        assertEquals("cam1", info.text(R.id.tv_user_device_virtual_id))
        // The signal strength is shown with a dB suffix.
        assertEquals("${StandInDeviceDetail.FIRST_SIGNAL}dB", info.text(R.id.tv_user_device_signal_strength))
        // Copying puts the IP address on the system clipboard.
        AppRun.click(info, R.id.tv_user_copy_ip_address)
        val clipboard = info.getSystemService(ClipboardManager::class.java)!!
        assertEquals(StandInDeviceDetail.FIRST_IP, clipboard.primaryClip!!.getItemAt(0).text.toString())

        AppRun.click(settings, R.id.ll_device_setting_check_network)
        val check = next<CheckDeviceNetworkActivity>()
        // The network check takes longer, so the wait is up to 6 s.
        AppRun.idleFor(6000) { check.text(R.id.tv_user_copy_ip_address) == StandInDeviceDetail.FIRST_IP }
        assertEquals(StandInDeviceDetail.FIRST_IP, check.text(R.id.tv_user_copy_ip_address))
        assertEquals("The network is good", check.text(R.id.tv_connect_device_connect_status))

        AppRun.click(settings, R.id.btn_device_setting_remove)
        // Remove in the dialog opens a confirm popup; confirming removes the device and starts
        // MainActivity.
        dialog(settings, "removeCameraDevice").requireDialog().findViewById<View>(R.id.tv_remove_dev)!!.performClick()
        AppRun.idleFor(300)
        clickInPopup(R.id.btn_ppw_sure)
        val main = next<MainActivity>()
        assertNull(StandInDevices.getInstance().getDeviceBean("cam1"))
        // The settings page finishes after the removal.
        assertTrue(settings.isFinishing)
        val list = main.findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        AppRun.idleFor(3000)
        // The Home tab reloads and lists no devices.
        assertEquals(0, list.childCount)
    }

    @Test
    fun anEmptyNameIsRefused() {
        val settings = openSettings()
        // A name of only spaces counts as empty: it is refused with a toast, and neither the label
        // nor the cloud name changes.
        rename(settings, "  ")
        assertEquals("Enter a name", AppRun.toast())
        assertEquals("Crib camera", settings.text(R.id.product_describe))
        assertEquals("Crib camera", StandInDevices.getInstance().getDeviceBean("cam1")!!.name)
    }

    @Test
    fun shareTheCameraWithAnotherAccount() {
        val share = openFromSettings<ShareDeviceActivity>(R.id.ll_device_setting_share)
        // Waits until the member count loads as 0 before sharing.
        AppRun.idleFor(3000) { share.text(R.id.et_share_device_total_staff) == "0" }
        AppRun.type(share, R.id.et_share_device_email, friend)
        AppRun.click(share, R.id.btn_share_device_start)
        assertEquals("Shared", AppRun.toast())

        // A new page built from the same intent reloads the count from the cloud.
        val again = start<ShareDeviceActivity>(share.intent)
        AppRun.idleFor(3000) { again.text(R.id.et_share_device_total_staff) == "1" }
        assertEquals("1", again.text(R.id.et_share_device_total_staff))
    }

    @Test
    fun aShareToAnUnknownAccountIsRefused() {
        val share = openFromSettings<ShareDeviceActivity>(R.id.ll_device_setting_share)
        // This address was never registered.
        AppRun.type(share, R.id.et_share_device_email, "nobody@mail.example")
        AppRun.click(share, R.id.btn_share_device_start)
        assertEquals("Sharing failed", AppRun.toast())
        val again = start<ShareDeviceActivity>(share.intent)
        AppRun.idleFor(3000) { again.text(R.id.et_share_device_total_staff) == "0" }
        assertEquals("0", again.text(R.id.et_share_device_total_staff))
    }

    @Test
    fun basicFunctionsAndTalkModeAreKept() {
        val basic = openFromSettings<BasicFunctionsActivity>(R.id.ll_basic_functions_container)
        // Each switch starts off, is tapped once and has to turn on.
        for (id in listOf(R.id.iv_basic_func_indicator_lights, R.id.iv_basic_func_screen_flip, R.id.iv_basic_func_time_watermark)) {
            AppRun.click(basic, id)
            assertTrue(basic.selected(id))
        }
        assertEquals(listOf(true, true, true), listOf("basic_indicator", "basic_flip", "basic_osd").map { dp(it) })
        // The talk mode starts as one-way.
        assertEquals("One-way talk", basic.text(R.id.tv_basic_functions_talk_mode))

        AppRun.click(basic, R.id.ll_basic_functions_talk_mode)
        val talk = next<TalkModeActivity>()
        AppRun.click(talk, R.id.ll_talk_mode_double)
        // Choosing two-way selects its row.
        assertTrue(talk.selected(R.id.iv_talk_mode_double))

        val reopened = start<BasicFunctionsActivity>(basic.intent)
        AppRun.idleFor(1000) { reopened.text(R.id.tv_basic_functions_talk_mode) == "Two-way talk" }
        assertEquals("Two-way talk", reopened.text(R.id.tv_basic_functions_talk_mode))
        // The first check waits up to 500 ms for the reload; the others then read at once.
        assertTrue(reopened.selected(R.id.iv_basic_func_indicator_lights, 500))
        assertTrue(reopened.selected(R.id.iv_basic_func_screen_flip, 0))
        assertTrue(reopened.selected(R.id.iv_basic_func_time_watermark, 0))
    }

    @Test
    fun detectionAlarmsAndTheMotionAreaAreSet() {
        val alarm = openFromSettings<DetectionAlarmActivity>(R.id.ll_setting_detection_alarm)
        for (id in listOf(R.id.iv_detection_alarm_switch, R.id.iv_detection_alarm_move_tracking, R.id.iv_detection_alarm_check_voice)) {
            AppRun.click(alarm, id)
            assertTrue(alarm.selected(id))
        }
        AppRun.click(alarm, R.id.ll_detection_alarm_sensitivity)
        // The sensitivity options appear as a list in a popup; the third one, index 2, shows as
        // High and is stored as "2".
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_ppw_list)!!
        AppRun.idleFor(300)
        options.getChildAt(2).performClick()
        clickInPopup(R.id.btn_ppw_sure)
        AppRun.idleFor(3000) { alarm.text(R.id.tv_detection_alarm_sensitivity) == "High" }
        assertEquals("High", alarm.text(R.id.tv_detection_alarm_sensitivity))
        assertEquals(listOf(true, true, true, "2"),
            listOf("motion_switch", "motion_tracking", "decibel_switch", "motion_sensitivity").map { dp(it) })

        // The live panel opens the motion area over the camera's picture.
        val panelIntent = Intent(alarm, MotionAreaSettingActivity::class.java)
            .putExtra(IntentAction.DATA_DEVICE_ID, "cam1")
            .putExtra(IntentAction.DATA_LOGIN_USER_ID, uid)
            .putExtra(IntentAction.DATA_RESOLUTION_TYPE, 2)
        // Built directly with the panel's extras, including resolution type 2, the way the live
        // panel opens this page.
        val controller = Robolectric.buildActivity(MotionAreaSettingActivity::class.java, panelIntent).setup()
        val area = controller.get()
        AppRun.click(area, R.id.iv_motion_area_switch)
        assertTrue(area.selected(R.id.iv_motion_area_switch))
        AppRun.click(area, R.id.btn_motion_area_setting)
        RuntimeEnvironment.setQualifiers("+land")
        // Applies the landscape qualifier to the running activity, so the draw area is laid out
        // again before it is measured.
        controller.configurationChange()
        AppRun.idleFor(500)
        val draw = area.findViewById<DrawArea>(R.id.draw_area)!!
        // The area starts as the whole picture; each edge is dragged in to (20, 30)-(60, 80).
        val (w, h) = draw.width.toFloat() to draw.height.toFloat()
        // One drag: down at the start point, a move to the end point, and up there.
        fun drag(x0: Float, y0: Float, x1: Float, y1: Float) {
            for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, x0, y0), Triple(MotionEvent.ACTION_MOVE, x1, y1),
                    Triple(MotionEvent.ACTION_UP, x1, y1))) {
                draw.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            }
        }
        // Each drag grabs an edge 4 px inside it, at the middle of the other axis, and moves it:
        // the left edge to 20% of the width, the top to 30% of the height, the right to 60% and
        // the bottom to 80%.
        drag(4f, h / 2, 0.2f * w, h / 2)
        drag(w / 2, 4f, w / 2, 0.3f * h)
        drag(w - 4f, h / 2, 0.6f * w, h / 2)
        drag(0.4f * w, h - 4f, 0.4f * w, 0.8f * h)
        AppRun.click(area, R.id.rl_motion_area_sure)
        AppRun.idleFor(3000) { dp("motion_area") != null }
        // The area is stored as JSON; region0 holds the rectangle.
        val region = JSONObject(dp("motion_area") as String).getJSONObject("region0")
        // In percent of the picture, as drawn: from (20, 30) to (60, 80).
        val drawn = listOf("x", "y", "xlen", "ylen").map { region.getInt(it) }
        // The lengths follow from the edges: xlen = 60 − 20 = 40 and ylen = 80 − 30 = 50. The ±1
        // allows for rounding from pixels to percent.
        assertTrue("$drawn", listOf(20, 30, 40, 50).zip(drawn).all { (want, got) -> kotlin.math.abs(want - got) <= 1 })
        assertEquals(true, dp("motion_area_switch"))
    }

    @Test
    fun firmwareShowsTheVersionsAndKeepsTheAutoUpgradeSwitch() {
        // The firmware is offered before the settings page opens, so the version row shows the
        // update text.
        StandInDeviceDetail.offerFirmware("1.1.0")
        val settings = openSettings()
        val offered = settings.getString(com.solleza.hw.res.R.string.ipc_firmware_update)
        AppRun.idleFor(3000) { settings.text(R.id.version_info) == offered }
        assertEquals(offered, settings.text(R.id.version_info))
        AppRun.click(settings, R.id.ll_device_upgrade)
        val upgrade = next<DeviceUpgradeActivity>()
        AppRun.idleFor(3000) { upgrade.text(R.id.main_network_module_text).endsWith(StandInDeviceDetail.FIRST_FIRMWARE) }
        // Both modules report 1.0.0 while 1.1.0 is on offer, so the already-latest text stays
        // invisible.
        assertEquals("Network module: 1.0.0", upgrade.text(R.id.main_network_module_text))
        assertEquals("MCU module: 1.0.0", upgrade.text(R.id.mcu_module_text))
        assertEquals(View.INVISIBLE, upgrade.findViewById<View>(R.id.already_latest_text)!!.visibility)
        assertFalse(upgrade.findViewById<ImageView>(R.id.iv_device_upgrade_auto_switch)!!.isSelected)

        // Switching auto-upgrade on asks for confirmation in a popup first.
        AppRun.click(upgrade, R.id.iv_device_upgrade_auto_switch)
        clickInPopup(R.id.btn_ppw_sure)
        assertTrue(upgrade.selected(R.id.iv_device_upgrade_auto_switch))
        // A reopened page shows that the switch stayed on.
        val reopened = start<DeviceUpgradeActivity>(upgrade.intent)
        assertTrue(reopened.selected(R.id.iv_device_upgrade_auto_switch))
    }
}
