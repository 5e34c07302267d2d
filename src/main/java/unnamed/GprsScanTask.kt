/*
 * Activates a cellular (4G) device in three steps, run in order: validate the builder, ask the
 * cloud for a device id from relationId and uuid, then query that device's details. Each step that
 * can fail reports one error to builder.listener, tagged with the GPRS mode, and skips the steps
 * after it. A successful query ends in onActiveSuccess. stop destroys the request helper, which
 * ends the network step.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Description: 4G 绑定 需要云端进行扫码 处理
 */
class GprsScanTask : BaseActiveUseCase() {

    /**
     * One helper serves the whole task; stop calls onDestroy on it.
     */
    private val requester = ProductBusiness()

    override fun start(builder: ThingDeviceActiveBuilder) {
        // Precondition: relationId must be positive and uuid non-empty. For example, a relationId
        // of 0 reports INVALID_PARAMETER with an empty message, and no request is sent.
        if (builder.relationId <= 0L || TextUtils.isEmpty(builder.uuid)) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.GPRS
                )
            )
            return
        }
        // The uuid is passed in both the second and third argument positions.
        requester.requestDevIdWithDevId(
            builder.relationId,
            builder.uuid,
            builder.uuid,
            object : Business.ResultListener<String> {
                override fun onFailure(errorResp: BusinessResponse?, result: String?, apiName: String?) {
                    // Missing response fields become empty strings, so the error bean always
                    // receives a non-null code and message.
                    val errorCode = errorResp?.errorCode ?: ""
                    val errorMsg = errorResp?.errorMsg ?: ""
                    builder.listener.onActiveError(buildErrorBean(errorCode, errorMsg, mode = ThingDeviceActiveModeEnum.GPRS))
                }

                override fun onSuccess(onSuccess: BusinessResponse?, result: String?, apiName: String?) {
                    // A null id reports error "1006" with "data is null" and returns from
                    // onSuccess without querying details.
                    val devId = result ?: kotlin.run {
                        builder.listener.onActiveError(buildErrorBean("1006", "data is null", ThingDeviceActiveModeEnum.GPRS))
                        return
                    }
                    //查询设备详情回调
                    ThingActivatorDeviceCoreKit.getDataInstance().queryDev(devId, object :
                        IThingDataCallback<DeviceBean> {
                        // Success is reported only for a non-null bean; a null result produces no
                        // callback at all.
                        override fun onSuccess(deviceBean: DeviceBean?) {
                            if (deviceBean != null) {
                                builder.listener.onActiveSuccess(deviceBean)
                            }
                        }

                        // A null code or message is replaced with an empty string before the error
                        // is built.
                        override fun onError(code: String?, error: String?) {
                            builder.listener.onActiveError(buildErrorBean(code ?: "", error ?: "", ThingDeviceActiveModeEnum.GPRS))
                        }
                    })
                }

            })
    }

    override fun stop() {
        requester.onDestroy()
    }
}
