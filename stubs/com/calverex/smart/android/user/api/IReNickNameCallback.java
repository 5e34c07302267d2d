// Stand-in for the IoT SDK's IReNickNameCallback: result of renaming the account on the
// stand-in cloud.
package com.calverex.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
