/*
 * Keeps a registry of optional before and after interceptors, one pair per activation mode, and
 * builds an interceptor chain from a registered pair when one is requested. registerChain stores
 * or replaces the pair for a mode and unRegisterChain removes it. getActiveUseCase returns a chain
 * only for modes registered and not yet removed, and returns null otherwise.
 */
package com.calverex.smart.activator.core.kit

import androidx.annotation.Keep
import com.calverex.smart.activator.core.kit.active.chains.AbsInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IChain
import com.calverex.smart.activator.core.kit.active.chains.InterceptorChain
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge

/**
 * ThingSmart 主动添加拦截器，对于配网逻辑内部已经实现的配网方式，外部可以添加拦截器实现衔接过渡
 */
@Keep
object ThingActivateConfigExt {

    /**
     * Holds one entry per mode, so registering a mode a second time replaces its earlier pair.
     */
    private val chainMap: MutableMap<ThingDeviceActiveModeEnum, Pair<AbsInterceptor?, AbsInterceptor?>> =
        mutableMapOf()

    /**
     * 获取配网责任链
     */
    internal fun getActiveUseCase(activeModeEnum: ThingDeviceActiveModeEnum): IChain? {
        // Builds a new chain on each call from the stored pair, and either interceptor in that
        // pair may be null.
        return chainMap[activeModeEnum]?.let {
            InterceptorChain.createChain(activeModeEnum, it.first, it.second)
        }
    }

    /**
     * 设置拦截器
     *
     * @param activeModeEnum 配网的方式
     * @param beforeInterceptor 在SDK内部的配网前需要添加的拦截器
     * @param afterInterceptor 在SDK内部的配网后需要添加的拦截器
     */
    fun registerChain(
        activeModeEnum: ThingDeviceActiveModeEnum,
        beforeInterceptor: AbsInterceptor?,
        afterInterceptor: AbsInterceptor?
    ) {
        // Rejects a pair where both interceptors are null: it logs and returns, leaving any
        // earlier entry for this mode in place.
        if (beforeInterceptor == null && afterInterceptor == null) {
            loge("beforeInterceptor and afterInterceptor both null！")
            return
        }
        chainMap[activeModeEnum] = Pair(beforeInterceptor, afterInterceptor)
    }

    fun unRegisterChain(activeModeEnum: ThingDeviceActiveModeEnum) {
        chainMap.remove(activeModeEnum)
    }
}
