/*
 * Takes a collector and a throwable but emits nothing and returns immediately.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector

private suspend fun onQueryPlaybackError(collector: FlowCollector<Int>, e: Throwable) {
    // 错误被忽略
}
