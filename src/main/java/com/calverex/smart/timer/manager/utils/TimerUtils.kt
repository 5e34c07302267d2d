/*
 * Answers whether a device can run BLE timers. It looks the id up in the device list cache of the
 * IThingDevicePlugin service, then tests one capability index of the device's bluetooth capability
 * value.
 */
package com.calverex.smart.timer.manager.utils

import android.text.TextUtils
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.utils.ThingBleUtil
import com.calverex.smart.interior.api.IThingDevicePlugin

class TimerUtils {
    companion object {
        /**
         * Checks the device's bluetooth capability flags (bit 5) for BLE timer support.
         */
        fun isSupportBleTimer(deviceId: String?): Boolean {
            // A null or empty id returns false before any service lookup.
            if (TextUtils.isEmpty(deviceId)) {
                return false
            }
            // Stays false if the plugin service, the cached device or its biz prop bean is
            // missing.
            var isSupportBleAlarm = false
            val iThingDevicePlugin = PluginManager.service(
                IThingDevicePlugin::class.java
            )
            if (iThingDevicePlugin != null) {
                val deviceBean = iThingDevicePlugin.devListCacheManager.getDev(deviceId)
                if (deviceBean != null) {
                    val deviceBizPropBean = deviceBean.deviceBizPropBean
                    if (deviceBizPropBean != null) {
                        isSupportBleAlarm = ThingBleUtil.parseBleDeviceCapability(
                            deviceBizPropBean.bluetoothCapability,
                            5
                        )
                        // Logs at error level on every call that reaches the parse.
                        L.e("TimerUtils", "isSupportBleAlarm : $isSupportBleAlarm")
                    }
                }
            }
            return isSupportBleAlarm
        }
    }
}
