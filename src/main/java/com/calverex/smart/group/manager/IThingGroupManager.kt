package com.calverex.smart.group.manager

/**
 * Group operations driven by a GroupOperateBuilder; each method returns nothing, so any result has
 * to go back through the builder's contents.
 */
interface IThingGroupManager {
    /**
     * Fetch Group Device List
     */
    fun fetchDeviceList(operateBuilder: GroupOperateBuilder)

    /**
     * Group Create
     */
    fun createGroup(operateBuilder: GroupOperateBuilder)

    /**
     * Group Update
     */
    fun updateGroup(operateBuilder: GroupOperateBuilder)

    /**
     * Group Dismiss
     */
    fun dismissGroup(operateBuilder: GroupOperateBuilder)
}
