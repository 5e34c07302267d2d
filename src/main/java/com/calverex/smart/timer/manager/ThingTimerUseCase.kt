/*
 * Runs timer-list, delete and on/off requests for a device or group. Each request picks a BLE
 * alarm use case or a DP timer use case from the device id, stores that use case, and pairs it
 * with a callback object made for the caller's IThingTimerCallBack. It then starts the operation.
 * The callback objects translate use-case events into one successful or fail call, then call
 * onDestroy on whatever use case mUseCase holds at that moment. On the BLE path the list is held
 * in mSyncList, which is shared across requests, until a sync-complete event.
 */
package com.calverex.smart.timer.manager

import android.text.TextUtils
import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.calverex.smart.timer.manager.api.IThingTimerUseCase
import com.calverex.smart.timer.manager.utils.TimerUtils
import com.calverex.smart.timer.sdk.callback.IThingTimerCallBack
import com.calverex.smart.timer.sdk.data.ThingTimerService
import com.calverex.smart.timer.sdk.model.TimerManagerBuilder
import com.calverex.smart.timer.sdk.repository.TimerRepositoryManager
import com.calverex.smart.timer.usecase.api.ITimerUseCase
import com.calverex.smart.timer.usecase.impl.TimerUseCaseManager

class ThingTimerUseCase : IThingTimerUseCase {

    /**
     * Holds the use case of the latest request; onDestroy and every terminal callback act on
     * whatever this holds when they run.
     */
    private var mUseCase: ITimerUseCase? = null
    private var mCallBack: IThingTimerCallBack? = null
    /**
     * On the BLE path, syncBleDataComplete reports this list, so without a newList first it
     * reports the initial empty list or one left by an earlier request.
     */
    private var mSyncList: List<AlarmTimerBean>? = arrayListOf()
    /**
     * Compared with the string code passed to error; a match is reported as fail code 5, anything
     * else, null included, as 2.
     */
    private val ERROR_DEVICE = "0"
    /**
     * Compared with the numeric code of deviceError on the BLE path; a match becomes fail code 4,
     * any other code 3.
     */
    private val REQUEST_TIME_OUT = 205112

    @Keep
    override fun getTimerList(builder: TimerManagerBuilder) {
        mCallBack = builder.callback
        // The BLE-or-DP choice uses deviceId as passed in, before the group fallback below can
        // rewrite it.
        mUseCase = if (TimerUtils.isSupportBleTimer(builder.deviceId)) {
            TimerUseCaseManager.getNewBleTimerUseCases(
                TimerRepositoryManager.getNewBleAlarmRepository(
                    ThingTimerService(),
                    builder.category,
                    builder.deviceId,
                    builder.groupId
                ), bleCallback(builder.callback)
            )
        } else {
            TimerUseCaseManager.getNewTimerUseCase(
                TimerRepositoryManager.getNewDpTimerRepository(
                    ThingTimerService(),
                    builder.category,
                    builder.deviceId,
                    builder.groupId
                ), wifiCallback(builder.callback)
            )
        }
        // With no device id but a positive group id, the group id becomes the target id, e.g.
        // deviceId "" and groupId 42 give "42"; a groupId of 0 or less leaves the id empty.
        if (TextUtils.isEmpty(builder.deviceId) && builder.groupId > 0) {
            builder.deviceId = builder.groupId.toString()
        }
        // Checked again on the possibly rewritten id, so the start call follows the final deviceId
        // even if it differs from the use case chosen above.
        if (TimerUtils.isSupportBleTimer(builder.deviceId)) {
            mUseCase?.bleSyncData(builder.deviceId)
        } else {
            mUseCase?.refreshList(builder.deviceId)
        }
    }

    /**
     * Callback for the DP path: it finishes on newList, deleteSuccess, updateStatusSuccess and
     * error, and ignores the BLE-only, device-error, offline and sync events.
     */
    private fun wifiCallback(mCallBack: IThingTimerCallBack?) = object : ITimerUseCase.ICallback {
        override fun bleDeleteSuccess(groupId: MutableList<String>) {
        }

        override fun bleUpdateStatusSuccess(groupId: MutableList<String>) {
        }

        override fun <D : AlarmTimerBean> newList(list: MutableList<out D>) {
            mSyncList = list
            // The list goes to the caller at once, unlike the BLE path.
            mCallBack?.successful(mSyncList)
            mUseCase?.onDestroy()
        }

        override fun deleteSuccess(groupId: MutableList<String>) {
            mCallBack?.successful(null)
            mUseCase?.onDestroy()
        }

        override fun updateStatusSuccess(groupId: MutableList<String>) {
            mCallBack?.successful(null)
            mUseCase?.onDestroy()
        }

        override fun deviceError(code: Int, msg: String?) {
        }

        override fun deviceOffline() {
        }

        override fun syncBleDataComplete() {
        }

        override fun error(code: String?, detail: String) {
            if (code != null && code == ERROR_DEVICE) {
                mCallBack?.fail(5, detail)
            } else {
                mCallBack?.fail(2, detail)
            }
            mUseCase?.onDestroy()
        }
    }

