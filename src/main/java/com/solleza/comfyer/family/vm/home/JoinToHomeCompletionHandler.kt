package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.LoadingChangeBean

/** Posts a "dismiss joinToHome loading" event to [FamilyManageViewModel.loadingChange]. */
internal class JoinToHomeCompletionHandler(private val viewModel: FamilyManageViewModel) {
    fun run() {
        // postValue is used because completion may run off the main thread.
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "joinToHome"
        })
    }
}
