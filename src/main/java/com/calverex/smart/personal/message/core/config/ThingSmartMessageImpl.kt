/*
 * Implements the message core interface by forwarding each call either to one of three business
 * objects held per instance or to the message instance from ThingHomeSdk. Several methods wrap the
 * caller's listener in an anonymous adapter. The device-list calls widen an ArrayList result to
 * List. The read and message-list calls turn Business.ResultListener outcomes into
 * IThingDataCallback onSuccess or onError. Message listing chooses its route from flags, checking
 * splitImageKey before encryptImage. onDestroy forwards teardown to the message and line-push
 * business objects.
 */
package com.calverex.smart.personal.message.core.config

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MessageHasNew
import com.calverex.smart.personal.message.core.api.IThingSmartMessageCore
import com.calverex.smart.personal.message.core.bean.FamilyGroupBean
import com.calverex.smart.personal.message.core.bean.LinePushDeviceBean
import com.calverex.smart.personal.message.core.business.LinePushDeviceManagerBusiness
import com.calverex.smart.personal.message.core.business.MessageBusiness
import com.calverex.smart.personal.message.core.business.ThingSmartMessageBusiness
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean
import com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType

/**
 * @Description 消息推送实现类
 */
class ThingSmartMessageImpl : IThingSmartMessageCore {

    /**
     * Each of the three business objects is created eagerly with this instance and used only
     * through it; thingSmartMessageBusiness serves only the encrypted and split-key message list
     * calls below.
     */
    private val thingSmartMessageBusiness = ThingSmartMessageBusiness()
    private val messageBusiness = MessageBusiness()
    private val linePushBusiness = LinePushDeviceManagerBusiness()

    override fun getPushSwitchStatusByType(type: Int, listener: Business.ResultListener<Boolean>?) {
        this.linePushBusiness.getPushSwitchStatusByType(type, listener)
    }

    /**
     * The isClose flag reaches setPushSwitchByType unchanged, with no inversion, so its meaning is
     * whatever that call gives it.
     */
    override fun setPushSwitchStatusByType(type: Int, isClose: Boolean, listener: Business.ResultListener<Boolean>?) {
        this.linePushBusiness.setPushSwitchByType(type, isClose, listener)
    }

    /**
     * uid, nativeUrl and appId are handed to the line-push business unchanged, and the resulting
     * String arrives on the given listener.
     */
    override fun getLineUUid(uid: String?, nativeUrl: String?, appId: Int, listener: Business.ResultListener<String>?) {
        this.linePushBusiness.getLineUUid(uid, nativeUrl, appId, listener)
    }

    override fun readMessageList(msgType: Int, msgSrcIds: String?, listener: Business.ResultListener<Boolean>?) {
        this.messageBusiness.readMessageList(msgType, msgSrcIds, listener)
    }

