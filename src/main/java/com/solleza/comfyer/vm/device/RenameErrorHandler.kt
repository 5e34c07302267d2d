/*
 * Turns a failed rename into a ResponseBean with status -1 and posts it to the rename result
 * LiveData.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

internal fun handleRenameError(viewModel: DevicePumpSettingViewModel, throwable: Throwable) {
    val bean = ResponseBean<String>().apply { status = -1 }
    // Only this exception type carries a message, so any other throwable leaves message unset.
    if (throwable is TuyaErrorException) {
        bean.message = throwable.errorMessage
    }
    viewModel.mResultAlterNameLiveData.value = bean
}
