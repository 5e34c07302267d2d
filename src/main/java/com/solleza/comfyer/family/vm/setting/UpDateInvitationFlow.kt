/*
 * Supplies the parts of the invitation update flow: a timed trigger, an error handler that records
 * a failed result, and start and completion hooks that show and hide the loading dialog.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds back its single emission until Config.LOADING_ANIMATION_TIME has passed.
 */
internal suspend fun FlowCollector<Int>.upDateInvitationDelay() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}

internal fun FamilyMemberViewModel.upDateInvitationError(): suspend FlowCollector<ResponseBean<String>>.(Throwable) -> Unit =
    { e ->
        updateInvitationResult.value =
            ResponseBean<String>().apply {
                status=-1
                // Only a TuyaErrorException supplies a message; any other throwable leaves status
                // -1 with the bean's default message.
                if (e is TuyaErrorException) {
                    message=e.errorMessage
                }
            }
    }

internal fun FamilyMemberViewModel.upDateInvitationStart(): suspend FlowCollector<ResponseBean<String>>.() -> Unit =
    {
        loadingChange.showDialog.value = LoadingChangeBean()
            .apply {
                flag = "upDataInvitation"
            }
    }

internal fun FamilyMemberViewModel.upDateInvitationCompletion(): suspend FlowCollector<ResponseBean<String>>.(Throwable?) -> Unit =
    {
        loadingChange.dismissDialog.postValue(
            LoadingChangeBean()
                .apply {
                    // Uses the same flag as upDateInvitationStart, so this dismissal pairs with
                    // the dialog shown there.
                    flag = "upDataInvitation"
                }
        )
    }
