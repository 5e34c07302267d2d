/*
 * Activates a single Bluetooth LE device from its scan result. start needs the scanned bean's
 * discover data in ScanDataStore, copies its fields into a BleActivatorBean, and starts a new BLE
 * activator from the core kit. The uuid field is overwritten with the scanned uuid; callbacks tag
 * their results with it, and stop uses it to cancel. A failure whose handle is a ConfigErrorBean
 * that buildLimitBean turns into a limit is reported as limited, and any other failure is reported
 * as an error.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.sdk.api.IBleActivatorListener
import com.calverex.smart.sdk.bean.BleActivatorBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

class SingleBleActivator : BaseActiveUseCase() {

    companion object;

    private var uuid: String? = null

    override fun start(builder: ThingDeviceActiveBuilder) {

        uuid = builder.uuid
        // This rejects input only when both the uuid and the scan bean are missing. A uuid without
        // a scan bean is still rejected by the lookup below.
        if (TextUtils.isEmpty(uuid) && builder.thingActivatorScanDeviceBean == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.SINGLE_BLE
                )
            )
            return
        }

        // INVALID_PARAMETER is also reported when there is no scan bean or ScanDataStore has no
        // discover data for it.
        val scanDevice =
            builder.thingActivatorScanDeviceBean?.let { ScanDataStore.getDiscoverData(it) } ?: run {
                builder.listener.onActiveError(buildErrorBean(ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.SINGLE_BLE))
                return
            }
        builder.scanDeviceBean = scanDevice.scanDeviceBean

        // The uuid from the builder is replaced by the scanned uuid, which may be null; stop then
        // skips cancelling.
        uuid = scanDevice.scanDeviceBean?.uuid

        val activatorBean = BleActivatorBean(builder.scanDeviceBean)
        // The fields are copied from the scan bean. isShare reads bit 2 of flag: flag 4 (binary
        // 100) gives true, and flag 3 (binary 011) gives false.
        activatorBean.run {
            homeId = builder.relationId
            address = builder.scanDeviceBean.address
            deviceType = builder.scanDeviceBean.deviceType
            productId = builder.scanDeviceBean.productId
            uuid = builder.scanDeviceBean.uuid
            // bit 2 of the scan flag marks a shared device
            isShare =
                (builder.scanDeviceBean.flag shr 2 and 1) == 1
            // The builder timeout is in seconds and is converted to milliseconds as a Long; for
            // example, 120 becomes 120000.
            timeout = builder.timeOut * 1000L
        }

        ThingActivatorDeviceCoreKit.getActivator()
            .newBleActivator().startActivator(
                activatorBean, object : IBleActivatorListener {
                    override fun onSuccess(deviceBean: DeviceBean?) {
                        // A null device bean produces no report at all.
                        deviceBean?.let {
                            logStep("onSuccess: devciceBean = ${deviceBean.name}")
                            builder.listener.onActiveSuccess(
                                DeviceBeanUtils.withUuid(
                                    deviceBean,
                                    uuid
                                )
                            )
                            return
                        }
                    }

                    override fun onFailure(errorCode: Int, errorMsg: String?, handle: Any?) {
                        // A limit is checked first, and the return inside it keeps a limit from
                        // also being reported as an error.
                        loge("onActiveError: code = $errorCode  msg = $errorMsg ")
                        (handle as? ConfigErrorBean)?.let { configError ->
                            buildLimitBean(configError, uuid, ThingDeviceActiveModeEnum.SINGLE_BLE)
                                ?.let {
                                    builder.listener.onActiveLimited(it)
                                    return
                                }
                        }

                        // The integer code is sent as a string and tagged with the current uuid.
                        builder.listener.onActiveError(
                            buildErrorBean(
                                errorCode.toString(),
                                errorMsg,
                                ThingDeviceActiveModeEnum.SINGLE_BLE,uuid
                            )
                        )
                    }
                }
            )
    }

    override fun stop() {
        logStep("stop")
        // Cancelling happens only when a uuid is known. It is done by uuid on a newly obtained BLE
        // activator, not on the one that was started.
        if (!TextUtils.isEmpty(uuid))
            ThingActivatorDeviceCoreKit.getActivator()
                .newBleActivator().stopActivator(uuid)
        // The cache is cleared even when there was no uuid to stop.
        clearCache()
    }

}
