/*
 * Activates Bluetooth SIG mesh sub-devices into the mesh network given in the builder. start turns
 * the scanned beans into SDK search beans through ScanDataStore and scales the timeout with the
 * device count. It then creates and starts a SIG mesh activator and keeps it in blueMeshActivator.
 * resumeActive appends more discovered devices to that same activator, so it only has an effect
 * after start has set it. SDK callbacks are mapped for builder.listener: successes get the MAC
 * attached, and codes 13019, 103 and 20019 receive special handling. onFinish is forwarded only to
 * mesh-aware listeners, and requestWifiList only logs an error.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.android.blemesh.api.IThingBlueMeshActivatorListener
import com.calverex.smart.android.blemesh.bean.SearchDeviceBean
import com.calverex.smart.android.blemesh.bean.SigMeshSearchDeviceBean
import com.calverex.smart.android.blemesh.builder.ThingSigMeshActivatorBuilder
import com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator
import com.calverex.smart.sdk.bean.DeviceBean

class SigMeshSubActivator : BaseActiveUseCase(), IDeviceActiveResumeExt {

    private var blueMeshActivator: IThingBlueMeshActivator? = null

    override fun requestWifiList(
        bean: WifiInfoRequestBean,
        wifiInfoBeanIResultResponse: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        // The response is never invoked, so a caller waiting on it gets no result.
        loge("sigmesh sub active dont have requestWifiList method !!!")
    }

    override fun resumeActive(thingResumeActiveBuilder: ThingResumeActiveBuilder) {
        // A null or empty discovery list is logged and ignored.
        if (thingResumeActiveBuilder.discoverDeviceList.isNullOrEmpty()) {
            loge("sigmesh sub resumeActive builder.discoverDeviceList is null or empty!!!")
            return
        }
        val list =
            toSearchBeans(thingResumeActiveBuilder.discoverDeviceList!!)
        logi("resumeActive searchDeviceBeanList = $list")
        // If start has not yet created an activator, nothing is appended.
        blueMeshActivator?.append(list)
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        // A non-empty meshSearchBeans list and a sigmeshNetwork are both required; otherwise the
        // else branch reports INVALID_PARAMETER.
        if (null != builder.meshSearchBeans && builder.meshSearchBeans.isNotEmpty() && null != builder.sigmeshNetwork) {
            // Scanned beans with no discover data in ScanDataStore are skipped, so this list can
            // be shorter than meshSearchBeans.
            val mSigmeshSubList = toSearchBeans(builder.meshSearchBeans)

            logd("mSigmeshSubList =  " + mSigmeshSubList)

            // 100 as base, plus 30 for every device beyond the third
            val subTimeout = if (builder.meshSearchBeans.size > 3) 100 + (builder.meshSearchBeans.size - 3) * 30 else 100

            // The timeout is counted from meshSearchBeans, not from the converted list. For
            // example, 5 devices give 100 + (5 − 3) × 30 = 160, and any count up to 3 gives 100.
            val sigMeshBuilder = ThingSigMeshActivatorBuilder()
                .setSearchDeviceBeans(mSigmeshSubList)
                .setSigMeshBean(builder.sigmeshNetwork)
                .setTimeOut(subTimeout)
                .setThingBlueMeshActivatorListener(object : IThingBlueMeshActivatorListener {

                    // The success report is keyed by the callback's mac argument.
                    override fun onSuccess(mac: String, deviceBean: DeviceBean) {
                        logStep("onSuccess: deviceBean = ${deviceBean.name}")
                        // DeviceBeanUtils.withMac attaches the reported MAC to the device bean
                        // before it is handed on.
                        builder.listener.onActiveSuccess(
                            DeviceBeanUtils.withMac(
                                deviceBean,
                                mac
                            )
                        )
                    }

                    override fun onError(mac: String, errorCode: String, errorMsg: String) {
                        loge("onActiveError: mac = $mac,code = $errorCode  msg = $errorMsg ")
                        // Code 13019 is a limit condition, not an error, so it goes to
                        // onActiveLimited instead of onActiveError.
                        if (isSameErrorCode("13019", errorCode)) {
                            // the error message carries the activation limit details
                            val limitBean = JSON.parseObject(errorMsg, ThingDeviceActiveLimitBean::class.java)
                            // If the message does not parse into a limit bean, the limit is
                            // dropped with no report.
                            if (limitBean != null) {
                                limitBean.mode = ThingDeviceActiveModeEnum.SIGMESH_SUB
                                builder.listener.onActiveLimited(limitBean)
                            }
                        } else {
                            val errorBean = ThingDeviceActiveErrorBean()
                            // The error id is the MAC with its colons removed and its letters
                            // lowercased; for example, "AA:BB:CC" becomes "aabbcc".
                            errorBean.id = mac.replace(":", "").lowercase()
                            errorBean.errMsg = errorMsg
                            errorBean.mode = ThingDeviceActiveModeEnum.SIGMESH_SUB
                            // Code 103 is handled before the empty-MAC check, so it is reported
                            // even when no MAC is given.
                            if ("103" == errorCode) {
                                // stop activating and report a business network error
                                blueMeshActivator?.stopActivator()
                                errorBean.errCode = ThingDeviceActiveErrorCode.BUSINESS_NETWORK_ERROR.errorCode
                            } else {
                                // For every other code, an error with an empty MAC is dropped
                                // without any report.
                                if (TextUtils.isEmpty(mac)) {
                                    return
                                }
                                if ("20019" == errorCode) {
                                    // Code 20019 is mapped to a retryable mesh failure and marked
                                    // as able to retry.
                                    errorBean.errCode = ThingDeviceActiveErrorCode.MESH_FAILURE_CAN_RETRY.errorCode
                                    errorBean.isCanRetry = true
                                } else {
                                    // Any other code is passed through unchanged.
                                    errorBean.errCode = errorCode
                                }
                            }
                             builder.listener.onActiveError(errorBean)
                        }
                    }

                    override fun onFinish() {
                        // onFinish is forwarded only when the listener also implements the mesh
                        // listener interface.
                        if (builder.listener is IThingMeshDeviceActiveListener) {
                            (builder.listener as IThingMeshDeviceActiveListener).onFinish()
                        }
                    }
                })

            // This replaces any earlier activator reference, and it is stored before starting so
            // that stop and resumeActive can reach it.
            blueMeshActivator = ThingActivatorDeviceCoreKit.getBlueMeshConfig().newSigActivator(sigMeshBuilder)
            blueMeshActivator?.startActivator()
            logd( " sdk startActivator ---- ")
        } else {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.SIGMESH_SUB
                )
            )
        }
    }

    override fun stop() {
        logStep("stop")
        blueMeshActivator?.stopActivator()
        // The cache is cleared whether or not an activator exists.
        clearCache()
    }

    /**
     * Looks up each scanned bean's discover data and parses the data string of its scan bean as a
     * SigMeshSearchDeviceBean. Entries without discover data are skipped, and the order of the
     * remaining entries is kept.
     */
    private fun toSearchBeans(list : List<ThingActivatorScanDeviceBean>): List<SearchDeviceBean> {
        return ArrayList<SearchDeviceBean>().also {
                list.forEach { device->
            val scanDevice = ScanDataStore.getDiscoverData(device) ?: return@forEach
            val scanDeviceBean = scanDevice.scanDeviceBean
            it.add(JSON.parseObject(scanDeviceBean?.data,SigMeshSearchDeviceBean::class.java)) }
        }
    }
}
