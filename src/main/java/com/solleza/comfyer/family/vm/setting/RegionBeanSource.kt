package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.DistrictBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block passed to `flow { }` inside getRegionBean: emits the user's stored district.
 */
internal suspend fun FlowCollector<DistrictBean?>.emitUserRegionBean(viewModel: FamilyMemberViewModel) {
    // Emits exactly one value, the stored district, then the flow completes.
    emit(viewModel.mDistrictDao.queryUserDistrict())
}
