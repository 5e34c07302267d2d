/*
 * Makes a cold flow that waits the loading animation time on each collection. It then turns every
 * device id into a device-typed room bean in the same order and emits that list once.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean
import com.calverex.smart.interior.enums.BizParentTypeEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** [RoomSettingViewModel.updateSortDeviceRoom] — wraps the device ids into
 *  [DeviceAndGroupInRoomBean] items and emits them after the loading
 *  animation time. */
internal fun sortDeviceRoomFlow(
    deviceIdList: ArrayList<String>
): Flow<List<DeviceAndGroupInRoomBean>> =
    flow {
        // Nothing is emitted until this delay ends.
        delay(Config.LOADING_ANIMATION_TIME)
        // For example, ["a", "b"] becomes two beans with ids "a" and "b" in that order. An empty
        // input emits an empty list.
        val list: List<DeviceAndGroupInRoomBean> =
            deviceIdList.mapTo(ArrayList(deviceIdList.size)) { deviceId ->
                DeviceAndGroupInRoomBean().apply {
                    id = deviceId
                    // Every entry is tagged as a device, never a group.
                    type = BizParentTypeEnum.DEVICE.type
                }
            }
        emit(list)
    }
