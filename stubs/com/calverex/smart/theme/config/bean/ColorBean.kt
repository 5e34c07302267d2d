// Stand-in for the SDK theme module's ColorBean: the base colours of a theme, as "#RRGGBB".
package com.calverex.smart.theme.config.bean

data class ColorBean(
    var b1: String? = null,
    var b2: String? = null,
    var b3: String? = null,
    var b4: String? = null,
    var b5: String? = null,
    var b6: String? = null,
    var m1: String? = null,
    var m2: String? = null,
    var m3: String? = null,
    var m4: String? = null,
    var m5: String? = null
)
