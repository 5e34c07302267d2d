/*
 * Activates a virtual device in two network stages. start checks relationId, token and pid, then
 * virtualBind sends them and replies through QueryCallback with a devId. QueryCallback passes that
 * devId to queryDev, whose DeviceQueryCallback delivers the DeviceBean. Both callbacks keep the
 * original builder for its listener and the activator for buildErrorBean, so each outcome is
 * reported to builder.listener. stop() calls onDestroy on the request helper and then clearCache.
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
 * 虚拟设备激活实现类（VIRTUAL）。
 * 对应 [ThingDeviceActiveModeEnum.VIRTUAL] 模式，实现步骤：
 * ```
 *  1. 校验 relationId / token / pid 是否齐全，不完整直接返回参数错误
 *  2. 通过 VirtualDeviceQuerier 发起请求并获取 devId
 *  3. 获取到 devId 后，再调用 queryDev 获取 DeviceBean
 *  4. 成功后回调 onActiveSuccess(deviceBean)；失败则回调 onActiveError(...)
 * ```
 */
class VirtualActivator : BaseActiveUseCase() {

    // 负责发起虚拟设备请求的辅助查询器
    private val deviceQuerier = ActivatorNetworkRequest()

    /**
     * 启动虚拟设备激活。
     */
    override fun start(builder: ThingDeviceActiveBuilder) {
        // 虚拟激活需要 relationId、token 和 pid
        if (builder.relationId <= 0 || TextUtils.isEmpty(builder.token) || TextUtils.isEmpty(builder.pid)) {
            // Any one gap fails before a network call: relationId zero or negative, or a null or
            // empty token or pid.
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.VIRTUAL
                )
            )
            return
        }
        // 发起请求，结果通过 QueryCallback 回调
        deviceQuerier.virtualBind(builder.relationId, builder.pid, builder.token, QueryCallback(builder, this))
    }

    /**
     * 停止激活
     */
    override fun stop() {
        deviceQuerier.onDestroy()
        clearCache()
    }

    /**
     * 请求回调（第一阶段：获取 devId）
     * @param builder 原始激活参数（持有监听器）
     * @param activator 当前激活器实例（用于构建错误响应对象）
     */
    class QueryCallback(
        private val builder: ThingDeviceActiveBuilder,
        private val activator: VirtualActivator
    ) : Business.ResultListener<String> {

        // 请求失败，将错误码和错误描述透传给上层
        @Override
        override fun onFailure(
            bizResponse: BusinessResponse?,
            bizResult: String?,
            apiName: String?
        ) {
            // A missing response, code or message is replaced by an empty string, so
            // buildErrorBean never receives null for either field.
            builder.listener.onActiveError(
                activator.buildErrorBean(
                    bizResponse?.errorCode ?: "",
                    bizResponse?.errorMsg ?: "",
                    ThingDeviceActiveModeEnum.VIRTUAL
                )
            )
        }

        // 请求成功（返回 devId），继续以 devId 查询设备信息
        @Override
        override fun onSuccess(
            bizResponse: BusinessResponse?,
            devId: String?,
            apiName: String?
        ) {
            // A success without a devId cannot reach the second stage, so it is reported as an
            // error with code 1006 instead.
            if (devId == null) {
                // devId 为空时以错误码 1006 上报
                builder.listener.onActiveError(
                    activator.buildErrorBean(
                        "1006",
                        "devId is null",
                        ThingDeviceActiveModeEnum.VIRTUAL
                    )
                )
            } else {
                // 拿到 devId 后，调用 queryDev 获取 DeviceBean
                ThingActivatorDeviceCoreKit.getDataInstance()!!.queryDev(devId, DeviceQueryCallback(builder, activator))
            }
        }

        /**
         * 设备查询回调（第二阶段：获取 DeviceBean）
         */
        class DeviceQueryCallback(
            private val builder: ThingDeviceActiveBuilder,
            private val activator: VirtualActivator
        ) : IThingDataCallback<DeviceBean> {

            // 查询成功 → 通知上层激活成功，返回 DeviceBean
            @Override
            override fun onSuccess(deviceBean: DeviceBean?) {
                // A null DeviceBean triggers neither onActiveSuccess nor onActiveError, so the
                // listener receives no callback for that case.
                if (deviceBean != null) {
                    builder.listener.onActiveSuccess(deviceBean)
                }
            }

            // 查询失败 → 透传错误码和描述
            @Override
            override fun onError(errorCode: String?, errorMsg: String?) {
                // Nulls are replaced the same way as in the first-stage failure, and the error is
                // reported under the VIRTUAL mode.
                builder.listener.onActiveError(
                    activator.buildErrorBean(
                        errorCode ?: "",
                        errorMsg ?: "",
                        ThingDeviceActiveModeEnum.VIRTUAL
                    )
                )
            }
        }
    }
}
