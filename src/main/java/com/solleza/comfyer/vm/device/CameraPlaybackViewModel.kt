/*
 * Exposes camera playback actions (connect, month and day recording queries, playback start, mute,
 * live status, snapshot, record start/stop) as coroutine flows built on MqttManager, with each
 * result written to a MutableLiveData for the screen. Every device call first needs initService to
 * have set an AppService whose cameraP2P is non-null; otherwise it returns without doing anything.
 * Most chains run a parameterless MqttManager flow first and, for each value, connect with devId
 * or issue the real command, switching dispatchers with flowOn. Results are written to the
 * LiveData fields, and queryPlayback also stores month days and time slices in the Room DAOs taken
 * from DbManager.db. The two recording flags and liveStatusJob are shared state that must be read
 * alongside the recording and live-status methods.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.PlaybackDateBean
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.dao.DeviceDateRecordDao
import com.solleza.hw.data.dao.LocalFileDao
import com.solleza.hw.data.dao.TimePieceDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

class CameraPlaybackViewModel : BaseViewModel() {

    // Holds the job started by startLiveStatus so that stopLiveStatus can cancel that collection.
    var liveStatusJob: Job? = null
    // True only while a startRecordClick flow is being collected; a second call made meanwhile
    // returns early.
    internal var isStartRecording = false
    // True only while a stopRecordClick flow is being collected; further calls log and return.
    internal var isStopRecording = false
    // Set only through initService; each device method returns early when its cameraP2P is null.
    internal var mAppService: AppService? = null
    var time: Long = 0L

    // Shared with takeSnapshot and stopRecordClick, which save captured files through it.
    internal val localFileDao: LocalFileDao = DbManager.db.localFileDao()
    private val mDeviceDateRecordDao: DeviceDateRecordDao = DbManager.db.deviceDateRecordDao()
    private val mTimePieceDao: TimePieceDao = DbManager.db.timePieceDao()

    fun initService(service: AppService?) {
        mAppService = service
    }

    //1.连接设备
    fun connectDevice(devId: String) {
        // A per-call key, so dismissLoading closes the same loading entry that this call opened.
        val uuid = UUID.randomUUID().toString()
        mAppService?.cameraP2P ?: return
        // Each flowOn applies to the operators above it up to the previous flowOn, so the outer
        // flow runs on IO and the connect transform on Main; a null lifecycleScope makes the call
        // a no-op.
        lifecycleScope?.launch {
            flow {
                emitAll(MqttManager.connectDeviceFlow())
            }.flowOn(Dispatchers.IO).transform {
                return@transform emitAll(MqttManager.connectDeviceFlow(mAppService?.cameraP2P, devId))
            }.flowOn(Dispatchers.Main).catch {
                showError(it)
            }.onStart {
                showLoading(uuid, "正在连接设备...")
            }.onCompletion {
                dismissLoading(uuid)
            }.collect { value ->
                connectDeviceResult.value = value
            }
        }
    }

    val connectDeviceResult = MutableLiveData<ResponseBean<Any>>()

    //    3.获取有视频录像的日期列表
    @Deprecated("没有调用")
    fun queryPlaybackByDate(year: Int, month: Int) {
        LogUtils.e("queryPlaybackByDate -> p2p = ${mAppService?.cameraP2P}")
        mAppService?.cameraP2P ?: return
        lifecycleScope?.launch {
            // Unlike the other queries, this passes no cameraP2P, and results are set straight
            // into the LiveData.
            MqttManager.queryPlaybackByDateFlow(year, month).collect {
                queryPlaybackByDateResult.value = it
            }
        }
    }

    val queryPlaybackByDateResult = MutableLiveData<ResponseBean<Pair<String, MonthDays>>>()

    //     查询有时间片的日期
    fun queryPlayback(
        devId: String,
        year: Int,
        month: Int,
        day: Int,
    ) {
        mAppService?.cameraP2P ?: return
        lifecycleScope?.launch {
            // Chain: connect, then month days, then the day's time slices, with each step running
            // only after the previous one succeeds.
            flow {
                emitAll(MqttManager.queryPlaybackFlow())
            }.flowOn(Dispatchers.IO).transform {
                return@transform emitAll(MqttManager.connectDeviceFlow(mAppService?.cameraP2P, devId))
            }.flowOn(Dispatchers.Main).transform { value ->
                if (!value.isSuccess) {
                    // A failed connect passes through unchanged, so the month and day queries are
                    // skipped.
                    return@transform emit(value)
                }
                return@transform emitAll(
                    MqttManager.queryPlaybackByDateFlow(mAppService?.cameraP2P, year, month)
                )
            }.flowOn(Dispatchers.Main).transform {
                // The post happens whether or not the response succeeded, so a failed connect also
                // reaches queryPlaybackByDateResult; postValue is used because this step runs on
                // Dispatchers.IO, where LiveData.setValue is not allowed.
                if (it.isSuccess) {
                    mDeviceDateRecordDao.insert(year, month, it.data)
                }
                // The screen's date strip and calendar show the month's days.
                @Suppress("UNCHECKED_CAST")
                queryPlaybackByDateResult.postValue(it as ResponseBean<Pair<String, MonthDays>>)
                return@transform emit(it)
            }.flowOn(Dispatchers.IO).transform {
                if (!it.isSuccess) {
                    // Failures stop here, so no day slices are requested or stored.
                    return@transform emit(it)
                }
                return@transform emitAll(
                    MqttManager.queryRecordTimeSliceByDayFlow(mAppService?.cameraP2P, year, month, day)
                )
            }.flowOn(Dispatchers.Main).transform {
                if (it.isSuccess) {
                    mTimePieceDao.insert(year, month, it.data)
                    // The screen plays the day's first slice.
                    queryRecordTimeSliceByDayResult.postValue(ResponseBean(status = it.status,
                        data = Pair(String.format("%d%02d%02d", year, month, day), it.data as RecordInfoBean)))
                }
                // The last response is dropped by the empty collect: the days and the day's slices
                // reached the screen through their results above.
                return@transform emit(it)
            }.flowOn(Dispatchers.IO).catch {
                // Errors are only printed here, with no showError, yet onCompletion still
                // dismisses the loading.
                it.printStackTrace()
            }.onStart {
                showLoading("正在准备开始播放...")
            }.onCompletion {
                dismissLoading()
            }.collect {
            }
        }
    }

    //    2.设置静音
    fun setMute(channel: Int, mute: Boolean) {
        mAppService?.cameraP2P ?: return
        lifecycleScope?.launch {
            MqttManager.setMuteFlow(channel, mute).collect {
                setMuteResult.value = it
            }
        }
    }

    val setMuteResult = MutableLiveData<ResponseBean<Int>>()

    //    4.根据时间获取回放时间片
    fun queryRecordTimeSliceByDay(
        devId: String,
        year: Int,
        month: Int,
        day: Int,
    ) {
        mAppService?.cameraP2P ?: return
        lifecycleScope?.launch {
            flow {
                emitAll(MqttManager.queryRecordTimeSliceFlow())
            }.flowOn(Dispatchers.IO).transform {
                // Connects to devId first, so this method works without a prior connectDevice
                // call.
                return@transform emitAll(MqttManager.connectDeviceFlow(mAppService?.cameraP2P, devId))
            }.flowOn(Dispatchers.Main).transform { value ->
                if (!value.isSuccess) {
                    return@transform emit(value)
                }
                return@transform emitAll(
                    MqttManager.queryRecordTimeSliceByDayFlow(mAppService?.cameraP2P, year, month, day)
                )
            }.flowOn(Dispatchers.Main).transform {
                // The key is the screen's yyyyMMdd, so 2024, 3 and 5 give "20240305". When
                // data is not a RecordInfoBean the cast fails and the error goes to showError.
                if (!it.isSuccess) {
                    // A failure keeps its status and message but carries no data or date key.
                    return@transform emit(ResponseBean<Pair<String, RecordInfoBean>>(status = it.status, message = it.message))
                }
                return@transform emit(ResponseBean(status = it.status, data = Pair(String.format("%d%02d%02d", year, month, day), it.data as RecordInfoBean)))
            }.flowOn(Dispatchers.IO).catch {
                // Errors, including a failed RecordInfoBean cast, go to showError; onCompletion
                // still dismisses the loading.
                showError(true, it)
            }.onStart {
                showLoading("正在准备开始播放...")
            }.onCompletion {
                dismissLoading()
            }.collect {
                queryRecordTimeSliceByDayResult.value = it
            }
        }
    }

    val queryRecordTimeSliceByDayResult = MutableLiveData<ResponseBean<Pair<String, RecordInfoBean>>>()

    //    5.开始回放视频
    fun startPlayBack(
        startTime: Int,
        endTime: Int,
        playTime: Int,
    ) {
        mAppService?.cameraP2P ?: return
        lifecycleScope?.launch {
            flow {
                emitAll(MqttManager.startPlayBackFlow())
            }.flowOn(Dispatchers.IO).transform {
                // The start, end and play times are passed to the device as given, with no checks
                // on range or order.
                return@transform emitAll(
                    MqttManager.startPlayBackFlow(mAppService?.cameraP2P, startTime, endTime, playTime)
                )
            }.flowOn(Dispatchers.IO).catch {
                showError(true, it)
            }.onStart {
                showLoading("正在开始播放")
            }.onCompletion {
                dismissLoading()
            }.collect {
                startPlayBackResult.value = it
            }
        }
    }

    val startPlayBackResult = MutableLiveData<ResponseBean<Any>>()

    //    liveStatus
    fun startLiveStatus() {
        // Each status value from the device is a Long written to mLiveStatus; this collection
        // continues until stopLiveStatus cancels it.
        liveStatusJob = lifecycleScope?.launch {
            flow {
                emitAll(MqttManager.startLiveStatusFlow(mAppService?.cameraP2P))
            }.flowOn(Dispatchers.IO).collect {
                mLiveStatus.value = it
            }
        }
    }

    fun stopLiveStatus() {
        // Cancelling stops further mLiveStatus updates; time is then reset to 0.
        liveStatusJob?.cancel()
        time = 0L
    }

    //    6.截图
    fun takeSnapshot(userId: String, mDeviceId: String, picPath: String, fileName: String) {
        mAppService?.cameraP2P ?: return
        lifecycleScope?.launch {
            flow {
                emitAll(
                    MqttManager.takeSnapshotFlow(
                        mAppService?.cameraP2P, picPath, fileName, mDeviceId, userId
                    )
                )
            }.flowOn(Dispatchers.Main).transform {
                // On success the captured file data is saved through localFileDao with the
                // SNAPSHOT business type; a failure goes to takeSnapshotResult unsaved.
                if (it.isSuccess) {
                    return@transform emitAll(
                        LocalFileManager.insert(localFileDao, it.data, BusinessTypeEnum.SNAPSHOT.value)
                    )
                } else {
                    return@transform emit(it)
                }
            }.flowOn(Dispatchers.IO).catch {
                showError(it)
            }.collect {
                takeSnapshotResult.value = it
            }
        }
    }

    val takeSnapshotResult = MutableLiveData<ResponseBean<Any>>()

    //    7.设备返回状态
    val mLiveStatus = MutableLiveData<Long>()

    //    8.开始录像
    fun startRecordClick(
        userId: String, mDeviceId: String, videoPath: String, videoName: String,
    ) {
        mAppService?.cameraP2P ?: return
        // userId and mDeviceId are not sent with this start command.
        if (isStartRecording) {
            return
        }
        lifecycleScope?.launch {
            flow {
                emitAll(MqttManager.startRecordClickFlow(mAppService?.cameraP2P, videoPath, videoName))
            }.flowOn(Dispatchers.Main).catch {
                showError(true, it)
            }.onStart {
                // onCompletion clears the flag on success, after catch handles an error, and on
                // cancellation, so a failure does not lock out later starts.
                isStartRecording = true
                showLoading("正在开启录像")
            }.onCompletion {
                isStartRecording = false
                dismissLoading()
            }.collect {
                startRecordClickResult.value = it
            }
        }
    }

    val startRecordClickResult = MutableLiveData<ResponseBean<Any>>()

    //    9.结束录像
    fun stopRecordClick(
        userId: String,
        mDeviceId: String,
        videoPath: String,
        videoName: String,
    ) {
        mAppService?.cameraP2P ?: return
        // Duplicate taps while a stop is in progress only log the same message, once through each
        // logger.
        if (isStopRecording) {
            Logger.e("正在停止录像，等待结束")
            LogUtils.e("正在停止录像，等待结束")
            return
        }
        lifecycleScope?.launch {
            flow {
                // Order: the outer flow on IO, the device stop on Main, then saving the file info
                // through localFileDao on IO.
                emitAll(MqttManager.stopRecordClickFlow())
            }.flowOn(Dispatchers.IO).transform {
                return@transform emitAll(
                    MqttManager.stopRecordClickFlow(
                        mAppService?.cameraP2P, videoName, videoPath, mDeviceId, userId
                    )
                )
            }.flowOn(Dispatchers.Main).transform { value ->
                if (value.isSuccess) {
                    // Only a successful device stop reaches this localFileDao overload.
                    return@transform emitAll(
                        MqttManager.stopRecordClickFlow(localFileDao, videoPath, videoName)
                    )
                } else {
                    return@transform emit(value)
                }
            }.flowOn(Dispatchers.IO).transform { value ->
                when (value) {
                    is ResponseBean<*> -> {
                        if (value.isSuccess) {
                            // Data that is not an Array<String> throws a ClassCastException here,
                            // which the catch below sends to showError.
                            val dataArr = value.data as Array<String>
                            var bitType = BusinessTypeEnum.SNAPSHOT.value
                            // compareTo returns 0 only when the size is exactly 4, so a four-entry
                            // array is saved as RECORD, while three or five entries are saved as
                            // SNAPSHOT.
                            when (dataArr.size.compareTo(4)) {
                                0 -> {
                                    bitType = BusinessTypeEnum.RECORD.value
                                }
                                else -> {
                                    bitType = BusinessTypeEnum.SNAPSHOT.value
                                }
                            }
                            return@transform emitAll(LocalFileManager.insert(dataArr, bitType))
                        }
                        return@transform emit(value)
                    }
                    else -> {
                        // A value that is not a ResponseBean is replaced by one that carries only
                        // an error message.
                        return@transform emit(ResponseBean(message = "录像错误"))
                    }
                }
            }.flowOn(Dispatchers.IO).catch {
                showError(true, it)
            }.onCompletion {
                // Although it is written before onStart, it still runs after collection ends, so
                // the flag is cleared on success, error or cancellation.
                isStopRecording = false
                dismissLoading()
            }.onStart {
                isStopRecording = true
                showLoading("正在停止录像")
            }.collect {
                stopRecordClickResult.value = it
            }
        }
    }

    val stopRecordClickResult = MutableLiveData<ResponseBean<Any>>()

    // 10.求有视频录像的日期列表月份
    @Deprecated("蓝湖是年月，需求改成日期")
    fun requestPlaybackDate() {
        // The loop bound is the first day of next month, so the current month is the last one
        // listed.
        val date = Calendar.getInstance()
        date.add(Calendar.MONTH, 1)
        date.set(Calendar.DAY_OF_MONTH, 1)

        val allDate = Calendar.getInstance()
        val list = ArrayList<PlaybackDateBean>()
        // Starts at the code's fixed start month; the time of day stays as now, taken just after
        // the bound's time, so a month equal to the bound is never included.
        allDate.set(2020, Calendar.JANUARY, 1)
        // Run in the third month of a year, the bound is the first of the fourth month, and the
        // last entry is the third month.
        while (allDate.before(date)) {
            PlaybackDateBean().apply {
                year = allDate.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so that third month is stored as 2.
                month = allDate.get(Calendar.MONTH)

                list.add(this)
            }
            allDate.add(Calendar.MONTH, +1)
        }

        if (list.size > 0) {
            // The newest month is preselected for the screen.
            list[list.size - 1].isSelect = true
        }

        requestPlaybackDateResult.value = list
    }

    val requestPlaybackDateResult = MutableLiveData<ArrayList<PlaybackDateBean>>()
}
