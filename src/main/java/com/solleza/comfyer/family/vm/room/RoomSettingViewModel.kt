/*
 * Holds the LiveData that a room settings screen observes and starts room operations in the view
 * model's lifecycle scope. Adding a device is built here as a flow: the loading dialog is shown, a
 * delay passes, the SDK call runs, then the result or a failure bean is published and the dialog
 * is hidden. The other operations pass their work to run functions that receive this view model.
 */
package com.solleza.comfyer.family.vm.room

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RoomSettingViewModel : BaseViewModel() {
    val mAddDeviceToRoomLivieData: MutableLiveData<ResponseBean<DeviceBean>> = MutableLiveData()
    val mRemoveDeviceLivieData: MutableLiveData<ResponseBean<DeviceBean>> = MutableLiveData()
    val mSortDeviceRoomLivieData: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    val mRoomDevListLivieData: MutableLiveData<List<DeviceBean>> = MutableLiveData()

    val mDevListLivieData: MutableLiveData<List<DeviceBean>> = MutableLiveData()
    val mUpdateNameLivieData: MutableLiveData<ResponseBean<String>> = MutableLiveData()


    fun addDeviceToRoom(roomId: Long, deviceBean: DeviceBean) {
        // If lifecycleScope is null, nothing is launched and no LiveData changes.
        lifecycleScope?.launch {
            flow<ResponseBean<DeviceBean>> {
                addDeviceToRoomLoading().collect(AddDeviceToRoomTransformCollector(this, roomId, deviceBean))
            }.catch {
                handleAddDeviceToRoomError()
            }.onStart {
                showAddDeviceToRoomLoading()
            }.onCompletion {
                dismissAddDeviceToRoomLoading()
            }.collect(AddDeviceToRoomResultCollector(this@RoomSettingViewModel))
        }
    }

    fun queryRoomDeviceList(roomId: Long, homeId: Long) {
        lifecycleScope?.launch {
            // The argument order differs from this method's: homeId comes first.
            runQueryRoomDeviceList(homeId, this@RoomSettingViewModel, roomId)
        }
    }

    fun removeRoomDevice(roomId: Long, deviceBean: DeviceBean) {
        LogUtils.e("removeRoom->$roomId")
        lifecycleScope?.launch {
            runRemoveRoomDevice(roomId, deviceBean, this@RoomSettingViewModel)
        }
    }

    fun updateRoomName(roomId: Long, name: String) {
        lifecycleScope?.launch {
            runUpdateRoomName(roomId, name, this@RoomSettingViewModel)
        }
    }

    fun updateSortDeviceRoom(roomId: Long, idList: ArrayList<String>) {
        lifecycleScope?.launch {
            runUpdateSortDeviceRoom(idList, roomId, this@RoomSettingViewModel)
        }
    }

}
