/*
 * Asks to dismiss the loading dialog whose flag is deleteMessageWithType plus the type, using
 * postValue.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MessageCenterViewModel.deleteMessageWithTypeFinish(msgType: Int) {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply { flag = "deleteMessageWithType$msgType" }
    )
}
