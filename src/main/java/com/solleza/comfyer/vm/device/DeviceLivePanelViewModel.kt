/*
 * Backs a live camera panel: each user action starts a coroutine that calls the device and posts a
 * ResponseBean into that action's own MutableLiveData for the screen to observe. Most actions go
 * through the AppService handed in by initService, and they return without posting anything while
 * it is null. Snapshot, recording, talk start and clarity calls instead use the P2P camera object
 * passed in and report through its success and failure callbacks. Most flow-based actions follow
 * one shape: emit once, run the call on a chosen dispatcher, optionally time out, and let catch
 * turn any exception into an error bean. Snapshot and finished recordings are also written to the
 * local file table, and two recording flags link startRecordClick and stopRecordClick.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.MutableLiveData

import com.orhanobut.logger.Logger
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.data.bean.LiveFunctionBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.DeviceSettingsDao
import com.solleza.hw.data.dao.LocalFileDao
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.dao.UserRoomDao
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import com.calverex.smart.sdk.api.IResultCallback

import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Calendar
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.TxtUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * Every action result is a separate LiveData field declared just above its method, so an observer
 * listens only to the action it triggers; lifecycleScope and mContext come from BaseViewModel.
 */
class DeviceLivePanelViewModel : BaseViewModel() {
    //用户信息
    val mUserInfo = MutableLiveData<UserInfoBean?>()

    var homeID: Long = 0

    /**
     * Null until initService runs; methods that guard on it return silently instead of posting an
     * error, so the screen sees no state change for those calls.
     */
    var mAppService: AppService? = null

    //播放状态
    val mLiveStatus = MutableLiveData<Boolean>()

    //房间
    private val userRoomDao: UserRoomDao = DbManager.db.userRoomDao()

    //本地文件
    internal val localFileDao: LocalFileDao = DbManager.db.localFileDao()


    /**
     * Read only by getUserInfo, which queries the row for AppConfig.USER_ID.
     */
    internal val userInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    /**
     * Filled in one assignment by showFunctionList; observers receive the whole list each time,
     * never single-item updates.
     */
    val mFunctionList = MutableLiveData<ArrayList<LiveFunctionBean>>()

    /**
     * 绑定服务
     */
    fun initService(mAppService: AppService?) {
        // Replaces any earlier service reference; passing null disables every method that guards
        // on mAppService.
        this.mAppService = mAppService
    }

    //保存截屏和录像到本地数据库
    @Deprecated("删除")
    fun saveLocalFile(bean: LocalFileBean){
        // Inserts straight through the DAO on the calling thread, with no dispatcher switch; its
        // callers in the shown code are the snapshot success callback and the stop-recording
        // success callback.
        localFileDao.addFiles(bean)
    }

    /**
     * One Calendar instant feeds createTime in milliseconds and both display strings, so the
     * stored date, time and timestamp always describe the same moment.
     */
    private fun localFile(name: String, type: Byte, path: String, devId: String, uid: String): LocalFileBean {
        val calendar = Calendar.getInstance()
        return LocalFileBean(fileName = name, fileType = type, createTime = calendar.timeInMillis, filePath = path,
            devId = devId, uid = uid, createDateStr = TxtUtils.getInstance().getDateStr(calendar),
            createTimeStr = TxtUtils.getInstance().getTimeStr(calendar))
    }

    /**
     * Holds the saved mute setting per device; manualSetupMute writes it and autoSetupMute and
     * getMuteStatus read it.
     */
    internal val mDeviceSettingsDao: DeviceSettingsDao = DbManager.db.deviceSettingsDao()
    val mDeviceDao: UserDeviceDao = DbManager.db.userDeviceDao()

