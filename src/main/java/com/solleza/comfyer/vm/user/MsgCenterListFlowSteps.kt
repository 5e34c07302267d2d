package com.solleza.comfyer.vm.user

import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The steps of the alarm message list's flow part (`GetUserMsgListAction`), as
 * `MsgCenterListViewModel.getUserMsgList` runs them: the trigger after the loading delay, status
 * -1 on a failure, the loading dialog while the query runs, and the list to the page.
 */

internal fun userMsgListLoading(showLoading: Boolean): suspend FlowCollector<Int>.() -> Unit = {
    if (showLoading) delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}

/**
 * A failure sets status -1 and leaves data unset.
 */
internal fun userMsgListError(model: MsgCenterListViewModel): suspend FlowCollector<ResponseBean<ArrayList<CameraMessageBean>>>.(Throwable) -> Unit =
    { model.getUserMsgListResult.value = ResponseBean<ArrayList<CameraMessageBean>>().apply { status = -1 } }

/**
 * The show and dismiss events carry the same flag, "getUserMsgList".
 */
internal fun userMsgListStart(showLoading: Boolean, model: MsgCenterListViewModel): suspend FlowCollector<ResponseBean<ArrayList<CameraMessageBean>>>.() -> Unit =
    { if (showLoading) model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "getUserMsgList" } }

/**
 * Dismissed with postValue, so the end step may run on any thread.
 */
internal fun userMsgListEnd(showLoading: Boolean, model: MsgCenterListViewModel): suspend FlowCollector<ResponseBean<ArrayList<CameraMessageBean>>>.(Throwable?) -> Unit =
    { if (showLoading) model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "getUserMsgList" }) }

/**
 * Each list answer goes to the same LiveData as the failure.
 */
internal fun userMsgListCollector(model: MsgCenterListViewModel) =
    FlowCollector<ResponseBean<ArrayList<CameraMessageBean>>> { model.getUserMsgListResult.value = it }
