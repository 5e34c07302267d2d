/*
 * Holds ten optional spacing values that fastjson maps to and from the upper-case JSON keys P0
 * through P9.
 */
package com.calverex.smart.theme.config.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * Each property defaults to null, so a key missing from the JSON stays null rather than zero, and
 * the all-default constructor gives fastjson a no-argument one.
 */
@Keep
data class SpaceSizeBean(
    @JSONField(name = "P0")
    var p0: Float? = null,
    @JSONField(name = "P1")
    var p1: Float? = null,
    @JSONField(name = "P2")
    var p2: Float? = null,
    @JSONField(name = "P3")
    var p3: Float? = null,
    @JSONField(name = "P4")
    var p4: Float? = null,
    @JSONField(name = "P5")
    var p5: Float? = null,
    @JSONField(name = "P6")
    var p6: Float? = null,
    @JSONField(name = "P7")
    var p7: Float? = null,
    @JSONField(name = "P8")
    var p8: Float? = null,
    @JSONField(name = "P9")
    var p9: Float? = null
)
