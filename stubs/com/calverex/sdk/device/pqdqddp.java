// Stand-in for the IoT SDK's register of the products that use the yu channel (the SDK's renamed
// class, as YuPlugin calls it): the products enabled for it, the global switch and the business
// flag. No mesh hardware is rebuilt: the filter of the home's mesh devices finds none.
package com.calverex.sdk.device;

import androidx.annotation.NonNull;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashSet;
import java.util.Set;

public class pqdqddp {
    public static final pqdqddp bdpdqbp = new pqdqddp();

    /** Hears which devices of the home support the yu channel. */
    public interface pdqppqb {
        void bdpdqbp(@NonNull Set<String> devIds);
    }

    private final Set<String> enabledPids = new HashSet<>();
    private volatile boolean globalEnabled;
    private volatile boolean business;

    /** Whether the channel is on and some product uses it. */
    public boolean pppbppp() {
        synchronized (enabledPids) {
            return globalEnabled && !enabledPids.isEmpty();
        }
    }

    /** Whether the channel is on and the device's product uses it. */
    public boolean pppbppp(String devId) {
        return globalEnabled && pbbppqb(devId);
    }

    /** Whether the device's product was enabled for the channel. */
    public boolean pbbppqb(String devId) {
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device == null || device.getProductId() == null) {
            return false;
        }
        synchronized (enabledPids) {
            return enabledPids.contains(device.getProductId());
        }
    }

    /** Enables a product for the channel. */
    public void qpppdqb(String pid) {
        if (pid != null) {
            synchronized (enabledPids) {
                enabledPids.add(pid);
            }
        }
    }

    public void bdpdqbp(boolean enable) {
        globalEnabled = enable;
    }

    /** Sets the business flag (the channel is driven by the space info, not by mesh changes). */
    public void pdqppqb(boolean enable) {
        business = enable;
    }

    public boolean qddqppb() {
        return business;
    }

    /** Hands the home's mesh devices that support the channel to the listener: none here. */
    public void bdpdqbp(pdqppqb listener) {
        listener.bdpdqbp(new HashSet<>());
    }
}
