/*
 * For each add or update, picks the BLE or Wi-Fi path with TimerUtils.isSupportBleTimer and builds
 * a fresh repository and use case wired to a path-specific callback object. It then turns the
 * builder into an AlarmTimerBean and submits it. Each callback object reports to the caller's
 * IThingTimerCallBack with a one-element list on success or a numeric code on failure, then
 * destroys its own use case. The failure codes are 1 for offline, 2 for a general error, 3 for a
 * BLE device error, 4 for a BLE timeout and 5 for error code "0".
 */
package com.calverex.smart.timer.manager

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.timer.manager.api.IThingTimerSettingUseCase
import com.calverex.smart.timer.manager.utils.TimerUtils
import com.calverex.smart.timer.sdk.callback.IThingTimerCallBack
import com.calverex.smart.timer.sdk.data.ThingTimerService
import com.calverex.smart.timer.sdk.model.TimerManagerBuilder
import com.calverex.smart.timer.sdk.repository.TimerRepositoryManager
import com.calverex.smart.timer.usecase.api.ITimerSettingUseCase
import com.calverex.smart.timer.usecase.impl.TimerUseCaseManager
import com.calverex.smart.timing.api.enums.BleAlarmAction

/**
 * Keeps the latest callback and use case; each request's result still goes to that request's
 * caller and releases that request's use case, even when a second add or update is issued before
 * the first finishes.
 */
class ThingTimerSettingUseCase: IThingTimerSettingUseCase {
    /**
     * Only the most recent use case is kept here, so onDestroy releases that one; earlier ones are
     * released by their own callbacks when they finish.
     */
    private var mUseCase: ITimerSettingUseCase? = null
    private var mCallBack: IThingTimerCallBack? = null

    /**
     * The deviceError code that the BLE callback reports as failure 4 instead of 3.
     */
    private val REQUEST_TIME_OUT = 205112
    /**
     * The error() code that maps to failure 5; any other code, null included, maps to 2.
     */
    private val ERROR_DEVICE = "0"

    override fun addTimer(builder: TimerManagerBuilder) {
        mCallBack = builder.callback

        // The device id decides the path even when the request targets a group.
        mUseCase = if (TimerUtils.isSupportBleTimer(builder.deviceId)){
            val bleTimerSettingRepository = TimerRepositoryManager.getNewBleTimerSettingRepository(ThingTimerService())
            val bleCallback = bleCallback(builder.callback)
            // The callback exists before the use case, so the use case is back-filled into it;
            // without this its mUseCase?.onDestroy() calls would do nothing.
            TimerUseCaseManager.getNewBleTimerSettingUseCase(bleTimerSettingRepository,bleCallback,builder.deviceId).also { bleCallback.mUseCase = it }
        }else {
            val timerSettingRepository = TimerRepositoryManager.getNewTimerSettingRepository(ThingTimerService())
            val wifiCallback = wifiCallback(builder.callback)
            TimerUseCaseManager.getNewTimerSettingUseCase(timerSettingRepository, wifiCallback).also { wifiCallback.mUseCase = it }
        }

        val bean = AlarmTimerBean().also {
            it.time = builder.time
            // dps is sent as a fastjson string; for example, a map of "1" to true becomes
            // {"1":true}.
            it.value = JSON.toJSONString(builder.dps)
            it.loops = builder.loops
            it.aliasName = builder.aliasName
            it.isAppPush = builder.isAppPush
        }

        // Groups take precedence: a groupId of 42 sends "42" as the target id, while 0 or less
        // sends deviceId; groupId is also passed as its own argument.
        mUseCase?.addNewTimer(builder.category,  if (builder.groupId > 0)builder.groupId.toString() else builder.deviceId, builder.groupId, bean)
    }

    override fun onDestroy() {
        mUseCase?.onDestroy()
    }

    override fun updateTimer(builder: TimerManagerBuilder) {
        mCallBack = builder.callback

        mUseCase = if (TimerUtils.isSupportBleTimer(builder.deviceId)){
            val bleTimerSettingRepository = TimerRepositoryManager.getNewBleTimerSettingRepository(ThingTimerService())
            val bleCallback = bleCallback(builder.callback)
            TimerUseCaseManager.getNewBleTimerSettingUseCase(bleTimerSettingRepository,bleCallback,builder.deviceId).also { bleCallback.mUseCase = it }
        }else {
            val timerSettingRepository = TimerRepositoryManager.getNewTimerSettingRepository(ThingTimerService())
            val wifiCallback = wifiCallback(builder.callback)
            TimerUseCaseManager.getNewTimerSettingUseCase(timerSettingRepository, wifiCallback).also { wifiCallback.mUseCase = it }
        }

        val bean = AlarmTimerBean().also {
            // The timer being edited is identified through the bean's groupId field, filled from
            // builder.timerId; the builder's groupId only picks the target below.
            it.groupId = builder.timerId
            it.time = builder.time
            it.value = JSON.toJSONString(builder.dps)
            it.loops = builder.loops
            it.aliasName = builder.aliasName
            it.isAppPush = builder.isAppPush
        }

        // Same target rule as addNewTimer, but with no category.
        mUseCase?.updateTimer(if (builder.groupId > 0)builder.groupId.toString() else builder.deviceId, builder.groupId, bean)
    }

