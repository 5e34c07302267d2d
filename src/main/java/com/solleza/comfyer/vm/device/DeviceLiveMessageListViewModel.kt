/*
 * Holds the LiveData results for a device's message-list screen and starts each request in
 * lifecycleScope, passing the work to the matching Body function or flow-stage chain.
 * createTuyaMsgObj must run before getAlarmDetectionMessageList, which returns while the camera
 * message object is null. queryRecordTimeSliceByDay needs initService to have supplied an
 * AppService that has a cameraP2P. If lifecycleScope is null, each request method launches
 * nothing.
 */
package com.solleza.comfyer.vm.device

import androidx.lifecycle.MutableLiveData

import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.service.AppService
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg
import com.calverex.smart.sdk.bean.message.MessageListBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout

class DeviceLiveMessageListViewModel : BaseViewModel() {
    val mUserInfo: MutableLiveData<UserInfoBean> = MutableLiveData()
    val queryRecordTimeSliceByDayResult =
        MutableLiveData<ResponseBean<TimePieceBean>>()
    /**
     * onDeleteMessageError sets this to a ResponseBean with status -1 and no data when the delete
     * flow throws.
     */
    val delMessageResult = MutableLiveData<ResponseBean<DelResultBean>>()
    val getMsgListResult = MutableLiveData<ResponseBean<MessageListBean>>()
    val msgDateResult =
        MutableLiveData<ResponseBean<List<String>>>()

    /**
     * Stays null until initService runs; queryRecordTimeSliceByDay returns early while this or its
     * cameraP2P is null.
     */
    internal var mAppService: AppService? = null
    /**
     * Read from DbManager.db when the view model is constructed, so the database has to be
     * available before the first instance is created.
     */
    internal val userInfoDao: UserInfoDao = DbManager.db.userInfoDao()

    //初始化AppService
    fun initService(appService: AppService?) {
        mAppService = appService
    }

    val connectDeviceResult = MutableLiveData<ResponseBean<Any>>()

    //涂鸦iot sdk 消息对象
    internal var mTyCameraMessage: IThingCameraMessage? = null

    fun createTuyaMsgObj() {
        val ipcMsg: IThingIPCMsg? = ThingIPCSdk.getMessage()
        if (ipcMsg != null) {
            // If the SDK returns no IPC message handle, the field stays null and later alarm-list
            // requests do nothing.
            mTyCameraMessage = ipcMsg.createCameraMessage()
        }
    }

    fun destroyTuyaMsgObj() {
        // Does nothing if createTuyaMsgObj never produced an object.
        mTyCameraMessage?.destroy()
    }


    /**
     * 获取用户信息 <br></br>
     * {[mUserInfo]}
     */
    fun getUserInfo() {
        lifecycleScope?.launch {
            // flowOn moves only the loading step onto the IO dispatcher. onCompletion and the
            // collector run in the launching coroutine's context.
            return@launch loadUserInfo(userInfoDao)
                .flowOn(Dispatchers.IO)
                .onCompletion { onUserInfoCompletion() }
                .collect(userInfoCollector())
        }
    }


    /**
     * 根据设备ID、消息开始时间戳、结束时间戳、分页索引、分页大小获取警告检测消息列表
     * @param devId 设备ID
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     * @param msgTypes 消息类型
     * @param offset 分页索引
     * @param limit 分页大小
     */
    fun getAlarmDetectionMessageList(
        devId: String,
        startTime: Int,
        endTime: Int,
        msgTypes: Array<String>?,
        offset: Int,
        limit: Int,
        signSelect: Boolean
    ) {
        if (mTyCameraMessage == null) {
            return
        }
        lifecycleScope?.launch {
            return@launch getAlarmDetectionMessageListBody(
                signSelect,
                devId,
                startTime,
                endTime,
                msgTypes,
                offset,
                limit
            )
        }
    }

    /**
     * 删除消息，返回type和messageId
     * @param type 消息类型
     * @param mIds messageId数组
     * @param mSrcIds src数组
     */
    fun deleteMessageWithType(
        type: Int,
        mIds: MutableList<String>,
        mSrcIds: MutableList<String>,
        signSelect: Boolean
    ) {
        // The body takes its arguments in a different order from this method: the id list comes
        // first, then the type.
        lifecycleScope?.launch {
            return@launch deleteMessageWithTypeBody(
                mIds,
                type,
                mSrcIds,
                signSelect
            )
        }
    }

    /**
     * 获取设备存在录像的月信息（在指定月中的具体存在录像天）
     * @param deviceID 设备ID
     * @param year
     * @param month
     */
    fun queryMotionDaysByMonth(deviceID: String, year: Int, month: Int, isRefresh: Boolean) {
        lifecycleScope?.launch {
            return@launch queryMotionDaysByMonthBody(isRefresh, deviceID, year, month)
        }
    }

    /**
     * 查当前时日前端录像
     * @param devID 设备ID
     * @param year 年
     * @param month 月
     * @param day 日
     * @param time 时间
     */
    fun queryRecordTimeSliceByDay(
        devID: String,
        year: Int,
        month: Int,
        day: Int,
        time: Int
    ) {
        // The Elvis return exits before logging or launching when either the service or its
        // cameraP2P is null.
        mAppService?.cameraP2P ?: return
        LogUtils.e("devID=$devID,year=$year mouth=$month day=$day  time=$time")
        lifecycleScope?.launch {
            // Each flowOn affects only the stages above it, back to the previous flowOn. The
            // source runs on IO, the devId and year/month/day stages run on Main, and the time
            // stage runs on IO. The timeout covers the whole upstream. catch handles any upstream
            // exception, including the timeout, with the timeout hook. onStart sits below timeout
            // and catch, so its hook runs before the timer starts and is not covered by catch.
            return@launch queryRecordTimeSliceByDaySource()
                .flowOn(Dispatchers.IO)
                .transformTimeSliceByDay(devID)
                .flowOn(Dispatchers.Main)
                .transformTimeSliceByDayMonth(year, month, day)
                .flowOn(Dispatchers.Main)
                .transformTimeSliceByDayTime(time)
                .flowOn(Dispatchers.IO)
                .timeout(AppConfig.FLOW_TIMEOUT)
                .catch { queryRecordTimeSliceByDayTimeout()   }
                .onStart { queryRecordTimeSliceByDayStart()  }
                .onCompletion { queryRecordTimeSliceByDayComplete() }
                .collect(queryRecordTimeSliceByDayCollector())
        }
    }
}
