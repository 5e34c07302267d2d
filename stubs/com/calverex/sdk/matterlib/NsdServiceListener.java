// Stand-in for the IoT SDK's NsdServiceListener: hears DNS-SD browse and resolve results.
package com.calverex.sdk.matterlib;

import java.util.Map;

public interface NsdServiceListener {
    void handleServiceBrowse(String[] instanceNames, String serviceType, long callbackHandle, long contextHandle);

    void handleServiceResolve(String instanceName, String serviceType, String hostName, String address, int port,
                              Map<String, byte[]> textEntries, long callbackHandle, long contextHandle);

    void onResolveFailed(String instanceName, String message);
}
