// Stand-in for the IoT SDK's INeedLoginWithTypeListener: told when the cloud ended the session, with
// the reason.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.LoginOutBean;

public interface INeedLoginWithTypeListener {
    void onNeedLogin(LoginOutBean bean);
}
