/*
 * Filters BLE advertisements from a Matter scan against the discriminator of the device being set
 * up, and passes each match to every search listener registered on the given
 * DiscoveryDeviceManager. The shared found flag is set on the first match and is the only state
 * linking scan results to failure reporting. Once any match has been delivered, later scan
 * failures are logged but no longer reported to listeners.
 */
package com.calverex.sdk.matter.discover;

import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matterlib.DiscoverySearchListener;
import com.calverex.sdk.matterlib.DiscriminatorMatcher;
import com.calverex.sdk.matterlib.MatterBleScanListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;

import java.util.concurrent.atomic.AtomicBoolean;

public class BleScanCallback implements MatterBleScanListener {

    private static final String LOG_TAG = "thing_matter DiscoveryDevice";

    private final DiscoveryDeviceManager manager;
    private final int discriminator;
    private final boolean shortDiscriminator;
    /**
     * Supplied by the caller and possibly shared with it. Nothing in this class resets it, so once
     * it is true it stays true.
     */
    private final AtomicBoolean found;

    public BleScanCallback(DiscoveryDeviceManager manager,
                    int discriminator,
                    boolean shortDiscriminator, AtomicBoolean found) {
        this.manager = manager;
        this.discriminator = discriminator;
        this.shortDiscriminator = shortDiscriminator;
        this.found = found;
    }

    @Override
    public void onScanFailed(int errorCode) {
        L.w(LOG_TAG, "ble scan failed, errorCode = " + errorCode);
        // Error code 3034 reaches the listeners only while nothing has matched yet.
        if (!found.get()) {
            for (DiscoverySearchListener discoveryListener : DiscoveryDeviceManager.getListeners(manager)) {
                discoveryListener.onError(
                        "3034",
                        "Bluetooth scan failed, errorCode = " + errorCode
                );
            }
        }
    }

    @Override
    public void onScanResult(ScanLeBean scanLeBean, int discriminator) {
        // The discriminator parameter is the value the device advertised, and it shadows the
        // field. The expected value and the short-discriminator mode are therefore read through
        // BleScanCallback.this.
        if (DiscriminatorMatcher.isBleMatch(discriminator, BleScanCallback.this.discriminator,
                BleScanCallback.this.shortDiscriminator, true)
        ) {
            found.set(true);
            // Assumes the scanner stores a ThingMatterLeBean in parseObject; any other type throws
            // ClassCastException here.
            ThingMatterLeBean scanDevice = (ThingMatterLeBean) scanLeBean.parseObject;
            for (DiscoverySearchListener discoveryListener : DiscoveryDeviceManager.getListeners(manager)) {
                // A fresh bean is built for each listener, so no two listeners share an instance.
                // It records the advertised discriminator, not the expected one.
                DiscoveryBean discoveryBean = new DiscoveryBean();
                discoveryBean.isBLEGateway = scanDevice.isBLEGateway();
                discoveryBean.setDeviceType(scanDevice.getDeviceType());
                discoveryBean.setThingMatter(scanDevice.isThingMatter());
                discoveryBean.setDiscoveryDiscriminator(discriminator);
                discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                discoveryBean.featureInfo.flag = scanDevice.getFlag();
                discoveryBean.featureInfo.capability = scanDevice.getCapability();
                discoveryBean.setMsv(scanDevice.getMsv());
                discoveryBean.setParseObject(scanLeBean);
                discoveryListener.onDeviceDiscovered(discoveryBean);
            }
        }
    }
}
