/*
 * Emits one 0; LoopRecordTransformCollector ignores the value and acts once per item.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅发射一个0数据
 */
private suspend fun FlowCollector<Int>.emitZeroLoopRecord() {
    emit(0)
}
