/*
 * Terminal collector that stores each response in the view model's changeUserEmailResult, so a
 * later response replaces an earlier one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailShowLoading(
    private val model: AccountVerifyCodeViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>
    ) {
        val showDialog = model.loadingChange.showDialog
        // Raises the loading dialog for the email change by setting a flagged event on the view
        // model's show-dialog holder.
        showDialog.value = LoadingChangeBean().apply {
            // Assigns value directly, whereas the dismiss step posts.
            flag = "changeUserEmail"
        }
    }
}
