// Stand-in for the SDK's user plugin API: whether a user is signed in.
package com.calverex.smart.android.user.api;

public interface IBaseUser {
    boolean isLogin();

    /** The session id of the signed-in user, or null when none is signed in. */
    default String getSid() {
        com.calverex.smart.android.user.bean.User user =
                com.calverex.smart.home.sdk.ThingHomeSdk.getUserInstance().getUser();
        return user == null ? null : user.getSid();
    }
}
