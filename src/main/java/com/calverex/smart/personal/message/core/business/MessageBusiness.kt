/*
 * Sends requests that mark messages as read and that look up a family, through the inherited
 * Business helpers. Each method builds an ApiParams at version 1.0 that requires a session, posts
 * one identifying value and, for the read calls, the message type, then passes the caller's
 * listener along. The read calls expect a Boolean and the lookups expect a FamilyGroupBean.
 */
package com.calverex.smart.personal.message.core.business

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean

class MessageBusiness : Business() {

    companion object {
        /**
         * The two read actions stay private to this class, while the family lookup actions are
         * public.
         */
        private const val API_MESSAGE_HAS_READ_ALL = "thing.m.msg.read.all"
        private const val API_MESSAGE_HAS_READ = "thing.m.msg.read.batch"
        const val GET_FAMILY_BY_DEVICE = "thing.m.device.family.get"
        const val GET_FAMILY_BY_SCENE = "thing.m.linkage.rule.queryFamilyName"
    }

    fun readAllMessage(msgType: Int, listener: ResultListener<Boolean>?) {
        val api = ApiParams(API_MESSAGE_HAS_READ_ALL, "1.0")
        api.setSessionRequire(true)
        api.putPostData("msgType", msgType)
        asyncRequestBoolean(api, listener)
    }

    fun readMessageList(msgType: Int, msgSrcIds: String?, listener: ResultListener<Boolean>?) {
        val api = ApiParams(API_MESSAGE_HAS_READ, "1.0")
        api.setSessionRequire(true)
        api.putPostData("msgType", msgType)
        // Null or empty ids leave the ids field out, so a null msgSrcIds sends only msgType.
        if (!msgSrcIds.isNullOrEmpty()) {
            api.putPostData("ids", msgSrcIds)
        }
        asyncRequestBoolean(api, listener)
    }

    fun getFamilyByDevice(devId: String?, listener: ResultListener<FamilyGroupBean>?) {
        val api = ApiParams(GET_FAMILY_BY_DEVICE, "1.0")
        api.setSessionRequire(true)
        api.putPostData("devId", devId)
        asyncRequest(api, FamilyGroupBean::class.java, listener)
    }

    fun getFamilyByScene(ruleId: String?, listener: ResultListener<FamilyGroupBean>?) {
        val api = ApiParams(GET_FAMILY_BY_SCENE, "1.0")
        api.setSessionRequire(true)
        api.putPostData("ruleId", ruleId)
        asyncRequest(api, FamilyGroupBean::class.java, listener)
    }

}
