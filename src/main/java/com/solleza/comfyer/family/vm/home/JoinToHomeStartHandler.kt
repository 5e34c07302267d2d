package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.LoadingChangeBean

/** Posts a "show joinToHome loading" event to [FamilyManageViewModel.loadingChange]. */
internal class JoinToHomeStartHandler(private val viewModel: FamilyManageViewModel) {
    fun run() {
        // The flag pairs this show event with the dismiss event posted on completion.
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "joinToHome"
        }
    }
}
