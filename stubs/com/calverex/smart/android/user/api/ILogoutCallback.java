// Stand-in for the IoT SDK's ILogoutCallback: result of a sign-out on the stand-in cloud.
package com.calverex.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
