/*
 * Factory for timer repositories. Every call builds a new instance, with no caching, so two calls
 * give two independent repositories. There is a DP and a BLE variant of both the setting
 * repository and the timer repository. All of them receive the AbsTimerService passed in.
 */
package com.calverex.smart.timer.sdk.repository

import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.timer.sdk.data.AbsTimerService
import com.calverex.smart.timer.sdk.repository.api.ITimerRepository
import com.calverex.smart.timer.sdk.repository.api.ITimerSettingRepository
import tSdk.BleDpTimerRepository
import repository.BleTimerSettingRepository
import tSdk.DpTimerRepository
import tSdk.TimerSettingRepository

@Keep
object TimerRepositoryManager {
    fun getNewTimerSettingRepository(mService: AbsTimerService): ITimerSettingRepository {
        return TimerSettingRepository(mService)
    }

    fun getNewDpTimerRepository(
        mService: AbsTimerService,
        mTaskName: String?,
        mDevId: String,
        mGroupId: Long
    ): ITimerRepository<AlarmTimerBean> {
        // mTaskName may be null, and both mDevId and mGroupId are handed over unchanged.
        return DpTimerRepository(mService, mTaskName, mDevId, mGroupId)
    }

    fun getNewBleTimerSettingRepository(mService: AbsTimerService): ITimerSettingRepository {
        // Same signature as getNewTimerSettingRepository, but it builds the BLE setting variant.
        return BleTimerSettingRepository(mService)
    }

    fun getNewBleAlarmRepository(
        mService: AbsTimerService,
        mTaskName: String?,
        mDevId: String,
        mGroupId: Long
    ): ITimerRepository<AlarmTimerBean> {
        // Same arguments as getNewDpTimerRepository, but it returns the BLE variant.
        return BleDpTimerRepository(mService, mTaskName, mDevId, mGroupId)
    }
}
