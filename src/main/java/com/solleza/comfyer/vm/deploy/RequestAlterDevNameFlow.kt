package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.MutableLiveData
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.UserDeviceDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * The rename step of DeviceSettingViewModel: after the loading delay the device is renamed in the
 * cloud; the result has code 200 and the new name, a refusal ends the flow with its error.
 */
internal fun requestAlterDevNameFlow(deviceID: String, alterName: String): Flow<ResponseBean<String>> =
    flow { DeviceSettingAlterNameDelay()(this) }
        .transform { DeviceSettingAlterNameRename(this, deviceID, alterName).emit(it) }

/** A device left the user's home: its local row goes and the page hears status 200. */
internal fun removeBindDeviceBlock(
    uid: String,
    devId: String,
    result: MutableLiveData<ResponseBean<Any>>,
    userDeviceDao: UserDeviceDao,
) {
    // The local row goes before the page hears success, so a refresh on status 200 no longer lists
    // the device.
    userDeviceDao.deleteDeviceById(uid, devId)
    // postValue lets this run off the main thread.
    result.postValue(ResponseBean(status = 200))
}
