/*
 * Holds the callbacks a group model keeps for its device queries and its group create and save
 * operations, so that asynchronous results can be delivered later; onDestroy clears all four, and
 * a model that invokes them through null-safe calls, as BeaconModel does, then delivers nothing
 * further.
 */
package com.calverex.smart.group.usecase.groupmodel

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean
import com.calverex.group_usecase_api.builder.GroupBuilder
import com.calverex.group_usecase_api.core.model.IGroupModel
import com.calverex.group_usecase_api.core.result.IGroupResult
import com.calverex.smart.sdk.api.IThingDataCallback

/**
 *   Description: 抽象类，供每个具体实现类集成
 */
abstract class AbstractGroupModel(builder: GroupBuilder) : IGroupModel {

    var queryDevicesCallback: IThingDataCallback<List<GroupDeviceDetailBean>>? = null
    var queryDevicesByGroupCallback: IThingDataCallback<List<GroupDeviceDetailBean>>? = null
    var createGroupCallback: IThingDataCallback<IGroupResult>? = null
    var saveGroupCallback: IThingDataCallback<IGroupResult>? = null

    override fun onDestroy() {
        queryDevicesCallback = null
        queryDevicesByGroupCallback = null
        createGroupCallback = null
        saveGroupCallback = null
    }
}
