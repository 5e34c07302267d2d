/*
 * Drives the account screens under Robolectric, from RegisterLoginActivity through region
 * selection into the login or register screens, against StandInCloud reset in setUp. account
 * creates accounts straight through ThingHomeSdk, which fills the cloud but writes no Room login,
 * so any login row a test finds was written by the screens. Codes mailed by the cloud are read
 * with StandInCloud.lastCode and typed into six boxes by typeCode. Results are checked through
 * toasts, the next started activity, Room, preferences and fresh SDK calls.
 */
package com.solleza.comfyer.ui.account

import android.app.Activity
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import com.solleza.comfyer.ui.user.UserProtocolActivity
import com.solleza.comfyer.ui.user.UserProtocolDetailActivity
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.app.user.ui.account.ForgetChangePswActivity
import com.solleza.app.user.ui.account.InputForgetPswActivity
import com.solleza.app.user.ui.verify.NewSendVerifyCodeActivity
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.room.DbManager
import com.solleza.app.user.R as UserR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in funnel through its screens and the stand-in cloud: sign in, register with a
 * mailed code, reset a forgotten password, and the checks they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val email = "ann@mail.example"

    @Before
    fun setUp() {
        // Cleared so each test starts without accounts or codes left over from earlier tests.
        StandInCloud.reset()
        AppRun.bindAppServices()
    }

    /** An account in the cloud, made the way the register screens make it. */
    private fun account(password: String) {
        val user = ThingHomeSdk.getUserInstance()
        // The code must be requested first, because registration reads it back with lastCode. Any
        // error fails the test from inside the callback.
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

    /** From the register/login screen through the region list to the login or register screen. */
    private fun <T : Activity> throughRegion(choice: Int): T {
        val start = AppRun.launch<RegisterLoginActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), RegisterLoginActivity::class.java))
        // choice is the id of the login or register button; both paths go through the same region
        // list.
        AppRun.click(start, choice)
        val region = AppRun.launchNext<RegionSelectActivity>()
        // Waits for the region list to show a name, taps the first one and then confirms.
        AppRun.idleFor(1500) { region.findViewById<android.view.View>(R.id.tv_region_name_name) != null }
        region.findViewById<android.view.View>(R.id.tv_region_name_name)!!.performClick()
        AppRun.click(region, R.id.btn_select_region_sure)
        // The returned type comes from the caller and is not checked against the screen that was
        // started.
        return AppRun.launchNext()
    }

    private fun openLogin(): LoginActivity = throughRegion(R.id.tv_account_login)

    /**
     * The register code screen and the reset code screen use the same six box ids.
     */
    private val codeBoxes = listOf(R.id.et_verify_code_input_1, R.id.et_verify_code_input_2, R.id.et_verify_code_input_3,
        R.id.et_verify_code_input_4, R.id.et_verify_code_input_5, R.id.et_verify_code_input_6)

    /** The register screen with [address] typed and the terms accepted, after asking for a code. */
    private fun askCode(address: String): InputVerifyActivity {
        val create = throughRegion<CreateAccountActivity>(R.id.tv_account_register)
        AppRun.type(create, R.id.et_account_input_email, address)
        AppRun.click(create, R.id.rb_user_agreement_terms)
        // Asking for a code opens the code-entry screen once the cloud answers, hence the longer
        // wait.
        AppRun.click(create, R.id.tv_account_get_code)
        return AppRun.launchNext(8000)
    }

    private fun homes(): List<String> {
        var names: List<String> = emptyList()
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
            override fun onSuccess(homeBeans: MutableList<HomeBean>?) {
                names = homeBeans.orEmpty().map { it.name }
            }
            override fun onError(errorCode: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(300)
        return names
    }

    private fun typeCode(activity: Activity, boxes: List<Int>, code: String) {
        // Puts one character in each box, so code needs at least as many characters as there are
        // boxes.
        boxes.forEachIndexed { i, id -> activity.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        AppRun.idleFor(300)
    }

    @Test
    fun signInWithEmailReachesMainPageAndKeepsLogin() {
        account("secret123")
        val login = openLogin()
        AppRun.type(login, R.id.et_account_input_account, email)
        AppRun.type(login, R.id.et_account_input_password, "secret123")
        assertTrue(login.findViewById<EditText>(R.id.et_account_input_password)!!.transformationMethod is PasswordTransformationMethod)
        AppRun.click(login, R.id.rl_account_login)
        val main = AppRun.launchNext<MainActivity>(8000)
        assertTrue(main is MainActivity)
        // Login writes the signed-in account to Room, which the test reads back by isLogin.
        assertEquals(email, DbManager.db.userInfoDao().queryUserInfo(true)?.email)
    }

    @Test
    fun guestSkipReachesMainPageWithoutAccount() {
        val login = openLogin()
        // The right text in the top bar is the skip. It opens the main page, sets the NO_ACCOUNT
        // flag and stores no login.
        AppRun.click(login, com.solleza.hw.res.R.id.top_control_right_txt)
        AppRun.launchNext<MainActivity>()
        assertTrue(SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, false) as Boolean)
        assertNull(DbManager.db.userInfoDao().queryUserInfo(true))
    }

    @Test
    fun loginRefusesEmptyFieldShortAndWrongPassword() {
        account("secret123")
        val login = openLogin()
        // The checks run in order: an empty account first, then a too-short password, then the
        // cloud's wrong-password answer. That last answer arrives later, so it gets a longer wait.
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

    @Test
    fun registerWithMailedCodeCreatesAccountAndDefaultHome() {
        val verify = askCode(email)
        typeCode(verify, codeBoxes, StandInCloud.lastCode(email))
        val setup = AppRun.launchNext<SetupPasswordActivity>(8000)
        AppRun.type(setup, R.id.et_account_input_password, "secret123")
        AppRun.type(setup, R.id.et_account_input_confirm_password, "secret123")
        AppRun.click(setup, R.id.rl_account_register)
        AppRun.launchNext<LoginActivity>(8000)
        // Registration leads back to the login screen, and the new account already has one home.
        assertEquals(1, homes().size)
    }

    @Test
    fun codeForAnExistingAccountSaysToLogIn() {
        account("secret123")
        val create = throughRegion<CreateAccountActivity>(R.id.tv_account_register)
        AppRun.type(create, R.id.et_account_input_email, email)
        AppRun.click(create, R.id.rb_user_agreement_terms)
        AppRun.click(create, R.id.tv_account_get_code)
        assertEquals("This e-mail address already has an account, please log in", AppRun.toast(8000))
    }

    @Test
    fun wrongCodeIsRefused() {
        val verify = askCode(email)
        // Each digit moves up by one and 9 wraps to 0, so every position differs; 4019 would
        // become 5120.
        val wrong = StandInCloud.lastCode(email).map { if (it == '9') '0' else it + 1 }.joinToString("")
        // Old toasts are cleared so the next toast read is the refusal of this code.
        ShadowToast.reset()
        typeCode(verify, codeBoxes, wrong)
        assertTrue(AppRun.toast(5000) != null)
        // No further screen may start after the wrong code.
        assertNull(AppRun.nextStarted(500))
    }

    @Test
    fun termsAndCodeHelpOpenWhereTheScreensOpenThem() {
        val create = throughRegion<CreateAccountActivity>(R.id.tv_account_register)
        val terms = create.findViewById<TextView>(R.id.tv_user_agreement_terms)!!
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).first().onClick(terms)
        val protocol = AppRun.launchNext<UserProtocolActivity>()
        AppRun.click(protocol, R.id.ll_user_protocol1)
        AppRun.launchNext<UserProtocolDetailActivity>()
        val verify = askCode(email)
        // On the code screen, the help link opens the page for codes that did not arrive.
        AppRun.click(verify, R.id.tv_verify_code_not_received)
        AppRun.launchNext<VerifyCodeNotReceiveActivity>()
    }

    /** Signs in through the app's SDK call; the cloud's error code, or null when it let the user in. */
    private fun cloudLogin(password: String): String? {
        // Starts as a non-null marker, so a login whose callback never ran still reads as a
        // failure.
        var error: String? = "no answer"
        ThingHomeSdk.getUserInstance().loginWithEmail("27", email, password, object : ILoginCallback {
            override fun onSuccess(user: User?) { error = null }
            // Keeps the cloud's error code, not its message, so the test can compare it.
            override fun onError(code: String?, message: String?) { error = code }
        })
        AppRun.idleFor(300)
        return error
    }

    @Test
    fun forgottenPasswordIsResetWithMailedCode() {
        account("secret123")
        val login = openLogin()
        AppRun.type(login, R.id.et_account_input_account, email)
        AppRun.click(login, R.id.tv_forget_password)
        val input = AppRun.launchNext<InputForgetPswActivity>()
        AppRun.type(input, R.id.et_account_input_account, email)
        // The reset flow sends its own code, which is read back with lastCode just as in
        // registration.
        AppRun.click(input, UserR.id.rl_send_verify_code)
        val verify = AppRun.launchNext<NewSendVerifyCodeActivity>(8000)
        typeCode(verify, codeBoxes, StandInCloud.lastCode(email))
        val change = AppRun.launchNext<ForgetChangePswActivity>(8000)
        AppRun.type(change, UserR.id.et_account_input_password, "newpass456")
        AppRun.click(change, UserR.id.rl_set_psw)
        assertEquals(string(com.solleza.hw.res.R.string.modify_password_success), AppRun.toast(8000))
        // The new password must let the user in, and the old one must now fail with the cloud's
        // wrong-password code.
        assertNull(cloudLogin("newpass456"))
        assertEquals("USER_PASSWD_WRONG", cloudLogin("secret123"))
    }
}
