/*
 * Mutable product record whose fields default to zero, empty strings or false.
 */
package com.solleza.hw.data.bean

data class ProductInfoBean(
    var id: Int = 0,
    var name: String = "",
    var resId: Int = 0,
    var describe: String = "",
    var typeId: Int = 0,
    var isHide: Boolean = false
)
