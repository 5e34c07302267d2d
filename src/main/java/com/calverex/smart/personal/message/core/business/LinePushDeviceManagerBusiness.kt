/*
 * Builds requests for the push-device and message-notification endpoints and hands each one to the
 * inherited Business helpers, together with a result type and the caller's listener. Every method
 * creates a fresh ApiParams from one of the companion action names at version 1.0 and adds post
 * data. It then calls asyncArrayList, asyncRequestBoolean or asyncRequest, and results come back
 * only through the listener. The class keeps no state of its own, so the calls can be made in any
 * order.
 */
package com.calverex.smart.personal.message.core.business

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean

class LinePushDeviceManagerBusiness : Business() {

    /**
     * Action names used as the ApiParams name; each public method uses exactly one of them.
     */
    companion object {
        const val PUSH_DEVICE_LIST = "thing.m.group.support.push.device.list"
        const val PUSH_DEVICE_BATCH_SAVE = "thing.m.my.checked.push.device.batch.save"
        const val CHECKED_PUSH_DEVICE_LIST = "thing.m.my.checked.push.device.list"
        const val PUSH_DEVICE_FINAL_SAVE = "thing.m.my.checked.push.device.final.save"
        const val GET_LINE_OAUTH2_STATE = "thing.p.messier.state.identity.store"

        // 消息推送开关状态
        const val GET_MSG_NOTICE_SWITCH_STATUS = "thing.m.msg.notice.switch.status"

        // 设置消息推送开关
        const val LINE_MSG_NOTICE_SET = "thing.m.msg.notice.switch.setting"
    }

    fun getPushDeviceList(homeId: Long, listener: ResultListener<ArrayList<LinePushDeviceBean>>) {
        val api = ApiParams(PUSH_DEVICE_LIST, "1.0")
        api.setSessionRequire(true)
        // Only this method attaches a group id, and homeId is passed through unchanged.
        api.setGid(homeId)
        asyncArrayList(api, LinePushDeviceBean::class.java, listener)
    }

    fun savePushDeviceList(devIds: List<String>, listener: ResultListener<Boolean>?) {
        val api = ApiParams(PUSH_DEVICE_BATCH_SAVE, "1.0")
        api.putPostData("devIds", devIds)
        asyncRequestBoolean(api, listener)
    }

    fun getCheckedPushDeviceList(listener: ResultListener<ArrayList<LinePushDeviceBean>>?) {
        val api = ApiParams(CHECKED_PUSH_DEVICE_LIST, "1.0")
        asyncArrayList(api, LinePushDeviceBean::class.java, listener)
    }

    fun saveFinalPushDeviceList(devIds: List<String>, listener: ResultListener<Boolean>?) {
        val api = ApiParams(PUSH_DEVICE_FINAL_SAVE, "1.0")
        api.putPostData("devIds", devIds)
        asyncRequestBoolean(api, listener)
    }

    fun getLineUUid(uid: String?, nativeUrl: String?, appId: Int, listener: ResultListener<String>?) {
        val params = ApiParams(GET_LINE_OAUTH2_STATE, "1.0")
        val jsonObject = JSONObject().apply {
            put("uid", uid)
            put("nativeUrl", nativeUrl)
            put("appId", appId)
        }
        jsonObject.toJSONString()
        // The JSONObject itself is posted under the single key value, nesting uid, nativeUrl and
        // appId; the String result goes back to the listener.
        params.putPostData("value", jsonObject)
        asyncRequest(params, String::class.java, listener)
    }

    fun getPushSwitchStatusByType(type: Int, listener: ResultListener<Boolean>?) {
        val params = ApiParams(GET_MSG_NOTICE_SWITCH_STATUS, "1.0")
        params.setSessionRequire(true)
        params.putPostData("type", type)
        asyncRequest(params, Boolean::class.java, listener)
    }

    fun setPushSwitchByType(type: Int, isClose: Boolean, listener: ResultListener<Boolean>?) {
        val params = ApiParams(LINE_MSG_NOTICE_SET, "1.0")
        params.setSessionRequire(true)
        params.putPostData("type", type)
        // The flag is posted as close beside the type, and the Boolean reply reaches the listener.
        params.putPostData("close", isClose)
        asyncRequest(params, Boolean::class.java, listener)
    }

}
