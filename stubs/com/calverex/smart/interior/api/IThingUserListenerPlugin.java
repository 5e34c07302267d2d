// Stand-in for the IoT SDK's plug-in that tells of a user's sign-in and sign-out. No part of this
// build serves it (PluginManager hands out none).
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.callback.ILoginSuccessListener;

public interface IThingUserListenerPlugin {
    /** Hears a sign-out. */
    interface LogoutListener {
        void onLogout();
    }

    void registerLogoutListener(LogoutListener listener);

    void registerLoginSuccessListener(ILoginSuccessListener listener);

    void registerCancelAccountListener(com.calverex.smart.interior.callback.ICancelAccountListener listener);
}
