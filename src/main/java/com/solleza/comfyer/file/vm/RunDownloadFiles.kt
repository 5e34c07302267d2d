/*
 * Copies each given local file into a per-device folder under the public DCIM directory, giving it
 * a timestamped name, and shows a loading dialog while the work runs. On Android R and newer it
 * goes through syncToAlbum. On older versions it creates the folder, copies the file, then waits
 * for a media scan. When every file is done, downloadFilesResult is set to true.
 */
package com.solleza.comfyer.file.vm

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.file.FileUri
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.LocalFileBean
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Files are handled one after another inside a single IO flow, so the dialog covers the whole
 * batch.
 */
internal suspend inline fun PhotoAlbumViewModel.runDownloadFiles(files: MutableList<LocalFileBean>) {
    flow<Unit> {
        emit(Unit)
    }.flowOn(Dispatchers.IO).transform {
        files.forEach {
            val dirPath = "Comfyer" + File.separator + it.devId
            var newFileName = ""
            // The name is split on dots so the timestamp can go before the extension.
            val allFileName = it.fileName.split(".")
            // 在扩展名前追加时间戳，避免文件重名
            allFileName.forEachIndexed { index, s ->
                newFileName += if (index == 0) {
                    s
                } else if (index == allFileName.size - 1) {
                    ".$s"
                } else {
                    s
                }
                // For "IMG.jpg" the timestamp is added at index 0, giving "IMG_<millis>.jpg". A
                // name with no dot never reaches size-2, so it gets no timestamp.
                if (index == allFileName.size - 2) {
                    newFileName += "_" + System.currentTimeMillis()
                }
            }
            LogUtils.e("downloadFiles->newFileName=$newFileName")
            // On R and newer the file goes through syncToAlbum into the relative DCIM path. The
            // returned uri is turned into a path only for logging.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 写入到 DCIM 目录下
                val allPath = Environment.DIRECTORY_DCIM + File.separator + dirPath + File.separator
                val uri =
                    mFileOperateImpl.syncToAlbum(
                        mContext!!,
                        it.filePath,
                        it.fileName,
                        allPath,
                        newFileName
                    )
                // initContext is called before getPathByUri, which relies on it.
                FileUri.initContext(mContext!!)
                val newAllPath = FileUri.getPathByUri(uri)
                LogUtils.e("newAllPath=" + newAllPath)
            } else {
                val allPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + dirPath + File.separator
                val destFile = File(allPath, newFileName)
                // If the destination has no parent, both the folder creation and the copy are
                // skipped.
                val parentFile: File? = destFile.parentFile
                parentFile?.let { parent ->
                    if (!parent.exists()) {
                        val result = parent.mkdirs()
                        LogUtils.e("parentFile -> parentFile = $parent" + "创建 result=$result")
                    }
                    mFileOperateImpl.copyFile(
                        it.filePath,
                        it.fileName,
                        "$allPath",
                        newFileName
                    )
                }
                // Anything that is not an image is scanned with a video MIME type.
                val fileType =
                    FileUtils.getInstance().getFileType(it.fileName) == FileType.IMAGE.value
                val paths = arrayOf(destFile.absolutePath)
                LogUtils.e("paths=" + destFile.absolutePath)
                val fileUri = Uri.fromFile(destFile)
                // 方式一：广播刷新相册
                mContext?.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        fileUri
                    )
                )
                // 方式二：MediaScannerConnection 刷新相册，等待扫描完成
                val scannedPath = suspendCancellableCoroutine<String> { cont ->
                    MediaScannerConnection.scanFile(
                        mContext,
                        paths,
                        if (fileType) {
                            arrayOf("image/*")
                        } else {
                            arrayOf("video/*")
                        }
                    ) { path, _ ->
                        LogUtils.e("scanFile->path=" + path)
                        // Resuming here ends the suspension, so the next file starts only after
                        // this scan reports back.
                        cont.resume(path)
                    }
                }
            }
        }
        // This emits once, after all files are done. If an exception reaches catch, the flow ends
        // without emitting, so the result is never set.
        emit(Unit)
    }.flowOn(Dispatchers.IO).catch {
    }.onStart {
        // The shared "downloadFiles" flag pairs this show with the dismiss in onCompletion.
        loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "downloadFiles" }
    }.onCompletion {
        // This runs on success and on failure, so the dialog is always dismissed.
        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "downloadFiles" })
    }.collect {
        downloadFilesResult.value = true
    }
}
