/*
 * A view model for the user profile screens that fetches and caches user info, sends album file
 * lists to a server, checks for new messages, logs out, and packs log files into a zip. Each
 * request method launches a coroutine in lifecycleScope and builds a cold flow that does network
 * or database work off the main thread. Results go out through the MutableLiveData fields, and
 * mUiState carries the loading, success and error states. The zip helpers share one
 * ZipOutputStream, one 8 KB buffer and one set of used entry names, and getUniqueEntryName is
 * consulted before every entry. userId is filled by getUserInfoWithId and cleared by
 * logoutAccount.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.calverex.smart.home.sdk.ThingHomeSdk as TuyaHomeSdk
import com.solleza.comfyer.R
import com.solleza.hw.core.base.BaseApplication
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
import org.greenrobot.eventbus.EventBus

class UserInfoViewModel : BaseViewModel() {
    /**
     * Room DAO used by getUserInfo to save and restore the profile, and by saveUserNickName.
     */
    var mUserInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    // 页面状态: 加载中 / 成功 / 出错
    val mUiState: MutableLiveData<UiState> = MutableLiveData()

    // 用户信息
    val mUserInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    // 用户头像
    val mUserAvatar: MutableLiveData<String> = MutableLiveData()

    // 退出结果
    val mUserLogout: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    /**
     * Gets the server response on success, or a 500 bean built from the error_code_question string
     * when the request throws.
     */
    val openHelpCenterResult = MutableLiveData<ResponseBean<String>>()

    /**
     * Shared by getPhotoAlbumAllFile and getTuyaNickName; both post the server's file list here
     * only when the server reports success.
     */
    val fileListResult = MutableLiveData<ResponseBean<ArrayList<LocalFileBean>>>()

    val localFileDao: LocalFileDao = DbManager.db.localFileDao()

    /**
     * True only when the server answers code 200 with hasNewMessage set to true; any exception
     * posts false.
     */
    val requestMessageNewResult = MutableLiveData<Boolean>()

    /**
     * Receives the raw getUserInfo response whatever its code, so observers must check the code
     * themselves.
     */
    val mSolleZaUserInfoResult = MutableLiveData<ResponseBean<SjUserInfoBean>>()

    val resultUpDataTuYaInfo = MutableLiveData<ResponseBean<String>>()

    /**
     * Created on first access and reused; only getUserInfo and getUserInfoWithId go through it,
     * while other methods create a fresh UserInfoApi per call.
     */
    val mUserInfoApi: UserInfoApi by lazy {
        RetrofitClient.instance.retrofit.create(UserInfoApi::class.java)
    }

    val mServiceApi: ServiceApi by lazy {
        RetrofitClient.instance.retrofit.create(ServiceApi::class.java)
    }

    /**进度*/
    val mUploadLogProgress = MutableLiveData<ResponseBean<ServiceFileBean>>()

    /**
     * String form of the server user id, set on a code-200 reply in getUserInfoWithId and reset to
     * an empty string on logout.
     */
    var userId: String = ""

    /**获取用户所有的相册文件*/
    fun getPhotoAlbumAllFile() {
        // With a null lifecycleScope the safe call skips launch, so nothing runs and no LiveData
        // is posted.
        lifecycleScope?.launch {
            flow {
                //查询本地数据库
                val localFileBeans = localFileDao.getAllLocalFile()
                // The filter below joins filePath and fileName with no separator, so stored paths
                // must end with one. Records whose file is gone are dropped from the request but
                // stay in the database.
                LogUtils.e("数据库文件个数：${localFileBeans.size}")
                // 过滤文件是否存在
                val existingFileBeans = localFileBeans.filter { localFileBean ->
                    File(localFileBean.filePath + localFileBean.fileName).exists()
                }
                LogUtils.e("数据库文件个数，过滤后：${existingFileBeans.size}")
                // 返回api相册
                val deviceFileInfoList = AiTools.getDeviceFileInfoList(existingFileBeans)
                // The !! turns a null thumbnail into a NullPointerException, and no catch in this
                // chain handles it.
                deviceFileInfoList.forEach {
                    it.thumbPath =
                        AiTools.getVideoThumbnailBase64(
                            it.ossUrl,
                            it.extension
                        )!!
                }
                // Emits once; flowOn moves only this builder to IO, so the collect block runs on
                // the dispatcher the coroutine was launched on.
                emit(deviceFileInfoList)
            }.flowOn(Dispatchers.IO).onStart {
            }.onCompletion {
            }.collect {
                // Success means resultMap holds true under RES_SUCCESS; a null resultMap counts as
                // failure.
                if (it != null) {
                    val resFileListVo = MpApiClient.uLightApiService.resFileList(
                        FileListReqVO(
                            MpApiClient.token ?: "",
                            MpApiClient.deviceSys ?: "",
                            it
                        )
                    )
                    if (resFileListVo.resultMap?.get(MpApiClient.RES_SUCCESS) == true) {
                        fileListResult.postValue(
                            ResponseBean(200, ("[获取用户所有照片]成功"), true, resFileListVo.data)
                        )
                    } else {
                        // If the server gave no message, let yields null and null itself is
                        // posted, so observers of fileListResult must accept null.
                        fileListResult.postValue(
                            resFileListVo.resultMap?.get(MpApiClient.RES_MAG)?.let { message ->
                                ResponseBean(
                                    500,
                                    (message), false
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**获取涂鸦相册base64数据*/
    fun getTuyaNickName() {
        // The two launches here run independently. This first one builds the list from Operation's
        // Tuya list and converts each ossUrl into a Base64 thumbnail. It then posts the list, and
        // the following map runs on Dispatchers.Default, which is why every update uses postValue.
        lifecycleScope?.launch {
            flow {
                // 返回api相册
                val deviceFileInfoList = AiTools.getDeviceFileInfoList(Operation.getInstance().getTuYaList())
                deviceFileInfoList.forEach {
                    it.thumbPath =
                        AiTools.getTuYaBitmap2Base64(
                            it.ossUrl
                        )
                }
                emit(deviceFileInfoList)
            }.flowOn(Dispatchers.IO).map {
                if (it != null) {
                    // Loading is posted only after the thumbnail list has been built on IO.
                    mUiState.postValue(UiState.Loading("加载中..."))
                    val resFileListVo = MpApiClient.uLightApiService.resFileList(
                        FileListReqVO(
                            MpApiClient.token ?: "",
                            MpApiClient.deviceSys ?: "",
                            it
                        )
                    )
                    if (resFileListVo.resultMap?.get(MpApiClient.RES_SUCCESS) == true) {
                        mUiState.postValue(UiState.Success())
                        fileListResult.postValue(
                            ResponseBean(200, ("[上传涂鸦照片]成功"), true,  resFileListVo.data)
                        )
                    } else {
                        // On failure only mUiState changes; fileListResult keeps its previous
                        // value.
                        mUiState.postValue(UiState.Error(resFileListVo.resultMap?.get(MpApiClient.RES_MAG)))
                    }
                }else{
                    mUiState.postValue(UiState.Error(context.getString(R.string.error_code_5000_item)))
                }
            }.flowOn(Dispatchers.Default).catch {
                it.printStackTrace()
                mUiState.postValue(UiState.Error(context.getString(R.string.error_code_5000_item)))
            }.collect {
            }
        }
        // The nickname shown on the tab comes from the nickname parts, a step this code lacks.
        lifecycleScope?.launch {
            // The collector's flow runs on IO and is handed to TuyaNickNameTransform, which is
            // collected on Main. Failures go to TuyaNickNameErrorHandler, and every emitted value
            // goes to TuyaNickNameSink.
            val user = flow { TuyaNickNameCollector(this@UserInfoViewModel).collect(this) }.flowOn(Dispatchers.IO)
            flow { TuyaNickNameTransform(user, this@UserInfoViewModel).collect(this) }.flowOn(Dispatchers.Main)
                .catch { TuyaNickNameErrorHandler(this@UserInfoViewModel).handle(this, it) }
                .collect(TuyaNickNameSink)
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // The collector assigns .value directly, which LiveData allows only on the main thread, so
        // this relies on lifecycleScope launching there.
        lifecycleScope?.launch {
            flow {
                MpApiClient.DLog("获取用户信息")
                // 1.网络
                val result = mUserInfoApi.getInfo()
                MpApiClient.DLog("[result] → ${result}")
                emit(result)
            }.flowOn(Dispatchers.IO).catch {
                // 4.异常
                it.printStackTrace()
            }.collect {
                // 3.收集
                // 3.1 更新ui
                mUiState.value = it.getUiState()
                // 3.2 更新结果
                it.data?.let { bean -> mUserInfo.value = bean!! }

                // 3.3 本地保存
                when (it.code) {
                    // A fresh online result overwrites the cached copy. This runs in the
                    // collector, so an exception here is outside the catch above.
                    ResponseBean.ONLINE_OK -> {
                        mUserInfoDao.insertUserInfo(it.data!!)
                    }

                    // On an online error the last saved Room copy is shown; if none exists,
                    // mUserInfo keeps its earlier value.
                    ResponseBean.ONLINE_ERROR -> {
                        val daoInfo = mUserInfoDao.getUserInfo()
                        if (daoInfo != null) {
                            mUserInfo.value = daoInfo
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 打开客服中心
     */
    fun openHelpCenter() {
        // onCompletion sits below catch, so after a handled failure the flow still completes
        // normally. The screen then sees Loading and then Success, while the error itself arrives
        // through openHelpCenterResult.
        lifecycleScope?.launch {

            flow {
                val result =
                    RetrofitClient.instance.retrofit.create(UserInfoApi::class.java).openHelpCenter()
                emit(result)
            }.flowOn(Dispatchers.IO).map {
                // The flowOn(Main) after this map moves only the map to Main; the request above
                // stays on IO.
                MpApiClient.DLog("map 的执行线程 ${Thread.currentThread().name}")
                it
            }.flowOn(Dispatchers.Main).catch {
                MpApiClient.DLog("catch 的执行线程 ${Thread.currentThread().name}")
                it.printStackTrace()
                openHelpCenterResult.postValue(
                    ResponseBean(
                        500, context.getString(
                            R.string.error_code_question,
                            response_500
                        ), false
                    )
                )
            }.onStart {
                MpApiClient.DLog("onStart 的执行线程 ${Thread.currentThread().name}")
                mUiState.postValue(UiState.Loading())
            }.onCompletion {
                mUiState.postValue(UiState.Success())
            }.collect {
                MpApiClient.DLog("collect 的执行线程 ${Thread.currentThread().name}")
                openHelpCenterResult.postValue(it)

            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoWithId() {
        // The map runs on IO because of the flowOn after it, hence postValue. A null response
        // fails the !! and reaches the catch, which only prints it, so nothing is posted.
        lifecycleScope?.launch {
            flow {
                // 1.网络
                val result =
                    mUserInfoApi.getUserInfo()
                emit(result)
            }.flowOn(Dispatchers.IO).map {
                MpApiClient.DLog("改变线程 ${Thread.currentThread().name}")
                // For a reply with code 200 and data.id 42, userId and the application's userId
                // both become "42"; other codes leave them unchanged.
                if (it!!.code == 200) {
                    userId = it.data!!.id.toString()
                    BaseApplication.getInstance().userId = userId
                }
                mSolleZaUserInfoResult.postValue(it)
                it
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
            }.collect {
            }
        }
        // The signed-in user (mUserInfo) comes from Room through the part, a step this code lacks.
        lifecycleScope?.launch {
            // Flows are cold, so the empty collect is what actually runs
            // loadUserInfoWithIdFromDao; errors are only printed.
            flow { loadUserInfoWithIdFromDao(this@UserInfoViewModel) }.flowOn(Dispatchers.IO).catch { it.printStackTrace() }.collect {}
        }
    }

    /**
     * 推出账号
     */
    fun logoutAccount() {
        // The three maps run on Main, then IO, then Main, each set by the flowOn that follows it.
        // The last map must run on Main because it assigns mUserAvatar.value directly.
        lifecycleScope?.launch {
            flow {
                // 1.网络
                val userFileList = RetrofitClient.instance.retrofit.create(UserInfoApi::class.java).logOut()
                emit(userFileList)
            }.flowOn(Dispatchers.IO).map {
                /**退出时清除token*/
                if (it.code == 200) {
                    // On code 200 the local session is torn down: the saved login token is
                    // removed, the Tuya SDK is destroyed, an offline event is posted and the
                    // shared user state is reset. Any other code clears nothing but is still
                    // posted to mUserLogout.
                    MpApiClient.isIndexTag = false
                    MMKVUtil.instance().remove(setting_login_token_key, "")
                    TuyaHomeSdk.onDestroy()
                    EventBus.getDefault().post(EventMessage(guide_is_offline_code))
                    Operation.getInstance().uLight = null
                    TuyaDeviceResource.getInstance().isAuthDialogShowing = false
                    BaseApplication.getInstance().userId = ""
                }
                it
            }.flowOn(Dispatchers.Main).map {
                // 清除用户id
                if (it.code == 200) {
                    userId = ""
                }
                it
            }.flowOn(Dispatchers.IO).map {
                // 清除用户头像
                if (it.code == 200) {
                    mUserAvatar.value = ""
                }
                it
            }.flowOn(Dispatchers.Main).catch {
                /**退出时清除token*/
                MpApiClient.isIndexTag = false
                MMKVUtil.instance().remove(setting_login_token_key, "")
                TuyaHomeSdk.onDestroy()
                EventBus.getDefault().post(EventMessage(guide_is_offline_code))
                Operation.getInstance().uLight = null
                TuyaDeviceResource.getInstance().isAuthDialogShowing = false
                BaseApplication.getInstance().userId = ""
                it.printStackTrace()
                mUiState.postValue(UiState.Error(context.getString(R.string.error_code_5000_item)))
            }.onStart {
                mUiState.postValue(UiState.Loading())
            }.onCompletion {
                // Because catch handles the exception, onCompletion completes normally and posts
                // Success, even right after the Error posted in the catch.
                mUiState.postValue(UiState.Success())
            }.collect {
                mUserLogout.postValue(it)
            }
        }
    }

    /**本地保存昵称*/
    fun saveUserNickName(nickName: String) {
        // Writes to Room on the caller's thread with no coroutine, and mUserInfo is not refreshed.
        mUserInfoDao.changeNickname(nickname = nickName)
    }

    /**
     * 校验是否有新消息
     */
    fun requestMessageNew() {
        lifecycleScope?.launch {
            // The flowOn(Main) after the builder runs the request on Main, and the flowOn(IO)
            // after the map runs the map on IO.
            flow {
                val result =
                    RetrofitClient.instance.retrofit.create(ServiceApi::class.java).requestMessageNew()
                emit(result)
            }.flowOn(Dispatchers.Main).map {
                if (it!!.code == 200) {
                    // If the key is missing, null as Boolean throws, the catch posts false, and
                    // the collect block is skipped. Any non-200 code yields false.
                    return@map it.data!!["hasNewMessage"] as Boolean
                }
                false
            }.flowOn(Dispatchers.IO).catch {
                MpApiClient.DLog("catch 的执行线程 ${Thread.currentThread().name}")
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
        // Only the latest Job is kept, so a second call replaces the reference and the earlier
        // upload can no longer be cancelled through cancelUploadUserLog.
        uploadUserLogJob = lifecycleScope?.launch {
            uploadUserLogBody(uuidList, logDir, this@UserInfoViewModel, zipPath)
        }
    }

    fun cancelUploadUserLog() {
        // Does nothing if no upload was started or lifecycleScope was null.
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
        // Returns false only when the target directory cannot be created or an exception escapes.
        // Per-file failures are logged and skipped inside addFileToZip, and paths that do not
        // exist are skipped silently, so true does not mean every input was archived.
        try {
            val zipFile = File(zipFilePath)

            // 确保目标目录存在
            val parentDir = zipFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    LogUtils.e("创建zip目标目录失败: ${parentDir.absolutePath}")
                    return false
                }
            }

            // 如果zip文件已存在，先删除
            if (zipFile.exists()) {
                zipFile.delete()
            }

            val bufferSize = 8192 // 使用8KB缓冲区
            val buffer = ByteArray(bufferSize)
            // ZipOutputStream rejects a repeated entry name with a ZipException, so one set spans
            // all inputs and collisions across directories get renamed instead.
            val usedEntryNames = mutableSetOf<String>() // 追踪已使用的条目名称

            // use closes the stream chain, which writes the zip's central directory; without the
            // close the archive is not readable.
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
                // 设置压缩级别
                zos.setLevel(java.util.zip.Deflater.DEFAULT_COMPRESSION)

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
            // With compress, the entry is the absolute path minus everything up to its first
            // separator, so /sdcard/logs/a.txt becomes sdcard/logs/a.txt. Without it, only a.txt
            // is kept, and same-named files from different folders get numbered suffixes.
            val fileName: String = if (compress) {
                file.absolutePath.substring(
                    file.absolutePath.indexOf(File.separator) + 1
                )
            } else {
                file.name
            }

            // 确保条目名唯一
            val uniqueFileName = getUniqueEntryName(fileName, usedEntryNames)
            // The name is reserved before the file is opened, so a file that then fails to open
            // still holds its name.
            usedEntryNames.add(uniqueFileName)

            FileInputStream(file).use { fis ->
                BufferedInputStream(fis).use { bis ->
                    // 创建ZipEntry
                    val zipEntry = ZipEntry(uniqueFileName)
                    zipEntry.time = file.lastModified() // 设置文件修改时间

                    zipOutputStream.putNextEntry(zipEntry)

                    var length: Int
                    // Copies in buffer-sized chunks until read returns -1, writing only length
                    // bytes because the last chunk is usually partial.
                    while (bis.read(buffer).also { length = it } != -1) {
                        zipOutputStream.write(buffer, 0, length)
                    }

                    zipOutputStream.closeEntry()
                }
            }
        } catch (e: Exception) {
            // The failure is swallowed so the remaining files are still archived.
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
        // listFiles returns null for an unreadable directory, and that case is treated like an
        // empty one.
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

            // Files take their entry name from addFileToZip, so childName only affects the entries
            // written for empty directories.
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
            // The suffix is always built from the original baseName, so when log.txt is taken the
            // candidates are log_1.txt, then log_2.txt, never log_1_1.txt. A name with no dot,
            // such as data, becomes data_1.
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

        // The loop ends because the set is finite and counter grows on every pass.
        return uniqueName
    }
}
