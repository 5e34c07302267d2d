package com.solleza.hw.data.bean

/*
* 产品型号分类类型
* */
data class ProductTypeBean(
    var id: Int = 0,
    var name: String = "",
    var isSelect: Boolean = false
)
