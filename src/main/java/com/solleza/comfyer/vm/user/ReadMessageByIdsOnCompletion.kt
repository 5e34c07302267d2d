/*
 * Completion hook called by readMessageByIds after its flow finishes or fails.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.readMessageByIdsOnCompletion(cause: Throwable?) {
}
