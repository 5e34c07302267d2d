/*
 * Gives callers one place to look up devices, schemas, products and groups, and to add, list and
 * change timers, by forwarding each call to either a device timer manager or a timer proxy. Most
 * methods turn the collaborator's callback style (IResultCallback, IThingDataCallback or
 * Business.ResultListener) into IThingSmartResultCallback, mapping a success with no value to
 * true. getAllTimerList also flattens grouped TimerTask results into AlarmTimerBean items. The
 * class holds no state beyond the two constructor references, and a shared instance is built once
 * in the companion object.
 */
package timer

import android.text.TextUtils
import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.ble.builder.BleConnectBuilder
import com.calverex.smart.android.common.utils.ThingCommonUtil
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.device.DeviceBusinessDataManager
import com.calverex.smart.device.timer.IDeviceTimerManager
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.home.sdk.constant.TimerTypeEnum
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import com.calverex.smart.sdk.bean.TimerTask
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.data.IThingTimerProxy

/**
 * 定时管理工具类, 建议使用
 *
 */
class TimerManager(
    private val timerManager: IDeviceTimerManager,
    private val timerProxy: IThingTimerProxy,
) {
    /**
     * Returns the proxy's answer unchanged, so a null result reaches the caller as null.
     */
    fun getDevice(id: String): IThingDevice? {
        return timerProxy.getIDevicePlugin(id)
    }

    fun getBleManager(): IThingBleManager{
        return timerProxy.getBleManager()
    }

    fun getTimezoneId(): String {
        return timerProxy.getTimezoneId()
    }

    /**
     * Takes the timezone id from ThingCommonUtil rather than from getTimezoneId(), and reports no
     * result.
     */
    fun updateDeviceTimezone(devId: String) {
        timerManager.updateDeviceTimeZone(devId, ThingCommonUtil.getTimeZoneId())
    }

    fun getDeviceBean(id: String): DeviceBean? {
       return timerProxy.getDeviceBean(id)
    }

    /**
     * Builds a comma-separated list with no spaces and no trailing comma; a null or empty list
     * gives an empty string. Example: ["a","b","c"] gives "a,b,c", and ["a"] gives "a".
     */
    private fun joinIds(ids: List<String>?): String {
        if (ids.isNullOrEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (index in ids.indices) {
            stringBuilder.append(ids[index])
            // Skips the separator after the last index so the string never ends with a comma.
            if (index != ids.size -1) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    fun getProductBean(productId: String?): ProductBean? {
        return timerProxy.getProductBean(productId)
    }

    fun getSchema(id: String): Map<String, SchemaBean>? {
      return  timerProxy.getSchema(id)
    }

    fun getGroupBean(groupId: Long): GroupBean? {
        return timerProxy.getGroupBean(groupId)
    }

    /**
     * Only the timer manager is told to clean up; the shared instance keeps both references after
     * this call.
     */
    fun destroy() {
        timerManager.onDestroy()
    }

    /**
     * The proxy reports success without a value, so it is passed on as true. Error code and
     * message are forwarded unchanged, and a null callback drops the result.
     */
    fun updateTimer(builder: ThingTimerBuilder, callback: IThingSmartResultCallback<Boolean>?) {
        timerProxy.updateTimer(builder, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                callback?.onFailure(code, error)
            }

            override fun onSuccess() {
                callback?.onSuccess(true)
            }
        })
    }

    /**
     * Calls addTimer2 on the proxy and hands its string result on as given, including null.
     */
    fun addTimer(builder: ThingTimerBuilder, callback: IThingSmartResultCallback<String>?) {
        timerProxy.addTimer2(builder, object : IThingDataCallback<String> {
            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onFailure(errorCode, errorMessage)
            }

            override fun onSuccess(result: String?) {
              callback?.onSuccess(result)
            }

        })
    }

    /**
     * @param devId 设备id
     * @param deviceTimerTypeEnum 定时类型(本地,云,蓝牙)
     * @param ids 定时id列表
     * @param timerUpdateEnum 需更新的状态 (删除,启用,禁用)
     */
    fun updateTimerStatus(
        devId: String,
        deviceTimerTypeEnum: TimerDeviceTypeEnum,
        ids: List<String>,
        timerUpdateEnum: TimerUpdateEnum,
        callback: IThingSmartResultCallback<Boolean>?
    ) {
        // The ids go to the proxy as a list, whereas getUtcTimerList joins them into one string
        // first.
        timerProxy.updateTimerStatus(
            devId,
            deviceTimerTypeEnum,
            ids,
            timerUpdateEnum,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    callback?.onFailure(code, error)
                }

                override fun onSuccess() {
                    callback?.onSuccess(true)
                }
            })
    }

    /**
     * @param devId 设备id
     * @param timerTypeEnum 设备类型
     */
    fun isTimerNoticeSupported(
        devId: String,
        timerTypeEnum: TimerTypeEnum,
        callback: IThingSmartResultCallback<Boolean>,
    ) {
        // The callback is required here. A success may still deliver a null bzResult, and a
        // failure with a null response passes null code and message.
        timerManager.isSupportTimerNotice(devId, timerTypeEnum, object :
            Business.ResultListener<Boolean> {
            override fun onSuccess(
                bzResponse: BusinessResponse?,
                bzResult: Boolean?,
                apiName: String?
            ) {
                callback.onSuccess(bzResult)
            }

            override fun onFailure(
                bzResponse: BusinessResponse?,
                bzResult: Boolean?,
                apiName: String?
            ) {
                callback.onFailure(bzResponse?.errorCode, bzResponse?.errorMsg)
            }

        })
    }

    /**
     * Unlike updateDeviceTimezone, this goes through the proxy with a caller-supplied id and
     * reports the outcome.
     */
    fun updateTimeZone(timezoneId: String, callback: IThingSmartResultCallback<Boolean>?) {

        timerProxy.updateTimeZone(timezoneId, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                callback?.onFailure(code, error)
            }

            override fun onSuccess() {
                callback?.onSuccess(true)
            }

        })
    }

    /**
     * @param taskName 定时类型
     * @param devId 设备id
     * @param deviceTimerTypeEnum 定时类型
     * @param timerUpdateEnum 状态 enum   需要更新的
     * @param callback 结果
     */
    fun updateCategoryTimerStatus(
        taskName: String,
        devId: String,
        deviceTimerTypeEnum: TimerDeviceTypeEnum,
        timerUpdateEnum: TimerUpdateEnum,
        callback: IThingSmartResultCallback<Boolean>?
    ) {
        // Changes the status of the timers under one taskName category, and maps success to true
        // as updateTimerStatus does.
        timerProxy.updateCategoryTimerStatus(taskName,devId, deviceTimerTypeEnum, timerUpdateEnum, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                callback?.onFailure(code, error)
            }

            override fun onSuccess() {
                callback?.onSuccess(true)
            }

        })
    }

    /**
     * taskName is not sent to the proxy; it only filters the returned tasks locally.
     */
    fun getAllTimerList(taskName: String?, devId: String, deviceTimerTypeEnum: TimerDeviceTypeEnum, callback: IThingSmartResultCallback<List<AlarmTimerBean>>) {
        timerProxy.getAllTimerList(devId, deviceTimerTypeEnum, object : IThingDataCallback<List<TimerTask>> {
            override fun onSuccess(result: List<TimerTask>?) {
                // A null list is reported as a failure with an empty error code, not as an empty
                // success.
                if (result == null) {
                    callback.onFailure("", "result is null ")
                    return
                }

                val resultList = mutableListOf<AlarmTimerBean>()
                for (t in result) {
                    // A task is kept when taskName is null, when its category is null or empty, or
                    // when the two match. Example: with taskName "light", tasks in "light" and ""
                    // are kept and "fan" is skipped.
                    if (taskName != null && !TextUtils.isEmpty(t.category) && taskName != t.category) continue
                    resultList.addAll(t.timerList.map {
                        AlarmTimerBean().apply {
                            loops = it.loops
                            value = it.value
                            time = it.time
                            status = it.status
                            // The timer's timerId is stored in the bean's groupId field, and
                            // remark becomes aliasName.
                            groupId = it.timerId
                            aliasName = it.remark
                            // 是否应用推送
                            isAppPush = it.isAppPush

                        }
                    })
                }
                // Reports success even when no task matched and the list is empty.
                callback.onSuccess(resultList)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onFailure(errorCode, errorMessage)
            }
        })
    }

    fun getUtcTimerList(devId: String, timerList: List<String>?, callback: IThingSmartResultCallback<BleTimerUTCBean>?) {
        // The id list is sent as one comma-joined string via joinIds, so a null list becomes an
        // empty string.
        timerManager.getUTCTimerList(devId, joinIds(timerList), object : Business.ResultListener<BleTimerUTCBean> {
            override fun onSuccess(bzResponse: BusinessResponse?, bzResult: BleTimerUTCBean?, apiName: String?) {
                callback?.onSuccess(bzResult)
            }

            override fun onFailure(bzResponse: BusinessResponse?, bzResult: BleTimerUTCBean?, apiName: String?) {
                callback?.onFailure(bzResponse?.errorCode, bzResponse?.errorMsg)
            }
        })
    }

    /**
     * Takes no callback, so connection results are not reported through this class.
     */
    fun connectBleDevice(builderList: List<BleConnectBuilder>) {
        timerProxy.connectBleDevice(builderList)
    }

    /**
     * The instance is created when the companion is initialised, and every caller of instance gets
     * that one object.
     */
    companion object {
        @JvmStatic
        val instance: TimerManager
        init {
            // The timer manager is taken from the DeviceBusinessDataManager singleton, and a new
            // TimerProxy is paired with it.
            val timeManager = DeviceBusinessDataManager.getInstance().deviceTimerManager
            instance = TimerManager(timeManager, TimerProxy())
        }
    }
}
