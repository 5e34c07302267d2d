/*
 * Renames a home by passing the new name, the bean's location fields and the given room list to
 * the home SDK, then saves the renamed bean through the local DAO. The SDK callback is bridged
 * into a suspending call inside a flow. Progress is pushed to loadingFlow as Start, then the
 * response, then Complete.
 */
package com.solleza.comfyer.family.vm.setting

import androidx.lifecycle.viewModelScope
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.resume

fun FamilySettingViewModel.upDataHomeName(
    rooms: ArrayList<String>,
    userHomeBean: UserHomeBean,
    homeName: String
) {
    viewModelScope.launch {

        // Emits a single trigger value that starts the home update below
        val upDataRoomsFlow = flow {
            // The emitted count is only a trigger; the transform below ignores its value.
            emit(rooms.size)
        }.flowOn(Dispatchers.IO)
        // The flowOn call below runs this SDK call on the main dispatcher, while the later flowOn
        // keeps the DAO write on IO.
        val upDataFamilyFlow = upDataRoomsFlow.transform { _ ->
            emit(suspendCancellableCoroutine<ResponseBean<UserHomeBean>> { c ->
                ThingHomeSdk.newHomeInstance(userHomeBean.homeId)
                    .updateHome(
                        homeName,
                        userHomeBean.lon,
                        userHomeBean.lat,
                        userHomeBean.geoName,
                        rooms,
                        true,
                        object : IThingHomeResultCallback {
                            // The returned HomeBean is ignored; the result is a copy of the input
                            // bean with only homeName changed.
                            override fun onSuccess(bean: HomeBean?) {
                                c.resume(
                                    ResponseBean.success(
                                        userHomeBean.copy(homeName = homeName)
                                    )
                                )
                            }

                            override fun onError(code: String?, error: String?) {
                                // SDK failures resume with an error response rather than an
                                // exception, so catch below does not see them; null code or
                                // message become "-1" or a default text.
                                c.resume(
                                    ResponseBean.error(
                                        code ?: "-1", error ?: "请求错误"
                                    )
                                )
                            }
                        }
                    )
            })
        }.flowOn(Dispatchers.Main)


        // The bean is saved locally only when the response carries data, and the response is
        // passed on either way.
        upDataFamilyFlow.transform {
            it.data?.let { bean ->
                userHomeDao.upDateHome(bean)
            }
            emit(it)
        }.flowOn(Dispatchers.IO)
            .catch {
                // Only exceptions thrown upstream, such as from the DAO write, reach this and
                // become an Error with empty fields.
                loadingFlow.tryEmit(LoadingBean.Error("",""))
            }
            .onStart {
                loadingFlow.tryEmit( LoadingBean.Start)
            }
            .onCompletion {
                // Runs after the response or after catch, so Complete is always the last state
                // emitted.
                loadingFlow.tryEmit( LoadingBean.Complete)
            }.collect {
                loadingFlow.tryEmit( it.toLoadingBean())
            }
    }
}
