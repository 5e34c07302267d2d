/*
 * Runs the about page against a server started per test. checked seeds the server with a version,
 * opens the page with MainService bound and waits until the update label shows the expected
 * string. The log upload then zips the cache's Log folder onto the server under the user's id, and
 * the test reads it back from the server's directory.
 */
package com.solleza.comfyer.ui.about

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.service.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppApi
import standin.StandInServer
import java.io.File
import java.util.zip.ZipFile
import com.solleza.hw.res.R as ResR

/** The about page checks the version on the server and uploads the app's logs to it. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: StandInServer? = null
    /**
     * Set by open from the sign-in, then used to find the uploaded logs.
     */
    private var uid = ""

    @After
    fun tearDown() {
        ServerRun.stop(server)
    }

    /** The about page of a signed-in user, with MainService bound as the system binds it. */
    private fun open(): AboutActivity {
        uid = ServerRun.signIn("ann@mail.example")
        val service = Robolectric.setupService(MainService::class.java)
        val intent = Intent(app, MainService::class.java)
        // Robolectric hands this binder to any bindService call made with this intent, so the page
        // reaches the service as it would on a device.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        return AppRun.launch(Intent(app, AboutActivity::class.java))
    }

    /** The about page, once the server holding version [build] answered the check with [text]. */
    private fun checked(build: Long, text: Int): AboutActivity {
        server = ServerRun.start()
        // The version name is the build number with ".0" appended, so 200 gives "200.0".
        AppApi.of(server).holdVersion("$build.0", build)
        val about = open()
        val view = about.findViewById<TextView>(R.id.tv_check_update)!!
        AppRun.idleFor(5000) { view.text.toString() == app.getString(text) }
        assertEquals(app.getString(text), view.text.toString())
        return about
    }

    @Test
    fun newerVersionOffersUpgradeAndLogsReachServer() {
        val about = checked(200, ResR.string.update_ready_download_title)
        assertTrue(about.supportFragmentManager.findFragmentByTag("AppUpgradeDialog") is DialogFragment)

        // Puts a log file where the upload reads from; the zip must then contain it under
        // Log/app.log.
        File(about.cacheDir, "Log/app.log").apply { parentFile!!.mkdirs() }.writeText("app started")
        AppRun.click(about, R.id.ll_upload_log, 2000)
        val upload = about.supportFragmentManager.findFragmentByTag("UploadLogDialog") as DialogFragment
        upload.requireView().findViewById<android.view.View>(R.id.iv_upload_log_sure)!!.performClick()
        val logs = File(server!!.dir, "logs/$uid")
        // Polls the server's folder until a zip appears; the next line then requires exactly one
        // zip.
        AppRun.idleFor(8000) { logs.listFiles()?.any { it.name.endsWith(".zip") } == true }
        val zip = ZipFile(logs.listFiles()!!.single { it.name.endsWith(".zip") })
        assertTrue(zip.entries().toList().any { it.name.endsWith("Log/app.log") })
    }

    @Test
    fun sameVersionSaysItIsTheLatest() {
        val about = checked(1, ResR.string.update_no_new_version)
        assertNull(about.supportFragmentManager.findFragmentByTag("AppUpgradeDialog"))
    }

    @Test
    fun versionCheckFailsWithoutServer() {
        // With no server the version check fails, and the page shows the generic fail toast.
        ServerRun.noServer()
        open()
        assertEquals(app.getString(ResR.string.fail), AppRun.toast(5000))
    }
}
