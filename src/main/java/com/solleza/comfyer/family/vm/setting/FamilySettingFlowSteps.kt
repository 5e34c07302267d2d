/*
 * Gives the home settings and member flows second names for existing steps. Each lambda builder
 * returns a suspend FlowCollector block for flow, catch, onStart or onCompletion, and that block
 * calls one view model step or handler. The plain extension functions forward directly and drop
 * any Throwable argument they do not pass on.
 */
package com.solleza.comfyer.family.vm.setting

import com.calverex.smart.home.sdk.bean.MemberWrapperBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserMemberBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The steps that the home settings' and members' flow parts name (updating a member, cancelling
 * or loading an invitation, deleting a home, loading its details): each hands on to the step of
 * this package that does the same work under its other name.
 */

internal typealias CancelMemberInvitationCodeCollector = CancelMemberInvitationCollector

/**
 * Another name for HomeInfoCallback, for code that asks for the home's details under this name.
 */
internal typealias GetHomeInfoData3Callback = HomeInfoCallback

internal fun updateMemberFlowBlock(userMemberBean: UserMemberBean): suspend FlowCollector<MemberWrapperBean>.() -> Unit =
    { updateMemberSource(userMemberBean) }

/**
 * Builds a new UpdateMemberErrorHandler every time the block runs, then invokes it with the
 * block's collector and Throwable. The start and completion builders below follow the same
 * pattern.
 */
internal fun updateMemberErrorHandler(viewModel: FamilyMemberViewModel): suspend FlowCollector<ResponseBean<Any>>.(Throwable) -> Unit =
    { UpdateMemberErrorHandler(viewModel)(this, it) }

internal fun updateMemberStartHandler(viewModel: FamilyMemberViewModel): suspend FlowCollector<ResponseBean<Any>>.() -> Unit =
    { UpdateMemberStartHandler(viewModel)(this) }

internal fun updateMemberCompletionHandler(viewModel: FamilyMemberViewModel): suspend FlowCollector<ResponseBean<Any>>.(Throwable?) -> Unit =
    { UpdateMemberCompletionHandler(viewModel)(this, it) }

/**
 * Runs cancelMemberInvitationDelay once per collection of the flow built from it.
 */
internal fun cancelMemberInvitationCodeSource(): suspend FlowCollector<Int>.() -> Unit = { cancelMemberInvitationDelay() }

/**
 * Unlike the start and completion builders, this one forwards the Throwable.
 */
internal fun FamilyMemberViewModel.cancelMemberInvitationCodeError(): suspend FlowCollector<ResponseBean<String>>.(Throwable) -> Unit =
    { cancelMemberInvitationError(it) }

internal fun FamilyMemberViewModel.cancelMemberInvitationCodeStart(): suspend FlowCollector<ResponseBean<String>>.() -> Unit =
    { showCancelMemberInvitationDialog() }

internal fun FamilyMemberViewModel.cancelMemberInvitationCodeCompletion(): suspend FlowCollector<ResponseBean<String>>.(Throwable?) -> Unit =
    { dismissCancelMemberInvitationDialog() }

/**
 * Wraps the continuation so the home deletion result resumes the suspended caller.
 */
internal fun dismissHomeCallback(continuation: CancellableContinuation<ResponseBean<Any>>) = DelHomeResultCallback(continuation)

internal fun FamilySettingViewModel.delHomeErrorHandler(e: Throwable) {
    reportDelHomeError(e)
}

internal fun FamilySettingViewModel.delHomeStartHandler() {
    showDelHomeLoading()
}

/**
 * Returned as a lambda so that flow runs emitAfterLoadingDelay once for each collection.
 */
internal fun GetHomeInfoSource(): suspend FlowCollector<Int>.() -> Unit = { emitAfterLoadingDelay() }

internal fun GetHomeInfoCatch(model: FamilySettingViewModel): suspend FlowCollector<ResponseBean<UserHomeBean>>.(Throwable) -> Unit =
    { model.homeInfoErrorHandler(it) }

/**
 * The flow is cold, so invitationMessageSource runs again each time it is collected.
 */
internal fun fetchInvitationMessage(): Flow<Int> = flow { invitationMessageSource() }

internal fun FamilyMemberViewModel.onInvitationMessageError(e: Throwable) {
    invitationMessageError(e)
}

internal fun FamilyMemberViewModel.onInvitationMessageStart() {
    invitationMessageLoading()
}

/**
 * e is ignored, so completion is the same whether the flow succeeded, failed or was cancelled.
 */
internal fun FamilyMemberViewModel.onInvitationMessageComplete(e: Throwable?) {
    invitationMessageCompletion()
}
