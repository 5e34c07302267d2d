// Stand-in for the IoT SDK's CertifiedBleScanTask: the BLE scan that the certified discovery
// starts after its DNS-SD search, handing matching devices to the search listeners.
package com.calverex.sdk.matter.util;

import com.calverex.sdk.matter.discover.ble.ThingMatterBleScanManager;
import com.calverex.sdk.matterlib.DiscoverySearchListener;

import java.util.List;

public class CertifiedBleScanTask implements Runnable {
    public final long timeout;
    public final int discriminator;
    public final boolean shortDiscriminator;
    public final List<DiscoverySearchListener> listeners;

    public CertifiedBleScanTask(long timeout, int discriminator, boolean shortDiscriminator,
                                List<DiscoverySearchListener> listeners) {
        this.timeout = timeout;
        this.discriminator = discriminator;
        this.shortDiscriminator = shortDiscriminator;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        ThingMatterBleScanManager.INSTANCE.startScan(timeout, new CertifiedBleScanListener(this));
    }
}