    /**
     * Only the plain add and update success events and error are acted on; the device, BLE and
     * notice events are ignored on this path.
     */
    private fun wifiCallback(mCallBack: IThingTimerCallBack?) = object : ITimerSettingUseCase.ICallback{
        var mUseCase: ITimerSettingUseCase? = null

        // Success wraps the single saved bean in a list, reports it, then destroys this request's
        // use case.
        override fun <D : AlarmTimerBean> addNewTimerSuccess(data: D) {
            val list = ArrayList<AlarmTimerBean>()
            list.add(data)
            mCallBack?.successful(list)
            mUseCase?.onDestroy()
        }

        override fun <D : AlarmTimerBean> updateSuccess(data: D) {
            val list = ArrayList<AlarmTimerBean>()
            list.add(data)
            mCallBack?.successful(list)
            mUseCase?.onDestroy()
        }

        override fun deviceOffline() {

        }

        override fun supportTimerNotice(support: Boolean) {

        }

        override fun <D : AlarmTimerBean> newTimerInfo(data: D) {

        }

        override fun deviceError(
            code: Int,
            errorMessage: String?,
            action: BleAlarmAction,
            deviceId: String?,
            data: AlarmTimerBean?
        ) {
        }

        override fun deviceNotNull(dev: DeviceBean) {

        }

        override fun deviceIsNull() {

        }

        override fun <D : AlarmTimerBean> bleUpdateSuccess(data: D) {
        }

        override fun <D : AlarmTimerBean> bleAddNewTimerSuccess(data: D) {

        }

        // Example: code "0" gives fail(5, desc), while "1" or null gives fail(2, desc).
        override fun error(code: String?, desc: String) {
            if (code != null && code.equals(ERROR_DEVICE)) {
                mCallBack?.fail(5, desc)
            } else {
                mCallBack?.fail(2, desc)
            }
            mUseCase?.onDestroy()
        }
    }

    /**
     * Mirror of wifiCallback for BLE: success arrives only through the ble* events, offline and
     * device errors are reported as failures, and the plain add and update success events are
     * ignored.
     */
    private fun bleCallback(mCallBack: IThingTimerCallBack?) = object : ITimerSettingUseCase.ICallback{
        var mUseCase: ITimerSettingUseCase? = null

        override fun <D : AlarmTimerBean> addNewTimerSuccess(data: D) {
        }

        override fun <D : AlarmTimerBean> updateSuccess(data: D) {

        }

        override fun deviceOffline() {
            // Offline is reported with an empty message.
            mCallBack?.fail(1, "")
            mUseCase?.onDestroy()
        }

        override fun <D : AlarmTimerBean> newTimerInfo(data: D) {

        }

        override fun supportTimerNotice(support: Boolean) {

        }

        override fun deviceNotNull(dev: DeviceBean) {

        }

        override fun deviceIsNull() {

        }

        override fun <D : AlarmTimerBean> bleUpdateSuccess(data: D) {
            val list = ArrayList<AlarmTimerBean>()
            list.add(data)
            mCallBack?.successful(list)
            mUseCase?.onDestroy()
        }

        override fun <D : AlarmTimerBean> bleAddNewTimerSuccess(data: D) {
            val list = ArrayList<AlarmTimerBean>()
            list.add(data)
            mCallBack?.successful(list)
            mUseCase?.onDestroy()
        }

        override fun error(code: String?, desc: String) {
            if (code != null && code.equals(ERROR_DEVICE)) {
                mCallBack?.fail(5, desc)
            } else {
                mCallBack?.fail(2, desc)
            }
            mUseCase?.onDestroy()
        }

        override fun deviceError(
            code: Int,
            errorMessage: String?,
            action: BleAlarmAction,
            deviceId: String?,
            data: AlarmTimerBean?
        ) {
            // Example: code 205112 gives fail(4, ...) and any other code gives fail(3, ...); a
            // null message becomes an empty string.
            if (code == REQUEST_TIME_OUT){
                mCallBack?.fail(4, errorMessage?: "")
            }else {
                mCallBack?.fail(3, errorMessage?: "")
            }
            mUseCase?.onDestroy()
        }
    }
}
