/*
 * Acts as a process-wide IThingSmartMessageCore by forwarding every interface call unchanged to
 * one private ThingSmartMessageImpl created with the object. It also offers factories that build
 * new, separate message, push and setting cores on each call. onDestroy on this object reaches
 * only the shared delegate, never any instance the factories returned. Callers therefore either
 * share the singleton or own a factory-built core and its lifecycle.
 */
package com.calverex.smart.personal.message.core.api

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.personal.message.core.config.ThingSmartMessageImpl
import com.calverex.smart.personal.message.core.config.ThingSmartMessagePushImpl
import com.calverex.smart.personal.message.core.config.ThingSmartMessageSettingImpl
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType

/**
 * Silences warnings about the explicit public modifiers on the factory functions.
 */
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
object PersonalMessageCore : IThingSmartMessageCore {

    /**
     * Created once, when the object is first initialized, and shared by every caller of
     * PersonalMessageCore.
     */
    private val mCore: IThingSmartMessageCore = ThingSmartMessageImpl()

    @JvmStatic
    public fun newThingSmartMessageCore(): IThingSmartMessageCore = ThingSmartMessageImpl()

    /**
     * Each call builds a new push core. The singleton holds none of these.
     */
    @JvmStatic
    public fun newThingSmartMessagePushCore(): IThingSmartMessagePushCore =
        ThingSmartMessagePushImpl()

    /**
     * Each call builds a new setting core, independent of mCore.
     */
    @JvmStatic
    public fun newThingSmartMessageSettingCore(): IThingSmartMessageSettingCore =
        ThingSmartMessageSettingImpl()

    /**
     * After this, any further calls through the singleton still go to the same mCore object, since
     * it is never replaced.
     */
    override fun onDestroy() {
        mCore.onDestroy()
    }

    override fun getCheckedPushDeviceList(listener: Business.ResultListener<List<LinePushDeviceBean>>?) {
        mCore.getCheckedPushDeviceList(listener)
    }

    override fun getSupportPushDeviceList(
        homeId: Long,
        listener: Business.ResultListener<List<LinePushDeviceBean>>?
    ) {
        mCore.getSupportPushDeviceList(homeId, listener)
    }

    override fun savePushDeviceList(
        devIds: List<String>,
        listener: Business.ResultListener<Boolean>?
    ) {
        mCore.savePushDeviceList(devIds, listener)
    }

    override fun saveFinalPushDeviceList(
        devIds: List<String>,
        listener: Business.ResultListener<Boolean>?
    ) {
        mCore.saveFinalPushDeviceList(devIds, listener)
    }

    override fun getFamilyByDevice(
        devId: String?,
        listener: Business.ResultListener<FamilyGroupBean>?
    ) {
        mCore.getFamilyByDevice(devId, listener)
    }

    override fun getFamilyByScene(
        sceneId: String?,
        listener: Business.ResultListener<FamilyGroupBean>?
    ) {
        mCore.getFamilyByScene(sceneId, listener)
    }

    override fun getLineUUid(
        uid: String?,
        nativeUrl: String?,
        appId: Int,
        listener: Business.ResultListener<String>?
    ) {
        mCore.getLineUUid(uid, nativeUrl, appId, listener)
    }

    /**
     * Here the source ids travel as one String, while deleteMessageByIds takes lists.
     */
    override fun readMessageList(
        msgType: Int,
        msgSrcIds: String?,
        listener: Business.ResultListener<Boolean>?
    ) {
        mCore.readMessageList(msgType, msgSrcIds, listener)
    }

    /**
     * This is the only method here that reports through IBooleanCallback.
     */
    override fun deleteMessageByIds(
        msgType: Int,
        idList: List<String>?,
        msgSrcIdList: List<String>?,
        callback: IBooleanCallback?
    ) {
        mCore.deleteMessageByIds(msgType, idList, msgSrcIdList, callback)
    }

    override fun requestMessageNew(callback: IThingDataCallback<MessageHasNew>?) {
        mCore.requestMessageNew(callback)
    }

    override fun readAllMessage(msgType: Int, listener: Business.ResultListener<Boolean>?) {
        mCore.readAllMessage(msgType, listener)
    }

    override fun readMessageByIds(
        msgType: Int,
        msgSrcId: String?,
        callback: IThingDataCallback<Boolean>?
    ) {
        mCore.readMessageByIds(msgType, msgSrcId, callback)
    }

    override fun getMessageListByMsgSrcId(
        offset: Int,
        limit: Int,
        msgType: Int,
        msgSrcId: String?,
        encryptImage: Boolean,
        callback: IThingDataCallback<MessageListBean?>?
    ) {
        // Arguments keep the interface order: offset and limit for paging, then type, source id
        // and image flag.
        mCore.getMessageListByMsgSrcId(
            offset,
            limit,
            msgType,
            msgSrcId,
            encryptImage,
            callback
        )
    }

    /**
     * splitImageKey is forwarded alongside encryptImage without being checked against it.
     */
    override fun getMsgListBySrcIdSplitEncryptImageKey(
        offset: Int, limit: Int, msgType: Int, msgSrcId: String?, encryptImage: Boolean,
        splitImageKey: Boolean, callback: IThingDataCallback<MessageListBean?>?
    ) {
        mCore.getMsgListBySrcIdSplitEncryptImageKey(
            offset, limit, msgType, msgSrcId, encryptImage, splitImageKey, callback
        )
    }

    /**
     * Overrides the interface's default body, so the call is routed through mCore, and mCore's own
     * version decides how the key list is fetched.
     */
    override fun getMessageEncryptImageKeyList(
        requestList: List<MessageEncryptImageKeyRequest>,
        callback: IThingDataCallback<List<MessageEncryptImageKeyBean>>
    ) {
        mCore.getMessageEncryptImageKeyList(requestList, callback)
    }

    override fun getPushSwitchStatusByType(type: Int, listener: Business.ResultListener<Boolean>?) {
        mCore.getPushSwitchStatusByType(type, listener)
    }

    /**
     * isClose is passed through as given, with no inversion.
     */
    override fun setPushSwitchStatusByType(
        type: Int,
        isClose: Boolean,
        listener: Business.ResultListener<Boolean>?
    ) {
        mCore.setPushSwitchStatusByType(type, isClose, listener)
    }

    /**
     * Unlike the other list calls, the type here is a MessageType rather than an Int.
     */
    override fun requestMessageListByType(
        offset: Int,
        limit: Int,
        msgType: MessageType,
        callback: IThingDataCallback<MessageListBean?>?
    ) {
        mCore.requestMessageListByType(offset, limit, msgType, callback)
    }
}
