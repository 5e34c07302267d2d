/*
 * Declares the fingerprint-login contract: support and configuration checks, per-user switch and
 * change state, stored account names and the last login account, dialogs shown on an Activity, and
 * login, check and exit navigation. Several members come as overloads, with and without a uid or
 * in String and User forms.
 */
package com.calverex.smart.login_finger_login_api.plugin

import android.annotation.SuppressLint
import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login_finger_login_api.bean.FingerUser

interface IFingerPlugin {

    fun isShowFingerSwitch(): Boolean

    fun isSupportFinger(): Boolean

    fun isHardwareSupportFinger(): Boolean

    fun isNgConfigFingerLogin(): Boolean

    fun isNoFingerInfo(): Boolean

    fun isFingerOpened(uid: String): Boolean

    fun closeFinger()

    fun closeFinger(uid: String)

    fun isFingerChanged(): Boolean

    fun isFingerChanged(uid: String): Boolean

    fun getFingerSwitchTitle(): String

    fun getFingerSwitchText(): String

    fun saveEncryptUserName(user: User)

    fun getEncryptUserName(): String

    fun saveAccountUserName()

    fun clearAccountUserName()

    fun getAccountUserName(): String

    /**
     * The null default for listener lives in the interface, because Kotlin forbids overriding
     * functions from redeclaring default values. Kotlin callers may omit it.
     */
    fun showCloseFingerAttentionDialog(activity: Activity, listener: OnChangeListener? = null)

    fun showNoFingerDataDialog(activity: Activity)

    fun showEnterFingerAttentionDialog(activity: AppCompatActivity, listener: OnChangeListener? = null)

    @SuppressLint("JavaChineseString")
    fun showCloudFingerOvertimeDialog(activity: Activity)

    fun showFingerInfoChangedDialog(activity: Activity)

    fun clearLastLoginAccount()

    /**
     * Overloaded with a String form here and a nullable User form below.
     */
    fun saveLastLoginAccount(userString: String)

    fun saveLastLoginAccount(user: User?)

    fun getLastLoginAccount(): FingerUser?

    fun saveLastOpenAccountUid(uid: String)

    fun getLastOpenAccountUid(): String

    fun isFingerLoginSuccess(requestCode: Int, resultCode: Int): Boolean

    fun goToLoginActivity(activity: Activity)

    fun fingerLoginCheck(activity: Activity): Boolean

    fun backToForegroundCheck(activity: Activity)

    fun checkIsLogin(): Boolean

    fun goToFingerPrintActivity(activity: Activity)

    /**
     * goLogin defaults to false when omitted from Kotlin.
     */
    fun exit(activity: Activity, goLogin: Boolean = false)

    fun fingerLoginSuccess(user: User, activity: Activity)
}
