package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout

/**
 * Each request publishes its outcome through its own LiveData. A status of 200 marks success, and
 * -1 or -3 mark a failed or unusable result.
 */
class MessageCenterViewModel : BaseViewModel(){
    internal var mAppService: AppService? = null

    private var mTyCameraMessage: IThingCameraMessage? = null

    val getMsgNewResult = MutableLiveData<ResponseBean<MessageHasNew>>()
    val clearUnRedResult = MutableLiveData<ResponseBean<Any>>()
    val delMessageResult = MutableLiveData<ResponseBean<DelResultBean>>()
    val getMsgListResult = MutableLiveData<ResponseBean<MessageListBean>>()
    val queryRecordTimeSliceByDayResult = MutableLiveData<ResponseBean<TimePieceBean>>()
    val connectDeviceResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * The service may be null. queryRecordTimeSliceByDay then reports status -1 without starting
     * any request.
     */
    fun initService(mAppService : AppService?){
        this.mAppService=mAppService
    }

    /**
     * The camera message object stays null when the SDK returns no message handle.
     * destroyTuyaMsgObj is then a no-op.
     */
    fun createTuyaMsgObj(): Unit {

        val ipcMsg = ThingIPCSdk.getMessage()

        if (ipcMsg != null) {
            mTyCameraMessage=ipcMsg.createCameraMessage()
        }

    }

    fun destroyTuyaMsgObj(){
        mTyCameraMessage?.destroy()
    }

    /**
     * 获取消息是否有新消息
     */
    fun requestMessageNewDatas(isForce: Boolean = false){
        lifecycleScope?.launch {
            flow {
                emit(0)
            }.flowOn(Dispatchers.Default).map {
                // This bridges the callback API into the flow. Each callback resumes the
                // continuation once through safeResume.
                suspendCancellableCoroutine<ResponseBean<MessageHasNew>> { continuation ->
                    MessageUtil.getMessageNewList(object :
                        Business.ResultListener<MessageHasNew?> {
                        override fun onFailure(
                            bizResponse: BusinessResponse,
                            messageHasNew: MessageHasNew?,
                            apiName: String
                        ) {
                            var errorCode = bizResponse.errorCode
                            var errorMessage = bizResponse.errorMsg
                            var mErrorResult: ResponseBean<MessageHasNew> = ResponseBean()
                            // errorCode is converted with toIntOrNull(). A missing or non-numeric
                            // code is reported as status -1.
                            mErrorResult.status = errorCode?.toIntOrNull() ?: -1
                            mErrorResult.message = errorMessage
                            mErrorResult.data = null
                            continuation.safeResume(mErrorResult)
                        }

                        override fun onSuccess(
                            bizResponse: BusinessResponse,
                            messageHasNew: MessageHasNew?,
                            apiName: String
                        ) {
                            var mSuccessResult: ResponseBean<MessageHasNew> =
                                ResponseBean()
                            mSuccessResult.status = 200
                            mSuccessResult.data = messageHasNew
                            continuation.safeResume(mSuccessResult)
                        }
                    })
                }
            }.flowOn(Dispatchers.Default).flowOn(Dispatchers.Main)
                .catch { error ->
                    mExceptionHandler.businessResponseParseException(error)
                }.onStart {
                    // Loading is shown only for forced refreshes, so silent checks do not flash
                    // the spinner.
                    if (isForce) {
                        showLoading()
                    }
                }.onCompletion {
                    if (isForce) {
                        hideLoading()
                    }
                }
                .collect{
                getMsgNewResult.value = it
            }
        }
    }

