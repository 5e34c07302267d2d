/*
 * Provides the shared base for device activation use cases that run as links in an interceptor
 * chain. execute stores the incoming request and hands its builder to start, and proceedCurrent
 * later passes that same stored request to the next link. Helpers fetch an activation token when
 * the builder has none, and they build limit and error beans for the builder's listener. Two
 * per-instance caches reject duplicate keys until clearCache empties them, and subclasses supply
 * start and stop.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.chains.AbsInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.active.inter.IDeviceActiveUseCase
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * @see IDeviceActiveUseCase 配网的抽象实现类
 */
abstract class BaseActiveUseCase : AbsInterceptor(), IDeviceActiveUseCase {

    /**
     * Set only by execute; it stays null when start is called directly, and then proceedCurrent
     * does nothing.
     */
    private var currentRequest: IRequest? = null
    /**
     * Keyed by uuid, or by id when uuid is empty, as chosen in cacheLimit; entries persist until
     * clearCache.
     */
    private val limitBeans = HashMap<String, ThingDeviceActiveLimitBean>()
    /**
     * Keyed by devId; cacheDevice keeps the first bean stored under a given devId.
     */
    private val deviceBeans = HashMap<String, DeviceBean>()

    fun logStep(msg: String) {
        logi("activeStep --- $msg", javaClass.simpleName)
    }

    fun logStepMessage(msg: String) {
        logi("activeStep --- $msg", javaClass.simpleName)
    }
    /**
     * The request is stored before start runs, so a subclass that reaches proceedCurrent, even
     * synchronously from start, forwards this request.
     */
    override fun execute(request: IRequest) {
        currentRequest = request
        start(request.builder)
    }

    /**
     * The subclass's own stop runs first, then the chain base's goNextStop.
     */
    override fun interrupt() {
        stop()
        goNextStop()
    }

    /**
     * 清空之前的缓存
     */
    fun clearCache(){
        limitBeans.clear()
        deviceBeans.clear()
    }

    /**
     * 执行下一个链节点
     */
    fun proceedCurrent() {
        currentRequest?.run {
            goNext(this)
        }
    }

    /**
     * 获取token
     */
    fun getOrCreateToken(
        builder: ThingDeviceActiveBuilder,
        mode: ThingDeviceActiveModeEnum,
        successCallBack: () -> Unit,
    ) {
        val currentToken = builder.token
        val homeId = builder.relationId
        val listener = builder.listener

        logi("BaseActiveUseCase --- getOrCreateToken --- current Token = $currentToken")
        // Both null and "" trigger a fetch for builder.relationId; any non-empty token is reused
        // as is.
        if (currentToken.isNullOrEmpty()) {
            ThingActivatorDeviceCoreKit.getActivatorInstance().getActivatorToken(
                homeId,
                object : IThingActivatorGetToken {
                    // On failure successCallBack is never invoked; the listener gets
                    // GET_TOKEN_FAILURE with an empty message and the given mode.
                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        loge("onFailure --- errorCode = $errorCode , errorMsg = $errorMsg")
                        listener.onActiveError(
                            buildErrorBean(
                                ThingDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                                "",
                                mode
                            )
                        )
                    }

                    override fun onSuccess(token: String?) {
                        // A success that carries a null or empty token is handled like a failure,
                        // so the caller never continues without a token.
                        if (TextUtils.isEmpty(token)) {
                            loge("onSuccess --- token is null")
                            listener.onActiveError(
                                buildErrorBean(
                                    ThingDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                                    "",
                                    mode
                                )
                            )
                            return
                        }
                        // Writing the token back means a later call with the same builder takes
                        // the no-fetch branch.
                        builder.token = token
                        successCallBack()
                    }
                })
        } else {
            // Here the callback runs synchronously on the caller's thread, while in the fetch
            // branch it runs when the token callback fires.
            successCallBack()
        }
    }


    /**
     * 判断错误码是否一致
     */

    fun isSameErrorCode(fixedErrorCode: String, inputErrorCode: String?): Boolean {
        // A null inputErrorCode never matches, since fixedErrorCode is non-null.
        return fixedErrorCode == inputErrorCode
    }

    /**
     * 缓存设备信息
     * @return 缓存成功失败 存在了同样的缓存返回false
     */
    fun cacheLimit(limitBean: ThingDeviceActiveLimitBean): Boolean {
        // Example: uuid "" and id "d1" give key "d1", and uuid "u1" gives key "u1" whatever id
        // holds.
        var cachekey = limitBean.uuid
        if (TextUtils.isEmpty(cachekey)) {
            cachekey = limitBean.id
        }
        // With neither uuid nor id set, the bean cannot be cached and false is returned, the same
        // as for a duplicate.
        if (TextUtils.isEmpty(cachekey)) return false

        // The existing entry is kept and the new bean is not stored.
        if (limitBeans.containsKey(cachekey)) {
            return false
        }
        limitBeans[cachekey] = limitBean
        return true
    }

    /**
     * 构建占用实体
     */
    fun buildLimitBean(
        configErrorBean: ConfigErrorBean,
        uuid: String?,
        mode: ThingDeviceActiveModeEnum,
    ): ThingDeviceActiveLimitBean? {
        var lb = ThingDeviceActiveLimitBean()
        // relyCloud is set only when the source flag is true and both iconUrl and name are
        // non-empty.
        if (configErrorBean.relyCloud && !TextUtils.isEmpty(configErrorBean.iconUrl) && !TextUtils.isEmpty(
                configErrorBean.name
            )
        ) {
            lb.relyCloud = true
        }
        // Only the two bind-related codes yield a bean without relyCloud, and any other code
        // returns null unless relyCloud was set. Example: code "X" with the flag, an icon and a
        // name gives a bean, but the same with an empty name gives null.
        if (!TextUtils.equals(
                configErrorBean.errorCode,
                "DEVICE_ALREADY_BIND"
            ) && !TextUtils.equals(configErrorBean.errorCode, "GUEST_NOT_SUPPORT_STRONG_BIND")
        ) {
            if (!lb.relyCloud) {
                return null
            }
        }

        lb.errorCode = configErrorBean.errorCode
        lb.errorMsg = configErrorBean.errorMsg
        lb.iconUrl = configErrorBean.iconUrl
        lb.id = configErrorBean.devId
        lb.name = configErrorBean.name
        // uuid comes from the caller, not from configErrorBean, so cacheLimit can key the bean by
        // it.
        lb.uuid = uuid
        lb.mode = mode
        return lb
    }

    /**
     * 构建错误实体
     */
    fun buildErrorBean(
        errorCode: String?,
        errorMsg: String?,
        mode: ThingDeviceActiveModeEnum,
        uuid: String? = null,
        canRetry: Boolean = false
    ): ThingDeviceActiveErrorBean {
        val errorBean = ThingDeviceActiveErrorBean()
        errorBean.errCode = errorCode
        errorBean.errMsg = errorMsg
        errorBean.mode = mode
        // The uuid argument lands in the bean's id field; when it is omitted, id is null and
        // canRetry is false.
        errorBean.id = uuid
        errorBean.isCanRetry = canRetry
        return errorBean
    }

    /**
     * 缓存设备bean
     */
    fun cacheDevice(deviceBean: DeviceBean): Boolean {
        // Returns false without replacing when the devId is already cached.
        if (deviceBeans.containsKey(deviceBean.devId)) return false
        deviceBeans[deviceBean.devId] = deviceBean
        return true
    }
}
