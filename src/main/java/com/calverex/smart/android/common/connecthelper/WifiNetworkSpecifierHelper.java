/*
 * Returns a new, unconfigured WifiNetworkSpecifier.Builder on every call, so callers never share
 * builder state.
 */
package com.calverex.smart.android.common.connecthelper;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiNetworkSpecifierHelper {

    public static WifiNetworkSpecifier.Builder newBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

}
