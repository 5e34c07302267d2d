/*
 * Posts a log archive and reports progress through viewModel.uploadUserLog: 3 on start, then the
 * zip path goes through UploadUserLog.postLog, and its returned path is passed to
 * UploadUserLogTransform, which deletes that directory. All three flows run on Dispatchers.IO.
 */
package com.solleza.comfyer.vm.user

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class UploadUserLogTask(
    private val fileListPath: ArrayList<String>,
    private val file: File,
    private val viewModel: UserInfoViewModel,
    private val zipPath: String
) {

    suspend fun run() {
        val zipFile = flow {
            emit(zipPath)
        }.flowOn(Dispatchers.IO)

        val result = flow {
            emit(UploadUserLog.postLog(zipFile, viewModel))
        }.flowOn(Dispatchers.IO)

        val deleteFlow = flow {
            UploadUserLogTransform(result).transform(this)
        }.flowOn(Dispatchers.IO)

        deleteFlow
            .catch {
                viewModel.uploadUserLog.value = -1
            }
            .onStart { viewModel.uploadUserLog.value = 3 }
            .onCompletion {
                // catch sits upstream and swallows the error, so a failed upload sets -1 and then
                // still ends here at 2.
                viewModel.uploadUserLog.value = 2
            }
            .collect {
            }
    }
}
