/*
 * Mutable item pairing an index and a text id with a selection flag.
 */
package com.solleza.hw.data.bean

data class PpWItemBean(
    var idx: Int = 0,
    var txtId: Int = 0,
    var isSelect: Boolean = false
)
