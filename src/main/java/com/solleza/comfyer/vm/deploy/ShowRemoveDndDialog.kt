/*
 * Shows the loading dialog, tagged with the same flag that the dismiss helper posts.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DndListViewModel.showRemoveDndDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "removeDNDWithTimerId"
    }
}
