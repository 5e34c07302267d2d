/*
 * Collects the home devices that are not in a given room and passes them to the view model's
 * collector. A source flow is mapped to the room's current devices. Each emitted room list then
 * filters the home's devices by devId. Start and completion hooks are bound to the view model.
 */
package com.solleza.comfyer.family.vm.room

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend fun RoomSettingViewModel.collectRoomDeviceList(
    roomID: Long, homeID: Long
) {
    queryRoomDeviceListSource()
        .flowOn(Dispatchers.Main)
        .queryRoomDeviceListTransform(roomID, this)
        .flowOn(Dispatchers.Main)
        .transform { roomDeviceList ->
            // Devices of the home that are not already in this room
            val homeDeviceList: List<DeviceBean> =
                ThingHomeSdk.getDataInstance().getHomeDeviceList(homeID)!!
                    .filter { deviceBean ->
                        roomDeviceList!!.none { roomDeviceBean -> roomDeviceBean.devId == deviceBean.devId }
                    }
            LogUtils.e("\u4e0d\u5728\u5f53\u524d\u623f\u95f4\u7684\u8bbe\u5907->" + Gson().toJson(homeDeviceList))
            emit(homeDeviceList)
        }
        .flowOn(Dispatchers.Main)
        .onStart(queryRoomDeviceListOnStart(this))
        .onCompletion(queryRoomDeviceListOnCompletion(this))
        .collect(RoomDeviceListCollector(this))
}
