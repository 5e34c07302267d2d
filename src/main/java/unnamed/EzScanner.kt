/*
 * Builds the activation request for the EZ scan type from the shared scan builder, or returns null
 * when there is no token. The request runs in EZ mode, and its listener sends results to
 * mScanInnerCallback. A success becomes onFoundEzDevice. Limits and errors both become EZ failure
 * beans.
 */
package unnamed

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.sdk.bean.DeviceBean
import com.alibaba.fastjson.JSON

class EzScanner : BaseActiveUsecase() {
    override fun createActiveBuilder(): ThingDeviceActiveBuilder? {
        // A null or empty token yields no builder, and the reason is only logged.
        return if (mScanBuilder.token.isNullOrEmpty()) {
            loge("token is null", EzScanner::class.java.simpleName)
            null
        } else ThingDeviceActiveBuilder()
            .setActiveModel(ThingDeviceActiveModeEnum.EZ)
            .setSsid(mScanBuilder.ssid)
            .setPassword(mScanBuilder.pwd)
            .setToken(mScanBuilder.token)
            .setTimeOut(mScanBuilder.millisTimeout / 1000)
            .setContext(mScanBuilder.context)
            .setExtensions(mScanBuilder.extensions)
            .setListener(object : IThingDeviceActiveListener {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    mScanInnerCallback.onFoundEzDevice(deviceBean)
                }

                override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {
                    // The whole limit bean is serialized to JSON as the failure's message, next to
                    // its error code.
                    mScanInnerCallback.onFoundError(
                        ThingActivatorScanFailureBean(
                            ThingActivatorScanType.EZ,
                            limitBean.errorCode,
                            JSON.toJSONString(limitBean)
                        )
                    )
                }

                override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                    // Only the error code is carried over; the error bean's message is not put on
                    // the failure.
                    mScanInnerCallback.onFoundError(
                        ThingActivatorScanFailureBean(
                            ThingActivatorScanType.EZ,
                            errorBean.errCode
                        )
                    )
                }

                // Bind and find events have no effect in this scanner.
                override fun onBind(devId: String) {

                }

                override fun onFind(devId: String) {

                }

            })
    }
}
