/*
 * Plain holder for one service interface entry; every field defaults to an empty string, never
 * null.
 */
package com.solleza.hw.data.bean

data class ServiceInfoBean(
    var moduleTag:String = "",
    var interfaceAddress: String = "",
    var explain: String = "",
    // 国家简码
    var country_code: String = ""
)
