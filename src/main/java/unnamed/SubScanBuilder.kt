/*
 * Turns the scan settings held in mScanBuilder into a ThingDeviceActiveBuilder for sub-device
 * activation, and returns null when no gateway id is set. The attached listener maps activation
 * outcomes onto mScanInnerCallback. Found devices go to onFoundSub. Errors and limits go to
 * onFoundError with scan type SUB. Bind and find events are ignored.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.sdk.bean.DeviceBean

class SubScanBuilder : BaseActiveUsecase() {
    override fun createActiveBuilder(): ThingDeviceActiveBuilder? {
        if (TextUtils.isEmpty(mScanBuilder.gwId)) {
            loge("gwid is null")
            return null
        }
        return ThingDeviceActiveBuilder()
            .setActiveModel(ThingDeviceActiveModeEnum.SUB)
            .setTimeOut(mScanBuilder.millisTimeout / 1000)
            .setGwId(mScanBuilder.gwId)
            .setExtensions(mScanBuilder.extensions)
            .setListener(object : IThingDeviceActiveListener {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    mScanInnerCallback.onFoundSub(deviceBean)
                }

                // Only the error code is carried into the failure bean; the error message is not
                // passed on.
                override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                    mScanInnerCallback.onFoundError(
                        ThingActivatorScanFailureBean(
                            ThingActivatorScanType.SUB, errorBean.errCode
                        )
                    )
                }

                // A limit is reported as a failure with its errorCode, plus the whole limit bean
                // serialized to JSON as extra data.
                override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {
                    mScanInnerCallback.onFoundError(
                        ThingActivatorScanFailureBean(
                            ThingActivatorScanType.SUB, limitBean.errorCode,
                            JSON.toJSONString(limitBean)
                        )
                    )
                }

                // Bind and find events get no handling at this level.
                override fun onBind(devId: String) {

                }

                override fun onFind(devId: String) {

                }
            })
    }
}