    /**
     * Callback for the BLE path: success comes through the ble-prefixed events and
     * syncBleDataComplete, while deviceError and deviceOffline become fail codes 4, 3 or 1; the
     * DP-only success events are ignored.
     */
    private fun bleCallback(mCallBack: IThingTimerCallBack?) = object : ITimerUseCase.ICallback {
        override fun bleDeleteSuccess(groupId: MutableList<String>) {
            mCallBack?.successful(null)
            mUseCase?.onDestroy()
        }

        override fun deleteSuccess(groupId: MutableList<String>) {
        }

        override fun bleUpdateStatusSuccess(groupId: MutableList<String>) {
            mCallBack?.successful(null)
            mUseCase?.onDestroy()
        }

        override fun updateStatusSuccess(groupId: MutableList<String>) {
        }

        override fun deviceError(code: Int, msg: String?) {
            if (code == REQUEST_TIME_OUT) {
                // A null message is passed on as an empty string.
                mCallBack?.fail(4, msg ?: "")
            } else {
                mCallBack?.fail(3, msg ?: "")
            }
            mUseCase?.onDestroy()
        }

        override fun deviceOffline() {
            mCallBack?.fail(1, "")
            mUseCase?.onDestroy()
        }


        override fun syncBleDataComplete() {
            mCallBack?.successful(mSyncList)
            mUseCase?.onDestroy()
        }

        // 只记录列表，等同步完成后再回调
        override fun <D : AlarmTimerBean> newList(list: MutableList<out D>) {
            mSyncList = list
        }

        override fun error(code: String?, detail: String) {
            if (code != null && code == ERROR_DEVICE) {
                mCallBack?.fail(5, detail)
            } else {
                mCallBack?.fail(2, detail)
            }
            mUseCase?.onDestroy()
        }
    }

    /**
     * Each call replaces mCallBack and mUseCase without destroying the previous use case; a late
     * answer from an earlier request still goes to that request's callback.
     */
    override fun deleteTimer(builder: TimerManagerBuilder) {
        mCallBack = builder.callback
        // Delete and update give the repository an empty category, while getTimerList passes
        // builder.category.
        mUseCase = if (TimerUtils.isSupportBleTimer(builder.deviceId)) {
            TimerUseCaseManager.getNewBleTimerUseCases(
                TimerRepositoryManager.getNewBleAlarmRepository(
                    ThingTimerService(),
                    "",
                    builder.deviceId,
                    builder.groupId
                ), bleCallback(builder.callback)
            )
        } else {
            TimerUseCaseManager.getNewTimerUseCase(
                TimerRepositoryManager.getNewDpTimerRepository(
                    ThingTimerService(),
                    "",
                    builder.deviceId,
                    builder.groupId
                ), wifiCallback(builder.callback)
            )
        }
        if (TextUtils.isEmpty(builder.deviceId) && builder.groupId > 0) {
            builder.deviceId = builder.groupId.toString()
        }
        // The id passed here is the one after the group fallback above.
        mUseCase?.deleteSingleTimer(builder.deviceId, builder.timerId)
    }

    override fun updateTimerStatus(builder: TimerManagerBuilder) {
        mCallBack = builder.callback
        mUseCase = if (TimerUtils.isSupportBleTimer(builder.deviceId)) {
            TimerUseCaseManager.getNewBleTimerUseCases(
                TimerRepositoryManager.getNewBleAlarmRepository(
                    ThingTimerService(),
                    "",
                    builder.deviceId,
                    builder.groupId
                ), bleCallback(builder.callback)
            )
        } else {
            TimerUseCaseManager.getNewTimerUseCase(
                TimerRepositoryManager.getNewDpTimerRepository(
                    ThingTimerService(),
                    "",
                    builder.deviceId,
                    builder.groupId
                ), wifiCallback(builder.callback)
            )
        }
        if (TextUtils.isEmpty(builder.deviceId) && builder.groupId > 0) {
            builder.deviceId = builder.groupId.toString()
        }
        // isOpen maps true to TimerUpdateEnum.OPEN and false to TimerUpdateEnum.CLOSE.
        mUseCase?.updateSingleTimerStatus(
            builder.deviceId,
            builder.timerId,
            if (builder.isOpen) TimerUpdateEnum.OPEN else TimerUpdateEnum.CLOSE
        )
    }

    /**
     * Releases only the use case of the latest request; earlier ones stay as they are unless their
     * own terminal callback already ran.
     */
    override fun onDestroy() {
        mUseCase?.onDestroy()
    }
}
