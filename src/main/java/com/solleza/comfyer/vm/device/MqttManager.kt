package com.solleza.comfyer.vm.device

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.google.gson.Gson
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.DeviceDateRecordBean
import com.solleza.hw.data.dao.DeviceDateRecordDao
import com.solleza.hw.data.dao.LocalFileDao
import com.solleza.hw.data.dao.TimePieceDao
import com.solleza.hw.data.room.DbManager
import java.util.Calendar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps of the SD-card playback as flows over the camera's P2P session: connecting, the month's
 * days and a day's time slices, playing a slice, muting, and local snapshots and recordings. Each
 * step without arguments only starts its chain. Status 200 is a success, -1 a failure.
 */
object MqttManager {

    /** The session of the last connect, for the steps that are not handed one. */
    private var cameraP2P: IThingSmartCameraP2P<Any>? = null

    /** The recording being stopped: its folder, name, device and user. */
    private var stoppedRecording: Array<String>? = null

    /**
     * Emits a single 0, so the chain after it runs exactly once.
     */
    private fun start(): Flow<Int> = flowOf(0)

    fun connectDeviceFlow() = start()

    fun queryPlaybackFlow() = start()

    fun queryRecordTimeSliceFlow() = start()

    fun startPlayBackFlow() = start()

    fun stopRecordClickFlow() = start()

    /** One call of the session: [success] turns its answer into the result. */
    private suspend fun <T> call(
        request: (OperationDelegateCallBack) -> Unit, success: (String?) -> ResponseBean<T>
    ): ResponseBean<T> = suspendCancellableCoroutine { continuation ->
        request(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                continuation.safeResume(success(data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                // A failure resumes normally with status -1 and the code as msgCode, so callers
                // get a result rather than an exception.
                continuation.safeResume(ResponseBean<T>(status = -1, msgCode = errCode.toString()).apply { isError = true })
            }
        })
    }

    fun connectDeviceFlow(p2p: IThingSmartCameraP2P<Any>?, devId: String): Flow<ResponseBean<Any>> = flow {
        // Stored before the checks, so a null p2p also clears the session that the steps without a
        // session argument use.
        cameraP2P = p2p
        when {
            p2p == null -> emit(ResponseBean(status = -1, msgCode = "no session"))
            // A connect already under way counts as success without waiting for it.
            p2p.isConnecting -> emit(ResponseBean.success(null))
            else -> emit(call({ p2p.connect(devId, it) }) { ResponseBean.success(null) })
        }
    }

    /**
     * Uses the session of the last connectDeviceFlow, which may be null.
     */
    fun queryPlaybackByDateFlow(year: Int, month: Int) = queryPlaybackByDateFlow(cameraP2P, year, month)

    /** The days of [year]-[month] with recordings, under the month's key "yyyyMM". */
    fun queryPlaybackByDateFlow(
        p2p: IThingSmartCameraP2P<Any>?, year: Int, month: Int
    ): Flow<ResponseBean<Pair<String, MonthDays>>> = flow {
        if (p2p == null) {
            emit(ResponseBean(status = -1, msgCode = "no session"))
            return@flow
        }
        // JSON that is null or cannot be parsed gives an empty MonthDays instead of a failure.
        emit(call({ p2p.queryRecordDaysByMonth(year, month, it) }) { json ->
            val days = runCatching { Gson().fromJson(json, MonthDays::class.java) }.getOrNull() ?: MonthDays()
            // The month is padded to two digits after the year, so month 3 appears as 03.
            ResponseBean.success(Pair(String.format("%d%02d", year, month), days))
        })
    }

    /** The time slices recorded on [year]-[month]-[day]. */
    fun queryRecordTimeSliceByDayFlow(
        p2p: IThingSmartCameraP2P<Any>?, year: Int, month: Int, day: Int
    ): Flow<ResponseBean<RecordInfoBean>> = flow {
        if (p2p == null) {
            emit(ResponseBean(status = -1, msgCode = "no session"))
            return@flow
        }
        // JSON that cannot be parsed gives an empty RecordInfoBean, still as a success.
        emit(call({ p2p.queryRecordTimeSliceByDay(year, month, day, it) }) { json ->
            ResponseBean.success(runCatching { Gson().fromJson(json, RecordInfoBean::class.java) }
                .getOrNull() ?: RecordInfoBean())
        })
    }

