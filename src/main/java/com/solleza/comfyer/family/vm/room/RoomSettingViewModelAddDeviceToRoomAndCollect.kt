/*
 * Adds a device to a room through a two-stage flow. The fetch flow from addDeviceToRoomFetch runs
 * on Dispatchers.IO, and addDeviceToRoomTransform consumes it on Main with the room ID and device.
 * Each error, start, completion and result handler is built from this view model.
 */
package com.solleza.comfyer.family.vm.room

import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Suspends until the whole chain ends. catch sits upstream of onStart, onCompletion and the
 * collector, so an exception thrown in those steps is not handled by it.
 */
suspend fun RoomSettingViewModel.addDeviceToRoomAndCollect(roomID: Long, deviceBean: DeviceBean) {
    //第一步：异步请求数据
    val fetch = flow(addDeviceToRoomFetch()).flowOn(Dispatchers.IO)
    //第二步：处理数据
    flow {
        addDeviceToRoomTransform(fetch, roomID, deviceBean)//结果分发
    }.flowOn(Dispatchers.Main)
        .catch(addDeviceToRoomCatch(this@addDeviceToRoomAndCollect))//异常处理
        .onStart(addDeviceToRoomOnStart(this@addDeviceToRoomAndCollect))//开始动画
        .onCompletion(addDeviceToRoomOnCompletion(this@addDeviceToRoomAndCollect))//结束动画
        .collect(addDeviceToRoomCollector(this@addDeviceToRoomAndCollect))//确认所有操作后,在将数据刷新
}
