/*
 * Drives app start-up under Robolectric with native graphics and checks which screen the index
 * screen routes to. With no logged-in row in Room, the launcher's IndexActivity hands over to
 * RegisterLoginActivity; with one, it hands over to MainActivity. Tests that start the ServerRun
 * server stop it in a finally block. The third test pauses and resumes the index screen before its
 * next screen has started.
 */
package com.solleza.comfyer.ui.start

import com.solleza.comfyer.AppRun
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The app starts from its manifest (MyApp, then the launcher) and the index screen routes on
 * the login that Room holds. Run alone, the first test is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startShowsIndexThenRegisterLogin() {
        val server = ServerRun.start()
        // The server is stopped in finally, so it is released even when AppRun.start throws. Only
        // the list of started screen names is kept for the assertion.
        val shown = try { AppRun.start(2) } finally { ServerRun.stop(server) }
        assertEquals(listOf(IndexActivity::class.java.name, RegisterLoginActivity::class.java.name), shown)
    }

    @Test
    fun loggedInUserGoesToMainPage() {
        // A Room row with isLogin = true is what sends the index screen to MainActivity instead of
        // register/login. This test starts no server.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = "ann@mail.example", uid = "u1", isLogin = true))
        val shown = AppRun.start(2)
        assertEquals(listOf(IndexActivity::class.java.name, MainActivity::class.java.name), shown)
    }

    // A splash screen paused and resumed (an overlay, a permission dialog) before its countdown
    // ends still opens register/login.
    @Test
    fun pausedAndResumedIndexStillOpensRegisterLogin() {
        val server = ServerRun.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            AppRun.bindAppServices()
            val index = Robolectric.buildActivity(IndexActivity::class.java, intent).setup()
            // The pause and resume happen right after setup, before any idling, so the next screen
            // must still be started after the activity comes back.
            index.pause().resume()
            // Waits up to 15 s for the next started activity's intent, or null if none starts.
            val next = AppRun.nextStarted(15000)
            assertEquals(RegisterLoginActivity::class.java.name, next?.component?.className)
            // The index screen must also finish itself, not only start the next one.
            assertEquals(true, index.get().isFinishing)
        } finally { ServerRun.stop(server) }
    }
}
