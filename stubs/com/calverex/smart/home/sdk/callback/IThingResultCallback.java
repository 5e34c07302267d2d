// Stand-in for the IoT SDK's IThingResultCallback: answers a call of the stand-in cloud with data.
package com.calverex.smart.home.sdk.callback;

public interface IThingResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
