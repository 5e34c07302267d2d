/*
 * Holds app-wide mutable storage path settings and fixed limits for loading animation,
 * verification-code countdown, password length and a notification id.
 */
package com.solleza.hw.core.common

import java.io.File

object Config {


    var App_Path_Root: String = ""


    /**
     * A relative segment with separators on both sides; App_Path_Root starts empty.
     */
    var App_Path_Download: String =
        File.separator + "download" + File.separator

    var App_Path_Crash: String =
        File.separator + "crash" + File.separator


    var IS_SELECT_DATE = false

    val LOADING_ANIMATION_TIME = 800L



    val VERIFY_CODE_MAX_TIME = 60



    val ACCOUNT_PASSWORD_MIN_LENGHT = 6

    val ACCOUNT_PASSWORD_MAX_LENGHT = 20

    const val NOTIFICATION_PUSH_MSG_ID = 19000
}
