/*
 * Activates a single device in BLE_CAT1 mode through the multi-mode activator. start checks its
 * inputs, looks up stored discovery data, copies its scan bean into the builder and its uuid into
 * the uuid field, then calls getOrCreateToken and starts activation only from that callback.
 * startMultiModeActivator fills a MultiModeActivatorBean from the builder's scan bean, token and
 * home id, and routes failures to a limit report or an error bean and non-null results to
 * onActiveSuccess. stop() stops BLE config for the stored uuid and then calls proceedCurrent.
 */
package unnamed

import android.text.TextUtils

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.calverex.smart.activator.core.kit.utils.logi

class BleCat1DeviceActiveUseCase : BaseActiveUseCase() {

    /**
     * Set first from builder.uuid and then replaced by the scan bean's uuid; stop() and the
     * failure reports both read this value.
     */
    private var uuid:String?=null

    override fun start(builder: ThingDeviceActiveBuilder) {
        uuid= builder.uuid
        // Rejects the call when both uuid and scan bean are missing, or when relationId is zero or
        // negative; e.g. relationId 0 is rejected even with a valid uuid, and a uuid alone passes
        // here yet still fails the lookup below.
        if ((TextUtils.isEmpty(uuid) && builder.thingActivatorScanDeviceBean ==null) || builder.relationId <= 0) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.BLE_CAT1
                )
            )
            return
        }

        // With no scanned bean, or no stored data for it, start reports an invalid parameter and returns.
        var discoverDeviceData = builder.thingActivatorScanDeviceBean?.let { ScanDataStore.getDiscoverData(it) }
            ?: run {
                builder.listener.onActiveError(
                    buildErrorBean(
                        ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                        "",
                        ThingDeviceActiveModeEnum.BLE_CAT1
                    )
                )
                return
            }

        // Replaces builder.uuid with the scan bean's uuid; a null scan bean leaves uuid null, so
        // stop() then skips stopBleConfig.
        builder.scanDeviceBean= discoverDeviceData.scanDeviceBean
        uuid = discoverDeviceData.scanDeviceBean?.uuid

        // startMultiModeActivator reads builder.token, so it is run only from this callback, after
        // getOrCreateToken has handled the token.
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.BLE_CAT1) {
            startMultiModeActivator(builder)
        }
    }

    override fun stop() {
        logi( "stop")
        // A null or empty uuid skips stopBleConfig, but proceedCurrent still runs.
        if (!TextUtils.isEmpty(uuid)){
            ThingActivatorDeviceCoreKit.getBleManager().stopBleConfig(uuid);
        }
        proceedCurrent()
    }


    private fun startMultiModeActivator(builder: ThingDeviceActiveBuilder) {
        val multiModeActivatorBean = MultiModeActivatorBean()
        multiModeActivatorBean.deviceType = builder.scanDeviceBean.deviceType
        multiModeActivatorBean.uuid = uuid
        multiModeActivatorBean.address = builder.scanDeviceBean.address
        multiModeActivatorBean.mac = builder.scanDeviceBean.mac
        multiModeActivatorBean.token = builder.token
        multiModeActivatorBean.productId = builder.scanDeviceBean.productId
        multiModeActivatorBean.flag = builder.scanDeviceBean.flag
        multiModeActivatorBean.homeId = builder.relationId
        // Both timeouts are fixed at 2 * 60 * 1000 = 120000 ms, and builder.timeOut is not used in
        // this mode.
        multiModeActivatorBean.phase1Timeout = (2 * 60 * 1000).toLong()
        multiModeActivatorBean.timeout = (2 * 60 * 1000).toLong()
        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator().startActivator(
            multiModeActivatorBean,
            object : IMultiModeActivatorListener {
                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                    loge("onActiveError:code = $code  msg = $msg ")
                    // When handle is a ConfigErrorBean and buildLimitBean returns a bean, the
                    // failure is reported only as a limit, and the return skips onActiveError.
                    if (handle is ConfigErrorBean) {
                        val activatorLimitBean = buildLimitBean(handle, uuid,ThingDeviceActiveModeEnum.BLE_CAT1)
                        if (activatorLimitBean != null) {
                            builder.listener.onActiveLimited(activatorLimitBean)
                            return
                        }
                    }
                    // isError is true only when the numeric code, as text, equals the
                    // WIFI_PASSWORD_ERROR code; it is passed as the last argument of
                    // buildErrorBean.
                    val isError =
                        TextUtils.equals(code.toString(), ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode)
                    builder.listener.onActiveError(
                        buildErrorBean(
                            code.toString(), msg, ThingDeviceActiveModeEnum.BLE_CAT1,
                            uuid, isError
                        )
                    )
                }

                override fun onSuccess(deviceBean: DeviceBean?) {
                    // A null device is logged and dropped, with no listener call at all.
                    if (deviceBean == null){
                        loge( "deviceBean is null !!!")
                        return;
                    }
                    logi("onSuccess: deviceBean = " + deviceBean.name)
                    // Unlike the beacon use case, the device bean is forwarded as received,
                    // without being passed through DeviceBeanUtils.withUuid.
                    builder.listener.onActiveSuccess(deviceBean)
                }
            }
        )
    }

}
