/*
 * String constants for recommendations: the source channel, the jump type in operation JSON, and
 * the recognition source.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 推荐常量
 */
object RecommendConstant {
    /**推荐渠道*/
    const val SOURCE_TAB = "TAB"
    const val SOURCE_HOME_TOP = "HOME_TOP"
    const val SOURCE_DEVICE_BIND = "DEVICE_BIND"

    /**推荐operation json跳转类型*/
    const val JUMP_TYPE_RN = "RN"
    /**
     * JUMP_TYPE_MINI is lowercase, unlike the RN and H5 values.
     */
    const val JUMP_TYPE_H5 = "H5"
    const val JUMP_TYPE_MINI = "mini"

    /**推荐识别源*/
    const val RECOMMEND_SOURCE_ENERGY = "energy"
    const val RECOMMEND_SOURCE_WARNING = "warning"
    const val RECOMMEND_SOURCE_LINKAGE = "linkage"

}
