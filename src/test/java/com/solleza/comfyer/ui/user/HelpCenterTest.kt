/*
 * Opens NewHelpCenterActivity and checks its DWebView. The view loads the bundled asset page,
 * sends the language through evaluated JavaScript once the page reports it has finished, and
 * answers bridge calls. Because no page script runs here, the test calls the client's
 * onPageFinished itself and invokes the _dsbridge interface by reflection.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import com.calverex.smart.jsbridge.dsbridge.DWebView
import com.solleza.app.user.ui.feedback.FeedBackSubmitActivity
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The help centre loads its page, sends the language, and its bridge opens feedback and closes. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {

    @Test
    fun pageGetsLanguageAndBridgeOpensFeedbackThenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val help = AppRun.launch<NewHelpCenterActivity>(Intent(app, NewHelpCenterActivity::class.java))
        val web = shadowOf(help.findViewById<DWebView>(R.id.dwebView)!!)
        assertEquals("file:///android_asset/dist-comfyer/comfyer.html", web.lastLoadedUrl)
        // Checks that the bundled page exists and contains _handleMessageFromNative, the entry the
        // native side calls.
        assertTrue(app.assets.open("dist-comfyer/comfyer.html").reader().readText().contains("_handleMessageFromNative"))

        // Robolectric runs no page: the test tells the client that it loaded and calls the bridge as the page does.
        web.webViewClient.onPageFinished(help.findViewById(R.id.dwebView), web.lastLoadedUrl)
        // The idle lets the posted setLang script run before it is read back.
        AppRun.idleFor(100)
        // The first argument is the failure message, so a failing run prints the last script
        // evaluated.
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("setLang") && web.lastEvaluatedJavascript.contains("en"))
        val bridge = web.getJavascriptInterface("_dsbridge")
        // call is found by reflection and made accessible, because the interface object's type is
        // not known here. It takes a method name and a JSON argument string.
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        // A successful openFeedBack answers code 0 with data true and starts
        // FeedBackSubmitActivity.
        assertEquals("{\"code\":0,\"data\":true}", call.invoke(bridge, "openFeedBack", "{\"data\":\"feedback\"}"))
        assertEquals(FeedBackSubmitActivity::class.java.name, AppRun.nextStarted()?.component?.className)
        // closePage must finish the help screen.
        call.invoke(bridge, "closePage", "{\"data\":\"close\"}")
        assertTrue(help.isFinishing)
    }
}
