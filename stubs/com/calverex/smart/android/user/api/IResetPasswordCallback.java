// Stand-in for the IoT SDK's IResetPasswordCallback: result of a password reset on the
// stand-in cloud.
package com.calverex.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
