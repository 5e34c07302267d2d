package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.FileUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes the directory it receives and emits 0, or emits -1 when no path arrives.
 */
internal class UploadUserLogCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.apply {

            // The whole directory tree at the received path is removed, not just one file, before
            // 0 is reported downstream.
            FileUtils.getInstance().deleteDirectoryRecursively(value)
            collector.emit(0)

        } ?: collector.emit(-1)

    }
}
