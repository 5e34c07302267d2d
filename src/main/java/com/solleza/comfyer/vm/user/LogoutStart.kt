/*
 * Shows the loading dialog by posting a LoadingChangeBean flagged "logout" to showDialog;
 * logoutDismiss clears the same flag.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<Any>>.logoutStart(model: UserInfoViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "logout"
    }
}
