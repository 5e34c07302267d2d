/*
 * Drives the milk maker screen end to end under Robolectric. Each test starts the StandInServer,
 * signs a user into a home and writes the milk maker's device row straight into Room, so no
 * pairing runs before the Home-tab card is opened. The main test searches by barcode and by text,
 * then feeds the scanner a drawn camera frame and hands its result back to the search screen. It
 * then walks the product menu's rows by position: guide videos, FAQ, feedback (checked against
 * what the server recorded) and removal, which must leave no cards after a restart. The server is
 * stopped after every test.
 */
package com.solleza.comfyer.ui.device

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.ui.user.GuideVideoActivity
import com.solleza.comfyer.ui.user.MilkFAQActivity
import com.solleza.comfyer.ui.user.MilkFeedbackActivity
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.support.zxing.ScannActivity
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.room.DbManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.AppApi
import standin.StandInServer

/** The milk maker from its card on the Home tab, through the stand-in HTTP server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MilkMakerTest {

    /**
     * Held from setUp to tearDown; AppApi.of reads the feedback the server received from this same
     * instance.
     */
    private var server: StandInServer? = null
    /**
     * Read back from Room rather than taken from sign-in, so the device row below belongs to the
     * user the app actually holds.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        server = ServerRun.start()
        val home = DeviceRun.signedInWithHome("ann@mail.example")
        // Both !! make setUp fail at once if sign-in left no user row or a row without a uid.
        uid = DbManager.db.userInfoDao().queryUserInfo(true)!!.uid!!
        // The milk maker as adding it leaves it: a row of the user's home in Room.
        DbManager.db.userDeviceDao().insertDevice(UserDeviceBean().apply {
            // Only these fields are set; the row is what opening the card and the later removal
            // work from.
            devId = "milk_maker"
            userId = uid
            homeId = home
            addTime = 1L
            productId = DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE_TAG
            flag = DeviceConfig.PRODUCT_TYPE_SANJAING_MILK_MAKE
        })
    }

    @After
    fun tearDown() = ServerRun.stop(server)

    /**
     * Only children the RecyclerView has attached are read, so this reflects the rows on screen,
     * and an empty list means no row was laid out.
     */
    private fun brands(milk: Activity): List<String> {
        val list = milk.findViewById<RecyclerView>(R.id.rv_milk_search_list)!!
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_search_product_series)!!.text.toString() }
    }

    /**
     * The 2500 ms wait passed to click gives the search time to fill the list before brands()
     * reads it.
     */
    private fun search(milk: Activity, text: String) {
        AppRun.type(milk, R.id.et_milk_search_txt, text)
        AppRun.click(milk, R.id.v_milk_search_sure, 2500)
    }

    /** A camera preview frame (NV21) that shows the EAN-13 barcode [code]. */
    private fun frameOf(code: String, width: Int, height: Int): ByteArray {
        // The BitMatrix has the requested width and height, and bars[x, y] is true for a dark
        // module.
        val bars = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, width, height)
        // NV21 holds width*height luma bytes followed by width*height/2 chroma bytes; for 640x480
        // that is 307200 + 153600 = 460800. Chroma set to 128 is neutral, leaving a grey-scale
        // image.
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            // Only the luma plane is written: 0 for a bar, and 255, which toByte stores as -1 (bit
            // pattern 0xFF), for white.
            frame[y * width + x] = if (bars[x, y]) 0 else 255.toByte()
        }
        return frame
    }

    @Test
    fun milkMakerFindsProductsPlaysGuidesTakesFeedbackAndIsRemoved() {
        val milk = DeviceRun.openTheCard<MainMilkActivity>()
        // Each search replaces the list: the barcode search yields one row, and the text search
        // after it yields two different rows.
        search(milk, "4008976022329")
        assertEquals(listOf("Pre Comfort"), brands(milk))
        search(milk, "nordfarm")
        assertEquals(listOf("Goat First", "Goat Growing"), brands(milk))

        // Granted before the scan icon is tapped, so the scanner opens its camera instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppRun.click(milk, R.id.iv_milk_search_scann)
        // The intent is kept so the scanner's result can later be delivered back for the request
        // that started it.
        val scanning = AppRun.nextStarted()!!
        val scanner = AppRun.launch<ScannActivity>(scanning)
        val camera = scanner.camera!!
        // The frame is built at the camera's own preview size, so its length matches what the
        // decoder expects.
        val size = camera.parameters.previewSize
        // Passes the frame to the scanner's preview callback, as a real camera delivers preview
        // frames.
        shadowOf(camera).invokePreviewCallback(frameOf("8712400114530", size.width, size.height))
        // Decoding a code finishes the scanner.
        assertTrue(scanner.isFinishing)
        // Delivers the scanner's result code and intent to the search screen's onActivityResult
        // for the request that started scanning.
        shadowOf(milk).receiveResult(scanning, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        AppRun.idleFor(2500)
        assertEquals("8712400114530", milk.findViewById<EditText>(R.id.et_milk_search_txt)!!.text.toString())
        assertEquals(listOf("Goat Growing"), brands(milk))
        // Only the scanned sku is in the table, so the two typed searches before it stored no
        // product row.
        assertEquals(listOf("8712400114530"), DbManager.db.milkProductDao().queryProduct()!!.map { it.sku })
        AppRun.screenshot(milk, "milk-search")

        // The menu's rows are used by position: 0 guides, 1 FAQ, 2 feedback, 3 removal.
        AppRun.click(milk, R.id.iv_product_menu)
        val about = milk.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits so the menu has laid out its rows before getChildAt reads them.
        AppRun.idleFor(500)
        about.getChildAt(0).performClick()
        val guides = AppRun.launchNext<GuideVideoActivity>()
        val web = guides.findViewById<WebView>(R.id.wv_guide_video)!!
        // substringBefore('?') drops the query string, so only the bundled asset page is checked.
        assertEquals("file:///android_asset/video.html", shadowOf(web).lastLoadedUrl.substringBefore('?'))
        // The shadow WebView never finishes loading on its own, so onPageFinished is called by
        // hand; that is what makes the screen fetch the guide list.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // Waits up to 3000 ms until some script has been evaluated.
        AppRun.idleFor(3000) { shadowOf(web).lastEvaluatedJavascript != null }
        assertTrue(shadowOf(web).lastEvaluatedJavascript!!.startsWith("addVideoList("))
        assertTrue(shadowOf(web).lastEvaluatedJavascript!!.contains("Cleaning the milk maker"))
        // The shadow runs no JavaScript, so the page's own source is read to check that it makes
        // the changeScreen call on phone.
        assertTrue(RuntimeEnvironment.getApplication().assets.open("video.html").reader().readText().contains("phone.changeScreen("))

        about.getChildAt(1).performClick()
        // The FAQ screen is only checked by the class its intent names; it is never built.
        assertEquals(MilkFAQActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)

        about.getChildAt(2).performClick()
        val feedback = AppRun.launchNext<MilkFeedbackActivity>()
        AppRun.type(feedback, R.id.et_feedback_brand, "Lakeside")
        AppRun.type(feedback, R.id.et_feedback_series, "Gold 1")
        AppRun.type(feedback, R.id.et_feedback_barcode, "5012345678900")
        AppRun.type(feedback, R.id.et_feedback_issues, "Not in the list")
        AppRun.type(feedback, R.id.et_feedback_email, "ann@mail.example")
        AppRun.click(feedback, R.id.rl_feedback_submmit)
        assertEquals("Feedback sent, thank you", AppRun.toast())
        // single() fails unless exactly one submission reached the server, and its barcode field
        // must match what was typed.
        assertEquals("5012345678900", AppApi.of(server).milkFeedback().single()["barcode"])

        about.getChildAt(3).performClick()
        // Lets the dialog fragment commit before findFragmentByTag looks it up.
        AppRun.idleFor(300)
        val remove = milk.supportFragmentManager.findFragmentByTag("removeDevice") as DialogFragment
        remove.requireDialog().findViewById<View>(R.id.img_remove_submit)!!.performClick()
        AppRun.idleFor(1500)
        assertTrue(milk.isFinishing)
        // Removal must also reach storage: after a restart the Home tab has no cards.
        assertEquals(0, DeviceRun.cardsAfterRestart())
    }

    @Test
    fun searchThatMatchesNothingSaysSoAndShowsNoData() {
        val milk = DeviceRun.openTheCard<MainMilkActivity>()
        // A successful search runs first, so the next assertions show that a failed search clears
        // the earlier rows rather than leaving them.
        search(milk, "4008976022329")
        search(milk, "oat milk")
        assertEquals("No data", AppRun.toast())
        assertEquals(View.VISIBLE, milk.findViewById<View>(R.id.tv_milk_search_no_data)!!.visibility)
        assertEquals(listOf<String>(), brands(milk))
    }

    @Test
    fun guidesThatCannotBeLoadedSaySo() {
        val milk = DeviceRun.openTheCard<MainMilkActivity>()
        // The menu is opened while the server still runs, so only the guide fetch meets the
        // missing server.
        AppRun.click(milk, R.id.iv_product_menu, 500)
        // From here on the server is unreachable.
        ServerRun.noServer()
        milk.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        val web = AppRun.launchNext<GuideVideoActivity>().findViewById<WebView>(R.id.wv_guide_video)!!
        // Page finish is called by hand as in the main test; with no server the guide fetch fails
        // and a toast says so.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals("The guide videos could not be loaded", AppRun.toast())
    }
}
