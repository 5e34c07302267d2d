/*
 * Plain data holder for one pushable device; isSelected keeps the getIsSelected and setIsSelected
 * names for Java callers.
 */
package com.calverex.smart.personal.message.core.bean

class LinePushDeviceBean {
    var name: String? = null
    var icon: String? = null
    var devId: String? = null
    var checked: Boolean = false

    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Boolean = false
}
