package com.calverex.smart.personal.message.core.api

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType

/**
 * Message centre operations; results arrive through the given listener or callback, which may be
 * null where the type allows.
 */
interface IThingSmartMessageCore {
    /**
     * Releases resources held for pending requests; call when the owner goes away.
     */
    fun onDestroy()

    /**
     * 拉取沃临线推送设备列表
     * @param listener
     */
    fun getCheckedPushDeviceList(listener: Business.ResultListener<List<LinePushDeviceBean>>?)

    /*
    拉取沃临线推送可选设备列表
     */
    fun getSupportPushDeviceList(
        homeId: Long,
        listener: Business.ResultListener<List<LinePushDeviceBean>>?
    )

    /**
     * savePushDeviceList and saveFinalPushDeviceList take the full list of device ids to store.
     */
    fun savePushDeviceList(devIds: List<String>, listener: Business.ResultListener<Boolean>?)

    fun saveFinalPushDeviceList(devIds: List<String>, listener: Business.ResultListener<Boolean>?)

    fun getFamilyByDevice(devId: String?, listener: Business.ResultListener<FamilyGroupBean>?)

    fun getFamilyByScene(sceneId: String?, listener: Business.ResultListener<FamilyGroupBean>?)

    /**
     * appId is passed with uid and nativeUrl to obtain the id returned through the listener.
     */
    fun getLineUUid(
        uid: String?,
        nativeUrl: String?,
        appId: Int,
        listener: Business.ResultListener<String>?
    )

    /**
     * 读取消息
     *
     * @param msgType
     * @param msgSrcIds
     * @param listener
     */
    fun readMessageList(
        msgType: Int,
        msgSrcIds: String?,
        listener: Business.ResultListener<Boolean>?
    )

    /**
     * 删除消息
     *
     * @param msgType
     * @param idList
     * @param msgSrcIdList
     * @param callback
     */
    fun deleteMessageByIds(
        msgType: Int,
        idList: List<String>?,
        msgSrcIdList: List<String>?,
        callback: IBooleanCallback?
    )

    /**
     * Asks whether there are new messages.
     */
    fun requestMessageNew(callback: IThingDataCallback<MessageHasNew>?)

    /**
     * 全部已读
     *
     * @param msgType
     * @param listener
     */
    fun readAllMessage(msgType: Int, listener: Business.ResultListener<Boolean>?)

    /**
     * 已读数据
     *
     * @param msgType
     * @param msgSrcId
     * @param callback
     */
    fun readMessageByIds(
        msgType: Int,
        msgSrcId: String?,
        callback: IThingDataCallback<Boolean>?
    )

    /**
     *
     * @param offset     分页每页开始点
     * @param limit      分页每页显示数
     * @param msgType    获取数据来源
     * @param msgSrcId   消息源ID(联动传ruleId)
     * @param callback   回调
     */
    fun getMessageListByMsgSrcId(
        offset: Int, limit: Int, msgType: Int, msgSrcId: String?,
        encryptImage: Boolean, callback: IThingDataCallback<MessageListBean?>?,
    )

    /**
     * getMsgListBySrcIdSplitEncryptImageKey
     *
     * @param offset     分页每页开始点
     * @param limit      分页每页显示数
     * @param msgType    获取数据来源
     * @param msgSrcId   消息源ID(联动传ruleId)
     * @param callback   回调
     * @param encryptImage   图片是否加密
     * @param splitImageKey   图片加密时，如果加密key和iv_id存在，则拆分出来
     */
    fun getMsgListBySrcIdSplitEncryptImageKey(
        offset: Int, limit: Int, msgType: Int, msgSrcId: String?, encryptImage: Boolean,
        splitImageKey: Boolean, callback: IThingDataCallback<MessageListBean?>?,
    )

    /**
     * 获取加密图片key信息
     *
     * @param requestList
     */
    fun getMessageEncryptImageKeyList(
        requestList: List<MessageEncryptImageKeyRequest>,
        callback: IThingDataCallback<List<MessageEncryptImageKeyBean>>,
    ) {
        // Default body goes straight to the SDK message instance, so implementers need not
        // override it.
        ThingHomeSdk.getMessageInstance().getMessageEncryptImageKeyList(requestList, callback)
    }

    /**
     * @param type 消息类型
     * @param listener 回调
     *
     * 获取消息的推送开关状态
     */
    fun getPushSwitchStatusByType(type: Int, listener: Business.ResultListener<Boolean>?)

    /**
     * @param type 消息类型
     * @param isClose 是否关闭开关
     * @param listener 回调
     * 设置消息的推送开关状态
     */
    fun setPushSwitchStatusByType(
        type: Int,
        isClose: Boolean,
        listener: Business.ResultListener<Boolean>?
    )

    /**
     * @param msgType 消息类型
     * @param callback 回调
     *
     * 全量拉取消息
     */
    fun requestMessageListByType(
        offset: Int, limit: Int, msgType: MessageType,
        callback: IThingDataCallback<MessageListBean?>?
    )
}
