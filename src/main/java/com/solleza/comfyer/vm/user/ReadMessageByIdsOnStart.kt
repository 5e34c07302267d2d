/*
 * Start hook run by readMessageByIds before its flow emits anything.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.readMessageByIdsOnStart() {
}
