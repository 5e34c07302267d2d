package com.solleza.comfyer.vm.user

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The log upload of UserInfoViewModel.uploadUserLog: the logs are zipped, the zip is uploaded with
 * its progress reported, and a failure is reported; the loading dialog shows meanwhile.
 */
internal suspend fun uploadUserLogBody(
    uuidList: ArrayList<String>?,
    logDir: File?,
    model: UserInfoViewModel,
    zipPath: String
) {
    // A cold flow: nothing is zipped until this flow is collected.
    val zipped = flow { emitZippedUserLog(uuidList, logDir, model, zipPath) }.flowOn(Dispatchers.IO)
    // catch sits after flowOn, so it sees errors from the IO work; onCompletion dismisses the
    // dialog on success and failure alike.
    flow { transformUploadLogFiles(zipped, model) }.flowOn(Dispatchers.IO)
        .catch { handleUploadLogError(it, model) }
        .onStart { showUploadLogDialog(model) }
        .onCompletion { dismissUploadLogDialog(model) }
        .collect {}
}
