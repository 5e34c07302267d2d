// Stand-in for the IoT SDK's ILoginCallback: result of a sign-in on the stand-in cloud.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
