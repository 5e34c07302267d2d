// Stand-in for the IoT SDK's IRegisterCallback: result of an account registration on the
// stand-in cloud.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
