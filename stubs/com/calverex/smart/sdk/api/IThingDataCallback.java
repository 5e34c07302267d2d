// Stand-in for the IoT SDK's IThingDataCallback: a result or an error code and message.
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
