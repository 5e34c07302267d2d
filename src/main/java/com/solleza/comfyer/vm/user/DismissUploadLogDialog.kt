/*
 * Shows a dialog change for the "uploadUserLog" flag, through the model's dismissDialog value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun dismissUploadLogDialog(model: UserInfoViewModel) {
    model.loadingChange.dismissDialog.value = LoadingChangeBean().apply { flag = "uploadUserLog" }
}
