/*
 * Activates a batch of Bluetooth-discovered devices onto one Wi-Fi network through a single
 * multi-mode parallel activator. start validates the builder, turns each search bean into its
 * stored ScanDeviceBean and obtains a token. startBatch then configures the activator, appends the
 * devices, registers the result listener and starts it. resumeActive can append more devices to
 * the same activator, and the two stop methods stop either everything or one device by uuid before
 * clearing the cache.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveStopExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.sdk.api.IMultiModeParallelActivator
import com.calverex.smart.sdk.api.IMultiModeParallelListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorConfig

internal class BleWifiBatchActivator: BaseActiveUseCase(), IDeviceActiveResumeExt,IDeviceActiveStopExt {

    /**
     * Created on first use and then shared by resumeActive, startBatch and both stop methods, so
     * devices appended in resumeActive go to the same activator that startBatch configured.
     */
    private val parallelActivator : IMultiModeParallelActivator by lazy {
        ThingActivatorDeviceCoreKit.getActivator().newMultiModeParallelActivator();
    }

    /**
     * Filled by start and appended in order by startBatch.
     */
    private var scanDevices = mutableListOf<ScanDeviceBean>()

    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        logi("requestWifiList do nothing", "MultModeBatchActivateUseCase")
    }

    override fun resumeActive(resumeActiveBean: ThingResumeActiveBuilder) {
        // Only resume type 2 is handled; every other type leaves the activator untouched. Devices
        // without stored discovery data are skipped.
        if (resumeActiveBean.resumeType == 2) {
            resumeActiveBean.discoverDeviceList?.let {
                for (ThingDiscoverDeviceData in it) {
                    //获取设备信息内容
                    val data = ScanDataStore.getDiscoverData(ThingDiscoverDeviceData)?:continue
                    parallelActivator?.appendDevice(data?.scanDeviceBean);
                    logStep("resumeActive appendDevice: uuid = ${data?.scanDeviceBean?.uuid}")

                }
            }
        }
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        // All three are required: a non-empty ssid, a non-null search list and a positive
        // relationId. Otherwise INVALID_PARAMETER is reported and nothing starts.
        if (builder.ssid.isNullOrEmpty() || builder.meshSearchBeans==null || builder.relationId<=0) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,"",
                    ThingDeviceActiveModeEnum.BLE_WIFI_BATCH
                )
            )
            return
        }
        val iterator = builder.meshSearchBeans!!.iterator()
        var data: ThingDiscoverDeviceData?=null
        while (iterator.hasNext()){
            // A device without stored discovery data is skipped; the rest are still collected.
            data =ScanDataStore.getDiscoverData(iterator.next())?:continue
            data?.scanDeviceBean?.let {
                scanDevices.add(it)
                logi("prepare Active  beacon device: ${it.uuid}", "MultModeBatchActivateUseCase")
            }
        }
        // A null password is replaced by an empty string before it reaches the activator config.
        if (builder.password == null){
            builder.password = "";
        }
        // startBatch runs only in the block given to getOrCreateToken, after builder.token is
        // available to it.
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.BLE_WIFI_BATCH) {
            startBatch(builder)
        }
    }

    override fun stop() {
        logi(" stopMultModeBatchActivateUseCase", "MultModeBatchActivateUseCase")
        parallelActivator?.stopConfigWifi();
        clearCache()
    }

    private fun  startBatch(builder: ThingDeviceActiveBuilder){
        logStep("  newMultiModeParallelActivator start ${scanDevices.size}")
        // timeOut is in seconds and converted to milliseconds, e.g. 120 becomes 120000; relationId
        // goes in as the group id.
        val multiModeActivatorConfig = MultiModeActivatorConfig.Builder()
            .setSsid(builder.ssid)
            .setPwd(builder.password)
            .setTimeout(builder.timeOut.toLong() * 1000)
            .setGid(builder.relationId)
            .setToken(builder.token)
            .setExtendsData(builder.extensions)
            .build()
        // Config is applied before devices are appended and before the listener is added.
        // startConfigWifi is called last, once config, devices and listener are all in place.
        parallelActivator?.config(multiModeActivatorConfig);
        for (scanDevice in scanDevices){
            parallelActivator?.appendDevice(scanDevice)
            logStep(" appendDevice: uuid = ${scanDevice.uuid}")
        }

        parallelActivator?.addMultiModeParallelListener(object : IMultiModeParallelListener{
            // Each failure is reported per uuid with the password-error flag set to false; a null
            // errorCode is turned into the text null by toString.
            override fun onError(uuid: String?, errorCode: String?, errorMsg: String?) {
                loge("onFailure:uuid = ${uuid}   code = ${errorCode}  msg = ${errorMsg}")
                builder.listener.onActiveError(
                    buildErrorBean(
                        errorCode.toString(),
                        errorMsg,
                        ThingDeviceActiveModeEnum.BLE_WIFI_BATCH,
                        uuid,
                        false
                    )
                )
            }

            override fun onSuccess(deviceBean: DeviceBean?) {
                // A null bean is dropped without any callback.
                if (deviceBean == null){
                    return;
                }
                logStep("onSuccess: deviceBean = ${deviceBean.name}，uuid:${ deviceBean.uuid}")
                builder.listener.onActiveSuccess(deviceBean)
            }

            override fun onStartConfig(deviceUuid: String?) {
                logStep("onStartConfig: deviceBean = ${deviceUuid}")
            }

        })
        parallelActivator?.startConfigWifi();

    }

    override fun stop(uuid: String) {
        // An empty uuid removes nothing, but the cache is cleared either way.
        if (!uuid.isNullOrEmpty()) {
            logi("[remove] stopMultModeBatchActivateUseCase   single stop uuid: ${uuid}", "MultModeBatchActivateUseCase")
            parallelActivator?.removeDevice(uuid);
        }
        clearCache()
    }
}
