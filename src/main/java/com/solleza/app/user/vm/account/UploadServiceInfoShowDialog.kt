/*
 * Shows the loading dialog tagged "requestUploadServiceInfo", which UploadServiceInfoDismissDialog
 * later dismisses. It assigns the value directly and ignores the collector.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class UploadServiceInfoShowDialog(val model: FeedBackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>){
        model.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "requestUploadServiceInfo"
        }
    }
}
