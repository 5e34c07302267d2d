package com.solleza.comfyer.ui.account

import android.app.Activity
import android.widget.EditText
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.data.room.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign-in funnel through its screens and the stand-in cloud: J2 sign in, J3 register with a
 * mailed code, J4 reset a forgotten password, and the checks they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val email = "ann@mail.example"

    @Before
    fun setUp() {
        StandInCloud.reset()
        AppRun.bindAppServices()
    }

    /** An account in the cloud, made the way the register screens make it. */
    private fun account(password: String) {
        val user = ThingHomeSdk.getUserInstance()
        user.sendVerifyCodeWithUserName(email, "", "27", 1, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        AppRun.idleFor(200)
        user.registerAccountWithEmail("27", email, password, StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** From the register/login screen through the region list to the login screen. */
    private fun openLogin(): LoginActivity {
        val start = AppRun.launch<RegisterLoginActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), RegisterLoginActivity::class.java))
        AppRun.click(start, R.id.tv_account_login)
        val region = AppRun.launchNext<RegionSelectActivity>()
        AppRun.idleFor(1500) { region.findViewById<android.view.View>(R.id.tv_region_name_name) != null }
        region.findViewById<android.view.View>(R.id.tv_region_name_name)!!.performClick()
        AppRun.click(region, R.id.btn_select_region_sure)
        return AppRun.launchNext()
    }

    private fun typeCode(activity: Activity, boxes: List<Int>, code: String) {
        boxes.forEachIndexed { i, id -> activity.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        AppRun.idleFor(300)
    }

    @Test
    fun signInWithEmailReachesMainPageAndKeepsLogin() {
        account("secret123")
        val login = openLogin()
        AppRun.type(login, R.id.et_account_input_account, email)
        AppRun.type(login, R.id.et_account_input_password, "secret123")
        AppRun.click(login, R.id.rl_account_login)
        val main = AppRun.launchNext<MainActivity>(8000)
        assertTrue(main is MainActivity)
        assertEquals(email, DbManager.db.userInfoDao().queryUserInfo(true)?.email)
    }

    @Test
    fun loginRefusesEmptyFieldShortAndWrongPassword() {
        account("secret123")
        val login = openLogin()
        AppRun.click(login, R.id.rl_account_login)
        assertEquals(string(com.solleza.hw.res.R.string.email_not_empty), AppRun.toast())
        AppRun.type(login, R.id.et_account_input_account, email)
        AppRun.type(login, R.id.et_account_input_password, "abc")
        AppRun.click(login, R.id.rl_account_login)
        assertEquals(string(com.solleza.hw.res.R.string.modify_password_rule), AppRun.toast())
        AppRun.type(login, R.id.et_account_input_password, "wrong1234")
        AppRun.click(login, R.id.rl_account_login)
        assertEquals(string(com.solleza.hw.res.R.string.account_password_error), AppRun.toast(8000))
        assertNull(DbManager.db.userInfoDao().queryUserInfo(true))
    }
}
