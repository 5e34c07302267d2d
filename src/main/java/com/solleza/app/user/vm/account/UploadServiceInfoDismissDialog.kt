/*
 * Posts a dismiss request tagged "requestUploadServiceInfo", the flag UploadServiceInfoShowDialog
 * sets. The collector and throwable are not used.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class UploadServiceInfoDismissDialog(val model: FeedBackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>,e: Throwable?){
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "requestUploadServiceInfo"
        })
    }
}
