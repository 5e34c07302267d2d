/*
 * Fetches one home's details: each value from a background source flow triggers an SDK request
 * whose callback resumes the coroutine, and the result goes to getHomeInfoResult behind a tagged
 * loading dialog.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private class GetHomeInfoFlow(
    private val homeId: Long,
    private val model: FamilySettingViewModel,
) {


    /**
     * 获取家庭详细
     */
    suspend operator fun invoke() {

        val homeIdsFlow = flow(GetHomeInfoSource()).flowOn(Dispatchers.IO)

        val homesInfoFlow = flow {
            homeIdsFlow.collect { _ ->
                val data = suspendCancellableCoroutine<ResponseBean<UserHomeBean>> {
                    ThingHomeSdk.newHomeInstance(homeId)
                        .getHomeDetail(GetHomeInfoData3Callback(model, it, homeId))
                }
                emit(data)
            }
        }
            .flowOn(Dispatchers.Main)
            .catch(GetHomeInfoCatch(model))
            .onStart {
                model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "getHomeInfo" }
            }
            .onCompletion {
                // Runs after catch, so the dialog is dismissed on success and on a handled error
                // alike; its flag matches the one shown in onStart.
                model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "getHomeInfo" })
            }

        homesInfoFlow.collect {
            model.getHomeInfoResult.value = it
        }
    }
}
