/*
 * Activates a device by uuid through the core kit's cloud activation with a pin. It sends the
 * relation id, the time zone offset and id, and an optional pin and hotspot name taken from the
 * extensions. The result comes back through the nested DeviceCallback, which turns it into
 * onActiveSuccess or an error bean with mode DIRECT_CONNECTION.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.common.utils.ThingCommonUtil
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.DeviceBean

class DirectConnectionActivator() : BaseActiveUseCase() {

    override fun start(builder: ThingDeviceActiveBuilder) {
        // A blank uuid or a relationId of zero or below is rejected before any network call.
        if (TextUtils.isEmpty(builder.uuid) || builder.relationId <= 0L) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.DIRECT_CONNECTION
                )
            )
            return
        }

        // When the extensions map or a key is missing, pin and hotspotName fall back to an empty
        // string.
        val pin = if (builder.extensions != null
            && builder.extensions.containsKey("pin")) builder.extensions["pin"] as String else ""
        val hotspotName = if (builder.extensions != null
            && builder.extensions.containsKey("hotspotName")) builder.extensions["hotspotName"] as String else ""
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .deviceCloudActivateWithPin(
                builder.uuid, "homeGroup",
                builder.relationId, TimeZoneHelper.offset(), ThingCommonUtil.getTimeZoneId(),
                pin, hotspotName,
                DeviceCallback(builder, this@DirectConnectionActivator)
            )
    }

    /**
     * No activator is held here, so stop only logs and clears the base class cache; it does not
     * cancel a cloud call already sent.
     */
    override fun stop() {
        logStep("stop")
        clearCache()
    }

    /**
     * Holds the builder to reach its listener, and the activator to call buildErrorBean.
     */
    class DeviceCallback constructor(
        private val builder: ThingDeviceActiveBuilder,
        private val activator: DirectConnectionActivator
    ) : IThingResultCallback<DeviceBean> {
        override fun onSuccess(result: DeviceBean) {
            val listener = builder.listener
            if (listener != null) {
                listener.onActiveSuccess(result)
            }
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            // A null code or message is replaced by an empty string before the error bean is
            // built.
            loge("onError : errorcode = $errorCode,errorMsg = $errorMessage")

            val listener = builder.listener
            if (listener != null) {
                listener.onActiveError(
                    activator.buildErrorBean(
                        errorCode ?: "",
                        errorMessage ?: "",
                        ThingDeviceActiveModeEnum.DIRECT_CONNECTION
                    )
                )
            }
        }
    }
}
