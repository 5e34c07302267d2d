/*
 * Plain holder for one attribute's namespace, prefix, name, value and type strings.
 */
package com.calverex.smart.theme.dynamic.resource.bean

data class Attribute(
    var namespace: String = "",
    var prefix: String = "",
    var name: String = "",
    var value: String = "",
    var type: String = ""
)
