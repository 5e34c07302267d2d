/*
 * Turns device-screen operations (selected device, connecting, a day's record time slices, mute,
 * playback download start and stop) into LiveData results. Each public method launches a flow in
 * lifecycleScope and writes what it collects, or a failed ResponseBean from catch, into its own
 * MutableLiveData. The camera methods need initService to have set an AppService whose
 * getCameraP2P() is non-null, or they return without posting anything. Several pipelines chain
 * private transforms, each forwarding failures and filling one part of the success payload.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class MessageVideoViewModel : BaseViewModel() {

    internal var homeID = 0L
    internal var mAppService: AppService? = null

    val getSelectDeviceIdResult = MutableLiveData<String>()
    val connectDeviceResult = MutableLiveData<ResponseBean<Any>>()
    /**
     * Room DAOs are taken from DbManager.db once, when the ViewModel is constructed.
     */
    internal val userDeviceDao = DbManager.db.userDeviceDao()
    internal val localFileDao = DbManager.db.localFileDao()
    internal val userInfoDao = DbManager.db.userInfoDao()

    val queryRecordTimeSliceByDayResult = MutableLiveData<ResponseBean<TimePieceBean>>()

    val setMuteResult = MutableLiveData<ResponseBean<Int>>()

    /**
     * Fetched from ThingIPCSdk on first access, then reused for the ViewModel's lifetime.
     */
    val cameraInstance by lazy {
        ThingIPCSdk.getCameraInstance()
    }

    val startPlayBackDownloadResult = MutableLiveData<ResponseBean<Any>>()
    val stopPlayBackDownloadResult = MutableLiveData<ResponseBean<Any>>()
    val downloadProgressResult = MutableLiveData<Int>()

    fun connectDevice(devID: String) {
        // If lifecycleScope is null the launch is skipped and no result is ever posted; the same
        // holds for every method below.
        lifecycleScope?.launch {
            connectDeviceFlow(devID).collect {
                // Arrives after the loading-animation delay, with the device ID as data and
                // success always true.
                connectDeviceResult.value = ResponseBean(true, data = it)
            }
        }
    }

    fun getSelectDeviceId() {
        lifecycleScope?.launch {
            flow {
                // flowOn(Dispatchers.IO) below runs this DAO query off the collector's thread.
                emit(userDeviceDao.getSelectDeviceId())
            }.flowOn(Dispatchers.IO).collect {
                getSelectDeviceIdResult.value = it
            }
        }
    }

    fun initService(appService: AppService?) {
        mAppService = appService
    }

    /**
     * Last stage of the time-slice chain: stores the offset as its decimal string, e.g. 8 becomes
     * "8"; failures are forwarded unchanged.
     */
    private fun queryRecordTimeSliceByDayOffsetTransform(
        flow: Flow<ResponseBean<TimePieceBean>>,
        timeZoneOffset: Int
    ) = flow.transform {
        if (it.isSuccess) {
            val timePieceBean = it.data
            timePieceBean?.setTimeZoneOffset(timeZoneOffset.toString())
            emit(ResponseBean(true, data = timePieceBean))
        } else {
            emit(it)
        }
    }

    private fun queryRecordTimeSliceByDayDateTransform(
        flow: Flow<ResponseBean<TimePieceBean>>,
        year: Int,
        month: Int,
        day: Int
    ) = flow.transform {
        if (it.isSuccess) {
            val timePieceBean = it.data
            // year is stored as an offset from 1900 and month is zero-based
            timePieceBean?.setYear(year - 1900)
            // Example: year 2024, month 3, day 5 are stored as 124, 2 and 5.
            timePieceBean?.setMonth(month - 1)
            timePieceBean?.setDay(day)
            emit(ResponseBean(true, data = timePieceBean))
        } else {
            emit(it)
        }
    }

    /**
     * First stage after the source: sets devId before the date and offset stages run.
     */
    private fun queryRecordTimeSliceByDayDeviceTransform(
        flow: Flow<ResponseBean<TimePieceBean>>,
        devId: String
    ) = flow.transform {
        if (it.isSuccess) {
            val timePieceBean = it.data
            timePieceBean?.devId = devId
            emit(ResponseBean(true, data = timePieceBean))
        } else {
            emit(it)
        }
    }

    /**
     * Source of the chain: a success carrying a fresh, empty TimePieceBean for the transforms to
     * fill.
     */
    private fun queryRecordTimeSliceByDayBlock(): Flow<ResponseBean<TimePieceBean>> = flow {
        emit(ResponseBean(true, data = TimePieceBean()))
    }

    fun queryRecordTimeSliceByDay(
        devId: String, year: Int, month: Int, day: Int, timeZoneOffset: Int
    ) {
        // Returns silently when no AppService was set or it has no camera P2P object.
        mAppService?.getCameraP2P() ?: return
        LogUtils.e("year=$year mouth=$month day=$day  time=$timeZoneOffset")
        lifecycleScope?.launch {
            // Each flowOn sets the dispatcher for the stages above it back to the previous flowOn,
            // so the source runs on IO, the device and date transforms on Main, the offset
            // transform on IO.
            val source = queryRecordTimeSliceByDayBlock().flowOn(Dispatchers.IO)
            val withDevice = queryRecordTimeSliceByDayDeviceTransform(source, devId).flowOn(Dispatchers.Main)
            val withDate = queryRecordTimeSliceByDayDateTransform(withDevice, year, month, day).flowOn(Dispatchers.Main)
            queryRecordTimeSliceByDayOffsetTransform(withDate, timeZoneOffset).flowOn(Dispatchers.IO)
                .catch {
                    // catch sees only upstream exceptions and turns them into a failed response,
                    // with an empty message when the exception has none.
                    queryRecordTimeSliceByDayResult.value = ResponseBean(false, msg = it.message ?: "")
                }
                .onStart { LogUtils.e("queryRecordTimeSliceByDay start") }
                .onCompletion { LogUtils.e("queryRecordTimeSliceByDay completion") }
                .collect {
                    // value is set rather than posted, which LiveData allows only on the main
                    // thread.
                    queryRecordTimeSliceByDayResult.value = it
                }
        }
    }

    fun setMute(mute: Int) {
        mAppService?.getCameraP2P() ?: return
        lifecycleScope?.launch {
            val source = flow {
                emit(ResponseBean<Any>(true))
            }.flowOn(Dispatchers.IO)
            // Keeps the upstream success flag and uses the requested mute as data, e.g. setMute(1)
            // posts ResponseBean(true, data = 1).
            setMuteTransform(source, mute).flowOn(Dispatchers.Main)
                .catch {
                    setMuteResult.value = ResponseBean(false, msg = it.message ?: "")
                }
                .onStart { LogUtils.e("setMute start") }
                .onCompletion { LogUtils.e("setMute completion") }
                .collect {
                    setMuteResult.value = it
                }
        }
    }

    private fun setMuteTransform(flow: Flow<ResponseBean<Any>>, mute: Int) = flow.transform {
        emit(ResponseBean(it.isSuccess, data = mute))
    }

    private fun startPlayBackDownloadTransform(
        flow: Flow<ResponseBean<Any>>,
        folderPath: String,
        fileName: String,
        mDeviceId: String
    ) = flow.transform {
        // Logs path and device for successes; every response, success or not, is forwarded
        // unchanged.
        if (it.isSuccess) {
            LogUtils.e("download $folderPath/$fileName device=$mDeviceId")
        }
        emit(it)
    }

    private fun startPlayBackDownloadBlock(
        downloadStartTime: Int,
        downloadEndTime: Int,
        folderPath: String,
        fileName: String
    ): Flow<ResponseBean<Any>> = flow {
        LogUtils.e("start=$downloadStartTime end=$downloadEndTime path=$folderPath/$fileName")
        // PlayBackDownloadBlock is invoked with this flow's collector, so whatever it emits
        // becomes this source's output.
        PlayBackDownloadBlock(this@MessageVideoViewModel, downloadStartTime, downloadEndTime, folderPath, fileName)(this)
    }

    fun startPlayBackDownload(
        mUserId: String,
        mDeviceId: String,
        downloadStartTime: Int,
        downloadEndTime: Int,
        folderPath: String,
        fileName: String
    ) {
        mAppService?.getCameraP2P() ?: return
        lifecycleScope?.launch {
            val source = startPlayBackDownloadBlock(
                downloadStartTime,
                downloadEndTime,
                folderPath,
                fileName
            ).flowOn(Dispatchers.Main)
            // Wraps PlayBackDownloadTransform in a new flow that receives the source plus path,
            // device and user IDs; mUserId is used only here.
            val stored = flow { PlayBackDownloadTransform(source, folderPath, fileName, mDeviceId, mUserId, this@MessageVideoViewModel)(this) }
            // This flowOn(IO) covers the wrapper and the logging transform, while the source keeps
            // its own Main dispatcher.
            startPlayBackDownloadTransform(stored, folderPath, fileName, mDeviceId).flowOn(Dispatchers.IO)
                .catch {
                    startPlayBackDownloadResult.value = ResponseBean(false, msg = it.message ?: "")
                }
                .onStart { LogUtils.e("startPlayBackDownload start") }
                .onCompletion { LogUtils.e("startPlayBackDownload completion") }
                .collect {
                    startPlayBackDownloadResult.value = it
                }
        }
    }

    private fun stopPlayBackDownloadBlock(): Flow<ResponseBean<Any>> = flow {
        // Emits a single success with no data; no other work happens here.
        emit(ResponseBean<Any>(true))
    }

    fun stopPlayBackDownload() {
        mAppService?.getCameraP2P() ?: return
        lifecycleScope?.launch {
            stopPlayBackDownloadBlock().flowOn(Dispatchers.Main)
                .catch {
                    stopPlayBackDownloadResult.value = ResponseBean(false, msg = it.message ?: "")
                }
                .onStart { LogUtils.e("stopPlayBackDownload start") }
                .onCompletion { LogUtils.e("stopPlayBackDownload completion") }
                .collect {
                    stopPlayBackDownloadResult.value = it
                }
        }
    }

}
