/*
 * Handles a failed unbind by logging the message to both loggers and publishing status -1 on
 * userRemoveDevice.
 */
package com.solleza.comfyer.vm.deploy

import com.orhanobut.logger.Logger
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean

internal fun DeviceSettingViewModel.onRemoveBindDeviceError(e: Throwable) {
    LogUtils.e("removeBindDevice  -> catch = ${e.message} ")
    Logger.w("removeBindDevice  -> catch = ${e.message} ")
    userRemoveDevice.value = ResponseBean(status = -1)
}
