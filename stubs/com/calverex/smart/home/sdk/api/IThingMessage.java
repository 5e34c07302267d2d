// Stand-in for the IoT SDK's message API (ThingHomeSdk.getMessageInstance()): the messages that
// the stand-in cloud keeps for the signed-in user.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IThingMessage {
    /** Which kinds of unread message the user has. */
    void requestMessageNew(IThingDataCallback<MessageHasNew> callback);
}
