// Stand-in for the IoT SDK's home loader ApiCallback: the answer of one of the home business's
// cloud requests.
package com.calverex.sdk.home;

public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
