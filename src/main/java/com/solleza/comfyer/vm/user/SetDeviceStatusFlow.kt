/*
 * Builds a three-stage flow of Int triggers and collects it in place, so the call suspends until
 * the flow ends. Each flowOn applies only to the stages above it: the source and the last
 * transform run on Dispatchers.IO, and the delay transform runs on Dispatchers.Main.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import com.calverex.smart.sdk.bean.push.PushType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

suspend fun AppMsgNotificationViewModel.setDeviceStatusFlow(isOpen: Boolean, pushType: PushType) = flow {
    emit(0)
}.flowOn(Dispatchers.IO).transform {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}.flowOn(Dispatchers.Main).transform {
    emit(0)
}.flowOn(Dispatchers.IO).catch {

}.onStart {

}.onCompletion {

}.collect {

}
