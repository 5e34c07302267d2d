/*
 * Error hook for the region-bean flow: any exception resets regionBeanViewModel to null.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.DistrictBean

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DistrictBean>.onRegionBeanError(
    viewModel: FamilyMemberViewModel,
    e: Throwable
) {
    viewModel.regionBeanViewModel.value = null
}