    /** Mutes (1) or unmutes (0) the played-back sound; the result carries the state. */
    fun setMuteFlow(mute: Int, isReport: Boolean): Flow<ResponseBean<Int>> = flow {
        // Read once, so the session cannot change between the check and the call.
        val p2p = cameraP2P
        if (p2p == null) {
            emit(ResponseBean(status = -1, msgCode = "no session"))
            return@flow
        }
        // The result holds the mute value that was asked for, not a state read back from the
        // camera.
        emit(call({ p2p.setMute(mute, it) }) { ResponseBean.success(mute) })
    }

    /**
     * Plays [startTime, endTime] from [playTime]: 100 when it plays (101 when it can't), then 200
     * when the slice has played to its end (201 when it broke off).
     */
    fun startPlayBackFlow(
        p2p: IThingSmartCameraP2P<Any>?, startTime: Int, endTime: Int, playTime: Int
    ): Flow<ResponseBean<Any>> = callbackFlow {
        // The first callback reports the start and the second the end; only the end, or any
        // failure, closes the flow.
        fun answer(success: Int, failure: Int, last: Boolean) = object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                // trySend never suspends, and its result is ignored.
                trySend(ResponseBean(status = success))
                if (last) close()
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                trySend(ResponseBean(status = failure, msgCode = errCode.toString()))
                // Any failure closes the flow, so collection ends after 101 or 201.
                close()
            }
        }
        if (p2p == null) {
            // Without a session the collector gets one -1 and the flow ends.
            trySend(ResponseBean(status = -1))
            close()
        } else {
            p2p.startPlayBack(startTime, endTime, playTime, answer(100, 101, false), answer(200, 201, true))
        }
        // Keeps the flow open until a callback closes it or the collector cancels; callbackFlow
        // requires this call.
        awaitClose {}
    }

    /** The seconds of a running recording, one a second. */
    fun startLiveStatusFlow(p2p: IThingSmartCameraP2P<Any>?): Flow<Long> = flow {
        var seconds = 0L
        // The check runs before each one-second wait, so one more count can follow a stop. A null
        // p2p emits nothing.
        while (p2p?.isRecording == true) {
            delay(1000)
            // Counts the emitted seconds rather than measuring the clock, starting at 1 after the
            // first wait.
            emit(++seconds)
        }
    }

    fun takeSnapshotFlow(
        p2p: IThingSmartCameraP2P<Any>?, picPath: String, fileName: String, devId: String, userId: String
    ): Flow<ResponseBean<Any>> = flow {
        if (p2p == null) {
            emit(ResponseBean(status = -1, msgCode = "no session"))
            return@flow
        }
        // createTime is taken when the camera answers, not when the snapshot was asked for.
        emit(call<Any>({ p2p.snapshot(picPath, fileName, null, it) }) {
            ResponseBean.success(LocalFileBean(fileName = fileName,
                fileType = FileUtils.getInstance().getFileType(fileName), createTime = System.currentTimeMillis(),
                filePath = picPath, devId = devId, uid = userId))
        })
    }

    fun startRecordClickFlow(p2p: IThingSmartCameraP2P<Any>?, videoPath: String, videoName: String): Flow<ResponseBean<Any>> =
        flow {
            if (p2p == null) {
                emit(ResponseBean(status = -1, msgCode = "no session"))
                return@flow
            }
            emit(call({ p2p.startRecordLocalMp4(videoPath, videoName, null, it) }) { ResponseBean.success(null) })
        }

    fun stopRecordClickFlow(
        p2p: IThingSmartCameraP2P<Any>?, videoName: String, videoPath: String, devId: String, userId: String
    ): Flow<ResponseBean<Any>> = flow {
        if (p2p == null) {
            emit(ResponseBean(status = -1, msgCode = "no session"))
            return@flow
        }
        emit(call({ p2p.stopRecordLocalMp4(it) }) {
            // Kept only on success. The order is folder, name, device, user, and the indexes below
            // and the destructuring in insert depend on it.
            stoppedRecording = arrayOf(videoPath, videoName, devId, userId)
            ResponseBean.success(null)
        })
    }

    /**
     * The recording just stopped, as its folder, name, device and user, when [videoPath][videoName]
     * holds it and the local file table doesn't yet.
     */
    fun stopRecordClickFlow(localFileDao: LocalFileDao, videoPath: String, videoName: String): Flow<ResponseBean<Any>> =
        flow {
            val recording = stoppedRecording
            // recording[3] is the user and recording[2] the device; the file counts as stored when
            // a row with this name already exists.
            val stored = recording != null &&
                localFileDao.queryDeviceFile(recording[3], recording[2])?.any { it.fileName == videoName } == true
            // A different folder or name, no stopped recording, or an existing row all give "no
            // recording".
            if (recording == null || recording[0] != videoPath || recording[1] != videoName || stored) {
                emit(ResponseBean(status = -1, msgCode = "no recording"))
            } else {
                emit(ResponseBean.success(recording))
            }
        }
}

