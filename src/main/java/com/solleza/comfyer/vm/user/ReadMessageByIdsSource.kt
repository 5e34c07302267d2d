package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** The read step of [readMessageByIds]: [ReadMessageFlow] marks the source's messages read. */
internal suspend fun FlowCollector<ResponseBean<Any>>.readMessageByIdsSource(msgType: Int, msgSrcId: String) =
    ReadMessageFlow(msgType, msgSrcId)(this)
