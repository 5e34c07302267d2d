/*
 * Completion hook for the region-bean flow; its empty body ignores e.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.DistrictBean

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DistrictBean>.onRegionBeanCompletion(e: Throwable?) {
}
