// Stand-in for the IoT SDK's IResultCallback (the SDK is not available here): the plain
// success/error callback that the stand-in cloud (StandInCloud) answers through.
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
