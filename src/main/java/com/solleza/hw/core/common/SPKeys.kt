/*
 * Holds fixed string keys, with no state or logic.
 */
package com.solleza.hw.core.common

object SPKeys {
    /**
     * A const value is copied into each caller at compile time, so a changed string only takes
     * effect once callers are rebuilt.
     */
    const val KEY_GOOGLE_PUSH_TOKEN = "key_google_push_token"
    const val KEY_NOTIFICATION_DIFF_ID = "key_notification_diff_id"
    const val LAST_NOTIFICATION_PERMISSION_TIME = "last_notification_permission_time"

    const val KEY_SHOW_AUTO_START_DIALOG = "key_show_auto_start_dialog"

    val KEY_APP_SKIN = "key_app_skin"
    val APP_OPEN_DEBUG = "app_open_debug"
    val APP_LANGUAGE = "app_language"

    @JvmField
    val LOCALE_LANGUAGE = "locale_language"

    @JvmField
    val LOCALE_COUNTRY = "locale_country"
    val NO_ACCOUNT: String = "no_account"
    val LOCAL_SERIVICE: String = "local_service_adress"
}
