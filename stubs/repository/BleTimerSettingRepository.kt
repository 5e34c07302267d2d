// Stand-in for the IoT SDK timer module's BleTimerSettingRepository: adding and changing the timers
// of a Bluetooth device, as the module's TimerSettingRepository does for any device.
package repository

import com.calverex.smart.timer.sdk.data.AbsTimerService
import com.calverex.smart.timer.sdk.repository.api.ITimerSettingRepository
import tSdk.TimerSettingRepository

class BleTimerSettingRepository(mService: AbsTimerService) : ITimerSettingRepository by TimerSettingRepository(mService)
