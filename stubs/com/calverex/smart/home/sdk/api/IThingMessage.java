// Stand-in for the IoT SDK's message API (ThingHomeSdk.getMessageInstance()): the messages that
// the stand-in cloud keeps for the signed-in user.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.bean.message.MessageType;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.List;

public interface IThingMessage {
    /** Which kinds of unread message the user has. */
    void requestMessageNew(IThingDataCallback<MessageHasNew> callback);

    /** One page of the user's messages of a kind, newest first. */
    void getMessageListByMsgType(int offset, int limit, MessageType type,
                                 IThingDataCallback<MessageListBean> callback);

    /** Deletes messages of a kind: those with the given ids, and all from the given sources. */
    void deleteMessageWithType(int msgType, List<String> ids, List<String> srcIds,
                               IBooleanCallback callback);

    /** Marks messages read: of a kind (0: every kind), from one source (null: every source). */
    void readMessages(int msgType, String msgSrcId, IThingDataCallback<Boolean> callback);

    /** One page of the user's messages of a kind from one source (a device), newest first. */
    void getMessageListByMsgSrcId(int offset, int limit, int msgType, String msgSrcId,
                                  boolean encryptImage, boolean splitImageKey,
                                  IThingDataCallback<MessageListBean> callback);

    /** Adds a do-not-disturb period; devIds is the JSON {"allDevIds": bool, "devIds": JSON array}. Answers its id. */
    void addDNDWithStartTime(String startTime, String endTime, String devIds, String loops, IThingDataCallback<Long> callback);

    void modifyDNDWithTimerId(long id, String startTime, String endTime, String devIds, String loops,
                              IThingDataCallback<Boolean> callback);

    void removeDNDWithTimerId(long id, IThingDataCallback<Boolean> callback);

    /** The same list without splitting the picture keys out. */
    default void getMessageListByMsgSrcId(int offset, int limit, int msgType, String msgSrcId,
                                          boolean encryptImage, IThingDataCallback<MessageListBean> callback) {
        getMessageListByMsgSrcId(offset, limit, msgType, msgSrcId, encryptImage, false, callback);
    }

    /** The keys of encrypted message pictures: the stand-in cloud keeps each key in its picture's url (url@key) and serves no key list. */
    default void getMessageEncryptImageKeyList(List<com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyRequest> requestList,
                                               IThingDataCallback<List<com.calverex.smart.sdk.bean.message.MessageEncryptImageKeyBean>> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED,
                "the stand-in cloud does not serve getMessageEncryptImageKeyList");
    }
}
