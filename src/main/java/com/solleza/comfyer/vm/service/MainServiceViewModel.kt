/*
 * Zips a log directory into a dated archive, uploads it as a multipart request with progress
 * reporting, and fetches the latest remote app version, publishing every outcome through LiveData.
 * uploadUserLog runs one flow: zip on IO, upload, then delete the logs and archives, with any
 * exception turned into a failed-progress value. getNewAppVersion waits out the loading delay,
 * queries the service, and wraps the result as status 200, or -1 on failure. Both run in
 * lifecycleScope, and the upload job is kept so cancelUploadUserLog can stop it.
 */
package com.solleza.comfyer.vm.service

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.model.service.ServiceApi
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.upload.ProgressRequestBody
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AppRemoteVersionInfo
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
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

class MainServiceViewModel : BaseViewModel() {

    private val TAG = MainServiceViewModel::class.java.simpleName

    /**
     * Reassigned on each uploadUserLog call; stays null while lifecycleScope is null, since the
     * safe call then launches nothing.
     */
    private var uploadUserLogJob: Job? = null

    /**
     * Every value carries status 200, so observers tell progress, success and failure apart only
     * by the ServiceFileBean: a percentage, (100, true) on finish, or (0, false, true) on error.
     */
    val mUploadLogProgress = MutableLiveData<ResponseBean<ServiceFileBean>>()

    /**
     * 获取最新的APP版本信息结果
     */
    val getNewAppVersionResult = MutableLiveData<ResponseBean<AppRemoteVersionInfo>>()


    /**
     * Gives the eight-digit year-month-day part of the archive name; built on first use.
     */
    private val mFortmat by lazy {
        SimpleDateFormat("yyyyMMdd")
    }

    /**
     * Read in uploadUserLog for the uid used in the archive name and the userId form field.
     */
    internal val userInfoDao: UserInfoDao = DbManager.db.userInfoDao()


    /**
     * Retrofit proxy created once, on first request.
     */
    private val mServiceApi by lazy {
        RetrofitClient.instance.retrofit.create(ServiceApi::class.java)
    }

