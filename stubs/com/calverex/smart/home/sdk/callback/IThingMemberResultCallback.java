// Stand-in for the IoT SDK's IThingMemberResultCallback: the answer to adding a member to a home.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.MemberBean;

public interface IThingMemberResultCallback {
    void onSuccess(MemberBean memberBean);

    void onError(String errorCode, String errorMsg);
}
