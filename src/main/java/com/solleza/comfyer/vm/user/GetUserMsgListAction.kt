/*
 * Runs one alarm message query for a device as a flow. The source built from userMsgListLoading
 * runs on IO, and each value it emits starts one SDK query on Main. The SDK's callback is wrapped
 * into a suspending call, and its response is passed downstream. Errors, start, completion and
 * each result go to handlers built around the shared model.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GetUserMsgListAction(
    private val showLoading: Boolean,
    private val model: MsgCenterListViewModel,
    private val devId: String,
    private val startTime: Int,
    private val endTime: Int,
    private val msgCodes: Array<String?>,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Suspends until the whole pipeline finishes, because collect is the terminal call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each flowOn covers only the operators above it, so the first one moves the source to IO
        // and the second runs transform on Main.
        flow(userMsgListLoading(showLoading))
            .flowOn(Dispatchers.IO)
            // Each upstream value triggers one message-list query
            .transform {
                // Suspends until UserMsgListCallback resumes the continuation it is given.
                val response = suspendCancellableCoroutine<ResponseBean<ArrayList<CameraMessageBean>>> {
                    // If mTyCameraMessage is null, this throws inside transform, and the catch
                    // below handles it.
                    model.mTyCameraMessage!!
                        .getAlarmDetectionMessageList(
                            devId, startTime, endTime,
                            msgCodes, offset, limit, UserMsgListCallback(it)
                        )
                }
                emit(response)
            }.flowOn(Dispatchers.Main)
            .catch(userMsgListError(model))
            .onStart(userMsgListStart(showLoading, model))
            .onCompletion(userMsgListEnd(showLoading, model))
            .collect(userMsgListCollector(model))
    }
}
