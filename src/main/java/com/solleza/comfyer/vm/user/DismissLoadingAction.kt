/*
 * Completion handler that posts a dismiss event flagged checkVerifyCode, the same flag
 * ShowLoadingAction sets. It runs whether the error argument is present or null.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class DismissLoadingAction(private val model: AccountVerifyCodeViewModel) :
    suspend (FlowCollector<ResponseBean<Int>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Int>>, e: Throwable?) {
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "checkVerifyCode" })
    }
}
