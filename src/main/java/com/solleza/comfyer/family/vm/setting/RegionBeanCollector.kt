/*
 * Terminal collector that writes each district emitted by the region-bean flow into
 * regionBeanViewModel.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.DistrictBean

import kotlinx.coroutines.flow.FlowCollector

internal class RegionBeanCollector(private val viewModel: FamilyMemberViewModel) : FlowCollector<DistrictBean> {
    override suspend fun emit(value: DistrictBean) {
        viewModel.regionBeanViewModel.value = value
    }
}
