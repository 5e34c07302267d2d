// Stand-in for the IoT SDK's IThingResultCallback: a result or an error code and message.
package com.calverex.smart.home.sdk.callback;

public interface IThingResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
