/*
 * Runs one invitation-message query for a home: a Flow<Int> from InvitationMessageRequest drives
 * InvitationMessageTransform, and its ResponseBean results reach InvitationMessageCollector,
 * wrapped by error handling and loading-dialog hooks.
 */
package com.solleza.comfyer.family.vm.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 邀请消息获取组件
 *
 * 获取邀请消息列表，封装 Flow 构建和收集逻辑
 */
internal class InvitationMessageFetch(
    private val viewModel: FamilySettingViewModel,
    private val homeId: Long
) {

    suspend operator fun invoke() {
        val source = flow(InvitationMessageRequest())
            .flowOn(Dispatchers.Main)

        flow {
            InvitationMessageTransform(source, homeId).collect(this)
        }
            .flowOn(Dispatchers.Main)
            .catch { error ->
                InvitationMessageErrorHandler(viewModel).invoke(error)
            }
            .onStart {
                InvitationMessageShowLoading(viewModel).invoke()
            }
            .onCompletion {
                InvitationMessageDismissLoading(viewModel).invoke()
            }
            .collect(InvitationMessageCollector(viewModel))
    }
}
