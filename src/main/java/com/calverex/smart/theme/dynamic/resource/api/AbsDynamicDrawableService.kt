package com.calverex.smart.theme.dynamic.resource.api

import android.graphics.drawable.Drawable
import android.net.Uri

import com.calverex.smart.api.service.MicroService

/**
 * Service contract for swapping drawable resources by resource id, as a Drawable or as a Uri.
 */
abstract class AbsDynamicDrawableService : MicroService() {

    /**
     * 设置是否需要资源的替换生效
     * @param effect  是否需要替换
     */
    abstract fun setSwapDrawableEffectively(effect: Boolean)

    /**
     * 配置要替换的图片资源列表
     * @return 返回待支持替换的 drawable 列表
     */
    abstract fun getSwapDrawables(): Map<Int, String>

    /**
     * 将替换的资源id获取到Drawable实例
     * @param resourceId 替换资源id
     * @return 返回替换的资源Drawable，没有替换资源情况下返回null
     */
    abstract fun swapRes2Drawable(resourceId:Int): Drawable?

    /**
     * 将替换的资源id获取到Uri实例
     * @param resourceId 替换资源id
     * @return 返回替换的资源uri，没有替换资源情况下返回null
     */
    abstract fun swapRes2Uri(resourceId:Int): Uri?

    /**
     * 是否是需要替换的资源列表中
     * @return 资源id是否需要被替换
     */
    abstract fun isNeedSwap(resourceId: Int): Boolean

}