    override fun getCheckedPushDeviceList(listener: Business.ResultListener<List<LinePushDeviceBean>>?) {
        // The anonymous listener bridges the ArrayList result of the business call to the List
        // type the caller expects, passing response, result and api name through unchanged; a null
        // listener drops both outcomes.
        this.linePushBusiness.getCheckedPushDeviceList(object : Business.ResultListener<ArrayList<LinePushDeviceBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<LinePushDeviceBean>?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<LinePushDeviceBean>?, apiName: String?) {
                listener?.onSuccess(bizResponse, bizResult, apiName)
            }
        })
    }

    override fun getSupportPushDeviceList(homeId: Long, listener: Business.ResultListener<List<LinePushDeviceBean>>?) {
        // Same bridging as getCheckedPushDeviceList, but the query is scoped by homeId.
        this.linePushBusiness.getPushDeviceList(homeId, object : Business.ResultListener<ArrayList<LinePushDeviceBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<LinePushDeviceBean>?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<LinePushDeviceBean>?, apiName: String?) {
                listener?.onSuccess(bizResponse, bizResult, apiName)
            }
        })
    }

    override fun savePushDeviceList(devIds: List<String>, listener: Business.ResultListener<Boolean>?) {
        this.linePushBusiness.savePushDeviceList(devIds, listener)
    }

    override fun saveFinalPushDeviceList(devIds: List<String>, listener: Business.ResultListener<Boolean>?) {
        this.linePushBusiness.saveFinalPushDeviceList(devIds, listener)
    }

    override fun getFamilyByDevice(devId: String?, listener: Business.ResultListener<FamilyGroupBean>?) {
        this.messageBusiness.getFamilyByDevice(devId, listener)
    }

    override fun getFamilyByScene(sceneId: String?, listener: Business.ResultListener<FamilyGroupBean>?) {
        this.messageBusiness.getFamilyByScene(sceneId, listener)
    }

    override fun readAllMessage(msgType: Int, listener: Business.ResultListener<Boolean>?) {
        this.messageBusiness.readAllMessage(msgType, listener)
    }

    /**
     * Unlike the Int-typed message calls, this one takes a MessageType and goes straight to the
     * SDK message instance, as do the delete and requestMessageNew calls.
     */
    override fun requestMessageListByType(offset: Int, limit: Int, msgType: MessageType, callback: IThingDataCallback<MessageListBean?>?) {
        ThingHomeSdk.getMessageInstance().getMessageListByMsgType(offset, limit, msgType, callback)
    }

    /**
     * Both id lists may be null and are passed on as is; this class does no filtering or merging
     * of them.
     */
    override fun deleteMessageByIds(msgType: Int, idList: List<String>?, msgSrcIdList: List<String>?, callback: IBooleanCallback?) {
        ThingHomeSdk.getMessageInstance().deleteMessageWithType(msgType, idList, msgSrcIdList, callback)
    }

    override fun readMessageByIds(msgType: Int, msgSrcId: String?, callback: IThingDataCallback<Boolean>?) {
        // Uses the same readMessageList business call as readMessageList above but converts its
        // outcome: failure becomes onError with the response's errorCode and errorMsg, and success
        // hands only the Boolean result to onSuccess.
        this.messageBusiness.readMessageList(msgType, msgSrcId, object : Business.ResultListener<Boolean> {
            override fun onFailure(businessResponse: BusinessResponse, aBoolean: Boolean?, s: String?) {
                callback?.onError(businessResponse.errorCode, businessResponse.errorMsg)
            }

            override fun onSuccess(businessResponse: BusinessResponse?, aBoolean: Boolean?, s: String?) {
                callback?.onSuccess(aBoolean)
            }
        })
    }

    override fun requestMessageNew(callback: IThingDataCallback<MessageHasNew>?) {
        ThingHomeSdk.getMessageInstance().requestMessageNew(callback)
    }

    /**
     * Teardown is forwarded to messageBusiness first, then linePushBusiness.
     */
    override fun onDestroy() {
        this.messageBusiness.onDestroy()
        this.linePushBusiness.onDestroy()
    }

    override fun getMessageListByMsgSrcId(offset: Int, limit: Int, msgType: Int, msgSrcId: String?, encryptImage: Boolean, callback: IThingDataCallback<MessageListBean?>?) {
        // With encryptImage true the request goes through thingSmartMessageBusiness and a failure
        // is mapped to onError; with false the SDK message instance is called, receiving
        // encryptImage as false.
        if (encryptImage) {
            this.thingSmartMessageBusiness.getMsgListBySrcIdByEncrypt(offset, limit, msgType, msgSrcId, object : Business.ResultListener<MessageListBean> {
                override fun onFailure(businessResponse: BusinessResponse, messageListBean: MessageListBean?, s: String?) {
                    callback?.onError(businessResponse.errorCode, businessResponse.errorMsg)
                }

                override fun onSuccess(businessResponse: BusinessResponse?, messageListBean: MessageListBean?, s: String?) {
                    callback?.onSuccess(messageListBean)
                }
            })
        } else {
            ThingHomeSdk.getMessageInstance().getMessageListByMsgSrcId(offset, limit, msgType, msgSrcId, encryptImage, callback)
        }
    }

    override fun getMsgListBySrcIdSplitEncryptImageKey(offset: Int, limit: Int, msgType: Int, msgSrcId: String?, encryptImage: Boolean, splitImageKey: Boolean, callback: IThingDataCallback<MessageListBean?>?) {
        // splitImageKey is checked first: when true, encryptImage is not consulted at all; when
        // false the call falls back to getMessageListByMsgSrcId, so encryptImage true then reaches
        // getMsgListBySrcIdByEncrypt and false reaches the SDK.
        if (splitImageKey) {
            this.thingSmartMessageBusiness.getMsgListBySrcIdSplitEncryptImageKey(offset, limit, msgType, msgSrcId, object : Business.ResultListener<MessageListBean> {
                override fun onFailure(bizResponse: BusinessResponse, bizResult: MessageListBean?, apiName: String?) {
                    callback?.onError(bizResponse.errorCode, bizResponse.errorMsg)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: MessageListBean?, apiName: String?) {
                    callback?.onSuccess(bizResult)
                }
            })
        } else {
            getMessageListByMsgSrcId(offset, limit, msgType, msgSrcId, encryptImage, callback)
        }
    }

     override fun getMessageEncryptImageKeyList(
        list: List<MessageEncryptImageKeyRequest>,
        callback: IThingDataCallback<List<MessageEncryptImageKeyBean>>
    ) {
        // Calls the interface's own default implementation of this method, so its behaviour comes
        // from IThingSmartMessageCore rather than from this class.
        super.getMessageEncryptImageKeyList(list,callback)
    }
}
