/*
 * Runs Matter commissioning through the core kit's Matter activator and relays each outcome to the
 * listener held by the active builder. `start` checks the builder and waits for `getOrCreateToken`
 * to supply a token. Only then does it store the builder in `activeBuilder` and pass itself as the
 * callback to `commissionDevice`. The activator then calls back into
 * `onCommissioningStatusUpdate`, `onDeviceAttestationFailed`, `onError` or `onActivatorSuccess`.
 * Every callback reads `activeBuilder` through safe calls, so callbacks that arrive before `start`
 * has set it report nothing. On success the device may get a parent gateway id and a new name
 * before `onActiveSuccess` fires.
 */
package unnamed

import android.text.TextUtils
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ActiveStateEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingMatterThirdPartDeviceActiveExt
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.MatterActivatorCallback
import com.calverex.smart.sdk.api.MatterActivatorExtCallback
import com.calverex.smart.sdk.bean.CommissioningParameters
import com.calverex.smart.sdk.bean.DeviceBean

class MatterDeviceActiveUseCase : BaseActiveUseCase(), MatterActivatorCallback,MatterActivatorExtCallback {

    /**
     * Assigned only inside the token callback in `start`, so it stays null while the token is
     * still being fetched.
     */
    private var activeBuilder: ThingDeviceActiveBuilder? = null
    private val tag = "MatterDeviceActiveUseCase"

    override fun onActivatorSuccess(result: DeviceBean?) {
        if (null == result) {
            return
        }
        logi("onActivatorSuccess: deviceId = ${result.devId},devName = ${result.name}")
        // The parent id comes from the connection result only when the builder has no gateway id
        // of its own and the device reports `isThingMatter`. For example, `connectResult.gwId`
        // "g1" with an empty `builder.gwId` sets `parentDevId` to "g1".
        val gwId = activeBuilder?.connectResult?.gwId
        if (!TextUtils.isEmpty(gwId)) {
            if (TextUtils.isEmpty(activeBuilder?.gwId) && result.isThingMatter) {
                logi("parentDevId  = $gwId", tag)
                result.parentDevId = gwId
            }
        }
        // With no requested name, success is reported at once with the bean unchanged and no
        // rename call is made.
        if (TextUtils.isEmpty(activeBuilder?.deviceName)) {
            logw("deviceName is null , not rename device", tag)
            activeBuilder?.listener?.onActiveSuccess(result)
            return
        }
        renameDevice(result)
    }

    override fun onCommissioningStatusUpdate(currentState:Int) {
        // Only codes 2, 3 and 4 have their own states; any other code, such as 0 or 5, falls back
        // to `COMMISSION_STATE_NOCSIGNING`.
        var activeStateEnum =  when(currentState) {
            2 -> {ActiveStateEnum.COMMISSION_STATE_NOCSIGNING}
            3 -> {ActiveStateEnum.COMMISSION_STATE_COMMISSION}
            4 -> { ActiveStateEnum.COMMISSION_STATE_ACTIVATING}
            else ->{ ActiveStateEnum.COMMISSION_STATE_NOCSIGNING}
        }
        logi("onCommissioningStatusUpdate : $activeStateEnum",tag)
        val listener = activeBuilder?.listener
        // Listeners that do not implement the Matter extension interface never see state updates.
        if (listener is IThingMatterThirdPartDeviceActiveExt ){
            listener.onDeviceStateUpdate(activeStateEnum)
        }
    }

    override fun onDeviceAttestationFailed(deviceControllerPtr: Long, devicePtr: Long, errorCode: Int) {
        val listener = activeBuilder?.listener
        // Attestation failures reach only the extension listener, and the two pointers are passed
        // on as given.
        if (listener is IThingMatterThirdPartDeviceActiveExt ){
            logi("onDeviceAttestationFailed: deviceControllerPtr = $deviceControllerPtr,devicePtr = $devicePtr,errorCode = $errorCode")
            listener.onDeviceAttestationFailed(deviceControllerPtr, devicePtr, errorCode)
        }
    }




    override fun onError(errorCode: String?, errorMessage: String?) {
        loge("onActiveError: code = $errorCode  msg = $errorMessage ")
        // The error is wrapped with the `MATTER` mode before it reaches the listener.
        activeBuilder?.listener?.onActiveError(buildErrorBean(errorCode, errorMessage, ThingDeviceActiveModeEnum.MATTER))
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        logd("start ---- : $builder", tag)
        // The error goes to `builder.listener` directly, since `activeBuilder` is not yet set. The
        // check rejects a `relationId` of zero or less, a missing activator, a `timeOut` of
        // exactly 0 and a null payload, with an empty message.
        if (builder.relationId <= 0L ||
            ThingActivatorDeviceCoreKit.getMatterActivatorInstance() == null ||
            builder.timeOut == 0L ||
            builder.matterPayload == null
        ) {
            builder.listener.onActiveError(
                buildErrorBean(ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.MATTER)
            )
            return
        }


        getOrCreateToken(builder, ThingDeviceActiveModeEnum.MATTER) {
            activeBuilder = builder
            val commissioningParameters = CommissioningParameters.Builder()
                .spaceId(builder.relationId)
                .connectDeviceResult(builder.connectResult)
                .setupPayload(builder.matterPayload)
                .token(builder.token)
                .timeOut(builder.timeOut * 1000)
                .ssid(builder.ssid)
                .password(builder.password)
                .gwId(builder.gwId)
                .build()
            val matterActivatorInstance =
                ThingActivatorDeviceCoreKit.getMatterActivatorInstance()
            // This instance is passed as the callback, so every commissioning event lands in the
            // overrides above.
            matterActivatorInstance?.commissionDevice(commissioningParameters, this)
        }
    }


    override fun stop() {
        logi("stop")
        // Cancels any running commissioning on the shared activator before `proceedCurrent` runs.
        val matterActivatorInstance = ThingActivatorDeviceCoreKit.getMatterActivatorInstance()
        matterActivatorInstance?.cancelActivator()
        proceedCurrent()
    }

    /**
     * Success is still reported on all three paths: no device plugin, rename error, and rename
     * success. Only a successful rename also writes the new name into the bean that is passed to
     * the listener.
     */
    private fun renameDevice(deviceBean: DeviceBean) {
        val devicePlugin = PluginManager.service(IThingDevicePlugin::class.java)
        if (devicePlugin == null) {
            activeBuilder?.listener?.onActiveSuccess(deviceBean)
            return
        }
        val thingDevice =
            devicePlugin.newDeviceInstance(deviceBean.devId)
        val deviceName = activeBuilder?.deviceName
        thingDevice.renameDevice(deviceName, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                loge("rename error ,code = $code,error = $error",tag)
                activeBuilder?.listener?.onActiveSuccess(deviceBean)
            }

            override fun onSuccess() {
                logi("rename success ,devicename = $deviceName")
                deviceBean.name = deviceName
                activeBuilder?.listener?.onActiveSuccess(deviceBean)
            }

        })

    }
}
