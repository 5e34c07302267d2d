/*
 * Fetches a camera's alarm message list and one day's recording time slices from the camera SDK,
 * and publishes each result as a ResponseBean on a LiveData field. Each query is a cold flow
 * launched in lifecycleScope: a first emission drives maps that turn an SDK callback into a
 * suspended value, catch turns any thrown exception into status -1, and onStart/onCompletion drive
 * the shared loading dialog. The message query needs createTuyaMsgObj to have set
 * mTyCameraMessage. The time-slice query needs initService to have supplied an AppService with a
 * camera P2P object. Without them, each call returns without doing anything.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import com.calverex.smart.sdk.bean.message.MessageListBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MsgCenterListViewModel : BaseViewModel() {

    /**
     * Set by createTuyaMsgObj; getUserMsgList does nothing while this is null.
     */
    internal var mTyCameraMessage: IThingCameraMessage? = null

    /**
     * Holds status 200 with the message list on success, or status -1 on an SDK error or a thrown
     * exception.
     */
    val getUserMsgListResult = MutableLiveData<ResponseBean<ArrayList<CameraMessageBean>>>()
    /**
     * Holds status 200 with the parsed TimePieceBean, or -1 when connecting fails, the query
     * fails, the reply is null or empty, or parsing throws.
     */
    val queryRecordTimeSliceByDayResult = MutableLiveData<ResponseBean<TimePieceBean>>()

    internal var mAppService: AppService? = null

    val getMsgListResult = MutableLiveData<ResponseBean<MessageListBean>>()

    /**
     * Leaves mTyCameraMessage unchanged when ThingIPCSdk.getMessage() returns null.
     */
    fun createTuyaMsgObj() {
        ThingIPCSdk.getMessage()?.let { mTyCameraMessage = it.createCameraMessage() }
    }

    fun destroyTuyaMsgObj() {
        mTyCameraMessage?.destroy()
    }

    fun getUserMsgList(
        devId: String,
        startTime: Int,
        endTime: Int,
        msgCodes: Array<String>?,
        offset: Int,
        limit: Int,
        showLoading: Boolean = true
    ) {
        // Silent return: no loading dialog is shown and no result is posted.
        if (mTyCameraMessage == null) return
        lifecycleScope?.launch {
            // With showLoading true, the emission first waits LOADING_ANIMATION_TIME; with false,
            // it emits 0 at once and no dialog is shown.
            flow<Int> {
                if (showLoading) {
                    delay(AppConfig.LOADING_ANIMATION_TIME)
                }
                emit(0)
            }.flowOn(Dispatchers.Main).map {
                // Suspends until UserMsgListCallback resumes it with a status 200 or a status -1
                // bean.
                val obj = suspendCancellableCoroutine<ResponseBean<ArrayList<CameraMessageBean>>> {
                    val callback = UserMsgListCallback(it)
                    mTyCameraMessage?.getAlarmDetectionMessageList(
                        devId,
                        startTime,
                        endTime,
                        msgCodes,
                        offset,
                        limit,
                        callback
                    )
                }
                obj
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Only thrown exceptions reach here; SDK errors arrive through collect as a -1
                    // bean.
                    getUserMsgListResult.value = ResponseBean<ArrayList<CameraMessageBean>>().apply { status = -1 }
                }.onStart {
                    if (showLoading) {
                        loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "getUserMsgList" }
                    }
                }.onCompletion {
                    if (showLoading) {
                        // Posted rather than set, and sent on both normal and exceptional
                        // completion, so the dialog shown in onStart is dismissed either way.
                        loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "getUserMsgList" })
                    }
                }.collect {
                    getUserMsgListResult.value = it
                }
        }
    }

    /**
     * Must run before queryRecordTimeSliceByDay; a null service makes that call return at once.
     */
    fun initService(mAppService: AppService?) {
        this.mAppService = mAppService
    }

    fun queryRecordTimeSliceByDay(devId: String, year: Int, month: Int, day: Int, time: Int) {
        // Returns before logging or launching when there is no AppService or no P2P object.
        mAppService?.getCameraP2P() ?: return

        LogUtils.e("year=$year mouth=$month day=$day  time=$time")

        lifecycleScope?.launch {
            // The builder runs on IO, the connect and query steps run on Main, and the JSON parse
            // runs on IO. Each flowOn covers the operators above it, back to the previous flowOn.
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO).map {
                // the P2P session has to be connected to the device before querying
                suspendCancellableCoroutine<Boolean> { cont ->
                    val cameraP2P = mAppService?.getCameraP2P()
                    // getCameraP2P is read again inside the coroutine; a null here resumes with
                    // false, which the next step turns into a -1 result.
                    if (cameraP2P == null) {
                        safeResume(cont, false)
                    } else {
                        cameraP2P.connect(devId, object : OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                                safeResume(cont, true)
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                safeResume(cont, false)
                            }
                        })
                    }
                }
            }.flowOn(Dispatchers.Main).map { connected ->
                suspendCancellableCoroutine<String?> { cont ->
                    val cameraP2P = mAppService?.getCameraP2P()
                    // A failed connect skips the query and resumes with null, which becomes status
                    // -1 below.
                    if (!connected || cameraP2P == null) {
                        safeResume(cont, null)
                    } else {
                        cameraP2P.queryRecordTimeSliceByDay(year, month, day, object : OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                                safeResume(cont, data)
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                safeResume(cont, null)
                            }
                        })
                    }
                }
            }.flowOn(Dispatchers.Main).map { data ->
                val bean = ResponseBean<TimePieceBean>()
                // A null or empty reply gives status -1; any other reply is parsed by Gson into
                // status 200 data, and a parse exception goes to catch.
                if (data.isNullOrEmpty()) {
                    bean.status = -1
                } else {
                    bean.status = 200
                    bean.data = Gson().fromJson(data, TimePieceBean::class.java)
                }
                bean
            }.flowOn(Dispatchers.IO).catch {
               val value= ResponseBean<TimePieceBean>().apply { status = -1 }


                queryRecordTimeSliceByDayResult.value=value
            }.onStart {
                // Unlike getUserMsgList, the dialog is always shown here, and it reuses the
                // getUserMsgList flag.
                loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "getUserMsgList" }
            }.onCompletion {
                loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "getUserMsgList" })
            }.collect {
                queryRecordTimeSliceByDayResult.value=it
            }

        }
    }

}
