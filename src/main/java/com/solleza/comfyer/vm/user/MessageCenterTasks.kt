/*
 * Loads message pages from the cloud SDK for the message center and keeps a cache of pages by
 * message type. getMessageListByMsgSrcIdTask suspends on the SDK callback and turns success or
 * error into a ResponseBean. It then sets that bean on getMsgListResult after hiding any loading
 * it showed. hasContent classifies a time-slice JSON answer.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** The first page of each message type, as last loaded. */
private val msgListCache = HashMap<MessageType, ResponseBean<MessageListBean>>()

internal fun MessageCenterViewModel.setMsgListCache(summary: MessageType, page: ResponseBean<MessageListBean>) {
    // The map is file-level, so every MessageCenterViewModel shares it; storing again under the
    // same type replaces the earlier page.
    msgListCache[summary] = page
}

/** Loads one page of a source's messages of msgType into getMsgListResult (status 200 or -1). */
internal suspend fun getMessageListByMsgSrcIdTask(
    cache: Boolean, msgType: Int, msgSrcId: String?, pageNo: Int, pageSize: Int,
    refresh: Boolean, showLoading: Boolean, viewModel: MessageCenterViewModel
) {
    if (showLoading) viewModel.showLoading()
    val result = suspendCancellableCoroutine<ResponseBean<MessageListBean>> { continuation ->
        ThingHomeSdk.getMessageInstance().getMessageListByMsgSrcId(pageNo, pageSize, msgType, msgSrcId ?: "",
            true, true, object : IThingDataCallback<MessageListBean> {
                override fun onSuccess(result: MessageListBean?) {
                    continuation.safeResume(ResponseBean<MessageListBean>().apply {
                        status = 200
                        data = result
                    })
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.safeResume(ResponseBean<MessageListBean>().apply {
                        status = -1
                        message = errorMessage
                    })
                }
            })
    }
    // Loading is hidden only if it was shown, and only after the SDK has answered, whether with
    // success or error.
    if (showLoading) viewModel.hideLoading()
    viewModel.getMsgListResult.value = result
}

/** 1 when a time-slice answer holds slices, 2 when it holds none, 0 when it can't be read. */
internal fun String?.hasContent(): Int = try {
    // For example, {"items":[{}]} gives 1, while {"items":[]} or a missing items key gives 2. Null
    // turns into "", which JSONObject rejects, giving 0.
    if ((JSONObject(this ?: "").optJSONArray("items")?.length() ?: 0) > 0) 1 else 2
} catch (e: Exception) {
    0
}
