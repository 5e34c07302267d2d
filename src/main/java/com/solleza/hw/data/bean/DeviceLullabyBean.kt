/*
 * Pairs a lullaby index with a selection flag, which starts unselected.
 */
package com.solleza.hw.data.bean

data class DeviceLullabyBean(
    var idx: Int,
    var isSelect: Boolean = false,
)
