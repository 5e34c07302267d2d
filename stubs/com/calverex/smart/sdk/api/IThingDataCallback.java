// Stand-in for the IoT SDK's IThingDataCallback: answers a call of the stand-in cloud with data.
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
