// Stand-in for the SDK's login event service: asks the user to sign in again. No implementation
// ships with the app, so a lookup finds none.
package com.calverex.smart.commonbiz.api.login;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsLoginEventService extends MicroService {
    public abstract void reLogin(Context context);

    /** Tells of the user's log-out. */
    public abstract void onLogout(Context context);

    /** Asks the user to sign in again; isSwitch: to switch to another account (no other here). */
    public void reLogin(Context context, boolean isSwitch) {
        reLogin(context);
    }
}
