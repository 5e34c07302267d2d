/*
 * Shows the loading dialog flagged updateMember; shaped as an onStart action, it ignores the
 * collector and pairs with the same-flag dismiss in the completion handler.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateMemberStartHandler(private val viewModel: FamilyMemberViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "updateMember"
        }
    }
}
