/*
 * Runs a verification-code check as a cold flow: CheckVerifyCodeFlow supplies user details on the
 * IO dispatcher, a callback-based SDK call is turned into a suspending result, and the outcome
 * lands in the model's checkVerifyCodeResult. A loading dialog tagged checkVerifyCode is shown
 * when collection starts and dismissed on completion, whether it succeeded or failed.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds the user details for the check, then calls the check-code API inside
 * a suspending coroutine wrapper and publishes the result.
 */
internal class CheckVerifyCodeLauncher(
    private val emailStr: String,
    private val code: String,
    private val countryCodeStr: String,
    private val type: Int,
    private val model: SendVerifyCodeViewModel,
) {
    suspend fun run() {
        // The flow builder's collector is passed in, so each user it emits flows into the
        // transform below.
        flow { CheckVerifyCodeFlow(emailStr, code, countryCodeStr)(this) }
            .flowOn(Dispatchers.IO)
            .transform { user ->
                val result = suspendCancellableCoroutine<ResponseBean<Int>> { cont ->
                    val smartUser = ThingHomeSdk.getUserInstance()
                    // The continuation goes to VerifyCodeSendCallback, so this transform stays
                    // suspended until that continuation is resumed or the coroutine is cancelled.
                    smartUser.checkCodeWithUserName(
                        user.email, "",
                        user.countryCode, user.verifyCode, type,
                        VerifyCodeSendCallback(user, type, cont),
                    )
                }
                emit(result)
            }
            .flowOn(Dispatchers.Main)
            .catch {
                // Upstream failures are reported to the model as a status of -1.
                model.checkVerifyCodeResult.value = ResponseBean<Int>().apply { status = -1 }
            }
            .onStart { model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "checkVerifyCode" } }
            .onCompletion { model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "checkVerifyCode" }) }
            .collect {
                model.checkVerifyCodeResult.value = it
            }
    }
}
