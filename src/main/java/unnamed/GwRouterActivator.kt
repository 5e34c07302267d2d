/*
 * Activates devices through a gateway router. start first asks ScanDataStore for a device tied to
 * the scanned bean and, if one comes back, reports it at once and skips activation. Otherwise it
 * checks the device ids and token, creates a gateway router activator from the core kit, starts it
 * and keeps it in gatewayActivator so stop can cancel it. SDK callbacks are translated for
 * builder.listener: successes pass through cacheDevice, error "1007" becomes limit reports, and
 * any other error becomes a GW_ROUTER error bean.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.home.sdk.builder.ThingAutoConfigActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class GwRouterActivator : BaseActiveUseCase() {

    private var gatewayActivator: IThingActivator? = null


    override fun start(builder: ThingDeviceActiveBuilder) {

        builder.thingActivatorScanDeviceBean?.let {
            // A device returned here is reported as an immediate success, and the return below
            // skips the whole router activation.
            ScanDataStore.takeDevice(it)?.let {
                builder.listener.onActiveSuccess(it)
                return
            }
        }

        // With no device ids or no token, this reports INVALID_PARAMETER with an empty message and
        // starts nothing.
        if (builder.devList == null || builder.devList.isEmpty() ||
            TextUtils.isEmpty(builder.token)
        ) {

            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.GW_ROUTER
                )
            )
            return
        }

        val gatewayRouterDevActivator =
            ThingActivatorDeviceCoreKit.getActivatorInstance().newGatewayRouterDevActivator(
                ThingAutoConfigActivatorBuilder()
                    .setContext(builder.context)
                    .setDevIds(builder.devList)
                    .setToken(builder.token)
                    .setTimeOut(builder.timeOut)
                    .setListener(object : IThingSmartActivatorListener {
                        override fun onActiveSuccess(devResp: DeviceBean) {
                            logStep("onSuccess: deviceBean = ${devResp.name}")
                            // A success is forwarded only when cacheDevice returns true; otherwise
                            // the callback produces no report.
                            if (cacheDevice(devResp)) {
                                builder.listener.onActiveSuccess(devResp)
                            }
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            loge("onError: errorCode = $errorCode  errorMsg = $errorMsg ")
                            // The constant is on the left, so a null errorCode simply falls
                            // through to the generic error path.
                            if ("1007" == errorCode) {
                                // For code 1007 the error message is parsed as a JSON array of
                                // limit beans.
                                val limitBean =
                                    JSON.parseArray<ThingDeviceActiveLimitBean>(
                                        errorMsg,
                                        ThingDeviceActiveLimitBean::class.java
                                    )

                                // If the array is null or empty, nothing is reported at all,
                                // neither a limit nor an error.
                                if (limitBean.isNullOrEmpty()) return

                                limitBean.forEach {
                                    // Each limit bean is reported only if cacheLimit returns true,
                                    // and its mode is set to GW_ROUTER first.
                                    if (cacheLimit(it)){
                                        it.mode = ThingDeviceActiveModeEnum.GW_ROUTER
                                        builder.listener.onActiveLimited(it)
                                    }
                                }
                                // This return keeps a 1007 error from also being reported as an
                                // ordinary error.
                                return
                            }
                            builder.listener.onActiveError(
                                buildErrorBean(
                                    errorCode,
                                    errorMsg,
                                    ThingDeviceActiveModeEnum.GW_ROUTER
                                )
                            )
                        }

                        override fun onStep(step: String, data: Any) {
                        }

                    })
            )
        gatewayRouterDevActivator.start()
        // The started activator is kept here so that stop can halt it later.
        gatewayActivator = gatewayRouterDevActivator
    }

    override fun stop() {
        logStep("stop")
        gatewayActivator?.stop()
        // The cache is cleared even when no activator was ever started.
        clearCache()
    }
}
