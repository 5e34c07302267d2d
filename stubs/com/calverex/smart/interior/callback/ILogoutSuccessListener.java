// Stand-in for the IoT SDK's ILogoutSuccessListener: hears the user signed out (a sign-out listener of
// IThingUserListenerPlugin under another name).
package com.calverex.smart.interior.callback;

import com.calverex.smart.interior.api.IThingUserListenerPlugin;

public interface ILogoutSuccessListener extends IThingUserListenerPlugin.LogoutListener {
    void logoutSuccess();

    @Override
    default void onLogout() {
        logoutSuccess();
    }
}
