/*
 * Runs the push-switch update for AppMsgNotificationViewModel as a flow pipeline; each factory
 * returns one stage's lambda, and setPushStatusBlock chains them into a coroutine body. The start
 * stage marks _setPushStatus as loading, the transform saves a true result through SPData before
 * passing it on, the collector reports each value as success, and exceptions thrown above the
 * catch stage are reported as fail.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal class PushStatusCollector(
    private val model: AppMsgNotificationViewModel,
) : FlowCollector<Boolean> {
    /**
     * Every value that reaches this collector, true or false, is reported to _setPushStatus as
     * success.
     */
    override suspend fun emit(value: Boolean) {
        model._setPushStatus.success(value)
    }
}

internal fun pushStatusSource(): suspend FlowCollector<Boolean>.() -> Unit =
    {
    }

/**
 * Only a true result writes isOpen to the stored push switch; false is still emitted, so the
 * collector reports success with the value false.
 */
internal fun pushStatusTransform(
    isOpen: Boolean,
): suspend FlowCollector<Boolean>.(Boolean) -> Unit =
    { success ->
        if (success) {
            SPData.instance.setPushSwitch(isOpen)
        }
        emit(success)
    }

internal fun pushStatusError(
    model: AppMsgNotificationViewModel,
): suspend FlowCollector<Boolean>.(Throwable) -> Unit =
    { e ->
        model._setPushStatus.fail(e)
    }

internal fun pushStatusStart(
    model: AppMsgNotificationViewModel,
): suspend FlowCollector<Boolean>.() -> Unit =
    {
        model._setPushStatus.loading()
    }

internal fun pushStatusCompletion(
    model: AppMsgNotificationViewModel,
): suspend FlowCollector<Boolean>.(Throwable?) -> Unit =
    {
    }

/**
 * Coroutine body run by setPushStatus: the source runs on IO, the result handling on Main.
 */
internal fun setPushStatusBlock(
    model: AppMsgNotificationViewModel,
    isOpen: Boolean,
): suspend CoroutineScope.() -> Unit =
    {
        flow(pushStatusSource())
            .flowOn(Dispatchers.IO)
            .transform(pushStatusTransform(isOpen))
            .flowOn(Dispatchers.Main)
            .catch(pushStatusError(model))
            .onStart(pushStatusStart(model))
            .onCompletion(pushStatusCompletion(model))
            .collect(PushStatusCollector(model))
    }
