/*
 * Collects the given path flow through UploadLogTransformCollector, which uploads each path and
 * then emits it to this collector.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.transformUploadLogFiles(
    flow: Flow<String?>,
    model: UserInfoViewModel
) {
    return flow.collect(UploadLogTransformCollector(this, model))
}
