/*
 * Posts a dismiss-dialog event through the view model's loading-change holder, ending the loading
 * state started by ChangeUserEmailShowLoading.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailDismissLoading(
    private val model: AccountVerifyCodeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        val dismissDialog = model.loadingChange.dismissDialog
        dismissDialog.postValue(LoadingChangeBean().apply {
            // Matches the show step's flag so both events concern the same operation.
            flag = "changeUserEmail"
        })
    }
}
