/*
 * Publishes a failed delete result, status -1 with no data, by setting delMessageResult's value
 * directly.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean

internal fun MessageCenterViewModel.deleteMessageWithTypeError() {
    delMessageResult.value = ResponseBean<DelResultBean>().apply {
        status = -1
    }
}
