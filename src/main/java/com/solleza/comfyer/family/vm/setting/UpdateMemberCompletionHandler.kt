/*
 * Posts the updateMember dismissDialog signal; it matches onCompletion's action shape but reads
 * neither collector nor throwable, so every outcome dismisses the same way.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateMemberCompletionHandler(private val viewModel: FamilyMemberViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        throwable: Throwable?,
    ) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "updateMember"
        })
    }
}
