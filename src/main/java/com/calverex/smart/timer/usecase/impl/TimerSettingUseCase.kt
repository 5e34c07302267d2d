/*
 * Builds timer requests from an AlarmTimerBean to add or update a scheduled timer on a device or
 * group, and passes device, schema and time zone lookups through to the repository. Add and update
 * both reject an empty devId, then build the actions JSON and the request. On success they post
 * the timer to a LiveData and notify the ICallback. The id an add returns is stored in the timer's
 * groupId, which updateTimer reads back as the timer id. When the repository or callback is null,
 * the calls made on it do nothing.
 */
package com.calverex.smart.timer.usecase.impl

import androidx.lifecycle.MutableLiveData
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.builder.ThingTimerBuilder
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.repository.api.ITimerSettingRepository
import com.calverex.smart.timer.usecase.api.ITimerSettingUseCase

open class TimerSettingUseCase constructor(
        private val repository: ITimerSettingRepository?,
        private val callback: ITimerSettingUseCase.ICallback?) : ITimerSettingUseCase {
    companion object {
        private val simpleName = TimerSettingUseCase::class.simpleName
    }

    val addedTimerLiveData = MutableLiveData< AlarmTimerBean >()
    val updatedTimerLiveData = MutableLiveData< AlarmTimerBean >()

    override fun<D: AlarmTimerBean> addNewTimer(taskName: String?, devId: String?, groupId: Long, timer: D){
      if (rejectEmptyDevId(devId)) return
        // The value is inserted unquoted, so it must already be JSON text: time "08:00" with value
        // {"1":true} gives {"time": "08:00","dps":{"1":true}}.
        val actionStr= "{\"time\": \"${timer.time}\",\"dps\":${timer.value}}"
        // A positive groupId marks the request as a group timer and anything else as a device
        // timer, so groupId 5 gives GROUP and 0 gives DEVICE; status 1 is always sent.
        ThingTimerBuilder.Builder()
                        .taskName(taskName)
                        .devId(devId)
                        .deviceType(if(groupId>0)
                            TimerDeviceTypeEnum.GROUP else TimerDeviceTypeEnum.DEVICE)
                        .status(1)
                        .loops(timer.getLoops())
                        .aliasName(timer.getAliasName())
                        .actions(actionStr)
                        .appPush(timer.isIsAppPush)
                        .build().apply {
                                repository?.addNewTimer(this@apply,object : IThingSmartResultCallback<String>{
                                    override fun onSuccess(result: String?) {
                                        // Only a null id reports an error. A non-null id is saved
                                        // into groupId so that later updates can address this
                                        // timer.
                                        result?.also {
                                            timer.groupId = it
                                            addedTimerLiveData.postValue(timer)
                                            callback?.addNewTimerSuccess(timer)
                                        } ?: callback?.error("","null result")
                                    }

                                    override fun onFailure(code: String?, error: String?) {
                                        callback?.error(code,error?:"load fail")
                                    }

                                })
                        }
    }

    /**
     * Reports the lookup through the callback instead of returning it: a found device goes to
     * deviceNotNull and a missing one to deviceIsNull.
     */
    override fun checkDeviceNull(id: String) {
        getDeviceBean(id)?.apply {
            callback?.deviceNotNull(this)
        }?: callback?.deviceIsNull()
    }

    /**
     * Both outcomes are dropped, so callers are never told whether the timer was removed.
     */
    override fun deleteCloudTimer(devId: String, timerId: String) {
        repository?.deleteTimer(devId,timerId,object : IThingSmartResultCallback<Boolean>{
            override fun onSuccess(result: Boolean?) {
                // nothing to do.
            }

            override fun onFailure(code: String?, error: String?) {
                // nothing to do.
            }

        })
    }

    override fun getDeviceBean(id: String): DeviceBean? {
     return repository?.getDeviceBean(id)
    }

    /**
     * For groupId 0 this returns the devId's schema map. For a group it replaces that map with the
     * schema of the group's product, and returns null whenever that product cannot be resolved.
     */
    override fun getSchema(devId: String, groupId: Long): MutableMap<String, SchemaBean>? {
        var map: MutableMap<String, SchemaBean>? = repository?.getSchema(devId)
        if (groupId!=0L) {
            var productId= repository?.getCacheGroupBean(groupId)?.productId
            // A cached group without its own productId takes the product of its first device. A
            // group with no devices, or one missing from the cache, yields null.
            if (productId.isNullOrEmpty()) {
                // fall back to the product of the group's first device
                repository?.getCacheGroupBean(groupId)?.also {
                    if (it.deviceBeans.size==0) {
                        return null
                    } else {
                        productId= it.deviceBeans[0].productBean.id
                    }

                }?:run {
                   return null
                }
            }
            // If the product or its schemaInfo is missing, the whole lookup returns null instead
            // of falling back to the devId map.
            repository?.getProductBean(productId)?.schemaInfo?.apply {
                map= schemaMap
            }?:return null
        }
        return map
    }

    override fun getTimezoneId(): String {
        return repository?.timezoneId?:""
    }

    /**
     * A null result and a failure both reach the callback as false rather than as an error.
     */
    override fun isSupportTimerNotice(devId: String?) {
        if (rejectEmptyDevId(devId)) return
        repository?.isSupportTimerNotice(devId!!,object : IThingSmartResultCallback<Boolean>{
            override fun onSuccess(result: Boolean?) {
                callback?.supportTimerNotice(result?:false)
            }

            override fun onFailure(code: String?, error: String?) {
                callback?.supportTimerNotice(false)
            }

        })
    }

    override fun onDestroy() {

    }

    /**
     * The caller's own callback receives the result, not the class's ICallback.
     */
    override fun updateTimeZone(timezoneId: String, callback: IThingSmartResultCallback<Boolean?>?) {
        repository?.updateTimeZone(timezoneId,callback)
    }

    /**
     * The timer's status is set to 1 before the request is built. The timer id is parsed from
     * timer.groupId, which addNewTimer fills, so it must hold a numeric string.
     */
    override fun <D : AlarmTimerBean> updateTimer(devId: String?, groupId: Long, timer: D) {
        if (rejectEmptyDevId(devId)) return
        timer.status=1
        val actionStr= "{\"time\": \"${timer.time}\",\"dps\":${timer.value}}"
        ThingTimerBuilder.Builder()
                .timerId(timer.groupId.toLong())
                .devId(devId)
                .deviceType(if(groupId>0)
                    TimerDeviceTypeEnum.GROUP else TimerDeviceTypeEnum.DEVICE)
                .status(1)
                .loops(timer.getLoops())
                .aliasName(timer.getAliasName())
                .actions(actionStr)
                .appPush(timer.isIsAppPush)
                .build().apply{
                    repository?.updateTimer(this@apply,object : IThingSmartResultCallback<Boolean>{
                        override fun onSuccess(result: Boolean?) {
                            // Any non-null result, false included, takes the success path; only a
                            // null result reports an error.
                            result?.also {
                                updatedTimerLiveData.postValue(timer)
                                callback?.updateSuccess(timer)
                            } ?: callback?.error("","null result")
                        }

                        override fun onFailure(code: String?, error: String?) {
                            callback?.error(code,error?:"load fail")
                        }

                    })
                }
    }

    /**
     * Returns true and reports error code "0" when devId is null or empty, so callers can return
     * early.
     */
    private fun rejectEmptyDevId(devId: String?): Boolean {
        if (devId.isNullOrEmpty()) {
            callback?.error("0","devId not be null")
            return true
        }
        return false
    }
}
