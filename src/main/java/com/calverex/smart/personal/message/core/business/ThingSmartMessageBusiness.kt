/*
 * Wraps the message list and user privacy property requests. Each one is built as an ApiParams
 * with a session required and handed to an inherited Business helper along with the caller's
 * listener. The two message list methods post identical fields and differ only in the version of
 * thing.m.msg.list they request, 5.2 versus 5.1.
 */
package com.calverex.smart.personal.message.core.business

import com.calverex.sdk.personal.bean.UserExtraPropertyBean
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.sdk.bean.message.MessageListBean

class ThingSmartMessageBusiness : Business() {
    fun getMsgListBySrcIdSplitEncryptImageKey(
        offset: Int,
        limit: Int,
        msgType: Int,
        msgSrcId: String?,
        callback: ResultListener<MessageListBean>
    ) {
        // offset and limit pass through as given, so the caller tracks paging between calls.
        val iThingBusiness =
            ApiParams("thing.m.msg.list", "5.2").apply {
                setSessionRequire(true)
                putPostData("msgSrcId", msgSrcId)
                putPostData("offset", offset)
                putPostData("limit", limit)
                putPostData("msgType", msgType)
            }
        asyncRequest(iThingBusiness, MessageListBean::class.java, callback)
    }

    fun getMsgListBySrcIdByEncrypt(
        offset: Int,
        limit: Int,
        msgType: Int,
        msgSrcId: String?,
        callback: ResultListener<MessageListBean>
    ) {
        // Same fields as the method above; only the version string differs.
        val iThingBusiness =
            ApiParams("thing.m.msg.list", "5.1").apply {
                setSessionRequire(true)
                putPostData("msgSrcId", msgSrcId)
                putPostData("offset", offset)
                putPostData("limit", limit)
                putPostData("msgType", msgType)
            }
        asyncRequest(iThingBusiness, MessageListBean::class.java, callback)
    }

    fun requestPrivacyAuthorizationStatus(
        code: String?,
        listener: ResultListener<ArrayList<UserExtraPropertyBean>>
    ) {
        // The code value is posted as it is, and the reply is read as a list of
        // UserExtraPropertyBean.
        val api = ApiParams("thing.m.user.properties.get", "2.0")
                .apply {
                    this.putPostData("code", code)
                    this.setSessionRequire(true) }
        asyncArrayList(api,
            UserExtraPropertyBean::class.java, listener)
    }

    fun updatePrivacyAuthorizationStatus(
        params: String?,
        listener: ResultListener<Boolean>?
    ) {

        val api = ApiParams("thing.m.user.property.setting", "2.0").apply {
            // params goes out unchanged under props, and the Boolean result reaches the listener.
            this.putPostData("props", params)
            this.setSessionRequire(true)
        }
        asyncRequestBoolean(api, listener)
    }
}
