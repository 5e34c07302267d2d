package com.solleza.hw.data.bean

/**
 * Both fields default to empty strings, so a bean built without arguments carries no message and
 * no flag.
 */
data class LoadingChangeBean(
    var message: String = "",
    var flag: String = ""
) {
    /** The family settings view model names a dialog by status and tells show from hide by flag. */
    constructor(status: String, flag: Boolean) : this(flag = status)
}
