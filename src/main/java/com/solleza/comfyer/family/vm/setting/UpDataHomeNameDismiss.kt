package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 更新 home 名称的 flow 结束后：关闭 loading。
 */
internal fun FamilySettingViewModel.dismissUpdateHomeNameLoading() {
    // Uses postValue, so it may be called from a background thread.
    loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
        it.flag = "upDataHomeName"
    })
}
