/*
 * Mutable year, month and day record with an index and selection flag.
 */
package com.solleza.hw.data.bean

data class PlaybackDateBean(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var idx: Int = 0,
    var isSelect: Boolean = false
)
