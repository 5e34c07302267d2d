// Stand-in for the IoT SDK's home loader ValueCallback: the answer of a composed home request.
package com.calverex.sdk.home;

public interface ValueCallback<T> {
    void onSuccess(T value);

    void onFailure(String errorCode, String errorMessage);
}
