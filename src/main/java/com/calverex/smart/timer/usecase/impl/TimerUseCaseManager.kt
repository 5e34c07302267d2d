/*
 * Hands out a new timer use case on each call, either the standard or the Ble variant of the list
 * and setting use cases. Each is returned as its interface, so callers depend only on
 * ITimerUseCase and ITimerSettingUseCase.
 */
package com.calverex.smart.timer.usecase.impl

import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.AlarmTimerBean
import com.calverex.smart.timer.sdk.repository.api.ITimerRepository
import com.calverex.smart.timer.sdk.repository.api.ITimerSettingRepository
import com.calverex.smart.timer.usecase.api.ITimerSettingUseCase
import com.calverex.smart.timer.usecase.api.ITimerUseCase

@Keep
object TimerUseCaseManager {
    /**
     * Only this Ble setting variant also receives the device id.
     */
    fun getNewBleTimerSettingUseCase(
        mRepository: ITimerSettingRepository?,
        mCallback: ITimerSettingUseCase.ICallback?,
        mDevId: String?
    ): ITimerSettingUseCase {
        return BleTimerSettingUseCase(mRepository, mCallback, mDevId)
    }

    fun getNewBleTimerUseCases(
        mRepository: ITimerRepository<AlarmTimerBean>?,
        mCallback: ITimerUseCase.ICallback?
    ): ITimerUseCase {
        return BleTimerUseCases(mRepository, mCallback)
    }

    fun getNewTimerSettingUseCase(
        mRepository: ITimerSettingRepository?,
        mCallback: ITimerSettingUseCase.ICallback?
    ): ITimerSettingUseCase {
        return TimerSettingUseCase(mRepository, mCallback)
    }

    fun getNewTimerUseCase(
        mRepository: ITimerRepository<AlarmTimerBean>?,
        mCallback: ITimerUseCase.ICallback?
    ): ITimerUseCase {
        return TimerUseCase(mRepository, mCallback)
    }
}
