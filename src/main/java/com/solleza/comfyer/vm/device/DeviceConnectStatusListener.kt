/*
 * Turns BLE connect-status callbacks for a device into one ResponseBean that resumes a waiting
 * coroutine, with the code field telling the outcomes apart: 200 connected, 100 disconnected, 201
 * connection break.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.ble.api.BleConnectStatusListener

import kotlinx.coroutines.CancellableContinuation

class DeviceConnectStatusListener(private val continuation: CancellableContinuation<ResponseBean<Any>>,
                                  private val model: PumpDeviceControlViewModel) : BleConnectStatusListener {

    override fun onConnectStatusChanged(devId: String?, status: String?) {
        // A null status returns at once, and any other string than the three matched below falls
        // through the when without resuming.
        status ?: return
        when (status) {
            "CONNECTED" -> {
                ResponseBean<Any>().apply { code = 200;data = devId }.apply {
                    continuation.safeResume(this)
                }
                LogUtils.e("连接成功")
            }
            "DISCONNECT" -> {
                ResponseBean<Any>().apply { code = 100;data = devId }.apply {
                    continuation.safeResume(this)
                }
                LogUtils.e("连接取消")
            }
            "CONNECT_BREAK" -> {
                ResponseBean<Any>().apply { code = 201;data = devId }.apply {
                    continuation.safeResume(this)
                    LogUtils.e("连接中断")
                    // Only the break case also posts the bean to the view model's
                    // changeDeviceStatusResult, so its observers hear of it too.
                    model.changeDeviceStatusResult.postValue(this)
                }
            }
        }
    }
}