    /**
     * 清除消息未读标签
     */
    fun clearAllUnRedMessage(){
        lifecycleScope?.launch {
            flow {
                // The delay lets the loading animation stay visible for at least
                // LOADING_ANIMATION_TIME before the request starts.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.Main).map {
                val obj = suspendCancellableCoroutine<ResponseBean<Any>> {continuation->
                    MessageUtil.clearAllRedMessage(ClearUnRedByResultListener(continuation))
                }
                obj
            }.flowOn(Dispatchers.Main).map {
                // 第一次清除失败时再试一次
                if (it.status == 200) {
                    it
                } else {
                    // The retry uses a listener that logs errorMsg instead of result. Whatever the
                    // retry returns is published, so a second failure still reaches
                    // clearUnRedResult with status -1.
                    val obj = suspendCancellableCoroutine<ResponseBean<Any>> {continuation->
                        MessageUtil.clearAllRedMessage(ClearUnRedByErrorMsgListener(continuation))
                    }
                    obj
                }
            }.flowOn(Dispatchers.Main).map {
                it
            }.flowOn(Dispatchers.Main).catch {
                mExceptionHandler.businessResponseParseException(it)
            }.onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
            }.collect{
                // The success animation runs for every collected result, including a failed retry.
                successLoading()
                clearUnRedResult.value = it
            }
        }
    }

    /**
     * 清除消息未读标签
     */
    fun clearUnRedMessage(type: Int){

        lifecycleScope?.launch {
            // On success this chains into clearAllUnRedMessage. That call runs its own request and
            // publishes through clearUnRedResult. Failure is only logged here, and nothing is
            // posted to LiveData.
            suspendCancellableCoroutine<ResponseBean<*>> {continuation ->
                MessageUtil.clearRedMessage(type,object : Business.ResultListener<Boolean> {
                    override fun onFailure(
                        bizResponse: BusinessResponse,
                        bizResult: Boolean,
                        apiName: String
                    ) {
                        LogUtils.e("clearUnRedMessage  error->" + bizResponse.getRawData())
                        var mErrorResult : ResponseBean<Any> = ResponseBean()
                        mErrorResult.status = -1
                        continuation.safeResume(mErrorResult)
                    }

                    override fun onSuccess(
                        bizResponse: BusinessResponse,
                        bizResult: Boolean,
                        apiName: String
                    ) {
                        LogUtils.e("clearUnRedMessage onSuccess")
                        clearAllUnRedMessage()
                    }
                })
            }
        }

    }


    /**
     * 删除消息
     */
    fun deleteMessageWithType(
        type: Int,
        mIds: List<String>,
        mSrcIds: List<String>,
        clearAll: Boolean
    ): Unit {

        // The id lists are logged as JSON so the exact ids sent to the delete call are visible.
        LogUtils.e("deleteMessageWithType->mIds="+Gson().toJson(mIds)+",mSrcIds="+Gson().toJson(mSrcIds))

        lifecycleScope?.launch {
            flow {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                // The bean carries clearAll through the request. On success the same bean comes
                // back with isDelVal set to true.
                emit(DelResultBean(type, ids = mIds, srcIds = mSrcIds).apply {
                    this.sigSelect=clearAll
                })
            }.flowOn(Dispatchers.Main).map {
                suspendCancellableCoroutine {continuation->
                    MessageUtil.delMessageWithType(type, mIds, mSrcIds,
                        object : Business.ResultListener<Boolean> {
                            override fun onFailure(
                                bizResponse: BusinessResponse?,
                                bizResult: Boolean,
                                apiName: String?
                            ) {
                                LogUtils.e("deleteMessageWithType->" + bizResponse?.getRawData())
                                var mErrorResult :ResponseBean<DelResultBean> = ResponseBean()
                                mErrorResult.status = -1
                                // A failed delete publishes status -1 with null data. Observers
                                // cannot tell which clearAll request failed.
                                mErrorResult.data = null
                                continuation.safeResume(mErrorResult)
                            }

                            override fun onSuccess(
                                bizResponse: BusinessResponse?,
                                bizResult: Boolean,
                                apiName: String?
                            ) {
                                it.isDelVal=true
                                var mSuccessResult :ResponseBean<DelResultBean> = ResponseBean()
                                mSuccessResult.status = 200
                                mSuccessResult.data = it
                                continuation.safeResume(mSuccessResult)

                            }
                        })
                }
            }.flowOn(Dispatchers.Main).catch {
                mExceptionHandler.businessResponseParseException(it)
            }.onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
            }.collect{
                successLoading()
                delMessageResult.value = it
            }
        }
    }



    /**
     *分页获取消息列表
     */
    fun requestMessageListByType(
        pageNo: Int, pageSize: Int, msgType: MessageType,
        showLoading:Boolean = true
    ){
        lifecycleScope?.launch {
            flow {
                emit(0)
            }.flowOn(Dispatchers.Main).flatMapMerge {
                MessageUtil.requestAllMsgType(pageNo,pageSize, msgType) {
                    it
                }.flowOn(Dispatchers.IO)
            }.catch {
                mExceptionHandler.businessResponseParseException(it)
                // failLoading is shown only when this call owns the loading UI. Background page
                // loads fail silently apart from the exception handler.
                if (showLoading){
                    failLoading(it.message)
                }
            }.onStart {
                if (showLoading){
                    showLoading()
                }
            }.onCompletion {
                if (showLoading){
                    hideLoading()
                }
            }.collect(){
                if (showLoading){
                    successLoading()
                }
                // Only the first page is cached per message type. Later pages are appended by the
                // caller and are not stored.
                if (pageNo ==1){
                    setMsgListCache(summary = msgType, page = it)
                }
                getMsgListResult.value = it
            }
        }
    }



    /**
     * This delegates to getMessageListByMsgSrcIdTask and passes this ViewModel so the task can
     * post results and drive loading. The cache flag defaults to true.
     */
    fun getMessageListByMsgSrcId(
        msgType: Int, pageNo: Int, pageSize: Int, msgSrcId: String?,
        refresh:Boolean,
        showLoading: Boolean,
        cache: Boolean = true
    ): Unit {
        lifecycleScope?.launch {
            getMessageListByMsgSrcIdTask(
                cache,
                msgType,
                msgSrcId,
                pageNo,
                pageSize,
                refresh,
                showLoading,
                this@MessageCenterViewModel
            )
        }
    }

    /**
     * 获取是否有某时间段内有回放录像
     */
    fun queryRecordTimeSliceByDay(
        devID: String,
        year: Int,
        month: Int,
        day: Int,
        time: Int
    ): Unit {
        // This check runs synchronously before launching. Without a P2P connection, status -1 is
        // posted immediately and no loading is shown.
        if (mAppService?.getCameraP2P()==null){
            var entity : ResponseBean<TimePieceBean> = ResponseBean()
            entity.status = -1
            queryRecordTimeSliceByDayResult.value = entity
            return
        }
        lifecycleScope?.launch {
            flow {
                emit(0)
            }.flowOn(Dispatchers.IO).mapNotNull {
                val cameraP2P = mAppService?.getCameraP2P()
                // The connection is used only when it belongs to devID. Otherwise it is
                // disconnected and null is returned. mapNotNull then ends the flow with no
                // emission, so no result is posted, only hideLoading.
                if (mAppService?.getCurrentDeviceId() == devID && cameraP2P != null) {
                    cameraP2P
                } else {
                    // 当前连接的不是该设备时断开
                    cameraP2P?.apply {
                        disconnect(null)
                    }
                    null
                }
            }.flowOn(Dispatchers.Main).map {
                suspendCancellableCoroutine<Int> {continuation ->
                    var onTySDKResultListener =
                        TySDKResultListener(continuation, swallowException = true)
                    // Only one P2P listener is kept at a time. The previous one is removed before
                    // this one is attached, and removed again if the coroutine is cancelled, for
                    // example by the timeout.
                    it.removeOnP2PCameraListener()
                    it.registorOnP2PCameraListener(onTySDKResultListener)
                    continuation.invokeOnCancellation { _ ->
                        it.removeOnP2PCameraListener()
                    }
                    //是否有某时间段内有回放录像
                    it.queryRecordTimeSliceByDay(
                        year, month, day,
                        object : OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                                LogUtils.e(
                                    "queryRecordTimeSliceByDay,$sessionId、$requestId、$data"
                                )
                                // hasContent() yields an Int. The mapping below treats 1 as having
                                // video and 0 as a query error.
                                continuation.safeResume(data.hasContent())
                                it.removeOnP2PCameraListener()
                            }
                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                LogUtils.e(
                                    "queryRecordTimeSliceByDay,$sessionId、$requestId、$errCode"
                                )
                                // -3 marks SDK failure. Below it maps to isHaveVideo false with no
                                // error text.
                                continuation.safeResume(-3)
                                it.removeOnP2PCameraListener()
                            }
                        }
                    )
                }
            }.flowOn(Dispatchers.Main).map {
                TimePieceBean().apply {
                    this.isHaveVideo = (it==1)
                    // Only a result of 0 sets an error message. 1 means video exists, and any
                    // other value means simply no video.
                    when(it==0){
                        true -> { this.isHaveVideoError = "query record timepiece fail" }
                        else ->{ }
                    }
                    // The requested time is echoed back so the observer can match the answer to
                    // the slice that was tapped.
                    this.timeClick = time
                }
            }.flowOn(Dispatchers.IO).timeout(AppConfig.FLOW_TIMEOUT).catch {
                LogUtils.e("queryRecordTimeSliceByDay,$it")
                it.printStackTrace()
                var entity : ResponseBean<TimePieceBean> = ResponseBean()
                entity.success(
                    -3,
                    TimePieceBean()
                )
                queryRecordTimeSliceByDayResult.value = entity
            }.onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
            }.collect {
                var entity : ResponseBean<TimePieceBean> = ResponseBean()
                entity.success(
                    200,
                    it
                )
                queryRecordTimeSliceByDayResult.value = entity
            }
        }
    }

    /**
     * 设置消息为已读
     */
    fun readMessageByIds(type: Int, msgSrcId: String){
        // This is fire-and-forget. No result is posted and no loading is shown.
        lifecycleScope?.launch {
            MessageUtil.readMessageByIds(type, msgSrcId)
        }
    }


}
