/*
 * Replaces each upstream device id with the result of a P2P connection and passes that result
 * downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 进行设备id转换
 *
 * 摄像头未在连接中时，通过选中的设备id连接P2P，并发送连接结果
 */
class DeviceIdTransformCollector constructor(
    private val collector: FlowCollector<Any?>,
    private val model: MessageVideoViewModel,
    private val devID : String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as String
        // While a connection is in progress, 0 is emitted instead of a response bean, so
        // downstream must accept both.
        if (model.mAppService?.cameraP2P!!.isConnecting) {
            collector.emit(0)
            return
        }
        // A failed connect rethrows here, and nothing is emitted.
        val responseBean: ResponseBean<Any> = suspendCancellableCoroutine {
            model.mAppService?.cameraP2P!!.connect(devID, ConnectDeviceCallBack(model, it))
        }
        collector.emit(responseBean)
    }
}
