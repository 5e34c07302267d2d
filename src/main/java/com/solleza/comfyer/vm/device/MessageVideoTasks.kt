package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Connects the camera for MessageVideoViewModel.connectDevice: emits the camera's answer once
 * connected; a failure goes to connectDeviceResult as status -1 and emits nothing.
 */
internal fun MessageVideoViewModel.connectDeviceFlow(devID: String): Flow<String> = flow {
    // Any failure, including a null service or session, goes to the catch below:
    // connectDeviceResult gets false with the message, and nothing is emitted.
    emit(suspendCancellableCoroutine<String> { mAppService!!.cameraP2P!!.connect(devID, TimeSliceStringCallback(it)) })
}.catch { connectDeviceResult.value = ResponseBean(false, msg = it.message) }

/** The device to connect, for ConnectDeviceWork. */
internal fun connectDeviceSource(devID: String): suspend FlowCollector<String>.() -> Unit = { emit(devID) }
