/*
 * Loads a device's timer list, and deletes timers or changes their status through the repository,
 * reporting each result to the ICallback. Single-timer deletes and status updates pass the same
 * devId check and are wrapped into one-element id lists for the batch methods. On success those
 * batch methods also post the ids to a LiveData. The last loaded list is kept in cachedList.
 */
package com.calverex.smart.timer.usecase.impl

import androidx.lifecycle.MutableLiveData
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.repository.api.ITimerRepository
import com.calverex.smart.timer.usecase.api.ITimerUseCase

open class TimerUseCase<D : AlarmTimerBean> constructor(
    private val repository: ITimerRepository<D>?,
    private val callback: ITimerUseCase.ICallback?) : ITimerUseCase {
    /**
     * Replaced on every successful refresh, even by null; a failure leaves it unchanged.
     */
    var cachedList: List<D>?= null
    val deletedIdsLiveData = MutableLiveData< List<String> >()
    val updatedStatusIdsLiveData = MutableLiveData<List<String>>()

    override fun bleSyncData(devId: String?) {
    }

    override fun deleteSingleTimer(devId: String?, id: String) {
     if (rejectEmptyDevId(devId)) return
        deleteTimers(devId!!, listOf(id))
    }

    override fun getGropBean(groupId: Long): GroupBean? {
        return repository?.getCacheGroupBean(groupId)
    }

    override fun getSchema(id: String): MutableMap<String, SchemaBean>? {
        return repository?.getSchema(id)
    }

    override fun onDestroy() {
    }

    /**
     * A null result is stored as is but passed to the callback as an empty list.
     */
    override fun refreshList(gwid: String) {
        repository?.getListData(gwid,object : IThingSmartResultCallback<List<D>>{
            override fun onSuccess(result: List<D>?) {
                cachedList= result
                callback?.newList(result?: emptyList())
            }

            override fun onFailure(code: String?, error: String?) {
                callback?.error(code,error?:"load fail")
            }

        })
    }

    override fun updateSingleTimerStatus(devId: String?, id: String, status: TimerUpdateEnum) {
        if (rejectEmptyDevId(devId)) return
        updateTimersStatus(devId!!, listOf(id), status)
    }

    /**
     * Public form of the devId check; it reports a null error code, unlike the "0" used by
     * TimerSettingUseCase.
     */
    fun rejectEmptyDevId(devId: String?): Boolean {
        if (devId.isNullOrEmpty()) {
            callback?.error(null,"devId not be null")
            return true
        }
        return false
    }


    /**
     * Success is taken from the call completing, not from its Boolean result: the requested ids
     * are posted and reported even when the result is false or null.
     */
    private fun deleteTimers(devId: String, ids: List<String>) {
        repository?.deleteTimers(devId,ids,object : IThingSmartResultCallback<Boolean>{
            override fun onSuccess(result: Boolean?) {
                deletedIdsLiveData.postValue(ids)
                callback?.deleteSuccess(ids)
            }

            override fun onFailure(code: String?, error: String?) {
                callback?.error(code,error?:"delete fail")
            }
        })
    }

    /**
     * Follows the same success rule as deleteTimers; the ids posted are the ones requested,
     * whatever status was applied.
     */
    private fun updateTimersStatus(devId: String, ids: List<String>,status: TimerUpdateEnum) {
        repository?.updateTimerStatus(devId,ids,status,object : IThingSmartResultCallback<Boolean>{
            override fun onSuccess(result: Boolean?) {
                updatedStatusIdsLiveData.postValue(ids)
                callback?.updateStatusSuccess(ids)
            }

            override fun onFailure(code: String?, error: String?) {
                callback?.error(code,error?:"update status fail")
            }

        })
    }
}
