/*
 * Asks the view model's loading state to hide a dialog, tagged with a flag string.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

// 切换安抚模式结束时关闭加载框
private fun DeviceLivePanelViewModel.dismissLullabyLoading() {
    // Uses the same flag as showLullabyLoading, so this dismiss pairs with that show.
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "changePictureAdjustment" })
}
