/*
 * Sets clearUnRedResult to a bean with status -1 and no data.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean

internal fun MessageCenterViewModel.clearUnRedMessageError() {
    clearUnRedResult.value = ResponseBean<Any>().apply {
        status = -1
    }
}
