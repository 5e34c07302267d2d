package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.model.service.ServiceApi
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.http.api.UserInfoApi
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.LocalFileDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class UserInfoViewModel : BaseViewModel() {
    var mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    // 用户信息
    val mUserInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    // 用户头像
    val mUserAvatar: MutableLiveData<String> = MutableLiveData()

    // 退出结果
    val mUserLogout: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    val openHelpCenterResult = MutableLiveData<ResponseBean<String>>()

    val fileListResult = MutableLiveData<ResponseBean<ArrayList<LocalFileBean>>>()

    val localFileDao: LocalFileDao = DbManager.db.localFileDao()

    val requestMessageNewResult = MutableLiveData<Boolean>()

    val mSolleZaUserInfoResult = MutableLiveData<ResponseBean<SjUserInfoBean>>()

    val resultUpDataTuYaInfo = MutableLiveData<ResponseBean<String>>()

    val mUserInfoApi: UserInfoApi by lazy {
        RetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }

    val mServiceApi: ServiceApi by lazy {
        RetrofitClient.instance.retrofit.create(ServiceApi::class.java)
    }

    /**进度*/
    val mUploadLogProgress = MutableLiveData<ResponseBean<ServiceFileBean>>()

    /**
     * Empty until getUserInfoWithId succeeds, and emptied again on a successful logout.
     */
    var userId: String = ""

    /**获取用户所有的相册文件*/
    fun getPhotoAlbumAllFile() {
        lifecycleScope?.launch {
            flow { PhotoAlbumCollector(this@UserInfoViewModel).collect(this) }.flowOn(Dispatchers.IO)
                .collect(PhotoAlbumResultCollector(this@UserInfoViewModel))
        }
    }

    /**获取涂鸦相册base64数据*/
    fun getTuyaNickName() {
        lifecycleScope?.launch {
            val user = flow { TuyaNickNameCollector(this@UserInfoViewModel).collect(this) }.flowOn(Dispatchers.IO)
            flow { TuyaNickNameTransform(user, this@UserInfoViewModel).collect(this) }.flowOn(Dispatchers.Main)
                .catch { TuyaNickNameErrorHandler(this@UserInfoViewModel).handle(this, it) }
                .collect(IgnoredIntCollector)
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        lifecycleScope?.launch {
            flow { loadUserInfoFromDao(this@UserInfoViewModel) }.flowOn(Dispatchers.IO)
                .catch { ignoreUserInfoError(it) }
                .collect(UserInfoValueCollector(this@UserInfoViewModel))
        }
    }

    /**
     * 打开客服中心
     */
    fun openHelpCenter() {
        lifecycleScope?.launch {
            val start = flow { HelpCenterLoadingDelay()(this) }.flowOn(Dispatchers.IO)
            flow { start.collect(HelpCenterDomainCollector(this)) }.flowOn(Dispatchers.Main)
                .catch { HelpCenterErrorHandler(this@UserInfoViewModel)(this, it) }
                .onStart { HelpCenterStartHandler(this@UserInfoViewModel)(this) }
                .onCompletion { HelpCenterCompletionHandler(this@UserInfoViewModel)(this, it) }
                .collect(HelpCenterResultCollector(this@UserInfoViewModel))
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoWithId() {
        lifecycleScope?.launch {
            val user = flow { loadUserInfoWithIdFromDao(this@UserInfoViewModel) }.flowOn(Dispatchers.IO)
            flow { collectAvatarUserInfo(user, this@UserInfoViewModel) }.flowOn(Dispatchers.IO)
                .catch { ignoreResponseError(it) }
                .collect(DiscardingResponseCollector)
        }
    }

    /**
     * 推出账号
     */
    fun logoutAccount() {
        lifecycleScope?.launch {
            val start = flow { emitDelayedLogout() }.flowOn(Dispatchers.IO)
            val logout = flow { logoutTransform(start) }.flowOn(Dispatchers.Main)
            val account = flow { LogoutAccountTransform(logout, this@UserInfoViewModel)(this) }.flowOn(Dispatchers.Main)
            flow { logoutCleanup(account, this@UserInfoViewModel) }.flowOn(Dispatchers.IO)
                .catch { logoutError(this@UserInfoViewModel, it) }
                .onStart { logoutStart(this@UserInfoViewModel) }
                .onCompletion { logoutDismiss(this@UserInfoViewModel) }
                .collect(LogoutResultCollector(this@UserInfoViewModel))
        }
    }

    /**本地保存昵称*/
    fun saveUserNickName(nickName: String) {
        // This only updates the local database copy of the nickname.
        mUserInfoDao.changeNickname(nickname = nickName)
    }

    /**
     * 校验是否有新消息
     */
    fun requestMessageNew() {
        lifecycleScope?.launch {
            flow {
                val result = suspendCancellableCoroutine<ResponseBean<MessageHasNew>> {
                    ThingHomeSdk.getMessageInstance().requestMessageNew(MessageNewDatasCallback(it))
                }
                emit(result)
            }.flowOn(Dispatchers.Main).map {
                if (it.status == 200) {
                    return@map it.data!!.isAlarm || it.data!!.isFamily || it.data!!.isNotification
                }
                false
            }.flowOn(Dispatchers.IO).catch {
                // Any failure is reported as no new messages.
                requestMessageNewResult.postValue(false)
            }.onStart {
                // 在请求开始时不显示加载对话框
            }.onCompletion {
                // 在请求结束时不显示加载完成
            }.collect {
                requestMessageNewResult.postValue(it)
            }
        }
    }

    /**
     * 上传日志
     *
     * @param uuidList uuid列表
     * @param logDir   日志目录或压缩包
     * @param zipPath  压缩包路径
     */
    private var uploadUserLogJob: Job? = null
    fun uploadUserLog(uuidList: ArrayList<String>?, logDir: File?, zipPath: String) {
        // Only the latest job is kept. A second call replaces the reference, and
        // cancelUploadUserLog then cancels only that one.
        uploadUserLogJob = lifecycleScope?.launch {
            uploadUserLogBody(uuidList, logDir, this@UserInfoViewModel, zipPath)
        }
    }

    /**
     * Does nothing if no upload was started.
     */
    fun cancelUploadUserLog() {
        uploadUserLogJob?.cancel()
    }

    /**
     * 压缩文件方法
     * @param filePaths 要压缩的文件路径数组
     * @param zipFilePath 压缩后的zip文件路径
     * @param isRecursive 是否为空文件夹添加目录条目，默认为true
     * @param compress 是否以文件路径作为条目名，默认为true（false表示仅使用文件名）
     * @return 是否压缩成功
     */
    fun zipFiles(
        filePaths: List<String>,
        zipFilePath: String,
        isRecursive: Boolean = true,
        compress: Boolean = true
    ): Boolean {
        // Any exception while creating or writing the archive makes this return false. Failures
        // inside a single entry are caught lower down and do not reach here.
        try {
            val zipFile = File(zipFilePath)

            // 确保目标目录存在
            val parentDir = zipFile.parentFile
            // parentFile is null for a bare file name, in which case no directory is created.
            if (parentDir != null && !parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    LogUtils.e("创建zip目标目录失败: ${parentDir.absolutePath}")
                    return false
                }
            }

            // 如果zip文件已存在，先删除
            if (zipFile.exists()) {
                // Any old archive is removed so the result holds only the entries written now.
                zipFile.delete()
            }

            val bufferSize = 8192 // 使用8KB缓冲区
            // A single 8 KB buffer is reused for every file, since files are written one after
            // another.
            val buffer = ByteArray(bufferSize)
            // One set is shared by every input path and every directory level, so identical names
            // from different inputs are made unique across the whole archive.
            val usedEntryNames = mutableSetOf<String>() // 追踪已使用的条目名称

            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
                // 设置压缩级别
                zos.setLevel(java.util.zip.Deflater.DEFAULT_COMPRESSION)

                // Paths that do not exist are skipped silently and do not make the result false.
                filePaths.forEach { filePath ->
                    filePath?.let {
                        val file = File(filePath)
                        if (file.exists()) {
                            if (file.isFile) {
                                // 如果是文件，直接压缩
                                addFileToZip(file, zos, buffer, usedEntryNames, compress)
                            } else if (file.isDirectory) {
                                // 如果是文件夹，处理文件夹
                                addDirectoryToZip(
                                    directory = file,
                                    baseName = "", // 使用空基名，因为已在addDirectoryToZip中处理
                                    zipOutputStream = zos,
                                    buffer = buffer,
                                    usedEntryNames = usedEntryNames,
                                    isRecursive = isRecursive,
                                    compress = compress
                                )
                            }
                        }
                    }
                }
            }

            // A true result means the stream was written and closed, not that every input file was
            // added.
            return true
        } catch (e: Exception) {
            LogUtils.e("压缩文件 Exception->${e.message}")
            e.printStackTrace()
            return false
        }
    }

    /**
     * 添加文件到zip
     */
    private fun addFileToZip(
        file: File,
        zipOutputStream: ZipOutputStream,
        buffer: ByteArray,
        usedEntryNames: MutableSet<String>,
        compress: Boolean
    ) {
        try {
            val fileName: String = if (compress) {
                // With compress set, the entry name is the absolute path with everything up to and
                // including the first separator removed. For example, "/sdcard/log/a.txt" becomes
                // "sdcard/log/a.txt". Otherwise only the bare file name is used, so files from
                // different folders can clash.
                file.absolutePath.substring(
                    file.absolutePath.indexOf(File.separator) + 1
                )
            } else {
                file.name
            }

            // 确保条目名唯一
            val uniqueFileName = getUniqueEntryName(fileName, usedEntryNames)
            usedEntryNames.add(uniqueFileName)

            FileInputStream(file).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    // 创建ZipEntry
                    val zipEntry = ZipEntry(uniqueFileName)
                    zipEntry.time = file.lastModified() // 设置文件修改时间

                    zipOutputStream.putNextEntry(zipEntry)

                    var length: Int
                    // read returns -1 at end of file. Only the bytes actually read in each pass
                    // are written.
                    while (bis.read(buffer).also { length = it } != -1) {
                        zipOutputStream.write(buffer, 0, length)
                    }

                    zipOutputStream.closeEntry()
                }
            }
        } catch (e: Exception) {
            // Errors for one file are only logged, so zipFiles still returns true without that
            // entry.
            LogUtils.e("添加文件到zip失败: ${file.absolutePath}, 错误: ${e.message}")
        }
    }

    /**
     * 添加文件夹到zip
     */
    private fun addDirectoryToZip(
        directory: File,
        baseName: String,
        zipOutputStream: ZipOutputStream,
        buffer: ByteArray,
        usedEntryNames: MutableSet<String>,
        isRecursive: Boolean,
        compress: Boolean
    ) {
        val files = directory.listFiles()

        // 如果文件夹为空，添加空目录条目
        if (isRecursive && (files == null || files.isEmpty())) {
            val dirPath = if (baseName.isEmpty()) {
                "${directory.name}/"
            } else {
                "${baseName}/${directory.name}/"
            }
            val uniqueDirPath = getUniqueEntryName(dirPath, usedEntryNames)
            usedEntryNames.add(uniqueDirPath)

            try {
                zipOutputStream.putNextEntry(ZipEntry(uniqueDirPath))
                zipOutputStream.closeEntry()
            } catch (e: Exception) {
                LogUtils.e("添加空文件夹失败: $uniqueDirPath")
            }
            return
        }

        // 遍历子文件和文件夹
        files?.forEach { childFile ->
            val childName = if (baseName.isEmpty()) {
                childFile.name
            } else {
                "$baseName/${childFile.name}"
            }

            if (childFile.isFile) {
                addFileToZip(childFile, zipOutputStream, buffer, usedEntryNames, compress)
            } else if (childFile.isDirectory) {
                addDirectoryToZip(
                    directory = childFile,
                    baseName = childName,
                    zipOutputStream = zipOutputStream,
                    buffer = buffer,
                    usedEntryNames = usedEntryNames,
                    isRecursive = isRecursive,
                    compress = compress
                )
            }
        }
    }

    /**
     * 获取唯一的条目名称
     */
    private fun getUniqueEntryName(baseName: String, usedEntryNames: Set<String>): String {
        var uniqueName = baseName
        var counter = 1

        // 如果名称已存在，在扩展名前添加数字
        while (usedEntryNames.contains(uniqueName)) {
            // The suffix is always built from the original baseName, so repeated clashes count up
            // instead of stacking. For example, with "a.txt" and "a_1.txt" taken, the result is
            // "a_2.txt". A name without a dot gets "_N" appended at the end.
            val lastDotIndex = baseName.lastIndexOf('.')
            if (lastDotIndex != -1) {
                val nameWithoutExtension = baseName.substring(0, lastDotIndex)
                val extension = baseName.substring(lastDotIndex)
                uniqueName = "${nameWithoutExtension}_$counter$extension"
            } else {
                uniqueName = "${baseName}_$counter"
            }
            counter++
        }

        return uniqueName
    }
}
