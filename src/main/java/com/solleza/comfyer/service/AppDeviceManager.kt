package com.solleza.comfyer.service

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.solleza.hw.core.callback.CommonCallback
import com.solleza.hw.data.bean.ResultError

/** The app's device operations that AppService hands out beside the current device. */
object AppDeviceManager {
    fun getFamilyDeviceUseCase() = FamilyDeviceUseCase

    /** Devices of the family (the user's home) in the cloud. */
    object FamilyDeviceUseCase {
        /** Unbinds the device from the family, restoring its factory state in the cloud. */
        fun removeBindDevice(devId: String, callback: CommonCallback) {
            // A new device instance is made for each call. Exactly one of the two callbacks
            // reports the result.
            ThingHomeSdk.newDeviceInstance(devId).resetFactory(object : IResultCallback {
                // The SDK's code and message are passed on unchanged inside ResultError.
                override fun onError(code: String?, error: String?) = callback.onFailure(ResultError(code, error))

                override fun onSuccess() = callback.onSuccess()
            })
        }
    }
}
