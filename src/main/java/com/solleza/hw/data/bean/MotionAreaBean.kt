/*
 * Pairs a count with one optional region given as a MotionPointBean.
 */
package com.solleza.hw.data.bean

data class MotionAreaBean(
    var num: Int = 0, var region0: MotionPointBean? = null
)
