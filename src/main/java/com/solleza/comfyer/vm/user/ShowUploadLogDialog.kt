/*
 * Shows the loading dialog flagged "uploadUserLog" by setting the model's showDialog value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun showUploadLogDialog(model: UserInfoViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "uploadUserLog" }
}
