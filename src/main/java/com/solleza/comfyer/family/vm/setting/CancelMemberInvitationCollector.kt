/*
 * Acts as the final collector of the cancel-invitation flow, storing each emitted response in the
 * view model's cancelMemberInvitationResult LiveData.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class CancelMemberInvitationCollector(val viewModel: FamilyMemberViewModel) :
    FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        viewModel.cancelMemberInvitationResult.value = value
    }

}
