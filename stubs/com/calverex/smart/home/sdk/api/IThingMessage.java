// Stand-in for the IoT SDK's message API (ThingHomeSdk.getMessageInstance()): the messages that
// the stand-in cloud keeps for the signed-in user.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IThingMessage {
    /** Which kinds of unread message the user has. */
    void requestMessageNew(IThingDataCallback<MessageHasNew> callback);

    /** Adds a do-not-disturb period; devIds is the JSON {"allDevIds": bool, "devIds": JSON array}. Answers its id. */
    void addDNDWithStartTime(String startTime, String endTime, String devIds, String loops, IThingDataCallback<Long> callback);

    void modifyDNDWithTimerId(long id, String startTime, String endTime, String devIds, String loops,
                              IThingDataCallback<Boolean> callback);

    void removeDNDWithTimerId(long id, IThingDataCallback<Boolean> callback);
}
