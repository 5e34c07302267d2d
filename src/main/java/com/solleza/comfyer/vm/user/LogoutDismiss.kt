/*
 * Hides the loading dialog by posting a LoadingChangeBean flagged "logout" to dismissDialog,
 * matching the flag logoutStart posts.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<Any>>.logoutDismiss(model: UserInfoViewModel) {
    model.loadingChange.dismissDialog.value = LoadingChangeBean().apply {
        flag = "logout"
    }
}
