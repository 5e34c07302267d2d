/*
 * Activates a device by asking the product business for a device id that matches the builder's
 * relationId, uuid and groupType. It then queries that device's data and reports it as the
 * activation result. Every failure along the way reaches builder.listener as an error bean in
 * THING_LINK mode. stop tears down the business object and hands the stored request to the next
 * chain link.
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

class ThingLinkUseCase : BaseActiveUseCase() {

    private val linkManager = ProductBusiness()

    override fun start(builder: ThingDeviceActiveBuilder) {
        // All three inputs are checked before any request; for example, relationId 0 or an empty
        // groupType fails at once with INVALID_PARAMETER.
        if (builder.relationId <= 0L || TextUtils.isEmpty(builder.uuid) || TextUtils.isEmpty(
                builder.groupType
            )
        ) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.THING_LINK
                )
            )
            return
        }
        linkManager.requestDevIdWithGroupType(
            builder.relationId,
            builder.uuid,
            builder.groupType,
            object : Business.ResultListener<String> {
                override fun onFailure(
                    businessResponse: BusinessResponse?,
                    devId: String?,
                    apiName: String?
                ) {
                    // Missing response fields become empty strings, so the error bean never
                    // carries a null code or message.
                    builder.listener.onActiveError(
                        buildErrorBean(
                            businessResponse?.errorCode ?: "",
                            businessResponse?.errorMsg ?: "",
                            ThingDeviceActiveModeEnum.THING_LINK
                        )
                    )
                }

                override fun onSuccess(
                    businessResponse: BusinessResponse?,
                    devId: String?,
                    apiName: String?
                ) {
                    // A successful reply without an id is reported with code 1006 and "data is
                    // null", and no query is made.
                    if (devId == null) {
                        builder.listener.onActiveError(
                            buildErrorBean(
                                "1006",
                                "data is null",
                                ThingDeviceActiveModeEnum.THING_LINK
                            )
                        )
                        return
                    }
                    ThingActivatorDeviceCoreKit.getDataInstance()
                        .queryDev(devId, object : IThingDataCallback<DeviceBean> {
                            override fun onSuccess(deviceBean: DeviceBean?) {
                                // A null device bean reports neither success nor error to the
                                // listener.
                                deviceBean?.let { builder.listener.onActiveSuccess(it) }
                            }

                            override fun onError(errorCode: String?, errorMsg: String?) {
                                builder.listener.onActiveError(
                                    buildErrorBean(
                                        errorCode ?: "",
                                        errorMsg ?: "",
                                        ThingDeviceActiveModeEnum.THING_LINK,
                                    )
                                )
                            }

                        })
                }
            })
    }

    override fun stop() {
        linkManager.onDestroy()
        // Runs after onDestroy, and it forwards only when this use case ran through execute, since
        // proceedCurrent ignores a null request.
        proceedCurrent()
    }
}
