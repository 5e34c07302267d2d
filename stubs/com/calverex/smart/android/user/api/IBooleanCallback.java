// Stand-in for the IoT SDK's IBooleanCallback: the answer to a call that only succeeds or fails.
package com.calverex.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
