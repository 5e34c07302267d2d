/*
 * Loads do-not-disturb info for a DndListViewModel. A source flow runs on IO, and its items are
 * handed on Main to DndInfoStepCollector together with the outer collector. Each resulting
 * emission triggers a do-not-disturb list fetch, and the fetched bean goes to DndInfoCollector.
 * Start, completion and error hooks receive showLoading and the view model.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.personal.message.core.api.PersonalMessageCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun DndListViewModel.loadDndInfo(showLoading: Boolean) {
    val source = dndInfoSource(showLoading)
        .flowOn(Dispatchers.IO)
    flow<ResponseBean<Any>> { source.collect(DndInfoStepCollector(this, this@loadDndInfo)) }
        .flowOn(Dispatchers.Main)
        // The incoming value is ignored; the do-not-disturb list is fetched instead.
        .transform { _ ->
            val bean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
                PersonalMessageCore.newThingSmartMessageSettingCore().getNodisturbList(NodisturbListCallback(this@loadDndInfo, cont))
            }
            emit(bean)
        }
        .flowOn(Dispatchers.Main)
        .catch { onDndInfoError(this@loadDndInfo) }
        .onStart { onDndInfoStart(showLoading, this@loadDndInfo) }
        .onCompletion { onDndInfoCompletion(showLoading, this@loadDndInfo) }
        .collect(DndInfoCollector(this))
}
