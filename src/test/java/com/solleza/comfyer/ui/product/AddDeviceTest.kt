/*
 * Drives the add-device flows from the Home tab's "+" under Robolectric: a camera by QR code,
 * breast pumps found over Bluetooth, a milk maker, plus direct Matter reads. The helpers chain:
 * signIn makes the account and homes, startAndTapPlus opens the add-device screen, pick chooses a
 * product, and next builds whatever activity the previous step started, throwing AssertionError if
 * none was. Each step therefore depends on the one before having started its screen. Results are
 * checked in Room through devices, in StandInDevices, and on the Home tab after homeCards brings
 * the main page back.
 */
package com.solleza.comfyer.ui.product

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ProviderInfo
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import chip.devicecontroller.model.AttributeState
import chip.devicecontroller.model.ChipAttributePath
import chip.devicecontroller.model.ClusterState
import chip.devicecontroller.model.NodeState
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.UtilsFileProvider
import com.calverex.sdk.matter.bean.FabricInfo
import com.calverex.sdk.matter.clusters.MatterClustersOperate
import com.calverex.sdk.matterlib.MatterControllerManager
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.android.camera.sdk.StandInCamera
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDevices
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ui.device.AddDeviceFailedActivity
import com.solleza.comfyer.ui.device.AddDeviceSuccessActivity
import com.solleza.comfyer.ui.device.NoBeepActivity
import com.solleza.comfyer.ui.device.PumpDeviceControlActivity
import com.solleza.comfyer.ui.network.ConnectDeviceActivity
import com.solleza.comfyer.ui.network.ConnectWifiActivity
import com.solleza.comfyer.ui.network.CreateQRCodeActivity
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/**
 * Adding devices from the Home tab's "+" through the stand-in cloud: a camera by its Wi-Fi QR
 * code (and the count-down when no camera joins), a breast pump over Bluetooth (and none near),
 * a milk maker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDeviceTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by signIn; devices reads it, so signIn must come first.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        StandInCloud.reset()
        AppRun.bindAppServices()
        // Utilcode starts through the provider its aar declares, as the system creates it.
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(ProviderInfo().apply {
            authority = "com.solleza.comfyer.utilcode.fileprovider"
            grantUriPermissions = true
        })
    }

    /** A user signed in with the homes [names] (the first is selected); returns their ids. */
    private fun signIn(vararg names: String): List<Long> {
        // AppRun.signInWithHomes returns the signed-in uid and the ids of the homes created, in
        // the order of names.
        val (id, homes) = AppRun.signInWithHomes("bea@mail.example", *names)
        uid = id
        return homes
    }

    /** The device cards that Room keeps for the home. */
    private fun devices(home: Long) = DbManager.db.userDeviceDao().queryAllDevice(uid, home) ?: emptyList()

    /** The main page from the launcher; its Home tab's "+" tapped; the add-device screen. */
    private fun startAndTapPlus(): Pair<ActivityController<MainActivity>, AddProductActivity> {
        AppRun.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // MainActivity is built as an ActivityController rather than through AppRun, so homeCards
        // can later take it through its lifecycle.
        val main = Robolectric.buildActivity(MainActivity::class.java, AppRun.nextStarted()).setup()
        AppRun.idleFor(8000) { main.get().findViewById<RecyclerView>(R.id.rv_user_device_list)?.isShown == true }
        AppRun.click(main.get(), R.id.iv_product_list_add)
        // The add-device screen's type comes from the return type, through next.
        return main to next()
    }

    /** The screen the app started next, on the AppService already bound. */
    private fun <T : Activity> next(): T {
        // Consumes the next started intent, so each call moves one screen along the flow.
        val intent = AppRun.nextStarted() ?: throw AssertionError("no activity was started")
        // The cast is unchecked, so the type asked for is not checked inside next.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Opens the product type [type] of the add-device list and taps its product [product]. */
    private fun pick(add: AddProductActivity, type: String, product: String) {
        val list = add.findViewById<RecyclerView>(R.id.rv_product_type_list)!!
        // A row matches by either its type name or its product name; first throws if no laid-out
        // row has the text.
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            listOf(R.id.tv_product_type_item_name, R.id.tv_product_simple_item_name)
                .any { row.findViewById<TextView>(it)?.text?.toString() == text }
        }
        AppRun.idleFor(2000) { list.childCount > 0 }
        // Tapping the type's name opens its products, so the product row exists before it is
        // looked for.
        row(type).findViewById<View>(R.id.tv_product_type_item_name)!!.performClick()
        AppRun.idleFor(300)
        row(product).performClick()
        AppRun.idleFor(300)
    }

    /** The Home tab's device names after the main page comes back, once they are [expected]. */
    private fun homeCards(main: ActivityController<MainActivity>, expected: List<String>): List<String> {
        // Pausing, stopping, starting and resuming the main page makes it come back as it would
        // after the add flow, which reloads its cards.
        main.pause().stop().start().resume()
        val list = main.get().findViewById<RecyclerView>(R.id.rv_user_device_list)!!
        fun names() = (0 until list.childCount).map { list.getChildAt(it) }.map {
            (it.findViewById<TextView>(R.id.tv_user_device_series) ?: it.findViewById(R.id.tv_user_device_name)!!).text.toString()
        }
        // Waits up to 8000 ms for the expected names; the result is returned so the caller's
        // assert still fails if they never came.
        AppRun.idleFor(8000) { names() == expected }
        return names()
    }

    /** The phone on the Wi-Fi [ssid] with location on and allowed; through the guide to the Wi-Fi page, password typed; the QR code guide, on its first step. */
    private fun toQrGuide(add: AddProductActivity, ssid: String): CreateQRCodeActivity {
        val wifi = ShadowWifiInfo.newInstance()
        // The SSID is set in quotes, as WifiInfo reports it, while the Wi-Fi page is expected to
        // show the bare name.
        shadowOf(wifi).setSSID("\"$ssid\"")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        // A connected Wi-Fi network, GPS on and fine location granted are what the flow is given
        // before the Wi-Fi page reads the SSID.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        pick(add, "Camera", "Baby monitor")
        val guide = next<NetworkSettingActivity>()
        // The first guide button, then the second one twice, reach the end of the network guide.
        AppRun.click(guide, R.id.ll_net_setting_next1)
        AppRun.click(guide, R.id.ll_net_setting_next2)
        AppRun.click(guide, R.id.ll_net_setting_next2)
        val wifiPage = next<ConnectWifiActivity>()
        val name = wifiPage.findViewById<TextView>(R.id.et_connect_wifi_name)!!
        AppRun.idleFor(3000) { name.text.toString() == ssid }
        assertEquals(ssid, name.text.toString())
        AppRun.type(wifiPage, R.id.et_connect_wifi_password, "wifi-pass")
        AppRun.click(wifiPage, R.id.ll_connect_wifi_next)
        // The Wi-Fi page's next starts the QR code guide, returned on its first step.
        return next()
    }

    /** The QR code guide's second step, its QR code shown. */
    private fun toQrCode(add: AddProductActivity, ssid: String): CreateQRCodeActivity {
        val qr = toQrGuide(add, ssid)
        // A second tap on next moves the guide to the step that draws the QR code.
        AppRun.click(qr, R.id.tv_create_qr_next)
        val image = qr.findViewById<ImageView>(R.id.iv_create_qr_code)!!
        AppRun.idleFor(3000) { image.drawable != null }
        return qr
    }

    private fun CreateQRCodeActivity.qrBitmap() =
        (findViewById<ImageView>(R.id.iv_create_qr_code)!!.drawable as BitmapDrawable).bitmap

    @Test
    fun cameraReadsTheQrCodeJoinsTheHomeAndIsListed() {
        val (nursery) = signIn("Nursery")
        val (main, add) = startAndTapPlus()
        val qr = toQrCode(add, "HomeNet")
        AppRun.screenshot(qr, "add-camera-qr-code")

        // StandInCamera reads the bitmap shown and, when it is accepted, places cam9 in the home;
        // a non-null result means it joined.
        val joined = StandInCamera.showQrCode(qr.qrBitmap(), "cam9", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        assertNotNull(joined)
        AppRun.click(qr, R.id.tv_create_qr_next)
        // The connect screen is consumed first, since it is what starts the success screen.
        next<ConnectDeviceActivity>()
        val success = next<AddDeviceSuccessActivity>()
        assertEquals("cam9", success.intent.getStringExtra("devID"))
        // Room has exactly one card in the home, the new camera.
        assertEquals("cam9", devices(nursery).single().devId)
        AppRun.click(success, R.id.tv_account_register_finish)
        // Finishing the success screen returns to the main page.
        assertEquals(MainActivity::class.java.name, AppRun.nextStarted()?.component?.className)
        assertEquals(listOf("Crib camera"), homeCards(main, listOf("Crib camera")))
    }

    @Test
    fun aQrCodeWhoseTokenIsStaleJoinsNothingAndThePairingTimesOut() {
        signIn("Nursery")
        val (main, add) = startAndTapPlus()
        // A camera added before, on the same AppService: its result is not reported again.
        val first = toQrCode(add, "HomeNet")
        // The first camera joins through the same AppService the second attempt uses.
        StandInCamera.showQrCode(first.qrBitmap(), "cam8", "Hall camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG)
        AppRun.click(first, R.id.tv_create_qr_next)
        next<ConnectDeviceActivity>()
        next<AddDeviceSuccessActivity>()
        AppRun.click(main.get(), R.id.iv_product_list_add)
        val qr = toQrCode(next(), "HomeNet")
        // Eleven minutes of main-looper time pass before the second code is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))

        // The code is read after that time and adds no camera.
        assertNull(StandInCamera.showQrCode(qr.qrBitmap(), "cam9", "Crib camera", DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG))
        AppRun.click(qr, R.id.tv_create_qr_next)
        val connect = next<ConnectDeviceActivity>()
        val timer = connect.findViewById<TextView>(R.id.tv_connect_device_time)!!
        var failed: String? = null
        // Up to 200 steps of one second of looper time, each with 5 ms of real sleep so background
        // work can post back; the loop stops moving time once any activity is started.
        repeat(200) {
            if (failed == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(5)
                // This reads the shadow's started queue directly, consuming the intent as next
                // would.
                failed = shadowOf(app).nextStartedActivity?.component?.className
            }
        }
        assertEquals(AddDeviceFailedActivity::class.java.name, failed)
        // The count-down ended at zero before the failure screen started.
        assertEquals("00:00", timer.text.toString())
    }

    @Test
    fun helpOnTheQrCodeGuidesFirstStepShowsTheResetTipAsTitle() {
        signIn("Nursery")
        val (_, add) = startAndTapPlus()
        AppRun.click(toQrGuide(add, "HomeNet"), R.id.tv_create_qr_help)
        val help = next<NoBeepActivity>()
        // The help screen shows the reset tip as its title and hides its content text.
        assertEquals(help.getString(com.solleza.hw.res.R.string.dev_next_step_3), help.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.GONE, help.findViewById<View>(R.id.tv_content)!!.visibility)
    }

    @Test
    fun theCameraGuideShowsItsFirstStepAgainWhenItsScreenIsRecreated() {
        signIn("Nursery")
        val (_, add) = startAndTapPlus()
        pick(add, "Camera", "Baby monitor")
        val guide = Robolectric.buildActivity(NetworkSettingActivity::class.java, AppRun.nextStarted()).setup()
        AppRun.idleFor(300)
        // Recreating the guide must bring back its first step, not a step kept from before.
        guide.recreate()
        AppRun.idleFor(300)
        val step = guide.get().findViewById<TextView>(R.id.tv_network_guide_describe)!!
        assertEquals(app.getString(com.solleza.hw.res.R.string.please_connect_power), step.text.toString())
    }

    @Test
    fun pumpNearThePhoneIsBoundRenamedAndListed() {
        val (nursery) = signIn("Nursery")
        // A pump with its own MAC is placed within Bluetooth range, to be found by a single-device
        // scan.
        StandInCloud.placeNearbyBleDevice(ScanType.SINGLE, ScanDeviceBean().apply {
            id = "pump9"; uuid = "uuid-pump9"; name = "BP-01"; mac = "AA:09"
            productId = DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG; configType = "config_type_single"
        })
        val (main, add) = startAndTapPlus()
        pick(add, "Family devices", "Breast pump")
        val pairing = next<AddPumpDeviceActivity>()
        val rows = pairing.findViewById<RecyclerView>(R.id.rv_device_pump_list)!!
        // Waits until the one found pump row shows its rename icon.
        AppRun.idleFor(5000) { rows.childCount == 1 && rows.getChildAt(0).findViewById<View>(R.id.img_et_pump_info)!!.isShown }
        assertEquals("BP-01", rows.getChildAt(0).findViewById<TextView>(R.id.add_pump_name)!!.text.toString())
        // The pump is already bound in Room while the pairing screen is still open.
        assertEquals("pump9", devices(nursery).single().devId)

        rows.getChildAt(0).findViewById<View>(R.id.img_et_pump_info)!!.performClick()
        AppRun.idleFor(300)
        // The pairing screen is used through FragmentActivity to reach the rename dialog by its
        // tag; requireView throws if that dialog has no view.
        val rename = (pairing as FragmentActivity).supportFragmentManager.findFragmentByTag("SetNicknameDialog")!!.requireView()
        rename.findViewById<TextView>(R.id.et_ppw_content)!!.text = "Left pump"
        rename.findViewById<View>(R.id.btn_ppw_sure)!!.performClick()
        AppRun.idleFor(3000) { rows.getChildAt(0).findViewById<TextView>(R.id.add_pump_name)!!.text.toString() == "Left pump" }
        assertEquals("Left pump", rows.getChildAt(0).findViewById<TextView>(R.id.add_pump_name)!!.text.toString())
        // Finish closes the pairing screen, and the Home tab shows the renamed pump.
        AppRun.click(pairing, R.id.tv_add_pump_finish)
        assertTrue(pairing.isFinishing)
        assertEquals(listOf("Left pump"), homeCards(main, listOf("Left pump")))

        // Bound by the app, the pump keeps the MAC it was scanned with and is online while near.
        main.get().findViewById<RecyclerView>(R.id.rv_user_device_list)!!.getChildAt(0).performClick()
        val control = next<PumpDeviceControlActivity>()
        AppRun.idleFor(500)
        control.findViewById<Switch>(R.id.pump_off_on_switch)!!.performClick()
        AppRun.idleFor(500)
        // Turning the switch on reaches the pump's data point "1", which must become true.
        assertEquals(true, StandInDevices.getInstance().getDeviceBean("pump9")!!.dps["1"])

        // A second pump near the phone is found and bound; the bound one is not found again.
        StandInCloud.placeNearbyBleDevice(ScanType.SINGLE, ScanDeviceBean().apply {
            id = "pump10"; uuid = "uuid-pump10"; name = "BP-02"; mac = "AA:10"
            productId = DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG; configType = "config_type_single"
        })
        // The second pump is added from the same main page, so both binds happen under one
        // session.
        AppRun.click(main.get(), R.id.iv_product_list_add)
        pick(next(), "Family devices", "Breast pump")
        val second = next<AddPumpDeviceActivity>().findViewById<RecyclerView>(R.id.rv_device_pump_list)!!
        // Only one row is listed, so the bound pump9 is not offered again.
        AppRun.idleFor(5000) { second.childCount == 1 && second.getChildAt(0).findViewById<View>(R.id.img_et_pump_info)!!.isShown }
        assertEquals("BP-02", second.getChildAt(0).findViewById<TextView>(R.id.add_pump_name)!!.text.toString())
        // Room keeps both pumps in binding order, the first with its new name and the second with
        // its scanned name.
        assertEquals(listOf("pump9" to "Left pump", "pump10" to "BP-02"), devices(nursery).map { it.devId to it.devName })
    }

    @Test
    fun noPumpNearShowsTheNotFoundDialog() {
        val (nursery) = signIn("Nursery")
        val (_, add) = startAndTapPlus()
        pick(add, "Family devices", "Breast pump")
        val pairing = next<AddPumpDeviceActivity>()
        // Time runs past SCAN_TIME by a second so the scan ends with nothing found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AddPumpDeviceActivity.SCAN_TIME + 1000))
        val dialog = pairing.supportFragmentManager.findFragmentByTag("FindBluetoothDevicesFailDialog")!!
        dialog.requireView().findViewById<View>(R.id.img_ok)!!.performClick()
        AppRun.idleFor(300)
        assertTrue(pairing.isFinishing)
        // Dismissing the dialog closes pairing and leaves the home without devices.
        assertTrue(devices(nursery).isEmpty())
    }

    @Test
    fun milkMakerCardIsAddedToTheCurrentHome() {
        val (nursery) = signIn("Nursery")
        val (main, add) = startAndTapPlus()
        pick(add, "Family devices", "Milk maker")
        // Choosing the milk maker adds it without any pairing screen; the add screen finishes on
        // its own.
        AppRun.idleFor(3000) { add.isFinishing }
        val card = devices(nursery).single()
        // The card has the fixed id milk_maker and belongs to the home selected at sign-in.
        assertEquals(listOf("milk_maker", nursery), listOf(card.devId, card.homeId))
        assertEquals(listOf("BF01"), homeCards(main, listOf("BF01")))
    }

    /** A Matter device's reads over the stand-in controller engine, which fails each read as a whole. */
    @Test
    fun matterReadsThatFailAsAWholeTellTheCaller() {
        // A main controller must exist before the cluster reads below.
        MatterControllerManager.getInstance().createMainController(FabricInfo().apply { fabricId = 1; nodeId = 2; rcac = "AQ=="; noc = "AQ==" })
        val errors = mutableListOf<String>()
        val basicInfo = arrayListOf(ChipAttributePath.newInstance(0, 0x28L, 3L), ChipAttributePath.newInstance(0, 0x28L, 10L))
        // onSuccess throws, so a read that succeeds fails the test; errors collects each failure
        // with its code.
        MatterClustersOperate.readAttributes(7L, basicInfo, false, object : IThingDataCallback<NodeState> {
            override fun onSuccess(result: NodeState) = throw AssertionError("read $result")
            override fun onError(errorCode: String, errorMessage: String) { errors.add("attributes $errorCode") }
        })
        // The descriptor state holds attribute 3 with the list [1, 2], the input from which
        // endpoint types are read.
        val descriptor = ClusterState().apply { attributeStates[3L] = AttributeState(arrayListOf(1, 2), null) }
        MatterClustersOperate.readEndpointTypes(7L, descriptor, 1, object : IThingResultCallback<com.alibaba.fastjson.JSONObject> {
            override fun onSuccess(result: com.alibaba.fastjson.JSONObject) = throw AssertionError("read $result")
            override fun onError(errorCode: String, errorMessage: String) { errors.add("endpoints $errorCode") }
        })
        // Both reads must fail with the same code, in call order; nothing idles between the calls
        // and this assert, so both callbacks must have run before it.
        assertEquals(listOf("attributes 3037", "endpoints 3037"), errors)
    }
}