/** The kind of file that a playback step stores in the album. */
enum class BusinessTypeEnum(val value: Byte) {
    SNAPSHOT(FileType.IMAGE.value),
    RECORD(FileType.VIDEO.value)
}

/** Puts files of the playback screen into the local file table, which the album lists. */
object LocalFileManager {

    /**
     * One Calendar feeds both strings, so the date and the time agree.
     */
    private fun LocalFileBean.dated(type: Byte) = apply {
        val calendar = Calendar.getInstance()
        fileType = type
        createDateStr = TxtUtils.getInstance().getDateStr(calendar)
        createTimeStr = TxtUtils.getInstance().getTimeStr(calendar)
    }

    /** [file] is the LocalFileBean of a taken snapshot. */
    fun insert(localFileDao: LocalFileDao, file: Any?, type: Byte): Flow<ResponseBean<Any>> = flow {
        // Anything but a LocalFileBean, null included, gives "no file" and stores nothing.
        if (file !is LocalFileBean) {
            emit(ResponseBean(status = -1, msgCode = "no file"))
            return@flow
        }
        localFileDao.addFiles(file.dated(type))
        emit(ResponseBean.success(null))
    }

    /** [file] is the folder, name, device and user of a file. */
    fun insert(file: Array<String>, type: Byte): Flow<ResponseBean<Any>> = flow {
        // Needs at least four entries in the order that stopRecordClickFlow keeps; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        val (path, name, devId, userId) = file
        // Uses the database's own dao rather than one handed in.
        DbManager.db.localFileDao().addFiles(LocalFileBean(fileName = name, createTime = System.currentTimeMillis(),
            filePath = path, devId = devId, uid = userId).dated(type))
        emit(ResponseBean.success(null))
    }
}

/** Keeps the days of a month that have recordings, as "yyyyMMdd" dates. */
fun DeviceDateRecordDao.insert(year: Int, month: Int, days: Any?) {
    // Input that does not match gives an empty list, which is still passed to
    // insertDeviceRecordList.
    val records = ArrayList<DeviceDateRecordBean>()
    ((days as? Pair<*, *>)?.second as? MonthDays)?.dataDays?.forEach { day ->
        records.add(DeviceDateRecordBean(dateStr = String.format("%d%02d%s", year, month, day), withData = 1,
            lastTime = System.currentTimeMillis()))
    }
    insertDeviceRecordList(records)
}

/** Keeps the time slices of a day. */
fun TimePieceDao.insert(year: Int, month: Int, info: Any?) {
    // Anything but a RecordInfoBean, or null items, inserts an empty list.
    insertTimePieceList((info as? RecordInfoBean)?.items.orEmpty())
}

/** Tells the screen of a failed step. */
fun CameraPlaybackViewModel.showError(error: Throwable) = showError(false, error)

/** Tells the screen of a failed step; [show] marks one whose message the user sees. */
fun CameraPlaybackViewModel.showError(show: Boolean, error: Throwable) {
    LogUtils.e("playback failed: $error")
    // isreport carries [show]; postValue lets this be called from any thread.
    mErrorResponse.postValue(ResponseBean<Any>(status = -1, message = error.message).apply { isreport = show })
}
