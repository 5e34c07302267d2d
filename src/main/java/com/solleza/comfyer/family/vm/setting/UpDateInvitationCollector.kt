/*
 * Stores each invitation update response in the view model's updateInvitationResult, so observers
 * receive the outcome of every emission.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class UpDateInvitationCollector(private val viewModel: FamilyMemberViewModel) :
    FlowCollector<ResponseBean<String>>{
    override suspend fun emit(value: ResponseBean<String>) {
        viewModel.updateInvitationResult.value=value
    }
}
