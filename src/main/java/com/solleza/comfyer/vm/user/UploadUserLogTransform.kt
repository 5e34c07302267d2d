/*
 * Feeds each upstream path to UploadUserLogCollector, which sends the given collector 0 after
 * deletion or -1 for null.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadUserLogTransform(
    private val upstream: Flow<String?>,
) {
    suspend fun transform(collector: FlowCollector<Int>) {
        upstream.collect(UploadUserLogCollector(collector))
    }
}
