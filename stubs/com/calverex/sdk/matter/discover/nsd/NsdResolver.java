// Stand-in for the IoT SDK's NsdResolver: resolves operational Matter devices by DNS-SD and keeps their
// network locations; here it keeps the locations that the callers put.
package com.calverex.sdk.matter.discover.nsd;

import chip.devicecontroller.NetworkLocation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NsdResolver {
    private static final NsdResolver INSTANCE = new NsdResolver();

    private final Map<String, NetworkLocation> locations = new ConcurrentHashMap<>();

    public static NsdResolver getInstance() {
        return INSTANCE;
    }

    /** The resolver as the CHIP platform takes it. */
    public static NsdResolver bppdpdq() {
        return INSTANCE;
    }

    public void putNetworkLocation(String instanceName, NetworkLocation location) {
        if (location != null) {
            locations.put(instanceName, location);
        }
    }

    public void stopResolving() {
    }

    public void clearCache() {
        locations.clear();
    }

    /** Resolves an operational instance; no DNS-SD record is found here, so it reports failure. */
    public void resolve(String instanceName, com.calverex.sdk.matterlib.NsdServiceListener listener) {
        listener.onResolveFailed(instanceName, "No DNS-SD record of " + instanceName);
    }

    public void stop() {
        stopResolving();
        clearCache();
    }
}
