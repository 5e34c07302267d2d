/*
 * Defines the asynchronous contract for a group model. Save and create report an IGroupResult
 * through a callback, the two queries deliver device detail lists the same way, and onDestroy is
 * the teardown hook.
 */
package com.calverex.group_usecase_api.core.model

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.smart.sdk.api.IThingDataCallback

interface IGroupModel {
    /**
     * save group
     */
    fun saveGroup(callback: IThingDataCallback<IGroupResult>)

    /**
     * create group
     */
    fun createGroup(callback: IThingDataCallback<IGroupResult>)

    /**
     * query device
     */
    fun queryDevices(callback: IThingDataCallback<List<GroupDeviceDetailBean>>)

    /**
     * query devices by group
     */
    fun queryDevicesByGroup(callback: IThingDataCallback<List<GroupDeviceDetailBean>>)

    /**
     * destroy
     */
    fun onDestroy()
}
