/*
 * Holds one app version record, including build number, description lines, path and url, as a
 * Serializable data class.
 */
package com.solleza.comfyer.bean

import com.solleza.comfyer.common.HttpStatus
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and stauts
 * starts at HttpStatus.Default's value.
 */
data class AppVersionBean(
    var id: Int = 0,
    var android: String? = null,
    var android_build_number: Long = 0L,
    var version: String? = null,
    var version_name: String? = null,
    var description:java.util.ArrayList<String>? = null,
    var description_json: String? = null,
    var path: String? = null,
    var url: String? = null,
    var stauts: Int = HttpStatus.Default.getVal()
) : Serializable
