/*
 * Describes one permission entry with its name, description, type, and enabled and on flags.
 */
package com.solleza.hw.data.bean

data class AppPermissionBean(
    var name: String? = null,
    var describe: String? = null,
    var type: Int = 0,
    var isEnable: Boolean = true,
    var isOn: Boolean = false,
    var permissionValue: String? = null
)
