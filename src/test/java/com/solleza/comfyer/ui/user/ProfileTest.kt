/*
 * Walks the profile, settings and account-security screens as a user registered and signed in to
 * StandInCloud. Each change is checked on screen and in the cloud, Room or preferences. setUp
 * resets the cloud, binds app services, makes bindService reach an AppService set up by
 * Robolectric, and registers the user. Screens are opened as the settings page opens them: a row
 * is clicked, then the activity that click started is taken with launchNext. Flows guarded by a
 * code read it with StandInCloud.lastCode and type it one digit per box. Only the avatar test
 * starts the server, and tearDown stops whatever is held.
 */
package com.solleza.comfyer.ui.user

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.app.user.ui.avatar.AvatarListActivity
import com.solleza.comfyer.AppRun
import com.solleza.comfyer.R
import com.solleza.comfyer.ServerRun
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.account.DeleteAccountActivity
import com.solleza.comfyer.ui.account.DeleteAccountExplainActivity
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.comfyer.ui.account.StartDeleteAccountActivity
import com.solleza.comfyer.ui.deploy.AppLanguageActivity
import com.solleza.comfyer.ui.deploy.AppThemeActivity
import com.solleza.comfyer.ui.start.MainActivity
import com.solleza.comfyer.utils.SpUtil
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.util.Locale
import java.util.TimeZone
import com.solleza.hw.res.R as ResR

