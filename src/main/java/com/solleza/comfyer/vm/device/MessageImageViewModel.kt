/*
 * Fetches encrypted camera message images through the IPC SDK tool, either to display as a Bitmap
 * or to save into the DCIM album with a record in the local file database, and copies existing
 * files into the MediaStore album. downloadFile chains flow stages: a delay on IO, the SDK
 * callback bridged to a suspension on Main, then database lookups, the image save and the record
 * insert on IO. Results reach observers through LiveData whose ResponseBean status is 200 on
 * success and -1 on failure. homeID is cached in the instance and reused across downloads.
 */
package com.solleza.comfyer.vm.device

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.impl.FileOperateImpl
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.home.sdk.callback.IThingResultCallback

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MessageImageViewModel : BaseViewModel() {

    /**
     * Filled by showImageFile from the SDK callback, so it is updated with postValue and not
     * value.
     */
    val showImageFileResult: MutableLiveData<ResponseBean<Bitmap>> = MutableLiveData()

    private val localFileDao = DbManager.db.localFileDao()

    private val userDeviceDao = DbManager.db.userDeviceDao()

    private val mUserInfoDao = DbManager.db.userInfoDao()

    /**
     * Zero or less means not yet loaded; the first successful download reads the selected home id
     * and later calls reuse it.
     */
    private var homeID = 0L

    val downloadFileResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * True when the database holds a record matching the url and the download flag passed to
     * checkFileDownload.
     */
    val checkFileDownloadResult = MutableLiveData<Boolean>()

    /**
     * Created on first use; mContext must be non-null by then, or the !! throws.
     */
    private val mFileOperateImpl: FileOperateImpl by lazy { FileOperateImpl(mContext!!) }

    /**
     * Writes the bitmap as PNG; the default file name is the current time in milliseconds,
     * evaluated on each call. The result is true when the bitmap is non-null and no exception is
     * thrown, and compress only decides whether flush runs. A null bitmap leaves an empty file and
     * returns false.
     */
    private fun savePhotoToSDCard(
        photoBitmap: Bitmap?,
        path: String,
        fileName: String = "${System.currentTimeMillis()}.png"
    ): Boolean {
        val dir = File(path)
        var operationSucceeded = false
        var fileOutputStream: FileOutputStream? = null
        // A failed mkdirs is only logged; opening the stream then throws FileNotFoundException,
        // which the catch below handles.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                LogUtils.e("savePhotoToSDCard create file fail, path: $path")
            }
        }
        val photoFile = File(path, fileName)
        try {
            fileOutputStream = FileOutputStream(photoFile)
            if (photoBitmap != null) {
                if (photoBitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        fileOutputStream
                    )
                ) {
                    fileOutputStream.flush()
                }
                operationSucceeded = true
            }
        } catch (e: FileNotFoundException) {
            // Removes the partly written file so no broken image stays on disk.
            if (!photoFile.delete()) {
                LogUtils.e("savePhotoToSDCard delete photoFile fail, path: $path")
            }
            e.printStackTrace()
        } catch (e: IOException) {
            if (!photoFile.delete()) {
                LogUtils.e("savePhotoToSDCard try catch delete file fail, path: $path")
            }
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream on success and on both error paths.
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return operationSucceeded
    }

    /**
     * The lookup runs on IO and the result is set in the collector; if lifecycleScope is null
     * nothing runs.
     */
    fun checkFileDownload(fileUrl: String, isDownload: Boolean) {
        lifecycleScope?.launch {
            flow {
                emit(localFileDao.getDownloadFile(fileUrl, isDownload) != null)
            }.flowOn(Dispatchers.IO).collect {
                checkFileDownloadResult.value = it
            }
        }
    }

    fun downloadFile(imageUrl: String, decryption: String) {
        lifecycleScope?.launch {
            flow {
                //delay for animation display
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // The emitted value is ignored downstream; it only starts the next stage.
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val result: ResponseBean<Bitmap> =
                    suspendCancellableCoroutine { continuation ->
                        val tool = ThingIPCSdk.getTool()
                        // A missing tool ends the flow with an exception, which the catch stage
                        // turns into status -1.
                        if (tool == null) {
                            continuation.resumeWithException(TuyaErrorException("", ""))
                            return@suspendCancellableCoroutine
                        }
                        tool.downloadEncryptedImg(
                            imageUrl,
                            decryption,
                            object : IThingResultCallback<Bitmap> {
                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    continuation.resumeWithException(TuyaErrorException("", ""))
                                }

                                override fun onSuccess(result: Bitmap?) {
                                    val bean = ResponseBean<Bitmap>()
                                    bean.status = 200
                                    bean.data = result
                                    // A null bitmap is still passed on with status 200; the next
                                    // stage treats missing data as failure.
                                    continuation.safeResume(bean)
                                }
                            })
                    }
                emit(result)
            }.flowOn(Dispatchers.Main).transform {
                // Runs on IO, so the database queries and the file write stay off the main thread.
                var response = ResponseBean<Any>()
                if (it.status == 200 && it.data != null) {
                    val userInfo = mUserInfoDao.queryUserInfo(true)

                    if (homeID <= 0L) {
                        homeID = DbManager.db.userHomeDao().getHomeIdBySelect(true)
                    }
                    // No logged-in user gives an empty uid in the query, and no selected device
                    // puts files under a folder named "none".
                    val currentDevice =
                        userDeviceDao.getSelectDevice(userInfo?.uid ?: "", homeID, true)

                    // Relative folder, for example CameraAlbum/<devId>, used under DCIM in both
                    // branches below.
                    val targetPath =
                        "CameraAlbum${File.separator}${currentDevice?.devId ?: "none"}"
                    val targetFile = File(targetPath)

                    if (!targetFile.exists()) {
                        val createSuccess = targetFile.mkdirs()
                        LogUtils.e("create dirs=$createSuccess  ")
                    }
                    val fileName = "${System.currentTimeMillis()}.jpg"
                    val timeCalendar = Calendar.getInstance()
                    //save the file to album
                    val savePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val loadUrl =
                            "${Environment.DIRECTORY_DCIM}${File.separator}$targetPath${File.separator}"
                        mFileOperateImpl.saveImageQ(it.data!!, loadUrl, fileName)

                        //path under the external storage root
                        Environment.getExternalStorageDirectory().path + File.separator + loadUrl
                    } else {
                        val savePath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + targetPath + File.separator
                        mFileOperateImpl.saveImage(it.data!!, savePath, fileName)
                        savePath
                    }

                    //save record to db
                    val saveTime = System.currentTimeMillis()
                    // isDownload is true and fileUrl is the image url, so a later
                    // checkFileDownload(imageUrl, true) finds this record.
                    val fileBean: LocalFileBean = LocalFileBean(
                        uid = userInfo?.uid ?: "uid",
                        fileName = fileName,
                        filePath = savePath,
                        devId = currentDevice?.devId ?: "none",
                        fileUrl = imageUrl,
                        isDownload = true,
                        fileType = FileUtils.getInstance().getFileType(fileName),
                        createDateStr = TxtUtils.getInstance().getDateStr(timeCalendar),
                        createTimeStr = TxtUtils.getInstance().getTimeStr(timeCalendar),
                        createTime = saveTime
                    )
                    localFileDao.addFiles(fileBean)

                    //build response
                    response.status = 200
                } else {
                    // Reached when the SDK returned a non-200 status or no bitmap; no file or
                    // record is written.
                    response.status = -1
                }
                emit(response)
            }.flowOn(Dispatchers.IO).catch {
                val errorResponse = ResponseBean<Any>()
                errorResponse.status = -1
                downloadFileResult.value = errorResponse
            }.onStart {
                // Shown before the animation delay starts; the same flag is used on dismissal so
                // the two calls pair up.
                loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "downloadFile" }
            }.onCompletion {
                // onCompletion runs after success, error or cancellation, so the dialog is
                // dismissed in every case.
                loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "downloadFile" })
            }.collect {
                //run on main thread
                downloadFileResult.value = it
            }
        }
    }

    /**
     * Works without a flow or a loading dialog; if the SDK tool is null, no result is posted and
     * observers get nothing.
     */
    fun showImageFile(imageUrl: String, decryption: String) {
        ThingIPCSdk.getTool()?.downloadEncryptedImg(
            imageUrl,
            decryption,
            object : IThingResultCallback<Bitmap> {
                override fun onError(errorCode: String, errorMessage: String) {
                    val errorResponse = ResponseBean<Bitmap> ()
                    errorResponse.status = -1
                    showImageFileResult.postValue(errorResponse)
                }

                override fun onSuccess(result: Bitmap?) {
                    val successResponse = ResponseBean<Bitmap> ()
                    successResponse.status = 200
                    successResponse.data = result
                    showImageFileResult.postValue(successResponse)
                }
            })
    }

    /**
     * Inserts a MediaStore row in DCIM/targetPath and then copies the file bytes into it. It
     * returns the new content Uri, or null when the insert fails. A missing originPath throws
     * FileNotFoundException after the row has already been inserted.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(FileNotFoundException::class)
    fun syncToAlbum(originPath: String, fileName: String, targetPath: String): Uri? {
        // The file name decides between image and video; every type other than IMAGE is handled as
        // video.
        val isImage = FileUtils.getInstance().getFileType(fileName) == FileType.IMAGE.value

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // Wildcard MIME types are used, so the exact format is not set here.
            put(MediaStore.MediaColumns.MIME_TYPE, if (isImage) "image/*" else "video/*")
            put(MediaStore.MediaColumns.TITLE, fileName)
            put(
                MediaStore.Images.ImageColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + targetPath
            )
        }

        // The collection must match the MIME family chosen above for the insert to target the
        // right table.
        val external = when (isImage) {
            true -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            false -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val resolver = mContext!!.contentResolver

        val insertUri = resolver.insert(external, values)

        insertUri?.let {
            // A null stream skips the copy but still returns the inserted Uri.
            val os = resolver.openOutputStream(it)
            if (os != null) {
                // use closes both the MediaStore output and the file input, even if the copy
                // throws.
                os.use { output ->
                    FileInputStream(originPath).use { input ->
                        input.copyTo(output)
                    }
                }
            }
        }

        return insertUri
    }

}
