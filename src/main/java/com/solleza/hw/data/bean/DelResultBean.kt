package com.solleza.hw.data.bean

/**
 * Defaults are type 1 with sigSelect true and empty id lists.
 */
data class DelResultBean(
    var type: Int=1,
    var sigSelect: Boolean=true,
    var ids: List<String>?= mutableListOf(),
    var srcIds: List<String>?= mutableListOf(),
){
    /** Set once the cloud has deleted the messages. */
    var isDelVal: Boolean = false
}
