/*
 * Runs member removal for the view model. Values from removeMemberSource drive
 * RemoveMemberCollector, and its responses pass through the error, start and completion hooks
 * before RemoveMemberResultCollector hands them to the view model.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun FamilyMemberViewModel.removeMemberFlow(memberId: Long) = flow(removeMemberSource())
    .flowOn(Dispatchers.Main)
    .run {
        // Each upstream value triggers one member removal request
        flow<ResponseBean<Any>> { collect(RemoveMemberCollector(this, memberId)) }
            .flowOn(Dispatchers.Main)
            .catch(removeMemberError())
            .onStart(removeMemberStart())
            .onCompletion(removeMemberCompletion())
            .collect(RemoveMemberResultCollector(this@removeMemberFlow))
    }