/**
 * The profile, settings and account jobs from their screens, started as the settings page
 * starts them, for a user signed in to the stand-in cloud.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val email = "ann@mail.example"
    /**
     * A getter, so every use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private var server: StandInServer? = null

    @After
    fun tearDown() = ServerRun.stop(server)

    @Before
    fun setUp() {
        StandInCloud.reset()
        AppRun.bindAppServices()
        val service = Robolectric.setupService(AppService::class.java)
        val intent = Intent(app, AppService::class.java)
        // Makes bindService with this intent connect to the AppService created above, using the
        // binder its onBind returns.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AppService::class.java), service.onBind(intent))
        // Every test starts signed in with password secret123, which the email and password tests
        // rely on.
        signedIn("secret123")
    }

    /**
     * A shared callback that turns any cloud error into a test failure.
     */
    private val failOnError = object : IResultCallback {
        override fun onError(code: String?, error: String?) = throw AssertionError(error)
        override fun onSuccess() {}
    }

    /** An account registered with a mailed code and signed in, kept in Room as the login screen keeps it. */
    private fun signedIn(password: String) {
        val user = ThingHomeSdk.getUserInstance()
        user.sendVerifyCodeWithUserName(email, "", "27", 1, failOnError)
        AppRun.idleFor(200)
        user.registerAccountWithEmail("27", email, password, StandInCloud.lastCode(email), object : IRegisterCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppRun.idleFor(200)
        val cloudUser = user.user!!
        // The row stores sid, the password and passwordMD5 from TxtUtils encode, with isLogin
        // true. The screens read this row as the current user.
        DbManager.db.userInfoDao().addUserInfo(UserInfoBean(email = email, uid = cloudUser.uid, sid = cloudUser.sid,
            countryCode = "27", password = password, passwordMD5 = TxtUtils.getInstance().encode(password), isLogin = true))
    }

    /** The cloud's error code when signing in, or null when it lets the user in. */
    private fun cloudLogin(address: String, password: String): String? {
        // Starts as "no answer", so a callback that never fires yields a non-null result, distinct
        // from null for success.
        var error: String? = "no answer"
        ThingHomeSdk.getUserInstance().loginWithEmail("27", address, password, object : ILoginCallback {
            override fun onSuccess(user: User?) { error = null }
            override fun onError(code: String?, message: String?) { error = code }
        })
        AppRun.idleFor(300)
        return error
    }

    private fun string(id: Int) = app.getString(id)

    private fun settings(): UserSettingActivity = AppRun.launch(Intent(app, UserSettingActivity::class.java))

    /**
     * Clicks the row, then returns the activity that click started, waiting up to millis (5 s by
     * default).
     */
    private fun <T : Activity> open(from: Activity, row: Int, millis: Long = 5000): T {
        AppRun.click(from, row)
        return AppRun.launchNext(millis)
    }

    /** A view of the dialog fragment shown under [tag]. */
    private fun <V : View> dialogView(activity: Activity, tag: String, id: Int): V {
        // Gives the dialog fragment time to be added and its dialog created before the lookup. A
        // missing tag throws on the cast.
        AppRun.idleFor(300)
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        return dialog.dialog!!.findViewById(id)!!
    }

    private fun typeCode(activity: Activity, code: String) {
        // Puts one digit per input box: code "123456" puts 1 in the first box and 6 in the sixth.
        // The code must have at least six characters, or code[i] throws.
        listOf(R.id.et_verify_code_input_1, R.id.et_verify_code_input_2, R.id.et_verify_code_input_3,
            R.id.et_verify_code_input_4, R.id.et_verify_code_input_5, R.id.et_verify_code_input_6)
            .forEachIndexed { i, id -> activity.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        AppRun.idleFor(300)
    }

    /** The rows of [list], each scrolled into view. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map {
        // Each position is scrolled into view first, because a view holder exists only for
        // laid-out rows; otherwise the lookup gives null and !! throws.
        list.scrollToPosition(it)
        AppRun.idleFor(50)
        list.findViewHolderForAdapterPosition(it)!!.itemView
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun setNickname(data: Activity, name: String) {
        // Opens the nickname dialog, types the name and confirms it.
        AppRun.click(data, R.id.ll_userinfo_nickname)
        dialogView<EditText>(data, "SetNicknameDialog", R.id.et_ppw_content).setText(name)
        dialogView<View>(data, "SetNicknameDialog", R.id.btn_ppw_sure).performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nicknameTimeZoneAndAvatarFromTheProfile() {
        // Only this test starts the server, which the avatar upload below uses.
        server = ServerRun.start()
        val data = open<UserDataActivity>(settings(), R.id.ll_user_setting_user_profile)
        setNickname(data, "Ann")
        AppRun.idleFor(3000) { text(data, R.id.nickname_text) == "Ann" }
        assertEquals("Ann", text(data, R.id.nickname_text))

        val zones = open<ChangeTimezoneActivity>(data, R.id.ll_userinfo_timezone)
        val list = zones.findViewById<RecyclerView>(R.id.rv_change_timezone)!!
        // The test takes TimeZone.getAvailableIDs' order as the list's order, so the index of
        // Asia/Tokyo there is the row to click.
        val index = TimeZone.getAvailableIDs().indexOf("Asia/Tokyo")
        list.scrollToPosition(index)
        AppRun.idleFor(300)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The top bar's right text saves the choice, after which the cloud user's timezoneId must
        // be Asia/Tokyo.
        AppRun.click(zones, ResR.id.top_control_right_txt, 2000)
        assertEquals("Asia/Tokyo", ThingHomeSdk.getUserInstance().user!!.timezoneId)

        // A newly launched profile must show both saved values, and Room's login row holds the
        // nickname.
        val again = AppRun.launch<UserDataActivity>(Intent(app, UserDataActivity::class.java))
        AppRun.idleFor(500)
        assertEquals("Ann", text(again, R.id.nickname_text))
        assertEquals("Asia/Tokyo", text(again, R.id.timezone_text))
        assertEquals("Ann", DbManager.db.userInfoDao().queryUserInfo(true)!!.nickname)

        val avatars = open<AvatarListActivity>(again, R.id.ll_userinfo_avatar)
        val grid = avatars.findViewById<RecyclerView>(com.solleza.app.user.R.id.rv_avatar_list)!!
        AppRun.idleFor(300)
        // Twelve avatars are offered, and clicking the third must mark its image selected before
        // it is confirmed.
        assertEquals(12, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppRun.idleFor(300)
        assertEquals(true, grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(com.solleza.app.user.R.id.avatar_image)!!.isSelected)
        AppRun.click(avatars, com.solleza.app.user.R.id.btn_choose_sure)
        // Waits up to 5 s for the avatar screen to finish after the confirm.
        AppRun.idleFor(5000) { avatars.isFinishing }

        // The chosen avatar is uploaded and read back by user id: the profile and the Mine tab show it after a new start.
        val head3 = BitmapFactory.decodeStream(app.assets.open("userAvatar/head3.png")).let { it.getPixel(it.width / 2, it.height / 2) }
        val profile = AppRun.launch<UserDataActivity>(Intent(app, UserDataActivity::class.java))
        assertEquals(head3, shownColour(profile.findViewById(R.id.avatar_image)!!, head3))
        // NO_ACCOUNT false, so MainActivity's Mine tab shows the signed-in profile and its avatar.
        SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
        val main = AppRun.launch<MainActivity>(Intent(app, MainActivity::class.java))
        AppRun.click(main, R.id.rl_main_bottom_mime)
        assertEquals(head3, shownColour(main.findViewById(R.id.avatar)!!, head3))
    }

    /** The colour at the middle of the picture that [view] shows, once it is [expected] or 8 s have passed. */
    private fun shownColour(view: ImageView, expected: Int): Int? {
        // Samples the centre pixel of the drawable currently shown; the result is null while no
        // drawable is set.
        val colour = { view.drawable?.toBitmap()?.let { it.getPixel(it.width / 2, it.height / 2) } }
        // Polls because the picture can arrive after the screen opens, then returns the last
        // colour either way, so a failure shows what was displayed.
        AppRun.idleFor(8000) { colour() == expected }
        return colour()
    }

    @Test
    fun emptyNicknameIsRefused() {
        val data = open<UserDataActivity>(settings(), R.id.ll_user_setting_user_profile)
        setNickname(data, "")
        // An empty nickname gets the tip_nickname_empty toast, and the cloud nickname stays empty.
        assertEquals(string(ResR.string.tip_nickname_empty), AppRun.toast())
        assertEquals("", ThingHomeSdk.getUserInstance().user!!.nickName)
    }

    @Test
    fun temperatureUnitThemeAndPermissionPages() {
        val settings = settings()
        // Celsius is the starting unit.
        assertEquals("°C", text(settings, R.id.tv_temperature_unit_change))
        // Switches to Fahrenheit, then back to Celsius. Each choice is paired with the tempUnit
        // and label it must produce: the Fahrenheit row gives 2 and °F, and that 2 must appear in
        // both the cloud user and Room's temperatureUnit.
        for ((choice, unit, label) in listOf(Triple(R.id.tv_temperature_unit_fahrenheit, 2, "°F"), Triple(R.id.tv_temperature_unit_celsius, 1, "°C"))) {
            AppRun.click(settings, R.id.ll_temperature_unit_change)
            dialogView<View>(settings, "TemperatureUnitDialog", choice).performClick()
            AppRun.idleFor(3000) { text(settings, R.id.tv_temperature_unit_change) == label }
            assertEquals(label, text(settings, R.id.tv_temperature_unit_change))
            assertEquals(unit, ThingHomeSdk.getUserInstance().user!!.tempUnit)
            assertEquals(unit, DbManager.db.userInfoDao().queryUserInfo(true)!!.temperatureUnit)
        }
        open<AppThemeActivity>(settings, R.id.ll_user_setting_app_theme)

        // With CAMERA granted and audio not, the video row must show the uispecs_switch_open text
        // and the audio row the go_set text.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val permissions = open<AppPermissionsActivity>(settings, R.id.ll_user_privacy_permissions)
        AppRun.idleFor(500)
        val list = permissions.findViewById<RecyclerView>(R.id.permission_list)!!
        // Rows without a tv_permission_switch are skipped; the rest map the permission name to its
        // switch text.
        val states = rows(list).filter { it.findViewById<View>(R.id.tv_permission_switch) != null }
            .associate { it.findViewById<TextView>(R.id.tv_permission_name)!!.text.toString() to it.findViewById<TextView>(R.id.tv_permission_switch)!!.text.toString() }
        assertEquals(string(ResR.string.uispecs_switch_open), states[string(ResR.string.thing_privacy_permission_video)])
        assertEquals(string(ResR.string.go_set), states[string(ResR.string.thing_privacy_permission_audio)])
    }

    @Test
    fun languageIsSavedAndRestartedPagesCarryIt() {
        val languages = open<AppLanguageActivity>(settings(), R.id.ll_user_setting_app_language)
        AppRun.idleFor(300)
        val list = languages.findViewById<RecyclerView>(R.id.language_list)!!
        // The German row is matched by its de_str label, with every row scrolled into view first.
        val german = rows(list).first { it.findViewById<TextView>(R.id.name_text)!!.text == string(ResR.string.de_str) }
        german.performClick()
        // Picking a language stores its code under LOCALE_LANGUAGE and starts MainActivity, whose
        // configuration must carry Locale.GERMANY.
        assertEquals("de", SpUtil.getString(SPKeys.LOCALE_LANGUAGE))
        val main = AppRun.launchNext<MainActivity>()
        assertEquals(Locale.GERMANY, main.resources.configuration.locales[0])

        val again = AppRun.launch<AppLanguageActivity>(Intent(app, AppLanguageActivity::class.java))
        AppRun.idleFor(300)
        val list2 = again.findViewById<RecyclerView>(R.id.language_list)!!
        // Exactly one row, the German one, may show the chosen icon on a fresh language screen.
        val chosen = rows(list2).filter { it.findViewById<View>(R.id.choose_icon)!!.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.name_text)!!.text.toString() }
        assertEquals(listOf(string(ResR.string.de_str)), chosen)
        // A new settings page shows the stored language's label.
        assertEquals("deutsch", text(settings(), R.id.tv_user_setting_app_language))
    }

    /** From account security through the password check to the new address's code screen. */
    private fun toNewEmail(password: String): Activity {
        val safe = open<AccountSafeActivity>(settings(), R.id.ll_user_setting_account_safe)
        val detail = open<EmailDetailedActivity>(safe, R.id.ll_change_login_email)
        val check = open<ChangeEmailVerifyPswActivity>(detail, R.id.rl_email_detailed_change)
        AppRun.type(check, R.id.et_change_email_verify_password, password)
        AppRun.click(check, R.id.rl_email_detailed_verify_psw)
        return check
    }

    @Test
    fun emailIsChangedWithACodeToTheNewAddress() {
        // The right password leads on to NewEmailActivity.
        toNewEmail("secret123")
        val newEmail = AppRun.launchNext<NewEmailActivity>()
        AppRun.type(newEmail, R.id.et_change_email_new_email, "bob@mail.example")
        AppRun.click(newEmail, R.id.rl_email_detailed_get_code)
        val verify = AppRun.launchNext<AccountVerifyCodeActivity>(8000)
        // The code is sent to the new address, so it is read for that address.
        typeCode(verify, StandInCloud.lastCode("bob@mail.example"))
        assertEquals(string(ResR.string.update_email_success), AppRun.toast(5000))
        assertEquals("bob@mail.example", DbManager.db.userInfoDao().queryUserInfo(true)!!.email)
        // Afterwards the cloud accepts the new address with the unchanged password and reports
        // NOT_EXISTS for the old one.
        assertNull(cloudLogin("bob@mail.example", "secret123"))
        assertEquals("NOT_EXISTS", cloudLogin(email, "secret123"))
    }

    @Test
    fun emailChangeRefusesWrongPassword() {
        toNewEmail("wrong1234")
        assertEquals(string(ResR.string.pwd_error), AppRun.toast())
        // A wrong password shows pwd_error, and no screen may start within 500 ms.
        assertNull(AppRun.nextStarted(500))
    }

    @Test
    fun passwordIsChangedWithACodeAndTheUserLogsInAgain() {
        val safe = open<AccountSafeActivity>(settings(), R.id.ll_user_setting_account_safe)
        val getCode = open<UpdatePswGetCodeActivity>(safe, R.id.ll_update_login_password)
        AppRun.click(getCode, R.id.rl_update_psw_get_code)
        val verify = AppRun.launchNext<AccountVerifyCodeActivity>(8000)
        typeCode(verify, StandInCloud.lastCode(email))
        val setNew = AppRun.launchNext<SetNewPswActivity>(8000)
        // SetNewPswActivity's password field and button use the ids et_change_email_new_email and
        // rl_email_detailed_get_code.
        AppRun.type(setNew, R.id.et_change_email_new_email, "newpass456")
        AppRun.click(setNew, R.id.rl_email_detailed_get_code, 2000)
        // Confirming the tip dialog leads to register/login with no logged-in row in Room. The
        // cloud then accepts only the new password.
        dialogView<View>(setNew, "DefaultTipDialog", R.id.btn_ppw_sure).performClick()
        AppRun.launchNext<RegisterLoginActivity>()
        assertNull(DbManager.db.userInfoDao().queryUserInfo(true))
        assertNull(cloudLogin(email, "newpass456"))
        assertEquals("USER_PASSWD_WRONG", cloudLogin(email, "secret123"))
    }

    @Test
    fun accountIsDeletedWithACode() {
        val safe = open<AccountSafeActivity>(settings(), R.id.ll_user_setting_account_safe)
        val explain = open<DeleteAccountExplainActivity>(safe, R.id.ll_account_safe_remove)
        // The go button is used only once it reports selected; the wait allows up to 30 s.
        AppRun.idleFor(30000) { explain.findViewById<View>(R.id.tv_delete_account_goto)!!.isSelected }
        val start = open<StartDeleteAccountActivity>(explain, R.id.tv_delete_account_goto)
        AppRun.idleFor(300)
        // The same id on the start screen opens the code screen, waiting up to 8 s.
        val verify = open<AccountVerifyCodeActivity>(start, R.id.tv_delete_account_goto, 8000)
        typeCode(verify, StandInCloud.lastCode(email))
        val delete = AppRun.launchNext<DeleteAccountActivity>(8000)
        AppRun.click(delete, R.id.tv_delete_account_sure)
        // The final confirmation is in ConfirmDeleteAccountDialog.
        dialogView<View>(delete, "ConfirmDeleteAccountDialog", R.id.btn_ppw_sure).performClick()
        AppRun.launchNext<RegisterLoginActivity>(8000)
        assertNull(DbManager.db.userInfoDao().queryUserInfo(true))
        // After deletion the cloud reports NOT_EXISTS for the address.
        assertEquals("NOT_EXISTS", cloudLogin(email, "secret123"))
    }
}
