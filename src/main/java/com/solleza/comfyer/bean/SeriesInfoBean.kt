/*
 * Holds a named entry whose productList nests more entries of this same shape.
 */
package com.solleza.comfyer.bean

data class SeriesInfoBean(var name: String? = null, var productList: ArrayList<SeriesInfoBean>? = null, var type: Int = 1, var show: Boolean = false)
