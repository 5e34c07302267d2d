/*
 * Runs a one-shot flow that waits out the loading animation, wraps the SDK's callback-based
 * invited-member update as a suspending call, and writes success or failure to
 * updateInvitationResult. Loading signals tagged updateInvitation bracket the whole run.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

// Updates a pending invitation through the SDK and publishes the outcome to the view model.
private suspend fun updateInvitationBlock(
    data: UserMemberBean,
    viewModel: FamilyMemberViewModel,
) {
    // The emitted 0 is only a trigger; transform ignores it and makes the SDK call once, after the
    // delay.
    flow {
        delay(Config.LOADING_ANIMATION_TIME)
        emit(0)
    }.flowOn(Dispatchers.Main)
        .transform<Int, ResponseBean<String>> {
            // Suspends until a callback resumes it; cancelling the collecting coroutine ends the
            // wait early.
            suspendCancellableCoroutine<ResponseBean<String>> { cancellableContinuation ->
                ThingHomeSdk.getMemberInstance().updateInvitedMember(
                    data.invitationId,
                    data.invitationName,
                    data.invitationRole,
                    object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            LogUtils.e("updateInvitedMember onError->code=${code},error=${error}")
                            // The exception escapes transform and reaches catch, which converts it
                            // into a status -1 response.
                            cancellableContinuation.resumeWithException(TuyaErrorException(code, error))
                        }

                        override fun onSuccess() {
                            cancellableContinuation.safeResume(
                                ResponseBean<String>().apply {
                                    status = 200
                                }
                            )
                        }
                    }
                )
            }.let {
                emit(it)
            }
        }.flowOn(Dispatchers.Main)
        .catch { e ->
            viewModel.updateInvitationResult.value = ResponseBean<String>().apply {
                status = -1
                // Other exception types still yield status -1 but keep the default message.
                if (e is TuyaErrorException) {
                    message = e.errorMessage
                }
            }
        }
        .onStart {
            viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
                flag = "updateInvitation"
            }
        }
        .onCompletion {
            // Sits after catch, so it runs on success and on handled failure alike and closes the
            // dialog opened in onStart.
            viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                flag = "updateInvitation"
            })
        }
        .collect {
            // Runs in the caller's context, since flowOn moves only the stages above it to Main;
            // the same holds for catch, onStart and onCompletion.
            viewModel.updateInvitationResult.value = it
        }
}
