/*
 * Activates a device through the core kit's camera activator using Wi-Fi credentials and a token,
 * and reports each outcome to builder.listener tagged with mode QC. When the extensions carry
 * is_cube = true, it also registers a gateway searcher. The first non-null search result starts a
 * separate gateway activator, so the two activations run side by side. start must run before stop.
 * stop tears down the camera activator, the search listener and the gateway activator, then clears
 * the base class cache.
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
import com.calverex.smart.android.hardware.bean.HgwBean
import com.calverex.smart.home.sdk.api.IThingGwSearcher
import com.calverex.smart.home.sdk.builder.ThingCameraActivatorBuilder
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingCameraDevActivator
import com.calverex.smart.sdk.api.IThingSmartCameraActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class CubeActivator : BaseActiveUseCase() {
    private var gwActivator: IThingActivator? = null
    private var gwSearcher: IThingGwSearcher? = null
    /**
     * Keeps the searcher from starting more than one gateway activator. It is set once under the
     * searcher lock and is not reset in this class.
     */
    private var gwStarted = false

    // 摄像头激活
    private var cameraActivator: IThingCameraDevActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        // Only ssid and token are required; an empty password is passed through as it is.
        if (TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.QC
                )
            )
            return
        }

        // Runs before the camera activator is built, so an enabled gateway search is already
        // listening when camera activation starts.
        handleCubeFeature(builder)

        // 摄像头激活
        val cameraActivatorBuilder: ThingCameraActivatorBuilder =
            ThingCameraActivatorBuilder().setContext(builder.context)
                .setSsid(builder.ssid).setPassword(builder.password)
                .setToken(builder.token).setTimeOut(builder.timeOut)
                .setExtendsData(builder.extensions)
                .setListener(object : IThingSmartCameraActivatorListener {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        logStep("onSuccess: deviceBean = ${deviceBean.name}")
                        // The success is forwarded only when cacheDevice returns true; otherwise
                        // builder.listener hears nothing.
                        if (cacheDevice(deviceBean)) {
                            builder.listener.onActiveSuccess(deviceBean)
                        }
                    }

                    override fun onQRCodeSuccess(qrcodeUrl: String) {
                        logStep("onQRCodeSuccess : $qrcodeUrl")
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        loge("onError: errorCode = $errorCode  errorMsg = $errorMsg ")
                        // For code "1007", errorMsg holds a JSON array of limit beans rather than
                        // text. Each limit that cacheLimit accepts is stamped with mode QC and
                        // reported through onActiveLimited. A null or empty array reports nothing.
                        if ("1007" == errorCode) {
                            val limits: List<ThingDeviceActiveLimitBean>? =
                                JSON.parseArray(errorMsg, ThingDeviceActiveLimitBean::class.java)
                            if (limits != null && !limits.isEmpty()) {
                                for (limit in limits) {
                                    if (cacheLimit(limit)) {
                                        limit.mode = ThingDeviceActiveModeEnum.QC
                                        builder.listener.onActiveLimited(
                                            limit
                                        )
                                    }
                                }
                            }
                        } else {
                            // Every other code, including null, is wrapped in a generic error
                            // bean.
                            builder.listener.onActiveError(
                                this@CubeActivator.buildErrorBean(
                                    errorCode,
                                    errorMsg,
                                    ThingDeviceActiveModeEnum.QC
                                )
                            )
                        }
                    }
                })
        cameraActivator =
            ThingActivatorDeviceCoreKit.getActivatorInstance().newCameraDevActivator(
                cameraActivatorBuilder
            )
        cameraActivator?.start()
    }

    private fun handleCubeFeature(builder: ThingDeviceActiveBuilder) {
        // The flag must be a real Boolean, so a missing key or a string such as "true" leaves the
        // cube path off.
        if (!builder.extensions.containsKey("is_cube") || builder.extensions["is_cube"] !is Boolean) {
            return
        }
        val isCubeFeature: Boolean = builder.extensions["is_cube"] as Boolean
        logStep("cubeFeature: $isCubeFeature")
        if (!isCubeFeature) {
            return
        }

        val searcher: IThingGwSearcher = ThingActivatorDeviceCoreKit.getActivatorInstance()
            .newThingGwActivator().newSearcher()
        searcher.registerGwSearchListener { hgwBean: HgwBean? ->
            if (gwStarted) {
                return@registerGwSearchListener
            }
            synchronized(searcher) {
                // A null result neither starts anything nor sets the flag, so the searcher keeps
                // waiting for a usable gateway.
                if (!gwStarted && hgwBean != null) {
                    gwStarted = true
                    val gwBuilder: ThingGwActivatorBuilder =
                        ThingGwActivatorBuilder()
                            .setContext(builder.context)
                            .setToken(builder.token)
                            .setHgwBean(hgwBean)
                            .setTimeOut(builder.timeOut)
                    gwActivator =
                        ThingActivatorDeviceCoreKit.getActivatorInstance()
                            .newGwActivator(gwBuilder)
                    gwActivator?.start()
                }
            }
        }
        // Kept so that stop can unregister the listener registered above.
        gwSearcher = searcher
    }

    override fun stop() {
        logStep("stop")
        cameraActivator?.stop()

        // The listener is unregistered before gwActivator is stopped. Both calls do nothing when
        // the cube path never ran.
        gwSearcher?.unRegisterGwSearchListener()
        gwActivator?.stop()

        clearCache()
    }
}
