/*
 * Builds the activation request for free-password pairing from the settings held in mScanBuilder,
 * and routes its results back through mScanInnerCallback. createActiveBuilder logs and returns
 * null when the token or the free-password id list is missing or empty. Otherwise it returns a
 * FREE_PASS builder whose listener reports each activated device as a found free-password device
 * and each error as a FREE_PWD scan failure. Find, bind and limit events are ignored.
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

 class FreePwdActivator : BaseActiveUsecase() {

    override fun createActiveBuilder(): ThingDeviceActiveBuilder? {
        // A null result means no builder could be made, so the caller gets nothing to start.
        if (mScanBuilder.token.isNullOrEmpty()) {
            loge("token is null", FreePwdActivator::class.java.simpleName)
            return null
        }
        if (mScanBuilder.freePwdIdList.isNullOrEmpty()) {
            loge("devIdList is null", FreePwdActivator::class.java.simpleName)
            return null
        }

        return ThingDeviceActiveBuilder()
            .setActiveModel(ThingDeviceActiveModeEnum.FREE_PASS)
            .setToken(mScanBuilder.token)
            .setDevList(mScanBuilder.freePwdIdList)
            .setTimeOut(mScanBuilder.millisTimeout / 1000)
            .setContext(mScanBuilder.context)
            .setListener(object : IThingDeviceActiveListener {
                // Find and bind progress events are not forwarded.
                override fun onFind(id: String) {}
                override fun onBind(id: String) {}
                override fun onActiveSuccess(devResp: DeviceBean) {
                    mScanInnerCallback.onFoundFreePwd(devResp)
                }

                override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                    // Only the scan type and the error code reach the callback; the error message
                    // in errorBean is dropped.
                    mScanInnerCallback.onFoundError(
                        ThingActivatorScanFailureBean(
                            ThingActivatorScanType.FREE_PWD,
                            errorBean.errCode
                        )
                    )
                }

                // Activation-limit reports are ignored, so they produce neither a success nor a
                // failure callback.
                override fun onActiveLimited(thingDeviceActiveLimitBean: ThingDeviceActiveLimitBean) {}
            })
    }
}
