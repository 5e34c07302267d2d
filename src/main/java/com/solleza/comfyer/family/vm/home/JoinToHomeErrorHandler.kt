package com.solleza.comfyer.family.vm.home

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

/**
 * Converts an exception thrown by the invitation-process flow into a
 * [ResponseBean] with `status == -1` and `data == 0`, and sets it on
 * [FamilyManageViewModel.joinToHomeLiveData]. The message is only filled in
 * for SDK errors ([TuyaErrorException]).
 */
internal class JoinToHomeErrorHandler(
    private val viewModel: FamilyManageViewModel,
) {
    fun handle(e: Throwable) {
        // Assigning value requires the main thread; the error must reach observers as a result,
        // not as a crash.
        viewModel.joinToHomeLiveData.value = ResponseBean<Long>().apply {
            status = -1
            data = 0L
            // Other exceptions leave message unset, so observers should rely on status, not
            // message.
            if (e is TuyaErrorException) {
                message = e.errorMessage
            }
        }
    }
}
