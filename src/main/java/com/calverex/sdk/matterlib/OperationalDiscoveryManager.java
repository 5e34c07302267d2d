/*
 * Runs a DNS-SD browse for _matter._tcp. services through the shared NsdManager and keeps the
 * names of the services currently seen. Found names are added and lost names are removed. A found
 * name that is also in ThingMatterDeviceConnectManager's operational device map is handed to
 * OperationalSessionManager. The discovering flag guards start and stop so each is sent only on a
 * state change. setDiscoveryCallback restarts the browse: it stops discovery, and
 * onDiscoveryStopped starts it again and runs the callback once. After stop() sets stopRequested,
 * the browse stays down.
 */
package com.calverex.sdk.matterlib;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.sdk.matter.discover.NsdManagerInstance;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class OperationalDiscoveryManager implements NsdManager.DiscoveryListener {

    public static final String SERVICE_TYPE = "_matter._tcp.";

    public static final String LOG_TAG = "onlineManager  OperationalDiscoveryManager";

    public static final OperationalDiscoveryManager INSTANCE = new OperationalDiscoveryManager();

    public static OperationalDiscoveryManager getInstance() {
        return INSTANCE;
    }

    public @Nullable
    DiscoveryCallback discoveryCallback;

    /**
     * Holds the names seen and not yet lost. As a copy-on-write set, it can be iterated by callers
     * of getDiscoveredServices while NSD callbacks change it.
     */
    public Set<String> discoveredServices = new CopyOnWriteArraySet<>();


    public interface DiscoveryCallback {
        void onDiscoveryStopped2();
    }


    /**
     * Set before the NsdManager call and left unchanged if that call throws.
     */
    public volatile boolean discovering = false;

    /**
     * Set by stop() and cleared by startDiscovery(). While it is true, a stop callback does not
     * restart the browse.
     */
    public boolean stopRequested = false;

    /**
     * The name set is cleared before stopping, so callers see no names after a full stop.
     */
    public void stop() {
        this.stopRequested = true;
        this.discoveredServices.clear();
        stopDiscovery();
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        L.d(LOG_TAG, "Service discovery started");
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        L.i(LOG_TAG, "Discovery stopped: " + serviceType);
        if (this.stopRequested) {
            L.i(LOG_TAG, "Discovery destroyed.");
            return;
        }
        // Any stop not requested through stop() is treated as a restart. The browse starts again,
        // then the one-shot callback runs and is dropped.
        startDiscovery();
        if (discoveryCallback != null) {
            discoveryCallback.onDiscoveryStopped2();
            discoveryCallback = null;
        }
    }

    @Override
    public void onServiceFound(NsdServiceInfo serviceInfo) {
        // An operational node service was found
        if (serviceInfo != null) {
            L.v(LOG_TAG, String.format("service %s found", serviceInfo.getServiceName()));
            String name = serviceInfo.getServiceName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // The name is recorded in every case, but only names already in the operational device
            // map trigger a session.
            discoveredServices.add(name);
            if (null != ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().get(name)) {
                OperationalSessionManager.getInstance().onOperationalServiceDiscovered(name);
            }
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo serviceInfo) {
        // An operational node service was lost
        if (serviceInfo != null) {
            L.v(LOG_TAG, String.format("service %s lost", serviceInfo.getServiceName()));
            String name = serviceInfo.getServiceName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            discoveredServices.remove(name);
        }
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        L.e(LOG_TAG, "Discovery failed: Error code:" + errorCode);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        L.e(LOG_TAG, "Discovery failed: Error code:" + errorCode);
    }


    @NonNull
    public Set<String> getDiscoveredServices() {
        return discoveredServices;
    }

    /**
     * Does nothing unless a browse is running. Failures are only logged.
     */
    public final void stopDiscovery() {
        L.i(LOG_TAG, "dns-sd stopDiscovery");
        try {
            if (discovering) {
                discovering = false;
                try {
                    NsdManager mNsdManager = NsdManagerInstance.INSTANCE.getNsdManager(ThingSmartSdk.getApplication());
                    mNsdManager.stopServiceDiscovery(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            L.w(LOG_TAG, "stopDiscovery", throwable);
        }
    }


    /**
     * Clears stopRequested first, so a later unrequested stop restarts the browse again.
     */
    public void startDiscovery() {
        this.stopRequested = false;
        L.i(LOG_TAG, "dns-sd startDiscovery");
        try {
            if (!discovering) {
                discovering = true;
                try {
                    NsdManager mNsdManager = NsdManagerInstance.INSTANCE.getNsdManager(ThingSmartSdk.getApplication());
                    mNsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            L.w(LOG_TAG, "startDiscovery", e);
        }
    }


    /**
     * Stores a one-shot callback and stops discovery, so the callback fires from
     * onDiscoveryStopped after the browse restarts. If no browse is running, stopDiscovery does
     * nothing and the callback waits for a later stop.
     */
    public void setDiscoveryCallback(@NonNull DiscoveryCallback callback) {
        discoveryCallback = callback;
        stopDiscovery();
    }

}