    /**
     * 压缩成ZIP 方法1
     */
    fun ZipFiles(rootPath: String, folderString: String, fileString: String, out: ZipOutputStream?) {
        // A null stream makes the call, and all recursion from it, do nothing.
        if (out == null) {
            return
        }
        val file = File(folderString + fileString)
        //判断是文件还是文件夹
        if (file.isFile) {
            LogUtils.e("rootPath-1->folderString=$folderString   rootPath=$rootPath");
            // Entry names become relative by removing rootPath from folderString: rootPath "/d/"
            // and folderString "/d/logs/" give "logs/", so file "a.txt" is stored as "logs/a.txt".
            val path = folderString.replace(rootPath, "", false)
            LogUtils.e("rootPath-2->rootPath=${rootPath}  path=$path  fileString=$fileString")
            val zipEntry = ZipEntry(path + fileString)
            val fileInputStream = FileInputStream(file)
            // The entry must be opened before its bytes are written and closed before the next one
            // starts.
            out.putNextEntry(zipEntry)
            val buffer = ByteArray(4096)
            var len: Int
            // Copies in 4096-byte chunks until read returns -1 at end of file.
            while (fileInputStream.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
            out.closeEntry()
        } else {
            // list() returns null when the path is not a readable directory, so !! throws here;
            // inside uploadUserLog that reaches the catch block.
            val fileList = file.list()!!
            //如果没有子文件, 则添加进去即可
            if (fileList.isEmpty()) {
                // An empty directory still gets its own entry, marked as a folder by the trailing
                // separator.
                out.putNextEntry(ZipEntry(fileString + File.separator))
                out.closeEntry()
            }
            //如果有子文件, 遍历子文件
            for (i in fileList.indices) {
                // Each child is visited with the parent path extended by this name and "/".
                ZipFiles(rootPath,folderString + fileString + "/", fileList[i], out)
            }
        }
    }

    /**
     * 压缩成ZIP 方法2
     *
     * @param srcFiles 需要压缩的文件路径
     * @param zipFile  压缩文件路径
     */
    fun ZipFolder(rootPath: String, srcFiles: String?, zipFile: String?) {
        //创建ZIP
        val out = ZipOutputStream(FileOutputStream(zipFile))
        //创建文件
        val file = File(srcFiles)
        //压缩
        LogUtils.e("file.parent=${file.parent}    file.name =${file.name}")
        // Starts from the source's parent plus a separator, so with srcFiles "/d/logs" and
        // rootPath "/d/" every entry name begins with "logs/".
        ZipFiles(rootPath, file.parent + File.separator, file.name, out)
        //完成和关闭
        out.finish()
        // finish writes the archive's central directory; close then releases the file stream.
        out.close()
    }

    /**
     * Does nothing if no upload has been launched.
     */
    fun cancelUploadUserLog() {
        uploadUserLogJob?.cancel()
    }

    fun getNewAppVersion() {
        lifecycleScope?.launch {
            flow {
                // Holds the request back so the loading animation runs for at least this long.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Query built from the configured prefix, this package name and the current
                    // time in milliseconds as t.
                    val token = "${AppConfig.VERSION_UPDATE_PACKAGE}${mContext!!.packageName}&t=${System.currentTimeMillis()}"
                    val bean = mServiceApi.getAppVersion(token)
                    Logger.e("android-solleza", "getNewAppVersion: bean =" + Gson().toJson(bean))
                    val response = ResponseBean<AppRemoteVersionInfo>()
                    response.status = 200
                    response.data = bean
                    emit(response)
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    val response = ResponseBean<AppRemoteVersionInfo>()
                    // Status -1 marks failure; data stays null.
                    response.status = -1
                    getNewAppVersionResult.value = response
                }
                .onStart { }
                .onCompletion { }
                .collect {
                    getNewAppVersionResult.value = it
                }
        }
    }

    fun uploadUserLog(srcPath: String, destPath: String) {
        uploadUserLogJob = lifecycleScope?.launch {
            flow {
                //压缩文件
                val userInfo = userInfoDao.queryUserInfo(true)
                // Produces "Android-Comfyer-<yyyyMMdd>-<uid>.zip"; the cleanup step later matches
                // on this prefix.
                val destFile = "Android-Comfyer-${mFortmat.format(Date())}-${userInfo?.uid}.zip"
                // destPath is both the entry-name root and the archive directory, so it must end
                // with a separator for these concatenations.
                ZipFolder(destPath, srcPath, destPath + destFile)
                LogUtils.e("uploadUserLog======srcPath=$srcPath ")
                LogUtils.e("uploadUserLog======destPath + destFile=${destPath + destFile} ")
                // Index 0 is the archive path and index 1 the uid, read below as it[0] and it[1].
                emit(arrayOf(destPath + destFile, userInfo?.uid ?: ""))
            }.flowOn(Dispatchers.IO)
                .transform {
                    val imgFile = File(it[0])
                    // A missing archive is only logged; the request body is still built from it.
                    if (!imgFile.exists()) {
                        LogUtils.e("imgFile======imgFile=$imgFile ")
                        LogUtils.e("======文件不存在")
                    }
                    val fileBody: ProgressRequestBody = ProgressRequestBody(
                        imgFile,
                        "application/zip",
                        object : ProgressRequestBody.UploadCallbacks {
                            // postValue is used because the request body can report progress from
                            // a background thread.
                            override fun onProgressUpdate(percentage: Int) {
                                LogUtils.e("onProgressUpdate: $percentage")
                                val response = ResponseBean<ServiceFileBean>()
                                response.status = 200
                                response.data = ServiceFileBean(percentage)
                                mUploadLogProgress.postValue(response)
                            }

                            override fun onError() {
                                LogUtils.e("onProgressUpdate: onError")
                                val response = ResponseBean<ServiceFileBean>()
                                response.status = 200
                                response.data = ServiceFileBean(0, false, true)
                                mUploadLogProgress.postValue(response)
                            }

                            override fun onFinish() {
                                LogUtils.e("onProgressUpdate: onFinish")
                                val response = ResponseBean<ServiceFileBean>()
                                response.status = 200
                                response.data = ServiceFileBean(100, true)
                                mUploadLogProgress.postValue(response)
                            }

                        })

                    val imgUploadOptions =
                        HashMap<String, RequestBody>()
                    // The uid goes as a text part beside the file part named "file".
                    imgUploadOptions["userId"] =
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it[1])
                    val bodyPart = MultipartBody.Part.createFormData(
                        "file",
                        imgFile.name,
                        fileBody
                    )
                    // Sends the form map and file part to the endpoint given here instead of a
                    // path relative to the base URL.
                    val bean = mServiceApi.uploadUserLog(
                        "https://us.logs.example/server/fourG/log/uploadLogFile",
                        imgUploadOptions,
                        bodyPart
                    )
                    LogUtils.e("bean = $bean")
                    // An answer other than status 200 goes to catch, so the logs are kept.
                    if (bean.status != 200) throw IllegalStateException(bean.message)
                    emit(0)
                }
                .transform {
                    //删除压缩文件/删除log目录下面的文件
                    File(srcPath).listFiles()?.forEach {
                        val fileUtils = FileUtils.instance
                        val filePath = it.absolutePath
                        fileUtils.deleteDirectoryRecursively(filePath)
                    }
                    File(destPath).listFiles()?.forEach { file ->
                        val name = file.name
                        // Deletes every matching archive in destPath, including ones left by
                        // earlier failed uploads.
                        if (name.contains("Android-Comfyer-")) {
                            file.delete()
                        }
                    }
                    emit(0)
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    //回调上传失败
                    val response = ResponseBean<ServiceFileBean>()
                    // Failure is reported the same way as onError, with status 200 and the error
                    // flag in ServiceFileBean.
                    response.status = 200
                    response.data = ServiceFileBean(0, false, true)
                    mUploadLogProgress.value = response
                    LogUtils.e("it = ${it.message}")
                }
                .onStart { }
                .onCompletion { }
                .collect {
                }
        }
    }
}
