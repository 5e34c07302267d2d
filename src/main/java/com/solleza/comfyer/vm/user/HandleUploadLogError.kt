/*
 * Turns a thrown error into a status -1 progress response with isError set and the error's
 * message, then logs that message.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean

internal fun handleUploadLogError(it: Throwable, model: UserInfoViewModel) {
    model.mUploadLogProgress.value = ResponseBean<ServiceFileBean>().apply { status = -1; data = ServiceFileBean(isError = true); message = it.message }
    LogUtils.e("it = ${it.message}")
}
