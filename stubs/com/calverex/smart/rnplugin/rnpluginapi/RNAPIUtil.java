// Stand-in for the SDK's RNAPIUtil: the React Native version the app bundles. React Native is not in
// this build, so the app bundles none.
package com.calverex.smart.rnplugin.rnpluginapi;

public class RNAPIUtil {
    public static String getAPPRNVersion() {
        return "";
    }
}
