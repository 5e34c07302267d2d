package com.calverex.smart.theme.dynamic.resource.api

import com.calverex.smart.api.service.MicroService

/**
 * Service contract for swapping boolean resources by resource id.
 */
abstract class AbsDynamicBoolService : MicroService() {

    /**
     * 设置是否需要资源的替换生效
     * @param effect  是否需要替换
     */
    abstract fun setSwapBoolEffectively(effect: Boolean)

    /**
     * 配置要替换的 boolean 资源列表
     * @return 返回待支持替换的 boolean 列表
     */
    abstract fun getSwapBools(): Map<Int, String>

    /**
     * 将替换的资源id获取到Boolean实例
     * @param resourceId 替换资源id
     * @return 返回替换的资源 Boolean 类型数据，没有替换资源情况下返回null
     */
    abstract fun swapRes2Boolean(resourceId: Int): Boolean?

    /**
     * 是否是需要替换的资源列表中
     * @return 资源id是否需要被替换
     */
    abstract fun isNeedSwap(resourceId: Int): Boolean
}
