/*
 * Marks the new-message check as failed by setting getMsgNewResult to a ResponseBean with status
 * -1 and no data.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.MessageHasNew

internal class NewDatasErrorHandler(private val viewModel: MessageCenterViewModel) {

    fun run() {
        viewModel.getMsgNewResult.value = ResponseBean<MessageHasNew>().apply { status = -1 }
    }
}
