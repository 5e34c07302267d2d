/*
 * Adds a BLE step to timer adding and updating on top of the inherited timer-setting use case.
 * After the base call, an observer on the inherited LiveData receives the saved timer. If the
 * device is cloud-online, success is reported at once. Otherwise the timer's UTC form is fetched,
 * packed by BleProtocolUtil and sent as transparent BLE data. The device's reply, caught by the
 * listener registered in init, is matched against currentAction and currentTimer, which are shared
 * by the request path and both BLE callbacks; onDestroy undoes the registrations.
 */
package com.calverex.smart.timer.usecase.impl

import androidx.lifecycle.Observer
import com.calverex.smart.android.ble.api.DeviceDataBean
import com.calverex.smart.android.ble.api.OnBleSendChannelListener
import com.calverex.smart.android.ble.api.OnBleToDeviceListener
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.device.timer.bean.BleTimerUTCBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.timer.sdk.callback.IThingSmartResultCallback
import com.calverex.smart.timer.sdk.repository.api.ITimerSettingRepository
import com.calverex.smart.timer.usecase.api.ITimerSettingUseCase
import com.calverex.smart.timer.usecase.util.BleProtocolUtil
import com.calverex.smart.timing.api.enums.BleAlarmAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BleTimerSettingUseCase (
    mRepository: ITimerSettingRepository? , mCallback:  ITimerSettingUseCase.ICallback?,
    mDevId:  String?) : TimerSettingUseCase(mRepository,mCallback){
    /**
     * Constructor arguments are kept in private properties so the BLE paths and init block can
     * reach them; the repository and callback are nullable and are reached through safe calls.
     */
    private val repository2 = mRepository
    private val callback2 = mCallback
    private val devId: String? = mDevId
    /**
     * Names the request waiting for a device reply; ACTION_NULL means none, and onBleResponse then
     * drops replies.
     */
    private var currentAction = BleAlarmAction.ACTION_NULL
    private var currentTimer: AlarmTimerBean? = null
    /**
     * Observers are held so they can be removed after their first result or in onDestroy.
     */
    private var addTimerObserver: Observer<AlarmTimerBean>? = null
    private var updateTimerObserver: Observer<AlarmTimerBean>? = null

    override fun <D : AlarmTimerBean> addNewTimer(taskName: String?,devId: String?, groupId: Long, timer: D) {
        val deviceBean = findDeviceBean(devId)
        if(deviceBean == null){
            return
        }
        if(!deviceBean.isOnline){
            callback2?.deviceOffline()
            return
        }
        // observeForever delivers the LiveData's current value straight away, so the value held
        // before this add is captured and skipped by the identity check below; only the new result
        // reaches onAddTimerResult.
        val staleTimer = addedTimerLiveData.value
        super.addNewTimer(taskName,devId, groupId, timer)
        val observer = Observer<AlarmTimerBean> { timer ->
            if (timer !== staleTimer) {
                onAddTimerResult(deviceBean, devId, timer)
            }
        }
        // observeForever and removeObserver are main-thread LiveData calls; any earlier add
        // observer is dropped first so one at most stays attached.
        GlobalScope.launch (Dispatchers.Main){
            addTimerObserver?.let { addedTimerLiveData.removeObserver(it) }
            addTimerObserver = observer
            addedTimerLiveData.observeForever(observer)
        }
    }

    override fun <D : AlarmTimerBean> updateTimer(devId: String?, groupId: Long, timer: D) {
        val deviceBean = findDeviceBean(devId)
        if(deviceBean == null){
            return
        }
        if(!deviceBean.isOnline){
            callback2?.deviceOffline()
            return
        }
        super.updateTimer(devId, groupId, timer)
        // Unlike the add path there is no stale-value check, so a value already held by
        // updatedTimerLiveData reaches onUpdateTimerResult when the observer is attached.
        updateTimerObserver = Observer<AlarmTimerBean> { timer ->
            onUpdateTimerResult(deviceBean, devId, timer)
        }
        GlobalScope.launch (Dispatchers.Main){
            updatedTimerLiveData.observeForever(updateTimerObserver!!)
        }
    }

    /**
     * Undoes the registration made in init and detaches both observers.
     */
    override fun onDestroy() {
        repository2?.bleManager?.unRegisterBleRespListener(bleRespListener)
        addTimerObserver?.let { addedTimerLiveData.removeObserver(it) }
        updateTimerObserver?.let { updatedTimerLiveData.removeObserver(it) }
    }

    private fun onAddTimerResult(deviceBean: DeviceBean, devId: String?, timer: AlarmTimerBean) {
        if (deviceBean.isCloudOnline) {
            addTimerObserver?.let { addedTimerLiveData.removeObserver(it) }
            callback2?.bleAddNewTimerSuccess(timer)
        } else {
            // Timer and action are stored before the request so the later BLE reply can be matched
            // to them.
            currentTimer = timer
            currentAction = BleAlarmAction.ACTION_ADD
            val groupId = timer.groupId
            // The timer's groupId is passed as the single timer id whose UTC form is fetched.
            requestUtcTimer(devId, groupId)
            // The observer is removed after its first result, on this BLE path as on the cloud path.
            addedTimerLiveData.removeObserver(addTimerObserver!!)
        }
    }

    private fun onUpdateTimerResult(deviceBean: DeviceBean, devId: String?, timer: AlarmTimerBean) {
        if (deviceBean.isCloudOnline) {
            callback2?.bleUpdateSuccess(timer)
        } else {
            currentTimer = timer
            currentAction = BleAlarmAction.ACTION_EDIT
            val groupId = timer.groupId
            requestUtcTimer(devId, groupId)
            updatedTimerLiveData.removeObserver(updateTimerObserver!!)
        }
    }

    /**
     * Reports an error and returns null for a null or empty id, for example "" gives error("0",
     * "devId not be null"), or for an unknown device; callers then return without further
     * callbacks.
     */
    private fun findDeviceBean(devId: String?):DeviceBean?{
        if (devId == null || devId.isEmpty()) {
            callback2?.error("0", "devId not be null")
            return null
        }
        val deviceBean = getDeviceBean(devId)
        if (deviceBean == null) {
            callback2?.error("0", "deviceBean is null")
            return null
        }
        return deviceBean
    }

    /**
     * 处理蓝牙设备回调
     */
    private val bleRespListener = OnBleToDeviceListener  { devId, data ->
        onBleResponse(devId,  data)
    }

    /**
     * 蓝牙设备回调
     */
    private fun onBleResponse(deviceId: String?, deviceDataBean: DeviceDataBean) {
        // Replies from other devices, or arriving while no request waits, are ignored.
        if (deviceId == null || !deviceId.equals(devId)) {
            return
        }
        if (currentAction == BleAlarmAction.ACTION_NULL) {
            return
        }
        val data: ByteArray = BleProtocolUtil.INSTANCE.stripPrefix(deviceDataBean.data)
        // The first byte after the prefix is the result: with a stripped payload starting 0x00
        // success is reported, and with one starting 0x03 deviceError(3, "3", action, id, timer)
        // is called.
        val errorCode = data[0]
        if (errorCode == 0.toByte()) {
            when (currentAction) {
                BleAlarmAction.ACTION_ADD -> {
                    if (currentTimer != null) {
                        callback2?.bleAddNewTimerSuccess(currentTimer!!)
                    }
                }
                BleAlarmAction.ACTION_EDIT -> {
                    if (currentTimer != null) {
                        callback2?.bleUpdateSuccess(currentTimer!!)
                    }
                }
                else -> {}
            }
        } else {
            callback2?.deviceError(errorCode.toInt(), errorCode.toString(), currentAction, deviceId, currentTimer)
        }
        // Cleared after every handled reply so a later unrelated reply is not matched to this
        // request.
        currentAction = BleAlarmAction.ACTION_NULL
    }

    private fun requestUtcTimer(devId: String?,timerId: String){
        val ids = ArrayList<String>(1)
        ids.add(timerId)
        repository2?.getUTCTimerList(devId!!, ids,object : IThingSmartResultCallback<BleTimerUTCBean> {
            override fun onSuccess(result: BleTimerUTCBean?) {
                if (null != result) {
                    val timers = result.timers
                    // Packing is attempted when the list is null or non-empty; an empty list, like
                    // a null result, falls through to the "null result" error below.
                    if (timers == null || timers.isNotEmpty()) {
                        val timer: BleTimerUTCBean.TimersUTCBean? = timers?.get(0)
                        val deviceBean: DeviceBean? = repository2?.getDeviceBean(devId)
                        val data: ByteArray? = BleProtocolUtil.INSTANCE.buildTimerPacket(timer, deviceBean)
                        if (null == data) {
                            callback2?.error("", "null result")
                            return
                        }
                        // Returning here keeps the trailing error callback from firing after a
                        // send.
                        publishData(devId, data)
                        return
                    }
                }
                callback2?.error("", "null result")
            }

            override fun onFailure(errorCode: String?, errorMessage: String?) {
                callback2?.error(errorCode, errorMessage ?: "load fail")
            }
        })
    }

    private val sendChannelListener = object : OnBleSendChannelListener {
        override fun onFailure(dataId: Int, title: String?) {
            // This id is only logged and currentAction is kept, so a later device reply can still
            // complete the request; other failures are reported and clear the action.
            if (dataId == 205124) {
                L.e(BleTimerUseCases.TAG, "errorCode: "+dataId)
            }else{
                L.e(TAG, "publish error")
                callback2?.deviceError(dataId, title, currentAction, devId, currentTimer)
                currentAction = BleAlarmAction.ACTION_NULL
            }
        }
        override fun onSuccess() {
            L.e(BleTimerUseCases.TAG, "publish success")
        }
    }

    /**
     * Property initializers run in declaration order before this block, so bleRespListener is
     * already built when registered.
     */
    init {
        repository2?.bleManager?.registerBleRespListener(bleRespListener)
    }

    private fun publishData(devId: String?, bytes: ByteArray) {
        repository2?.bleManager?.publishTransparentData(devId, bytes, sendChannelListener)
    }

    companion object{
        val TAG = BleTimerSettingUseCase::class.simpleName
    }
}
