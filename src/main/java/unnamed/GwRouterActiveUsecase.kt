/*
 * Turns the gateway-router fields of the scan builder into a GW_ROUTER activation request. It
 * returns null when the token or the router id list is null or empty, and in that case
 * BaseActiveUsecase starts nothing. Its listener reports only errors and successes back to the
 * scan callback.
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

class GwRouterActiveUsecase : BaseActiveUsecase() {
    override fun createActiveBuilder(): ThingDeviceActiveBuilder? {
        // mScanBuilder is lateinit, so this runs only after startScan has stored it.
        return if (mScanBuilder.token == null || mScanBuilder.token!!.isEmpty()) {
            loge("token is null",javaClass.simpleName)
            null
        } else if (null == mScanBuilder.gwRouterIdList || mScanBuilder.gwRouterIdList!!.isEmpty()) {
            loge("devIdList is null",javaClass.simpleName)
            null
        } else {
            ThingDeviceActiveBuilder()
                .setActiveModel(ThingDeviceActiveModeEnum.GW_ROUTER)
                .setToken(mScanBuilder.token)
                .setDevList(mScanBuilder.gwRouterIdList)
                .setTimeOut(mScanBuilder.millisTimeout / 1000)
                .setContext(mScanBuilder.context)
                .setListener(object : IThingDeviceActiveListener {
                    // Find, bind and limit events are ignored during this scan.
                    override fun onFind(devId: String) {
                    }

                    override fun onBind(devId: String) {
                    }

                    override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {
                    }

                    override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                        // Errors surface as a scan failure tagged GW_ROUTER that carries only the
                        // error code.
                        mScanInnerCallback.onFoundError(
                            ThingActivatorScanFailureBean(
                                ThingActivatorScanType.GW_ROUTER,errorBean.errCode)
                        )
                    }

                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        // Each activated device is reported as a found gateway router.
                        mScanInnerCallback.onFoundGwRouter(deviceBean)
                    }
                })
        }
    }

}
