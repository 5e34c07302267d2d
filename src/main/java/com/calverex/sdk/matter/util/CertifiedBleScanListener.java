/*
 * BLE scan callback for CertifiedBleScanTask. Each scanned device whose discriminator matches the
 * task's target is copied from its parsed ThingMatterLeBean into a new DiscoveryBean for every
 * discovery listener the task holds.
 */
package com.calverex.sdk.matter.util;

import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matterlib.MatterBleScanListener;
import com.calverex.sdk.matterlib.DiscriminatorMatcher;
import com.calverex.sdk.matterlib.DiscoverySearchListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;

import java.util.List;

// region: 证书版本的 Listener
public class CertifiedBleScanListener implements MatterBleScanListener {
    /**
     * Supplies the target discriminator, the short-discriminator flag and the listener list, read
     * again on every scan result.
     */
    public final CertifiedBleScanTask outer;

    public CertifiedBleScanListener(CertifiedBleScanTask outer) {
        this.outer = outer;
    }

    @Override
    public void onScanFailed(int scanError) {
        // A failed scan is only logged; no discovery listener is told.
        L.w("thing-matter", "ble scan failed, errorCode = " + scanError);
    }

    @Override
    public void onDeviceScanned(ScanLeBean scanLeBean, int discriminator) {
        // Compares the scanned discriminator with the task's target, honouring the task's
        // short-discriminator flag.
        if (DiscriminatorMatcher.matchesBle(
                discriminator, outer.discriminator, outer.shortDiscriminator, true
        )) {
            // The cast requires parseObject to be a ThingMatterLeBean; any other type throws
            // ClassCastException here.
            ThingMatterLeBean bean = (ThingMatterLeBean) scanLeBean.parseObject;
            for (DiscoverySearchListener listener: (List<DiscoverySearchListener>) outer.listeners) {
                // Each listener gets its own bean instance rather than a shared one.
                DiscoveryBean discoveryBean = new DiscoveryBean();
                discoveryBean.isBLEGateway = bean.isBLEGateway();
                discoveryBean.setDeviceType(bean.getDeviceType());
                discoveryBean.setThingMatter(bean.isThingMatter());
                discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                discoveryBean.setParseObject(scanLeBean);
                discoveryBean.setMsv(bean.getMsv());
                discoveryBean.featureInfo.flag = bean.getFlag();
                discoveryBean.featureInfo.capability = bean.getCapability();
                discoveryBean.setDiscoveryDiscriminator(discriminator);
                listener.onDiscovered(discoveryBean);
            }
        }
    }
}
// endregion
