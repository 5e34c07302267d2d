/*
 * Declares login-account entry points for logout, profile completion, account binding, rebinding,
 * password change and sending a code, each given a Context, plus a query for whether the user is
 * temporary.
 */
package com.calverex.smart.login.plug.api

import android.content.Context

interface IPlugLoginApi {

    fun gotoLogoutTemporaryUser(context: Context)

    fun gotoLogoutUser(context: Context)

    fun gotoCompleteUserInfoViewController(context: Context)

    fun gotoBindForVasRoute(context: Context)

    fun gotoChangePasswordRoute(context: Context)

    fun informationSendCodeRoute(context: Context, account: String?)

    fun gotoBindRoute(context: Context, isMobile: Boolean)

    fun gotoChangeBindRoute(context: Context, isMobile: Boolean)

    fun isTemporaryUser(): Boolean
}
