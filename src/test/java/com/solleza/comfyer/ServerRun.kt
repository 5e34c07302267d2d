package com.solleza.comfyer

import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import standin.StandInServer

/** The stand-in HTTP server for a test, and a user signed in as the login screen signs one in. */
object ServerRun {

    /** Starts the stand-in server and points the app's HTTP clients at it. */
    fun start(): StandInServer {
        // Port 0 lets the system pick a free port.
        val server = StandInServer.start(0)
        // The app's HTTP clients read this property for the address to call.
        System.setProperty(StandInServer.PROPERTY, server.address())
        return server
    }

    /** Stops [server] and lets the app's HTTP clients call their own hosts again. */
    fun stop(server: StandInServer?) {
        server?.stop()
        // Cleared even when [server] is null, so one test's address never outlives it.
        System.clearProperty(StandInServer.PROPERTY)
    }

    /** Points the app's HTTP clients at a port where no server listens. */
    fun noServer() {
        // The socket is closed as soon as its port is read, so nothing listens on that port.
        val port = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty(StandInServer.PROPERTY, "127.0.0.1:$port")
    }

    /** Registers [email] in the stand-in cloud, signs in and keeps the user as LoginViewModel does; the uid. */
    fun signIn(email: String): String {
        // Reset first, so [email] registers anew instead of clashing with an earlier account.
        StandInCloud.reset()
        val sdk = ThingHomeSdk.getUserInstance()
        sdk.sendVerifyCodeWithUserName(email, "", "1", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        AppRun.idleFor(200)
        sdk.registerAccountWithEmail("1", email, "secret123", StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        var signedIn: User? = null
        sdk.loginWithEmail("1", email, "secret123", object : ILoginCallback {
            override fun onSuccess(user: User?) { signedIn = user }
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        // Fails here when the login did not call back within 200 ms.
        val user = signedIn!!
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean().apply {
            this.email = user.email
            uid = user.uid
            sid = user.sid
            countryCode = "1"
            isLogin = true
        })
        return user.uid
    }
}
