/*
 * Shows the loading dialog by direct assignment, with the flag that the dismiss helper also uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

// 切换安抚模式开始时显示加载框
private suspend fun DeviceLivePanelViewModel.showLullabyLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "changePictureAdjustment" }
}
