package com.solleza.hw.data.bean

/*
* 设备录像记录信息
* */
data class RecordInfoBean(
    var count: Int = 0,
    var items: MutableList<TimePieceBean> = ArrayList<TimePieceBean>()
)
