/*
 * Runs Bluetooth activation through one multi-mode parallel activator. start converts each search
 * bean through ScanDataStore into scanDevices and checks that list and relationId. It then obtains
 * a token, after which startActive configures the activator, registers multiModeListener, appends
 * the collected devices and starts configuration. The listener forwards each success, limit or
 * error result to the IThingDeviceActiveListener saved in startActive. resumeActive appends more
 * devices to the same activator, stop(uuid) removes one device, and stop() halts the activator and
 * empties scanDevices.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveStopExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.sdk.api.IMultiModeParallelActivator
import com.calverex.smart.sdk.api.IMultiModeParallelExtListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorConfig

/**
 * 蓝牙激活实现类（MULT_BLE），基于多模式并行激活器。
 * 对应 ThingDeviceActiveModeEnum.MULT_BLE 模式，流程：
 * ```
 *  1. 从 builder.meshSearchBeans 收集待激活的蓝牙设备
 *  2. 校验设备列表非空且 relationId 有效
 *  3. 配置 IMultiModeParallelActivator（超时、token、gid、扩展参数）
 *  4. appendDevice 添加设备后调用 startConfigWifi()
 *  5. IMultiModeParallelExtListener 监听激活成功 / 失败 / 受限回调
 *  6. stop() / stop(uuid) 支持整体中止与按设备 UUID 单个停止
 * ```
 * 同时实现 [IDeviceActiveResumeExt]（续激活）和 [IDeviceActiveStopExt]（单设备停止）。
 */
class BleActivator : BaseActiveUseCase(), IDeviceActiveResumeExt, IDeviceActiveStopExt {

    /**
     * Taken from the builder in startActive; multiModeListener reads it with safe calls, so
     * nothing is reported while it is still null.
     */
    private var listener: IThingDeviceActiveListener? = null

    // 多模式并行激活器，由 Thing SDK 提供
    private val activator: IMultiModeParallelActivator =
        ThingActivatorDeviceCoreKit.getActivator().newMultiModeParallelActivator()

    // 待激活的蓝牙扫描设备列表（从 builder.meshSearchBeans 收集）
    private val scanDevices: MutableList<ScanDeviceBean> = ArrayList()

    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        // 未实现
        logStep("not realize ...")
    }

    /**
     * Converted devices go straight to the activator and are not recorded in scanDevices, so they
     * are never part of the list that stop() clears.
     */
    override fun resumeActive(builder: ThingResumeActiveBuilder) {
        // 续激活：将发现的设备追加到激活器中
        builder.discoverDeviceList?.forEach {
            // An entry that fails to convert is skipped; later entries are still appended.
            val data = ScanDataStore.getDiscoverData(it) ?: return@forEach
            logStep("resumeActive appendDevice: deivceName = ${data.deviceName} , uuid = ${data.scanDeviceBean?.uuid}")
            activator.appendDevice(data.scanDeviceBean)
        }
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        // 校验蓝牙扫描设备列表
        val searchBeans = builder.meshSearchBeans
        // A null list fails at once, before any conversion or token request. An empty list passes
        // here and is caught by the emptiness check below.
        if (searchBeans == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.MULT_BLE
                )
            )
            return
        }
        // 将扫描到的 ThingActivatorScanDeviceBean 转换后取出 ScanDeviceBean
        for (scanDeviceBean in searchBeans) {
            // Beans that ScanDataStore cannot convert, or that convert without a ScanDeviceBean,
            // are skipped without failing start. For example, three beans with one unconvertible
            // leave two devices in scanDevices.
            val data = ScanDataStore.getDiscoverData(scanDeviceBean) ?: continue
            val bean = data.scanDeviceBean ?: continue
            scanDevices.add(bean)
            logStep("prepare Active  beacon device: ${bean.uuid}")
        }
        // 设备列表为空或无 relationId → 参数错误
        if (scanDevices.isEmpty() || builder.relationId <= 0) {
            // Reached when no bean survived conversion or relationId is zero or negative; in
            // either case no token is requested.
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.MULT_BLE
                )
            )
            return
        }
        // startActive runs only from this callback, and it then reads builder.token into the
        // activator config.
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.MULT_BLE) { startActive(builder) }
    }

    /**
     * 停止整个蓝牙激活流程，并清空内部设备列表
     */
    override fun stop() {
        logStep("stop")
        // The activator is stopped before the device list is emptied, so a later start collects
        // its devices into an empty list.
        activator.stopConfigWifi()
        scanDevices.clear()
        clearCache()
    }

    private fun startActive(builder: ThingDeviceActiveBuilder) {
        listener = builder.listener
        // timeOut is scaled by 1000, so 120 becomes 120000; relationId is passed as the gid.
        val activatorConfig = MultiModeActivatorConfig.Builder()
            .setTimeout(builder.timeOut * 1000L)
            .setToken(builder.token)
            .setGid(builder.relationId)
            .setExtendsData(builder.extensions)
            .build()
        //设置配网超时时间、 token、 gid、扩展配网参数
        activator.config(activatorConfig)
        // Registered before any device is appended or startConfigWifi runs, so callbacks caused by
        // configuration can reach it.
        activator.addMultiModeParallelListener(multiModeListener)
        //将蓝牙设备加入到激活器中
        for(bleDevice in scanDevices){
            activator.appendDevice(bleDevice)
            logStep("appendDevice: uuid = ${bleDevice.uuid}")
        }
        //开始配网
        activator.startConfigWifi()
    }

    // 多模式并行激活监听器
    private val multiModeListener = object : IMultiModeParallelExtListener {

        override fun onError(
            uuid: String?,
            errorCode: String?,
            errorMsg: String?,
            handler: Any?
        ) {
            loge("onFailure:uuid=$uuid code = $errorCode  msg = $errorMsg , handler = $handler")
            // 解析受限错误
            if (handler is ConfigErrorBean) {
                // A ConfigErrorBean handler is first offered to buildLimitBean. A non-null result
                // goes to onActiveLimited and returns early, so that callback produces no
                // onActiveError.
                val respBean = buildLimitBean(
                    handler,
                    uuid,
                    ThingDeviceActiveModeEnum.MULT_BLE
                )
                if (respBean != null) {
                    logw("respBean = $respBean")
                    listener?.onActiveLimited(respBean)
                    return
                }
            }
            // Only the WIFI_PASSWORD_ERROR code marks the error as retryable. A null errorCode
            // becomes the text null through toString, both here and in the error bean.
            val isWifiError = TextUtils.equals(
                errorCode.toString(),
                ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode
            )
            val error = buildErrorBean(
                errorCode = errorCode.toString(),
                errorMsg = errorMsg,
                mode = ThingDeviceActiveModeEnum.MULT_BLE,
                uuid = uuid,
                canRetry = isWifiError
            )
            listener?.onActiveError(error)
        }

        override fun onStartConfig(uuid: String?) {
            logStep("onStartConfig : uuid = $uuid")
        }

        override fun onSuccess(deviceBean: DeviceBean?) {
            logStep("onSuccess: deviceBean = ${deviceBean?.name}")
            listener?.onActiveSuccess(deviceBean!!)
        }
    }

    /**
     * 中止指定蓝牙设备的激活（单设备停止）
     * @param uuid 蓝牙设备 UUID
     */
    override fun stop(uuid: String) {
        logStep("stop --- : uuid = $uuid")
        // Removes only the device with this UUID from the running activator; scanDevices and the
        // other devices are left as they are.
        activator.removeDevice(uuid)
    }
}
