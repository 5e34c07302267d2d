/*
 * Runs a member update as a nested flow. Member data from updateMemberFlowBlock passes through
 * UpdateMemberTransformCollector, which calls the SDK and emits its response into an outer flow.
 * The view model's error, start and completion handlers wrap that outer flow before
 * UpdateMemberResultCollector stores each response.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun FamilyMemberViewModel.updateMemberCoroutine(userMemberBean: UserMemberBean) {
    val memberFlow = flow(updateMemberFlowBlock(userMemberBean))
            .flowOn(Dispatchers.Main)
    // Inside this builder, this is the outer collector, so each SDK response flows on to catch and
    // the result collector.
    flow<ResponseBean<Any>> {
                memberFlow.collect(UpdateMemberTransformCollector(this))
            }
            .flowOn(Dispatchers.Main)
            .catch(updateMemberErrorHandler(this))
            .onStart(updateMemberStartHandler(this))
            .onCompletion(updateMemberCompletionHandler(this))
            .collect(UpdateMemberResultCollector(viewModel = this))
}
