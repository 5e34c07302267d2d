package com.solleza.comfyer.ui.start

import com.solleza.comfyer.AppRun
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J1: the app starts from its manifest (MyApp, then the launcher) and the index screen routes on
 * the login that Room holds. Run alone, the first test is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startShowsIndexThenRegisterLogin() {
        val server = ServerRun.start()
        // The server is stopped even when the start throws, so a later test never finds it still
        // running.
        val shown = try { AppRun.start(2) } finally { ServerRun.stop(server) }
        // The first two screens started are compared, in order, by class name.
        assertEquals(listOf(IndexActivity::class.java.name, RegisterLoginActivity::class.java.name), shown)
    }

    @Test
    fun loggedInUserGoesToMainPage() {
        // A Room row with isLogin = true is what sends the index screen to the main page rather
        // than to register/login.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = "ann@mail.example", uid = "u1", isLogin = true))
        val shown = AppRun.start(2)
        assertEquals(listOf(IndexActivity::class.java.name, MainActivity::class.java.name), shown)
    }
}
