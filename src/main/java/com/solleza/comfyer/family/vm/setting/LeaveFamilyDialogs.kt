/*
 * Show and dismiss handlers for the leave-family loading dialog; both publish a LoadingChangeBean
 * flagged "leaveFamily" through the view model's loadingChange.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal fun FamilySettingViewModel.showLeaveFamilyDialog(collector: FlowCollector<ResponseBean<Boolean>>) {

    val loadingChangeBean = LoadingChangeBean().apply {
        flag = "leaveFamily"
    }
    loadingChange.showDialog.value = loadingChangeBean
}

internal fun FamilySettingViewModel.dismissLeaveFamilyDialog(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable) {
    val loadingChangeBean = LoadingChangeBean().apply {
        flag = "leaveFamily"
    }
    // Posted rather than set, unlike the show path, so this may be called from a background
    // thread.
    loadingChange.dismissDialog.postValue(loadingChangeBean)
}
