/*
 * Runs Matter activation for a device found by a scan. start finds the stored discovery bean and
 * checks the inputs, then copies the payload onto the builder and waits for getOrCreateToken.
 * After that, connect opens a connection with a fixed 30-second limit, and a connected result with
 * a discovery type is passed to startActive. startActive commissions the device with this object
 * as the MatterActivatorCallback, so onActivatorSuccess, onError and onDeviceAttestationFailed
 * receive the outcome. mBuilder and uniqueId are shared by all these steps.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.getMatterDiscoverUniqueIdMap
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.sdk.api.IThingConnectDeviceCallback
import com.calverex.smart.sdk.api.MatterActivatorCallback
import com.calverex.smart.sdk.bean.CommissioningParameters
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder
import com.calverex.smart.sdk.bean.ConnectResult
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum
import com.calverex.smart.activator.core.kit.utils.logd

class MatterDiscoverDeviceUseCase : BaseActiveUseCase(), MatterActivatorCallback {

    /**
     * Set only inside the getOrCreateToken callback; a callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBuilder: ThingDeviceActiveBuilder

    override fun onActivatorSuccess(result: DeviceBean?) {
        // A null result is dropped without telling the listener.
        result ?: return
        logd("onActivatorSuccess: deviceId = ${result.devId},devName = ${result.name}")
        // The reported device is tagged with the scan's uniqueId through DeviceBeanUtils.withUuid.
        mBuilder.listener?.onActiveSuccess(DeviceBeanUtils.withUuid(result, uniqueId))
    }

    override fun onDeviceAttestationFailed(deviceControllerPtr: Long, devicePtr: Long, errorCode: Int) {
        logw(" --- onDeviceAttestationFailed --- uniqueId : $uniqueId ", tag)
        // Attestation failure is not reported as an error; commissioning is continued with false
        // and the outcome arrives through the other callbacks.
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()
            ?.continueCommissioningDevice(deviceControllerPtr, devicePtr, false)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        loge("onActiveError: code = $errorCode  msg = $errorMessage ")
        // Commissioning errors carry the MATTER_DISCOVERY mode and uniqueId, so the caller can
        // match them to the scanned device.
        mBuilder.listener?.onActiveError(
            buildErrorBean(
                errorCode,
                errorMessage,
                ThingDeviceActiveModeEnum.MATTER_DISCOVERY,
                uniqueId
            )
        )
    }

    private val tag = "MatterDiscoverDeviceUseCase"
    /**
     * Set from the scan bean before validation, so even the invalid-parameter error can carry it.
     */
    private lateinit var uniqueId: String
    private val connectTimeout = 30000L // 连接超时 30 秒
    override fun start(builder: ThingDeviceActiveBuilder) {
        val matterDeviceBean = ScanDataStore.getMatterDiscovery(builder.getThingActivatorScanDeviceBean())
        uniqueId = builder.getThingActivatorScanDeviceBean().uniqueId
        // Rejects a relationId of zero or less, a missing Matter activator, a timeout of exactly 0
        // and an unknown scan bean; a negative timeout passes.
        if (builder.getRelationId() <= 0 || ThingActivatorDeviceCoreKit.getMatterActivatorInstance() == null || builder.getTimeOut() == 0L || matterDeviceBean == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.MATTER_DISCOVERY,
                    uniqueId
                )
            )
            return
        }
        // connect and startActive read the payload back through getMatterPayload.
        builder.matterPayload = matterDeviceBean.payload
        // mBuilder is assigned and connect runs only once a token is available.
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.MATTER_DISCOVERY) {
            mBuilder = builder
            connect()
        }
    }

    override fun stop() {
        logd("stop")
        // The shared Matter activator instance is cancelled before proceedCurrent.
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.cancelActivator()
        proceedCurrent()
    }

    private fun connect() {
        logd(" ---- connect ----")
        val connectDeviceBuilder = ConnectDeviceBuilder().apply {
            spaceId = mBuilder.getRelationId()
            setupPayload = mBuilder.getMatterPayload()
            timeout = connectTimeout
            gwId = mBuilder.getGwId()
            connectCallback = object : IThingConnectDeviceCallback {

                override fun onConnected(connectResult: ConnectResult?) {
                    logd("onConnect connectResult = $connectResult")
                    // The uuid is stored in the shared map under uniqueId before the result is
                    // checked, so a null uuid can be stored too.
                    getMatterDiscoverUniqueIdMap()[uniqueId] = connectResult?.uuid
                    // A null result or a null discoveryType ends activation with
                    // INVALID_PARAMETER.
                    if (connectResult?.discoveryType == null) {
                        loge("onDiscovered discoveryResult == null !!!", tag)
                        mBuilder.listener.onActiveError(
                            buildErrorBean(
                                ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                                "",
                                ThingDeviceActiveModeEnum.MATTER_DISCOVERY,
                                uniqueId
                            )
                        )
                        return
                    }
                    startActive(connectResult)
                }

                override fun onError(code: String?, message: String?) {
                    val errorCode = code
                    val errorMsg = message
                    loge("onError ---- errorCode = $errorCode  errorMsg = $errorMsg")
                    mBuilder.listener?.onActiveError(
                        buildErrorBean(
                            errorCode,
                            errorMsg,
                            ThingDeviceActiveModeEnum.MATTER_DISCOVERY,
                            uniqueId
                        )
                    )
                }

                // Only logged; it does not affect the flow.
                override fun onFound(isThingMatter: Boolean, deviceType: MatterDeviceTypeEnum?) {
                    logd("onFound ---- deviceType = $deviceType, isThingMatter:$isThingMatter")
                }
            }
        }
        // The outcome arrives asynchronously through connectCallback.
        ThingActivatorCoreKit.getMatterOperateManager().connectDevice(connectDeviceBuilder)
    }

    private fun startActive(connectResult: ConnectResult?) {
        logd(" ----  startActive ---- ")
        // getTimeOut is in seconds and becomes milliseconds, minus the 30000 ms connect limit; for
        // example, 120 gives 120000 - 30000 = 90000 ms, while 30 or less gives zero or a negative
        // value.
        val commissioningParameters = CommissioningParameters.Builder()
            .spaceId(mBuilder.getRelationId())
            .connectDeviceResult(connectResult)
            .setupPayload(mBuilder.getMatterPayload())
            .token(mBuilder.getToken())
            .timeOut(mBuilder.getTimeOut() * 1000 - connectTimeout) // 配网时间为整个激活流程的时间 - 连接超时时间
            .ssid(mBuilder.getSsid())
            .password(mBuilder.getPassword())
            .gwId(mBuilder.getGwId())
            .build()
        // Passing this routes the commissioning result to the callback methods above.
        ThingActivatorDeviceCoreKit.getMatterActivatorInstance()?.commissionDevice(commissioningParameters, this)
    }

}
