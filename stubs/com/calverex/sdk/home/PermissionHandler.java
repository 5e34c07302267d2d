// Stand-in for the IoT SDK's home loader PermissionHandler: the cloud refused the user a home (no
// longer a member), so the home cache forgets it.
package com.calverex.sdk.home;

import com.calverex.smart.android.common.utils.L;

public final class PermissionHandler {
    private PermissionHandler() {
    }

    public static void onPermissionDenied(long homeId) {
        L.w("PermissionHandler", "no permission for home " + homeId);
        HomeCacheManager.getInstance().remove(homeId);
    }
}
