/*
 * Flow start action that raises the loading dialog flagged checkVerifyCode before any check result
 * is produced. DismissLoadingAction later posts the matching dismiss event.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingAction(private val model: AccountVerifyCodeViewModel) :
    suspend (FlowCollector<ResponseBean<Int>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Int>>) {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "checkVerifyCode"
        }
    }
}
