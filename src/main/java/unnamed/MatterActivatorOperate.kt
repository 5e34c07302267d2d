/*
 * Singleton that forwards Matter operations to the core kit's Matter activator instance, guarding
 * each call with isSupportMatter, which is true only when that instance is non-null. When the
 * instance is missing, cancel, continue-commissioning and the Wi-Fi list search return without
 * doing anything, checkMatterCodeInvalid returns null, and connectDevice reports "6004" through
 * the builder's connect callback. Each method fetches the instance again after the guard, hence
 * the safe calls. The whole object is marked as needing API level LOLLIPOP.
 */
package unnamed

import android.os.Build

import androidx.annotation.RequiresApi

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.sdk.matter.activator.SetupPayload
import com.calverex.smart.activator.core.kit.inter.IThingMatterOperate
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder
import com.calverex.smart.sdk.bean.ConnectResult

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object MatterActivatorOperate :IThingMatterOperate{

    override fun cancelActivator() {
        if (!isSupportMatter()){
            return
        }
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.cancelActivator()
    }

    override fun checkMatterCodeInvalid(qrCodeStr: String): SetupPayload? {
        if (!isSupportMatter()){
            return null
        }
        // Returns the payload from parseSetupCode, or null when Matter is unsupported.
        return ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.parseSetupCode(qrCodeStr)
    }

    override fun connectDevice(builder: ConnectDeviceBuilder) {
        if (!isSupportMatter()){
            // Only this method tells its caller about the missing ability; searchAvailableWiFiList
            // returns without ever invoking its callback.
            builder.connectCallback.onError("6004", "current sdk is not support matter ability !!!")
            return
        }
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.connectDevice(builder)
    }

    override fun continueCommissioningAfterAttestationFailure(
        deviceControllerPtr: Long,
        devicePtr: Long,
        ignoreAttestationFailure: Boolean
    ) {
        if (!isSupportMatter()){
            return
        }
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.continueCommissioningDevice(
            deviceControllerPtr,
            devicePtr,
            ignoreAttestationFailure
        )
    }

    override fun isSupportMatter(): Boolean {
        // Logs an error each time it returns false, so every guarded call made without Matter
        // support writes one log line.
        return if (ThingActivatorDeviceCoreKit.getMatterActivatorInstance() == null){
            loge("current sdk is not support matter ability !!!")
            false
        }else{
            true
        }
    }

    override fun searchAvailableWiFiList(connectResult: ConnectResult, callback: IThingMatterAvailableWiFiListCallback) {
        if (!isSupportMatter()){
            return
        }
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.searchMatterDeviceAvailableWiFiList(connectResult,callback)
    }
}
