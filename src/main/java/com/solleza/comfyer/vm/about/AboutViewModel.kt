/*
 * Backs an about screen: it checks the server for a newer app version, loads the stored user
 * record, and packs log files into one zip archive that it uploads with progress reports and then
 * deletes. Each task runs as a coroutine flow launched in the lifecycle scope, with the slow steps
 * moved to IO and results pushed into LiveData fields that the screen observes. A loading dialog
 * is shown when a flow starts and dismissed when it completes, and both calls carry the same flag
 * string for that task. The zip helpers share one buffer and one set of used entry names per
 * archive, so entry names stay unique across all inputs.
 */
package com.solleza.comfyer.vm.about

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.model.about.AboutApi
import com.solleza.comfyer.model.service.ServiceApi
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.NewProgressRequestBody
import com.solleza.hw.data.bean.AppRemoteVersionInfo
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AboutViewModel : BaseViewModel(){

    /**
     * Receives status 200 with the fetched version info on success, or status -1 with no data when
     * any step of the check throws.
     */
    val getNewAppVersionResult = MutableLiveData<ResponseBean<AppRemoteVersionInfo>>()

    val mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()
    /**
     * Progress stream for the log upload: status 0 carries a running percentage, 200 means
     * finished, and -1 means failed, with the server or exception message when one is available.
     */
    val mUploadLogProgress = MutableLiveData<ResponseBean<ServiceFileBean>>()
    /**
     * Built on first access rather than when the view model is created.
     */
    private val mAboutApi by lazy {
        RetrofitClient.getInstance().retrofit.create(AboutApi::class.java)
    }

    fun getNewAppVersion(){
        // When no lifecycle scope is available, the safe call skips the launch and nothing
        // happens.
        getLifecycleScope()?.launch(){
            flow {
                //延迟的
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // The emitted value is ignored; it only triggers the request stage once the delay
                // has passed.
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                        // The query string ends with the package name and a millisecond timestamp,
                        // so every request URL differs. A null mContext throws here, and catch
                        // reports it as status -1. The flowOn(Main) below puts this stage on the
                        // main dispatcher.
                        val bean = mAboutApi.getAppVersion(AppConfig.VERSION_UPDATE_PACKAGE+mContext!!.packageName+"&t="+System.currentTimeMillis())
                        LogUtils.e("getNewAppVersion: bean =${Gson().toJson(bean)}")
                        val data = ResponseBean<AppRemoteVersionInfo>().apply {
                            status = 200
                            this.data = bean
                        }
                        emit(data)
                }.flowOn(Dispatchers.Main)
                .catch {
                    val data = ResponseBean<AppRemoteVersionInfo>().apply {
                        status = -1
                    }
                    getNewAppVersionResult.value = data
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean(flag = "getNewAppVersion")
                }.onCompletion {
                    // onCompletion runs after success, failure or cancellation, so the dialog
                    // opened in onStart is always closed.
                    loadingChange.dismissDialog.postValue( LoadingChangeBean(flag = "getNewAppVersion"))
                }.collect {
                    getNewAppVersionResult.value = it
                }
        }
    }

    private val mServiceApi by lazy {
        RetrofitClient.getInstance().retrofit.create(ServiceApi::class.java)
    }

    val mUserInfo: MutableLiveData<UserInfoBean?> = MutableLiveData()
    fun getUserInfo() {
        getLifecycleScope()?.launch {
            flow {
                // The !! turns a missing record into an exception, which the empty catch swallows,
                // so mUserInfo keeps its old value when no user is stored.
                val bean = mUserInfoDao.queryUserInfo(true)!!
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .catch { }
                .collect { mUserInfo.value = it }
        }
    }



    /**
     * Holds the running upload so cancelUploadUserLog can stop it; each new call overwrites it
     * with the newest job.
     */
    private var uploadUserLogJob: Job? = null

    /**
     * Set from the stored user's uid, or "0" when none is stored, just before zipping, and sent as
     * the userId form field.
     */
    var userId: String = "";

    fun cancelUploadUserLog() {
        // Cancelling ends the flow, and its onCompletion still dismisses the loading dialog.
        uploadUserLogJob?.cancel()
    }
    /**
     * 上传日志
     */
    fun uploadUserLog(fileListPath: ArrayList<String>?, file: File?,zipPath:String) {
        uploadUserLogJob =  getLifecycleScope()?.launch {

            flow {
                //延迟的
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // Both inputs are optional: the list entries and the extra file's absolute path
                // are gathered into one list, and the archive is written at zipPath.
                val zipFiles = ArrayList<String>()
                if (null != fileListPath) {
                    for (item in fileListPath) {
                        if (null != item) {
                            LogUtils.e("uploadUserLog tuya->${item}")
                            zipFiles.add(item)
                        }
                    }
                }
                if (null != file) {
                    LogUtils.e("uploadUserLog file->${file.absolutePath}")
                    zipFiles.add(file.absolutePath)
                }
                var userInfo = mUserInfoDao.queryUserInfo(true)
                userId = userInfo?.uid ?: "0"
                // A failed zip emits null, which the later stages pass through without uploading,
                // and the last stage maps it to -1.
                if (zipFiles(zipFiles, zipPath)) {
                    emit(zipPath)
                } else {
                    emit(null)
                }
            }.flowOn(Dispatchers.IO)
                .transform {
                    if (it == null) {
                        emit(it)
                        return@transform
                    }
                    val imgFile = File(it)
                    if (!imgFile.exists()){
                        LogUtils.e("imgFile======imgFile=$imgFile ")
                        LogUtils.e("======文件不存在")
                    }
                    // Wraps the archive in a request body that reports upload percentages, and
                    // each report is posted as a status 0 progress update.
                    val requestFile = NewProgressRequestBody(imgFile,"application/zip",object :  NewProgressRequestBody.UploadCallbacks {
                        override fun onProgressUpdate(percentage: Int) {
                            LogUtils.e("onProgressUpdate: $percentage")
                            var b = ResponseBean<ServiceFileBean>();
                            b.status =  0
                            b.data = ServiceFileBean(percentage,false,false)
                            mUploadLogProgress.postValue(b)
                        }
                    })


                    // The user id goes as a plain form part, and the archive goes as the part
                    // named "file" under the archive's own file name.
                    val map = hashMapOf("userId" to RequestBody.create("multipart/form-data".toMediaTypeOrNull(), userId))
                    val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", imgFile.name, requestFile)
                    val bean = mServiceApi.uploadUserLog("https://log-server.example/server/fourG/log/uploadLogFile",
                        map,
                        body);
                    // A null response or any status other than 200 counts as failure. Either way
                    // the path is emitted afterwards, so the next stage removes the archive.
                    if (bean != null && bean.status == 200){
                        var b = ResponseBean<ServiceFileBean>()
                        b.status = 200
                        b.data = ServiceFileBean(100,true,false)
                        mUploadLogProgress.postValue(b)
                    } else {
                        var b = ResponseBean<ServiceFileBean>()
                        b.status = -1
                        b.data = ServiceFileBean(0,false,true)
                        b.message = bean?.message
                        mUploadLogProgress.postValue(b)
                    }
                    LogUtils.e("bean = ${bean}")
                    emit(it)

                }.flowOn(Dispatchers.IO).transform {
                    if (it != null) {
                        // Runs after the upload returns, whether it reported success or failure;
                        // an exception during the upload goes to catch and skips this deletion.
                        FileUtils.getInstance().deleteDirectoryRecursively(it)
                        emit(0)
                    } else {
                        emit(-1)
                    }
                }.flowOn(Dispatchers.IO)
                .catch {
                    var b = ResponseBean<ServiceFileBean>();
                    b.status =  -1
                    b.data = ServiceFileBean(0,false,true)
                    b.message = it.message;
                    mUploadLogProgress.value = b
                    LogUtils.e("it = ${it.message}")
                }.onStart {
                    loadingChange.showDialog.value = LoadingChangeBean(flag = "uploadUserLog")
                }.onCompletion {
                    loadingChange.dismissDialog.value = LoadingChangeBean(flag = "uploadUserLog")
                }.collect {

                }
        }
    }

    /**
     * Writes every existing input path into a fresh archive at zipFilePath. It returns true unless
     * creating or writing the archive throws. Null or missing paths are skipped, and a file that
     * fails to read is only logged, so the result can be true with that file absent.
     */
    fun zipFiles(
        filePaths: List<String?>,
        zipFilePath: String,
        keepEmptyDirs: Boolean = true,
        useFullPath: Boolean = true
    ): Boolean {
        try {
            // One 8192-byte buffer is reused to copy every file.
            val buffer = ByteArray(8192)
            val zipFile = File(zipFilePath)
            zipFile.parentFile?.let { parent ->
                if (!parent.exists() && !parent.mkdirs()) {
                    LogUtils.e("创建zip目标目录失败: ${parent.absolutePath}")
                    return false
                }
            }
            // Any earlier archive at this path is removed first, so the result holds only this
            // call's inputs.
            if (zipFile.exists()) zipFile.delete()
            // Shared by every entry added below, so duplicate names across files and directories
            // get suffixed names.
            val usedEntryNames = mutableSetOf<String>()
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
                zos.setLevel(Deflater.DEFAULT_COMPRESSION)
                for (path in filePaths) {
                    val file = path?.let { File(it) } ?: continue
                    if (!file.exists()) continue
                    when {
                        file.isFile -> addFileToZip(file, zos, buffer, usedEntryNames, useFullPath)
                        file.isDirectory -> addDirectoryToZip(
                            file = file,
                            parentPath = "",
                            zipStream = zos,
                            buffer = buffer,
                            usedNames = usedEntryNames,
                            keepEmptyDirs = keepEmptyDirs,
                            useFullPath = useFullPath
                        )
                    }
                }
            }
            return true
        } catch (e: Exception) {
            LogUtils.e("压缩文件 Exception->"+e.message)
            e.printStackTrace()
        }
        return false
    }

    private fun addFileToZip(
        file: File,
        zipStream: ZipOutputStream,
        buffer: ByteArray,
        usedNames: MutableSet<String>,
        useFullPath: Boolean
    ) {
        // With useFullPath, the entry is the absolute path minus everything up to the first
        // separator, so /sdcard/logs/app.log becomes sdcard/logs/app.log; otherwise it is just
        // app.log.
        val entryName = if (useFullPath) {
            file.absolutePath.substring(file.absolutePath.indexOf(File.separator) + 1)
        } else {
            file.name
        }.let { getUniqueEntryName(it, usedNames) }
        // The name is reserved before copying, so it stays taken even if reading the file fails.
        usedNames.add(entryName)
        try {
            FileInputStream(file).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    val entry = ZipEntry(entryName).apply {
                        time = file.lastModified()
                    }

                    zipStream.putNextEntry(entry)
                    var count: Int
                    // Copies in buffer-sized chunks until read returns -1 at end of file.
                    while (bis.read(buffer).also { count = it } != -1) {
                        zipStream.write(buffer, 0, count)
                    }
                    zipStream.closeEntry()
                }
            }
        } catch (e: Exception) {
            // Per-file failures are logged and swallowed, so the remaining inputs are still
            // zipped.
            LogUtils.e("添加文件到zip失败: ${file.absolutePath}, 错误: ${e.message}")
        }
    }

    private fun addDirectoryToZip(
        file: File,
        parentPath: String,
        zipStream: ZipOutputStream,
        buffer: ByteArray,
        usedNames: MutableSet<String>,
        keepEmptyDirs: Boolean,
        useFullPath: Boolean
    ) {
        // currentPath is used only for the entry of an empty directory; non-empty directories add
        // no entry of their own, only their children.
        val currentPath = if (parentPath.isEmpty()) file.name else "$parentPath/${file.name}"
        // listFiles gives null when the directory cannot be listed, and this is handled like an
        // empty directory. When keepEmptyDirs is false, such a directory adds nothing.
        val files = file.listFiles()
        // 空目录处理
        if (keepEmptyDirs && (files == null || files.isEmpty())) {
            // The trailing slash marks the entry as a directory in the zip format.
            val dirName = "$currentPath/"
                .let { getUniqueEntryName(it, usedNames) }
            usedNames.add(dirName)
            try {
                zipStream.putNextEntry(ZipEntry(dirName))
                zipStream.closeEntry()
            } catch (e: Exception) {
                LogUtils.e("添加空文件夹失败: $dirName")
            }
            return
        }

        // Files inside get their names from addFileToZip, so their entry names do not depend on
        // parentPath; only nested directory calls receive the built-up childName.
        files?.forEach { child ->
            val childName = if (parentPath.isEmpty()) child.name else "$parentPath/${child.name}"
            when {
                child.isFile -> addFileToZip(child, zipStream, buffer, usedNames, useFullPath)
                child.isDirectory -> addDirectoryToZip(
                    file = child,
                    parentPath = childName,
                    zipStream = zipStream,
                    buffer = buffer,
                    usedNames = usedNames,
                    keepEmptyDirs = keepEmptyDirs,
                    useFullPath = useFullPath
                )
            }
        }
    }

    /**
     * Inserts _1, _2 and so on before the last dot until the name is unused: with app.log taken
     * the result is app_1.log, then app_2.log. The caller must add the returned name to the set
     * itself.
     */
    private fun getUniqueEntryName(name: String, usedNames: Set<String>): String {
        var entryName = name
        var counter = 1
        // Each attempt starts again from the original name, so suffixes replace one another rather
        // than stack.
        while (entryName in usedNames) {
            val (base, ext) = name.lastIndexOf('.').let {
                if (it == -1) name to "" else name.substring(0, it) to name.substring(it)
            }
            entryName = "${base}_$counter$ext"
            counter++
        }
        return entryName
    }


}
