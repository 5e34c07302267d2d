package com.calverex.smart.jsbridge

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.jsbridge.base.webview.WebViewActivity
import com.calverex.smart.jsbridge.data.WhiteListData
import com.calverex.smart.jsbridge.utils.ImagePicker
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils
import com.calverex.smart.jsbridge.view.ThingWebview
import com.solleza.comfyer.AppRun
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The web container: a web URL routed in the app opens through the H5 service in the web page,
 * whose JS bridge answers the page's calls; a host off the white list gets no bridge.
 */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    private fun open(url: String): Pair<WebViewActivity, ThingWebview> {
        UrlRouter.execute(RuntimeEnvironment.getApplication(), url)
        val page = AppRun.launchNext<WebViewActivity>()
        AppRun.idleFor(300)
        val web = (page.window.decorView.rootView as android.view.ViewGroup).findWebView()
        // Robolectric runs no page: the test tells the client that it started, as the page does.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        return page to web
    }

    private fun android.view.ViewGroup.findWebView(): ThingWebview {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ThingWebview) return child
            if (child is android.view.ViewGroup) runCatching { return child.findWebView() }
        }
        throw NoSuchElementException("no web view")
    }

    private fun android.view.View.findText(text: String): android.view.View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findText(text) } }

    /** The page's call through the bridge, as window._dsbridge.call makes it. */
    private fun call(web: ThingWebview, method: String, args: String): String {
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        return call.invoke(bridge, method, args) as String
    }

    @Test
    fun routedPageLoadsWithThemeAndItsBridgeAnswers() {
        WhiteListDataManageUtils.updateWhiteListData(WhiteListData().apply { include = listOf("help\\.example") })
        val (page, web) = open("https://help.example/faq")
        assertEquals("https://help.example/faq?themeColor=FF5A28&themeType=1", shadowOf(web).lastLoadedUrl)

        val answer = JSONObject(call(web, "plugin.nav.setTitle", "{\"data\":\"FAQ\"}"))
        assertEquals(0, answer.getInt("code"))
        assertTrue(answer.getJSONObject("data").getBoolean("success"))
        assertEquals("FAQ", page.findViewById<TextView>(R.id.hy_toolbar_title).text.toString())

        // An asynchronous call answers through the page's callback; the page is shown the first time.
        call(web, "plugin.lifecycle.onShow", "{\"data\":null,\"_dscbstub\":\"cb1\"}")
        AppRun.idleFor(100)
        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("try{window.cb1(") && script.contains("\"initial\":true"))

        // A network observer set again reports the network state to the page's new callback.
        call(web, "plugin.net.setStateObserver", "{\"data\":null,\"_dscbstub\":\"net1\"}")
        call(web, "plugin.net.setStateObserver", "{\"data\":null,\"_dscbstub\":\"net2\"}")
        AppRun.idleFor(100)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRun.idleFor(100)
        val state = shadowOf(web).lastEvaluatedJavascript
        assertTrue(state, state.startsWith("try{window.net2("))

        call(web, "plugin.page.close", "{\"data\":null}")
        AppRun.idleFor(100)
        assertTrue(page.isFinishing)
    }

    @Test
    fun pagesRequestsWithoutOptionalPartsAreServed() {
        WhiteListDataManageUtils.updateWhiteListData(WhiteListData().apply { include = listOf("help\\.example") })
        val (page, web) = open("https://help.example/upload")
        // The image picker's crop flag is optional: left out, the album choice still opens.
        call(web, "plugin.imagePicker.imageAndVideo", "{\"data\":{\"bizCode\":\"feedback\"},\"_dscbstub\":\"cb2\"}")
        AppRun.idleFor(100)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)

        // Backing out of the video chooser tells the page that the user cancelled (a row takes a
        // tap half a second after the last one).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        ShadowDialog.getLatestDialog().window!!.decorView.findText(page.getString(R.string.select_video_from_album))!!.performClick()
        val chooser = generateSequence { shadowOf(page).nextStartedActivityForResult }.first { it.requestCode == ImagePicker.REQUEST_VIDEO_ORIGIN_CODE }
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        AppRun.idleFor(100)
        val cancel = shadowOf(web).lastEvaluatedJavascript ?: ""
        assertTrue(cancel, cancel.startsWith("try{window.cb2(") && cancel.contains("2003"))

        // A phone link on a device with no dialer leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel://10086"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun pageShowingAPopupIsRecreated() {
        WhiteListDataManageUtils.updateWhiteListData(WhiteListData().apply { include = listOf("help\\.example") })
        UrlRouter.execute(RuntimeEnvironment.getApplication(), "https://help.example/menu")
        val next = AppRun.nextStarted()!!
        AppRun.bindAppServices()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup()
        AppRun.idleFor(300)
        val web = (page.get().window.decorView.rootView as android.view.ViewGroup).findWebView()
        shadowOf(web).webViewClient.onPageStarted(web, "https://help.example/menu", null)
        val created = JSONObject(call(web, "plugin.popup.create", "{\"data\":{\"url\":\"https://help.example/pop\"}}"))
        val popupId = created.getJSONObject("data").getJSONObject("data").getString("popupId")
        AppRun.idleFor(100)
        call(web, "plugin.popup.show", "{\"data\":{\"popupId\":\"$popupId\",\"position\":\"bottom\"},\"_dscbstub\":\"cb3\"}")
        AppRun.idleFor(100)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)

        // Turned, the page is made again; the popup's page is not, so the popup closes.
        page.recreate()
        AppRun.idleFor(100)
        assertEquals(null, page.get().fragmentManager.findFragmentByTag(popupId))
    }

    @Test
    fun hostOffTheWhiteListGetsNoBridge() {
        WhiteListDataManageUtils.updateWhiteListData(WhiteListData().apply { include = listOf("help\\.example") })
        val (_, web) = open("https://other.example/")
        assertEquals("https://other.example/", shadowOf(web).lastLoadedUrl)
        assertEquals("{\"code\":-1}", call(web, "plugin.nav.setTitle", "{\"data\":\"FAQ\"}"))
    }
}
