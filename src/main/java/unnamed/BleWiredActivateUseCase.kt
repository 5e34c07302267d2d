/*
 * Activates a device in BLE_WIRED mode through the SDK's multi-mode activator. start checks the
 * builder's scan bean and relation id, looks up stored discovery data through ScanDataStore, fills
 * in the password, and gets a token through getOrCreateToken before activate builds a
 * MultiModeActivatorBean and starts activation. The activator's callbacks are passed on to the
 * builder's listener as pause states, limits, errors carrying a password-error flag, or a success
 * with the uuid attached. uniqueId is set in start and shared with stop, which stops the
 * multi-mode activator by that id before proceedCurrent, and with the callbacks, which use it for
 * logging and result beans.
 */
package unnamed

import android.text.TextUtils

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingDeviceStatePauseActiveListener
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.sdk.api.IExtMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.calverex.smart.sdk.bean.PauseStateData
import com.calverex.smart.activator.core.kit.utils.loge

//BLE_WIRED 模式设备激活
class BleWiredActivateUseCase : BaseActiveUseCase(), IDeviceActiveResumeExt {

    /**
     * Set from the scan bean in start; stop cancels only when it is non-empty, and the callbacks
     * tag errors, limits and successes with it.
     */
    private var uniqueId: String? = null

    companion object BleWifiActivate

    override fun start(builder: ThingDeviceActiveBuilder) {
        val scanDeviceBean = builder.thingActivatorScanDeviceBean
        // A missing scan bean or a relation id of zero or below ends the call at once with
        // INVALID_PARAMETER; nothing is started and uniqueId is not updated.
        if (scanDeviceBean == null || builder.relationId <= 0) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "",
                    ThingDeviceActiveModeEnum.BLE_WIRED
                )
            )
            return
        }
        // The id is kept before the discovery lookup so that stop can still cancel by it; a lookup
        // miss reports an invalid parameter.
        uniqueId = scanDeviceBean.uniqueId
        val data: ThingDiscoverDeviceData = ScanDataStore.getDiscoverData(scanDeviceBean) ?: run {
            builder.listener.onActiveError(buildErrorBean(ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.BLE_WIRED))
            return
        }
        // Replaces the builder's scan bean with the one from discovery data, which activate then
        // reads for device type, uuid, address, mac, product id and flag.
        builder.scanDeviceBean = data.scanDeviceBean
        // A null password is replaced here, so later readers of the builder never see null.
        if (builder.password == null) builder.password = ""
        // activate is passed as the callback of getOrCreateToken, so activation is held back until
        // that callback fires, and only then is builder.token read.
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.BLE_WIRED) { activate(builder = builder) }
    }

    override fun stop() {
        // If start returned before storing an id, there is no activator to stop by id, and only
        // proceedCurrent runs.
        if (!TextUtils.isEmpty(uniqueId)) {
            logi("stopMultModeActivator", "BleWiredActivateUseCase")
            //用多模式激活器停止
            ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator().stopActivator(uniqueId)
        }
        proceedCurrent()
    }

    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
    }

    override fun resumeActive(resumeActiveBean: ThingResumeActiveBuilder) {
    }

    //激活设备
    private fun activate(builder: ThingDeviceActiveBuilder) {
        val bean = MultiModeActivatorBean()
        val scanDeviceBean = builder.scanDeviceBean
        // The !! relies on start having set builder.scanDeviceBean from discovery data before the
        // token callback can run.
        bean.deviceType = scanDeviceBean!!.deviceType
        bean.uuid = scanDeviceBean.uuid
        bean.address = scanDeviceBean.address
        bean.mac = scanDeviceBean.mac
        bean.token = builder.token
        bean.productId = scanDeviceBean.productId
        bean.flag = scanDeviceBean.flag
        bean.homeId = builder.relationId
        // timeOut is in seconds and the bean takes milliseconds, so 120 becomes 120000.
        bean.timeout = builder.timeOut * 1000L
        bean.extendsData = builder.extensions
        logi("realActivate: deviceBean uuid: $uniqueId,name：${builder.scanDeviceBean!!.name}")
        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator()
            .startActivator(bean, object : IExtMultiModeActivatorListener {
                //配网暂停时上报的状态
                override fun onActivatorStatePauseCallback(stateData: PauseStateData?) {
                    logi("onActivatorStatePauseCallback: configStage = ${stateData?.configStage}  status =  ${stateData?.status}")
                    // Pause states reach only listeners that implement the pause interface and are
                    // dropped for all others; stateData is forced non-null when the bean is built.
                    if (builder.listener is IThingDeviceStatePauseActiveListener) {
                        (builder.listener as IThingDeviceStatePauseActiveListener).onActivatorStatePauseCallback(
                            ThingActivatorPauseStateBean(
                                stateData!!.uuid,
                                stateData.configStage,
                                stateData.status
                            )
                        )
                    }
                }

                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                    loge("onFailure:uuid=$uniqueId  code = $code  msg = $msg ")
                    // A ConfigErrorBean that buildLimitBean turns into a limit bean is reported
                    // through onActiveLimited instead of as an error, and the callback ends there.
                    if (handle is ConfigErrorBean) {
                        val limitBean = buildLimitBean(handle, uniqueId, ThingDeviceActiveModeEnum.BLE_WIRED)
                        if (limitBean != null) {
                            builder.listener.onActiveLimited(limitBean)
                            return
                        }
                    }
                    // The numeric code is compared as a string with the WIFI_PASSWORD_ERROR code,
                    // and a match marks the error bean as a password error.
                    val isPsdError = TextUtils.equals(
                        code.toString(),
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode
                    )
                    builder.listener.onActiveError(
                        buildErrorBean(
                            code.toString(),
                            msg,
                            ThingDeviceActiveModeEnum.BLE_WIRED,
                            uniqueId,
                            isPsdError
                        )
                    )
                }

                override fun onSuccess(deviceBean: DeviceBean?) {
                    // A null device bean is dropped, so the listener gets neither a success nor an
                    // error for it.
                    deviceBean ?: return
                    logi("onSuccess: deviceBean = ${deviceBean.name}")
                    // The uuid stored in start is attached to the device bean before it reaches
                    // the listener.
                    builder.listener.onActiveSuccess(DeviceBeanUtils.withUuid(deviceBean, uniqueId))
                }

            })
    }
}
