// Stand-in for the IoT SDK's IThingActivatorGetToken: answers a home's pairing token.
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
