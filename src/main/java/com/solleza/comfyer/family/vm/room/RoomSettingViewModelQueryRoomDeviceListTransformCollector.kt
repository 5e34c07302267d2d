/*
 * On each trigger, reads the room's devices from ThingHomeSdk's data instance and logs them as
 * JSON. It then publishes a sorted copy to mRoomDevListLivieData and passes the unsorted list
 * downstream.
 */
package com.solleza.comfyer.family.vm.room

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当前房间下已经添加的设备数据
 */
internal class RoomSettingViewModelQueryRoomDeviceListTransformCollector constructor(
    private val downstream: FlowCollector<List<DeviceBean>>, private val roomID: Long,
    private val viewModel: RoomSettingViewModel
) : FlowCollector<Int> {
    /**
     * The incoming Int is ignored, and every emission repeats the full lookup.
     */
    override suspend fun emit(value: Int) {
        val roomDeviceList = ThingHomeSdk.getDataInstance().getRoomDeviceList(roomID)
        LogUtils.e("在当前房间的设备->${Gson().toJson(roomDeviceList)}")

        // Sorting a copy leaves roomDeviceList in its original order for the downstream emit.
        val devList = roomDeviceList.toMutableList()
        // A list with zero or one element is already ordered, so sorting is skipped.
        if (devList.size > 1) {
            devList.sortWith(RoomSettingViewModelQueryRoomDeviceListComparator())
        }
        // postValue allows this to run off the main thread.
        viewModel.mRoomDevListLivieData.postValue(devList)
        downstream.emit(roomDeviceList)
    }
}
