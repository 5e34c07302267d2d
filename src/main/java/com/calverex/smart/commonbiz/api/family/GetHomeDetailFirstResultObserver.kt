/*
 * Callback that receives a home's first detail result, with a flag for whether it came from cache.
 */
package com.calverex.smart.commonbiz.api.family

import com.calverex.smart.home.sdk.bean.HomeBean

/**
 * 观察家庭详情第一次结果
 */
fun interface GetHomeDetailFirstResultObserver {
    fun onResult(homeBean: HomeBean, cache: Boolean)
}
