/*
 * Holds four mutable apn text settings, each defaulting to an empty string.
 */
package com.calverex.smart.activator.core.kit.bean

import java.io.Serializable

class ApnInfoActiveBean(
    var apnCompany: String = "",
    var apnName: String = "",
    var apnUsername: String = "",
    var apnPwd: String = ""
) : Serializable
