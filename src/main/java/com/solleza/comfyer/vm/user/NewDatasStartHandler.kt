/*
 * When showLoading is true, shows the view model's loading dialog with a LoadingChangeBean flagged
 * "getMsNew", and otherwise does nothing.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal class NewDatasStartHandler(
    private val showLoading: Boolean,
    private val viewModel: MessageCenterViewModel
) {

    fun run() {
        if (showLoading) {
            viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
                flag = "getMsNew"
            }
        }
    }
}
