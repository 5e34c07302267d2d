/*
 * Start hook for the region-bean flow; its body is empty.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.DistrictBean

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DistrictBean>.onRegionBeanStart() {
}