    /**
     * 播放/停止摇篮曲
     */
    val playOrStopLullabyResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Runs two service calls in order: the mode change first, then play or stop. The second
     * transform ignores the value it receives, so only the play/stop result reaches collect.
     * Example: mode=2, isOn=true calls changePlayLullabyMode(2), then playOrStopLullaby(true), and
     * posts the second call's result. One timeout covers both steps.
     */
    fun playOrStopLullaby(mode: Int, isOn: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            // Emits Unit only to start the chain; the flowOn(IO) right after it applies to this
            // emission alone, because each later flowOn sets the dispatcher for the operators
            // between it and the previous one.
            flow {
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .transform {
                    // Runs on Main, because of the flowOn that follows. A null result makes the !!
                    // throw, so catch reports it and the play/stop step never runs.
                    if (mAppService != null) {
                        val lullabyMode = mAppService?.changePlayLullabyMode(mode)
                        emit(lullabyMode!!)
                    }
                }.flowOn(Dispatchers.Main)
                .transform {
                    if (mAppService != null) {
                        // Receives the mode step's output only as a trigger; the play/stop result
                        // emitted here is what collect turns into the bean.
                        val lullabyConfig = mAppService?.playOrStopLullaby(isOn)
                        emit(lullabyConfig!!)
                    }
                }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_TIMEOUT)
                .catch { exception ->
                    playOrStopLullabyResult.value = ResponseBean<Any>().apply {
                        // Also reached when timeout expires. A timeout exception is not an
                        // UnknownHostException, so that case ends with noNet false and fail true,
                        // the same as any other device error.
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        // Only an UnknownHostException counts as no network; every other exception
                        // is reported through fail instead.
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                    // Posts a fresh loading bean before the upstream starts, so the observer is
                    // notified that work began.
                    playOrStopLullabyResult.value = ResponseBean<Any>().apply {
                        isLoading = true
                    }
                }
                .onCompletion {
                    // Changes the field on whatever bean is current without reassigning value, so
                    // no observer is notified; the bean posted by collect or catch already carries
                    // isLoading false.
                    playOrStopLullabyResult.value?.isLoading = false
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                        // errorMessage carries the data point's id as text, not an error
                        // description; observers read it to tell which data point answered.
                        errorMessage = dataPoint.id.toString()
                    }
                    playOrStopLullabyResult.value = result
                }
        }
    }


    /**
     * 修改播放音量大小
     */
    val changeVolumeAdjustmentResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Has no flow, timeout or catch: it posts loading, calls the service, then posts success
     * without reading the call's return value, so the success bean only means the call returned.
     */
    fun changeVolumeAdjustment(volume: Int, isReport: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            changeVolumeAdjustmentResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            if (mAppService != null) {
                mAppService?.changeVolumeAdjustment(volume)
            }
            changeVolumeAdjustmentResult.value = ResponseBean<Any>().apply {
                isLoading = false
                isSuccess = true
                // Echoes the caller's flag back so the observer can tell a reported change apart
                // from an unreported one on the same LiveData.
                isreport = isReport
            }
        }
    }


    /**
     * 修改播放摇篮曲
     */
    val changePlayLullabyResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Same pattern as changeVolumeAdjustment: success is posted whenever the service call returns,
     * and its return value is never checked.
     */
    fun changePlayLullaby(isOn: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            changePlayLullabyResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            if (mAppService != null) {
                mAppService?.changePlayLullaby(isOn)
            }
            changePlayLullabyResult.value = ResponseBean<Any>().apply {
                isLoading = false
                isSuccess = true
            }
        }
    }

    /**
     * 修改播放摇篮曲模式
     */
    val changePlayLullabyModeResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * The single-step form of the mode change inside playOrStopLullaby, reported on its own
     * LiveData so the two features do not overwrite each other's state.
     */
    fun changePlayLullabyMode(mode: Int) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .transform {
                    if (mAppService != null) {
                        val playLullabyMode = mAppService?.changePlayLullabyMode(mode)
                        emit(playLullabyMode!!)
                    }
                }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_TIMEOUT)
                .catch { exception ->
                    changePlayLullabyModeResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                    changePlayLullabyModeResult.value = ResponseBean<Any>().apply {
                        isLoading = true
                    }
                }
                .onCompletion {
                    changePlayLullabyModeResult.value?.isLoading = false
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                        errorMessage = dataPoint.id.toString()
                    }
                    changePlayLullabyModeResult.value = result
                }
        }
    }

    /**
     * 设备模式切换
     */
    val changeLivePanelDeviceModeResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Uses FLOW_LONG_TIMEOUT instead of FLOW_TIMEOUT, and unlike the lullaby methods it leaves
     * errorMessage unset on success.
     */
    fun changeDeviceMode(params: String) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .transform {
                    if (mAppService != null) {
                        val dataPoint = mAppService?.changeDeviceMode(params)
                        emit(dataPoint!!)
                    }
                }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_LONG_TIMEOUT)
                .catch { exception ->
                    changeLivePanelDeviceModeResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                    changeLivePanelDeviceModeResult.value = ResponseBean<Any>().apply {
                        isLoading = true
                    }
                }
                .onCompletion {
                    changeLivePanelDeviceModeResult.value?.isLoading = false
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                    }

                    changeLivePanelDeviceModeResult.value = result
                }
        }
    }

    val getMsgNewResult = MutableLiveData<ResponseBean<MessageHasNew?>>()

    /**
     * 请求是否有新消息
     */
    fun requestMessageNew() {
        // Reads from FamilyManager.cameraMessage rather than mAppService, so it has no service
        // guard and no timeout. A null answer is still posted as success with null data.
        lifecycleScope?.launch {
            flow {
                // Both the collected result and the error path post a new bean.
                val bean = FamilyManager.cameraMessage?.requestMessageNew()
                emit(bean)
            }.flowOn(Dispatchers.Main)
                .catch {
                    getMsgNewResult.value = ResponseBean<MessageHasNew?>().apply {
                        isError = true
                        noNet = it is UnknownHostException
                    }
                }
                .onStart {
                }
                .onCompletion {
                }
                .collect {
                    // A fresh bean is posted so observers are notified of the change.
                    getMsgNewResult.value = ResponseBean<MessageHasNew?>().apply {
                        isSuccess = true
                        data = it
                    }
                }
        }
    }

    val responseEventList = MutableLiveData<ResponseBean<ArrayList<CameraMessageBean>>>()

    /*
     * 获取消息列表
     */

    fun getAlarmDetectionMessageList(
        devId: String,
        startTime: Int,
        endTime: Int,
        msgCodes: Array<String>?,
        offset: Int,
        limit: Int
    ) {
        // Guards on the service's cameraMessage, not on the service alone, because the list query
        // needs that object.
        if (mAppService?.cameraMessage == null) return
        lifecycleScope?.launch {
            flow {
                // Arguments pass through unchanged; offset and limit page through the list, so a
                // caller loads more by raising offset by limit on each call.
                val cameraMessage =
                    mAppService?.getCameraMessageList(
                        devId,
                        startTime,
                        endTime,
                        msgCodes,
                        offset,
                        limit
                    )
                // Unchecked cast: a result that is not an ArrayList throws
                // ClassCastException, which the catch below reports as a failure.
                emit(cameraMessage as ArrayList<CameraMessageBean>?)
            }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_TIMEOUT)
                .catch { exception ->
                    responseEventList.value = ResponseBean<ArrayList<CameraMessageBean>>().apply {
                        // A failure posts a bean with no data, so an observer that appends pages
                        // must check isSuccess before reading data.
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .collect {
                    // A fresh bean is posted so observers are notified.
                    responseEventList.value = ResponseBean<ArrayList<CameraMessageBean>>().apply {
                        isSuccess = true
                        isLoading = false
                        data = it
                    }
                }
        }
    }

    /**
     * 截屏
     */
    val  takeSnapshotResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Talks to the camera passed in, not to the service. The launch posts loading and returns at
     * once; the final bean comes only from the callback, and only the success path records the
     * image in the local file table.
     */
    fun takeSnapshot(
        mCameraP2P: IThingSmartCameraP2P<Any>?,
        userId: String,
        mDeviceId: String,
        picPath: String,
        fileName: String
    ) {
        if (mCameraP2P == null) return
        lifecycleScope?.launch {
            takeSnapshotResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            // The same picPath and fileName go to the camera and to the stored row, so the
            // database entry points at the file the camera writes.
            mCameraP2P.snapshot(picPath, fileName, mContext, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    // The snapshot goes into the local file table, which the album lists.
                    saveLocalFile(localFile(fileName, FileType.IMAGE.value, picPath, mDeviceId, userId))
                    takeSnapshotResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess =true
                    }
                }

                // errCode is dropped; the observer learns only that the snapshot failed.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    takeSnapshotResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                    }
                }
            })
        }
    }

    /**
     * 开始录像
     */

    val startRecordClickResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Set true only after the camera confirms recording has started, and cleared by a start
     * failure or by either stop callback; while true, startRecordClick returns without doing
     * anything.
     */
    internal var isStartRecording = false
    fun startRecordClick(
        mCameraP2P: IThingSmartCameraP2P<Any>?,
        videoPath: String,
        videoName: String
    ) {
        if (isStartRecording) return
        lifecycleScope?.launch {
            startRecordClickResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            // The coroutine finishes once the request is sent; the outcome and the flag change
            // arrive later through the callback.
            mCameraP2P?.startRecordLocalMp4(videoPath, videoName, mContext, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    LogUtils.e("startRecordClick->onSuccess")
                    isStartRecording = true
                    startRecordClickResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess =true
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    // Reset on failure so the next tap can try again.
                    isStartRecording = false
                    startRecordClickResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                    }
                }
            })
        }
    }
    /**
     * 停止录像
     */
    internal var isStopRecording = false
    val stopRecordClickResult = MutableLiveData<ResponseBean<Any>>()
    fun stopRecordClick(
        mCameraP2P: IThingSmartCameraP2P<Any>?,
        userId: String,
        mDeviceId: String,
        videoPath: String,
        videoName: String
    ) {
        if (isStopRecording) {
            Logger.e("正在停止录像，等待结束")
            return
        }
        lifecycleScope?.launch {
            stopRecordClickResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            // The flag is raised only when a camera object exists; the loading bean above is
            // posted either way.
            if (mCameraP2P != null) {
                isStopRecording = true
                mCameraP2P.stopRecordLocalMp4(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                        // Both flags are cleared before the file is saved, so a new recording can
                        // start as soon as this callback runs.
                        isStartRecording = false
                        isStopRecording = false
                        // The finished recording goes into the local file table, as a snapshot does.
                        saveLocalFile(localFile(videoName, FileType.VIDEO.value, videoPath, mDeviceId, userId))
                        stopRecordClickResult.value = ResponseBean<Any>().apply {
                            isLoading = false
                            isSuccess =true
                        }
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        // A failed stop also clears isStartRecording, so the panel then treats
                        // recording as ended and allows a new start.
                        isStartRecording = false
                        isStopRecording = false
                        stopRecordClickResult.value = ResponseBean<Any>().apply {
                            isLoading = false
                            isSuccess = false
                        }
                    }
                })
            }
        }
    }

    /**
     * 更新功能网格列表
     */
    fun showFunctionList() {
        // Builds a fixed grid with no device or service input. Items are identified by id, not by
        // position: ids run 0, 1, then 3 to 11, so the privacy item sits at position 2 but has id
        // 3. imgId2 holds the disabled drawable for most items; the album item uses one drawable
        // for both.
        val list = arrayListOf<LiveFunctionBean>()
        val playbackItem = LiveFunctionBean().apply {
            id = 0
            imgId = R.drawable.video_play
            imgId2 = R.drawable.play_icon_disable
            nameId = R.string.ipc_basic_playback
        }
        list.add(playbackItem)

        val albumItem = LiveFunctionBean().apply {
            id = 1
            imgId = R.drawable.device_album
            imgId2 = R.drawable.device_album
            nameId = R.string.ipc_album_settings
        }
        list.add(albumItem)

        val privacyItem = LiveFunctionBean().apply {
            id = 3
            imgId = R.drawable.privacy_mode
            imgId2 = R.drawable.privacy_mode_disable
            nameId = R.string.ipc_panel_button_hibernate
            // The only item created already selected; every other item keeps LiveFunctionBean's
            // default.
            isSelect = true
        }
        list.add(privacyItem)

        val nightVisionItem = LiveFunctionBean().apply {
            id = 4
            imgId = R.drawable.ightvision_mode
            imgId2 = R.drawable.ightvision_mode_disable
            nameId = R.string.ipc_settings_nightvision_mode
        }
        list.add(nightVisionItem)

        val fenceItem = LiveFunctionBean().apply {
            id = 5
            imgId = R.drawable.electronic_fence
            imgId2 = R.drawable.electronic_fence_disable
            nameId = R.string.electronic_fence
        }
        list.add(fenceItem)


        val trackingItem = LiveFunctionBean().apply {
            id = 6
            imgId = R.drawable.motion_tracking
            imgId2 = R.drawable.motion_tracking_disable
            // Only the tracking and motion-detection items get a background drawable here.
            bgId = R.drawable.device_function_bg
            nameId = R.string.ipc_motion_tracking_settings
        }
        list.add(trackingItem)

        val motionItem = LiveFunctionBean().apply {
            id = 7
            imgId = R.drawable.motion_detected
            imgId2 = R.drawable.motion_detected_disable
            bgId = R.drawable.device_function_bg
            nameId = R.string.ipc_motion_detected_switch_settings
        }
        list.add(motionItem)

        val soundItem = LiveFunctionBean().apply {
            id = 8
            imgId = R.drawable.sound_detection
            imgId2 = R.drawable.sound_detection_disable
            nameId = R.string.ipc_sound_detected_switch_settings
        }
        list.add(soundItem)

        val temperatureItem = LiveFunctionBean().apply {
            id = 9
            imgId = R.drawable.device_temperature
            imgId2 = R.drawable.device_temperature_disable
            nameId = R.string.temperature
        }
        list.add(temperatureItem)

        val lullabyItem = LiveFunctionBean().apply {
            id = 10
            imgId = R.drawable.device_lullaby
            imgId2 = R.drawable.device_lullaby_disable
            nameId = R.string.lullaby
        }
        list.add(lullabyItem)

        val recordItem = LiveFunctionBean().apply {
            id = 11
            imgId = R.drawable.icon_record_mode
            imgId2 = R.drawable.icon_record_mode_disable
            nameId = R.string.ipc_record_setting
        }
        list.add(recordItem)
        mFunctionList.value = list
    }

    /**
     * 开启/关闭声音检测
     */
    val changeSoundDetectionResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Posts no loading bean and has no timeout. If mAppService is cleared before the flow runs,
     * nothing is emitted and the LiveData keeps its old value.
     */
    fun changeSoundDetection(flag: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                if (mAppService != null) {
                    val soundDetection = mAppService?.changeSoundDetection(flag)
                    emit(soundDetection!!)
                }
            }.flowOn(Dispatchers.Main)
                .catch { throwable ->
                    changeSoundDetectionResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = throwable is UnknownHostException
                        fail = !noNet
                    }
                }
                .collect {
                    // success and error come from the one result flag, so they are always
                    // opposite.
                    changeSoundDetectionResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = it.result
                        isError = !it.result
                    }
                }
        }
    }

    /**
     * 手动设置静音，保存设置
     */
    val manualSetupMuteResult = MutableLiveData<ResponseBean<Int>>()
    /**
     * Applies the mute on the device first, then saves it: the service call runs on Main, and
     * updateMuteSettings runs on IO because of the flowOn after map. If the service returns null,
     * the !! throws before the map, so the saved setting stays unchanged. The posted result is the
     * DAO's return value, not the device's answer.
     */
    fun manualSetupMute(devId: String, isMute: Int) {
        if (mAppService?.cameraP2P == null) return
        lifecycleScope?.launch {
            flow {
                if (mAppService != null) {
                    val muteStatus = mAppService?.temporarySetupMute(isMute)
                    emit(muteStatus!!)
                }
            }.flowOn(Dispatchers.Main)
                .map {
                    // Stores the requested isMute for this devId so that autoSetupMute can apply
                    // it again later.
                    mDeviceSettingsDao.updateMuteSettings(isMute, devId)
                }.flowOn(Dispatchers.IO)
                .catch { throwable ->
                    manualSetupMuteResult.value = ResponseBean<Int>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = throwable is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                }
                .onCompletion {
                }
                .collect {
                    manualSetupMuteResult.value = ResponseBean<Int>().apply {
                        isLoading = false
                        isSuccess = true
                        result = it
                    }
                }
        }
    }

    /**
     * 临时设置静音，不保存设置
     */
    fun temporarySetupMute(isMute: Int) {
        // Sends the same device call as manualSetupMute but saves nothing; success, failure and
        // exceptions are all swallowed, so callers get no feedback.
        if (mAppService?.cameraP2P == null) return
        lifecycleScope?.launch {
            flow {
                if (mAppService != null) {
                    val muteStatus = mAppService?.temporarySetupMute(isMute)
                    emit(muteStatus!!)
                }
            }.flowOn(Dispatchers.Main)
                .catch {
                }
                .onStart {
                }
                .onCompletion {
                }
                .collect {
                }
        }
    }

    /**
     * 按保存的设置自动静音
     */
    val autoSetupMuteResult = MutableLiveData<ResponseBean<Int>>()
    /**
     * Reverses manualSetupMute's order: it reads the saved setting on IO, then hands it to the
     * service on Main and posts the service's answer as the result.
     */
    fun autoSetupMute(devId: String) {
        if (mAppService?.cameraP2P == null) return
        lifecycleScope?.launch {
            flow {
                val muteSetting = mDeviceSettingsDao.queryMuteSetting(devId)
                emit(muteSetting)
            }.flowOn(Dispatchers.IO)
                .map {
                    // Receives the stored setting exactly as queried; a null service result throws
                    // here and is reported through catch.
                    mAppService?.autoSetupMute(it)!!
                }.flowOn(Dispatchers.Main)
                .catch { throwable ->
                    autoSetupMuteResult.value = ResponseBean<Int>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = throwable is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                }
                .onCompletion {
                }
                .collect {
                    autoSetupMuteResult.value = ResponseBean<Int>().apply {
                        isLoading = false
                        isSuccess = true
                        result = it
                    }
                }
        }
    }

    /**
     * 查询静音设置
     */
    fun getMuteStatus(devId: String) {
        // Has no service guard, catch or timeout; it only reads the stored setting on IO and posts
        // it to getMuteStatusResult without wrapping it in a ResponseBean.
        lifecycleScope?.launch {
            flow {
                val muteStatus = mDeviceSettingsDao.queryMuteSetting(devId)
                emit(muteStatus)
            }.flowOn(Dispatchers.IO).collect {
                getMuteStatusResult.value = it
            }
        }
    }

    /**
     * 切换云台控制
     */
    private val mDirectionResultCallback by lazy {
        // Created on first use and reused by every direction command; both outcomes are ignored,
        // so direction commands never report back.
        object : IResultCallback {
            override fun onError(code: String?, error: String?) {
            }

            override fun onSuccess() {
            }
        }
    }

    /**
     * Not a coroutine: it publishes the data point code and value through the service at once, and
     * the result reaches only the shared no-op callback.
     */
    fun controlCameraDirection(dpCode: String, value: Any) {
        if (mAppService == null) return
        mAppService?.publishDps(dpCode, value, mDirectionResultCallback)
    }

    /**
     * 切换夜视模式
     */
    val changeIghtisionModeResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Posts no loading state and sets no timeout, so the bean appears only once the service
     * answers or throws.
     */
    fun changeIghtisionMode(option: String) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                val dataPoint = mAppService?.changeIghtisionMode(option)
                emit(dataPoint!!)
            }.flowOn(Dispatchers.Main)
                .catch { exception ->
                    changeIghtisionModeResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                    }
                    changeIghtisionModeResult.value = result
                }
        }
    }

    /**
     * 切换隐私模式
     */
    val changePrivacyModeResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Logs the requested flag before launching; the result shape matches changeIghtisionMode, with
     * success and error taken from the data point's result.
     */
    fun changePrivacyMode(flag: Boolean) {
        if (mAppService == null) return
        LogUtils.e("privacyMode->$flag")
        lifecycleScope?.launch {
            flow {
                val dataPoint = mAppService?.changePrivacyMode(flag)
                emit(dataPoint!!)
            }.flowOn(Dispatchers.Main)
                .catch { exception ->
                    changePrivacyModeResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .collect {
                    changePrivacyModeResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !it.result
                        isSuccess = it.result
                    }
                }
        }
    }

    /**
     * 开启/关闭动态追踪
     */
    val changeMotionTrackingResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Same shape as changeSoundDetection: if the service is cleared mid-flight, nothing is emitted
     * and no bean is posted.
     */
    fun changeMotionTracking(flag: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                if (mAppService != null) {
                    val dataPoint = mAppService?.changeMotionTracking(flag)
                    emit(dataPoint!!)
                }
            }.flowOn(Dispatchers.Main)
                .catch { exception ->
                    changeMotionTrackingResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                    }
                    changeMotionTrackingResult.value = result
                }
        }
    }

    /**
     * 开启/关闭移动侦测
     */
    val changeMotionDetectedResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Unlike its neighbours, this emits the service result without !!, so it is dereferenced only
     * in collect.
     */
    fun changeMotionDetected(flag: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                if (mAppService != null) {
                    val dataPoint = mAppService?.changeMotionDetected(flag)
                    emit(dataPoint)
                }
            }.flowOn(Dispatchers.Main)

                .catch { exception ->
                    changeMotionDetectedResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint!!.result
                        isSuccess = dataPoint.result
                    }
                    changeMotionDetectedResult.value = result

                }
        }
    }


    /**
     * 录像开关
     */
    val changeLiveRecordSwitchResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Uses the long timeout and posts loading through onStart; success is read from the data
     * point's result, and errorMessage carries its id.
     */
    fun changeRecordSwitch(isOn: Boolean) {
        if (mAppService == null) return
        LogUtils.e("changeRecordSwitch,isOn=$isOn")
        lifecycleScope?.launch {
            flow {
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .transform {
                    if (mAppService != null) {
                        val dataPoint = mAppService?.changeRecordSwitch(isOn)
                        emit(dataPoint!!)
                    }
                }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_LONG_TIMEOUT)
                .catch { exception ->
                    changeLiveRecordSwitchResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                    changeLiveRecordSwitchResult.value = ResponseBean<Any>().apply {
                        isLoading = true
                    }
                }
                .onCompletion {
                    changeLiveRecordSwitchResult.value?.isLoading = false
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                        errorMessage = dataPoint.id.toString()
                    }
                    changeLiveRecordSwitchResult.value = result
                }
        }
    }


    /**
     * 开启对讲
     */
    val startTalkResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * The guard checks the service's camera, while the talk request goes to the camera object
     * passed in; if that argument is null, only the loading bean is posted.
     */
    fun startTalk(mCameraP2P: IThingSmartCameraP2P<Any>?) {
        if (mAppService?.cameraP2P == null) return
        lifecycleScope?.launch {
            startTalkResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            mCameraP2P?.startAudioTalk(object :OperationDelegateCallBack{
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    startTalkResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = true
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    startTalkResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                    }
                }
            })
        }
    }

    /**
     * 关闭对讲
     */
    val stopTalkResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * Stops talk through the service instead of the passed camera, which this method never uses,
     * and posts success whenever the call returns.
     */
    fun stopTalk(mCameraP2P: IThingSmartCameraP2P<Any>?) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            stopTalkResult.value = ResponseBean<Any>().apply {
                isLoading = true
            }
            if (mAppService != null) {
                mAppService?.stopTalk()
            }
            stopTalkResult.value = ResponseBean<Any>().apply {
                isLoading = false
                isSuccess = true
            }
        }
    }


    /**
     * 获取帮助中心地址
     */
    val openHelpCenterResult = MutableLiveData<ResponseBean<String>>()

    /**
     * Fetches the app configuration on IO, then picks the first app link's url on Main. Needs no
     * service, so it works before initService.
     */
    fun openHelpCenter(){
        lifecycleScope?.launch {
            flow {
                emit(Api.getAppConfig())
            }.flowOn(Dispatchers.IO)
                .map {
                    // Each ?. turns a missing part into a null url, which is then posted as
                    // success with null data; an empty app_links list instead throws on get(0) and
                    // is reported through catch.
                    it.userConfigInfoBean?.app_links?.get(0)?.url
                }.flowOn(Dispatchers.Main)
                .catch {
                    openHelpCenterResult.value = ResponseBean<String>().apply {
                        isLoading = false
                        isSuccess = false
                        // The only error bean in this class that sets isBackgroup.
                        isBackgroup = true
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = it is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                    // onStart mutates the existing bean without reassigning, so observers are
                    // not notified of the loading state.
                    openHelpCenterResult.value?.isLoading = true
                }
                .onCompletion {
                    // As in onStart, the current bean is changed without reassignment, so
                    // observers get no update from this line.
                    openHelpCenterResult.value?.isLoading = false
                }
                .collect {
                    openHelpCenterResult.value = ResponseBean<String>().apply {
                        isLoading = false
                        isSuccess = true
                        data = it
                    }
                }
        }
    }

    /**
     * 循环录像开关
     */
    val changeLoopRecordResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Long timeout and no loading bean: onStart and onCompletion are empty, so the observer sees
     * only the final result.
     */
    fun changeLoopRecord(isOn: Boolean) {
        if (mAppService == null) return
        lifecycleScope?.launch {
            flow {
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .transform {
                    if (mAppService != null) {
                        val dataPoint = mAppService?.changeLoopRecord(isOn)
                        emit(dataPoint!!)
                    }
                }.flowOn(Dispatchers.Main)
                .timeout(AppConfig.FLOW_LONG_TIMEOUT)
                .catch { exception ->
                    changeLoopRecordResult.value = ResponseBean<Any>().apply {
                        isLoading = false
                        isSuccess = false
                        errorCode = AppConfig.CAUGHT_EXCEPTION
                        isError = true
                        noNet = exception is UnknownHostException
                        fail = !noNet
                    }
                }
                .onStart {
                }
                .onCompletion {
                }
                .collect { dataPoint ->
                    val result = ResponseBean<Any>().apply {
                        isLoading = false
                        isError = !dataPoint.result
                        isSuccess = dataPoint.result
                        errorMessage = dataPoint.id.toString()
                    }

                    changeLoopRecordResult.value = result

                }
        }
    }

    val  reconnectDeviceResult = MutableLiveData<Boolean>()

    /**
     * 查询某天的录像时间片段
     */
    val queryRecordTimeSliceByDayResult = MutableLiveData<ResponseBean<TimePieceBean>>()
     /**
      * Three stages on different dispatchers: the day query runs on Main, rest is rebuilt on IO by
      * CameraUtils.resetRestArray using time, and one timeout covers both. A null TimePieceBean
      * passes through and is posted as success with null data.
      */
     fun queryRecordTimeSliceByDay(year: Int, month: Int, day: Int, time: Int) {
        if (mAppService?.cameraP2P == null) return
         LogUtils.e("year=$year mouth=$month day=$day  time=$time")
         lifecycleScope?.launch {
             flow {
                 emit(Unit)
             }.flowOn(Dispatchers.IO)
                 .map {
                     mAppService?.queryRecordTimeSliceByDay(year, month, day)
                 }.flowOn(Dispatchers.Main)
                 .map {
                     // rest is replaced on the same bean the service returned, so the posted data
                     // holds the rebuilt array, not the raw one.
                     if (it?.rest != null) {
                         val array = it.rest
                         it.rest = CameraUtils.resetRestArray(array, time)
                     }
                     it
                 }.flowOn(Dispatchers.IO)
                 .timeout(AppConfig.FLOW_TIMEOUT)
                 .catch {
                     // This error bean leaves isLoading and isSuccess at ResponseBean's defaults.
                     queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().apply {
                         errorCode = AppConfig.CAUGHT_EXCEPTION
                         isError = true
                         noNet = it is UnknownHostException
                         fail = !noNet
                     }
                 }
                 .onStart {
                     // Mutates the existing bean, so it only has an effect when an earlier result
                     // is present.
                     queryRecordTimeSliceByDayResult.value?.isLoading = true
                 }
                 .onCompletion {
                     queryRecordTimeSliceByDayResult.value?.isLoading = false
                 }
                 .collect {
                     // A fresh bean is posted so observers are notified of the data.
                     queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().apply {
                         isLoading = false
                         isSuccess = true
                         data = it
                     }
                 }
         }
     }

    /**
     * 设置清晰度
     */
    val setVideoClarityResult = MutableLiveData<ResponseBean<Int>>()
    /**
     * On success the bean echoes the requested defn as data, not a value read back from the
     * camera; failures carry no code.
     */
    fun setVideoClarity(mCameraP2P: IThingSmartCameraP2P<Any>?, devId: String, defn: Int) {
        if (mCameraP2P == null) return
        lifecycleScope?.launch {

            setVideoClarityResult.value = ResponseBean<Int>().apply {
                isLoading = true
            }

            LogUtils.e("setVideoClarity->devId=$devId defn=$defn")
            mCameraP2P.setVideoClarity(defn, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    setVideoClarityResult.value = ResponseBean<Int>().apply {
                        isSuccess = true
                        isLoading = false
                        this.data = defn
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    setVideoClarityResult.value = ResponseBean<Int>().apply {
                        isSuccess = false
                        isLoading = false
                    }
                }
            })
        }
    }

    /**
     * 切换清晰度
     */
    fun changeVideoClarity() {
        // The emitted camera object serves only as a trigger and is ignored by map; the service
        // changes clarity on Main, and the result and any exception are both discarded.
        if (mAppService?.cameraP2P == null) return
        lifecycleScope?.launch {
            flow {
                emit(mAppService?.cameraP2P)
            }.flowOn(Dispatchers.IO)
                .map {
                    mAppService?.changeVideoClarity()
                }.flowOn(Dispatchers.Main)
                .catch {
                }
                .collect {
                }
        }
    }

    /**
     * 得到清晰度
     */
    val getVideoClarityResult = MutableLiveData<ResponseBean<Int>>()
    /**
     * Logs before the null check, so a missing camera is still logged. No loading bean is posted;
     * only the callback writes the LiveData.
     */
    fun getVideoClarity(mCameraP2P: IThingSmartCameraP2P<Any>?) {
        LogUtils.e("getVideoClarity->mCameraP2P=$mCameraP2P")
        if (mCameraP2P == null) return
        lifecycleScope?.launch {
            mCameraP2P.getVideoClarity(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    LogUtils.e("getVideoClarity->data=$data")
                    getVideoClarityResult.value = ResponseBean<Int>().apply {
                        isSuccess = true
                        isLoading = false
                        // The camera reports clarity as text. "4" becomes 4, while a null or
                        // non-numeric string becomes null even though isSuccess is true.
                        this.data = data?.toIntOrNull()
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    getVideoClarityResult.value = ResponseBean<Int>().apply {
                        isSuccess = false
                        isLoading = false
                    }
                }
            })
        }
    }

    val getTalkModeResult = MutableLiveData<ResponseBean<DeviceSettingsBean>>()

    /**
     * Plain Boolean LiveData fed by getMuteStatus with the stored mute setting.
     */
    val getMuteStatusResult = MutableLiveData<Boolean>()

    /**
     * 读取本地用户信息
     */
    fun getUserInfo() {
        // Reads the stored user for AppConfig.USER_ID on IO and posts it unchanged, including null
        // when no row exists, which mUserInfo's nullable type allows.
        lifecycleScope?.launch {
            flow{
                val userInfo = userInfoDao.queryUser(AppConfig.USER_ID)
                emit(userInfo)
            }.flowOn(Dispatchers.IO) .onCompletion {
            }
                .collect {
                    mUserInfo.value = it
                }
        }
    }
}
