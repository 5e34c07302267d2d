/*
 * Finds the device to be set up from a parsed setup payload, choosing mDNS, BLE or both, and
 * delivers every hit as a DiscoveryBean to a list of registered search listeners. searchDevice
 * picks the channel: BLE scanning goes through ThingMatterBleScanManager and mDNS through
 * DiscoverServiceImp, with matches filtered by the payload's discriminator. autoSearchDevice runs
 * both channels for three minutes with no discriminator filter. Listeners must be registered
 * before results arrive, and stopDiscovery stops both channels and drops every listener.
 */
package com.calverex.sdk.matter.discover;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.IMatterNsdDiscoverListener;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.ThingMatterBleScanManager;
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matterlib.DiscoverySearchListener;
import com.calverex.sdk.matterlib.DiscriminatorMatcher;
import com.calverex.sdk.matterlib.MatterBleScanListener;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public enum DiscoveryDeviceManager {

    /**
     * Enum singleton, so every caller shares one listener list.
     */
    INSTANCE;

    private static final String TAG = "thing_matter DiscoveryDevice";

    /**
     * Copy-on-write, so scan callbacks can iterate while listeners are added or removed. Because
     * it is a list, a listener registered twice is notified twice.
     */
    private final List<DiscoverySearchListener> mDiscoveryListenerList = new CopyOnWriteArrayList<>();

    /**
     * Static accessor that lets BleScanCallback, which is handed a manager, reach this same list.
     */
    public static List<DiscoverySearchListener> getListeners(DiscoveryDeviceManager manager) {
        return manager.mDiscoveryListenerList;
    }

    /**
     * scan on_network and ble device
     */
    public void searchDevice(long timeout, SetupPayload setupPayload) {
        // The discriminator is captured on the calling thread, while the capability set is read
        // later inside the task.
        SetupPayload.Discriminator discriminator = setupPayload.discriminator;
        int origin = discriminator.value;
        boolean shortDiscriminator = discriminator.shortDiscriminator;

        // Choice, traced. A certified plugin takes over everything. Otherwise capabilities
        // {ON_NETWORK} give mDNS only, and {BLE, ON_NETWORK} give both. {BLE} with a short
        // discriminator is forced on-network, and since its set is not exactly {ON_NETWORK}, it
        // also gives both. {BLE} with a long discriminator gives BLE only.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                Set<DiscoveryCapability> discoveryCapabilities = setupPayload.discoveryCapabilities;
                //whether onNetwork Thread
                boolean onNetwork = discoveryCapabilities.contains(DiscoveryCapability.ON_NETWORK);
                //shortDiscriminator must scan onNetwork
                if (shortDiscriminator) {
                    L.i(TAG, "short discriminator start discovery.");
                    onNetwork = true;
                }

                if (CertifiedUtil.hasCertifiedPlugin()) {
                    // This path receives the listener list itself and reports into it directly.
                    CertifiedUtil.startDiscovery(timeout, origin, shortDiscriminator, mDiscoveryListenerList);
                } else if (onNetwork) {
                    if (discoveryCapabilities.size() == 1 && discoveryCapabilities.contains(DiscoveryCapability.ON_NETWORK)) {
                        L.i(TAG, "discover only mDns");
                        // 只搜索mdns
                        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(timeout, new IMatterNsdDiscoverListener() {
                            @Override
                            public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                                // DiscriminatorMatcher does the comparison, with
                                // shortDiscriminator choosing its mode.
                                if (DiscriminatorMatcher.isMatch(matterDiscoveryInfo.discriminator, origin, shortDiscriminator)) {
                                    for (DiscoverySearchListener discoveryListener : mDiscoveryListenerList) {
                                        DiscoveryBean discoveryBean = new DiscoveryBean();
                                        discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                                        discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                                        discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                                        discoveryBean.setParseObject(matterDiscoveryInfo);
                                        discoveryBean.setDiscoveryDiscriminator(matterDiscoveryInfo.discriminator);
                                        discoveryBean.setMsv(matterDiscoveryInfo.msv);
                                        discoveryListener.onDeviceDiscovered(discoveryBean);
                                    }
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                // A timeout or other error reaches every search listener. This
                                // adapter then removes itself from the shared mDNS set, so it gets
                                // no further records.
                                for (DiscoverySearchListener searchListener : mDiscoveryListenerList) {
                                    searchListener.onError(errorCode, errorMsg);
                                }
                                DiscoverServiceImp.getInstance().removeListener(this);
                            }
                        });
                    } else {
                        // 搜索mdns和ble
                        L.i(TAG, "discover ble first");
                        dualChannelScan(onNetwork, timeout, origin, shortDiscriminator);
                    }
                } else {
                    // 搜索ble
                    L.i(TAG, "discover only ble ");
                    // A new flag per search; BleScanCallback uses it to stop reporting scan
                    // failures after the first match.
                    AtomicBoolean isFound = new AtomicBoolean(false);
                    ThingMatterBleScanManager.INSTANCE.startScan(timeout, new BleScanCallback(
                            DiscoveryDeviceManager.this,
                            origin,
                            shortDiscriminator,
                            isFound
                    ));
                }
            }
        });
    }

    /**
     * Starts BLE first, then mDNS, both with the same timeout and feeding the same listeners. A
     * device visible on both channels may be reported once per channel.
     */
    private void dualChannelScan(boolean onNetwork, long timeout, final int origin, final boolean shortDiscriminator) {
        ThingMatterBleScanManager.INSTANCE.startScan(timeout, new MatterBleScanListener() {
            @Override
            public void onScanFailed(int errorCode) {
                // BLE failures are only logged here. Because the mDNS errors below are not
                // forwarded either, listeners hear nothing about failures in this mode.
                L.w(TAG, "ble scan failed, errorCode = " + errorCode);
            }

            @Override
            public void onScanResult(ScanLeBean scanLeBean, int discriminator) {
                // Matches and fills beans the same way as BleScanCallback, but keeps no found
                // flag.
                if (DiscriminatorMatcher.isBleMatch(discriminator, origin, shortDiscriminator, true)) {
                    ThingMatterLeBean scanDevice = (ThingMatterLeBean) scanLeBean.parseObject;
                    for (DiscoverySearchListener discoveryListener : mDiscoveryListenerList) {
                        DiscoveryBean discoveryBean = new DiscoveryBean();
                        discoveryBean.isBLEGateway = scanDevice.isBLEGateway();
                        discoveryBean.setDeviceType(scanDevice.getDeviceType());
                        discoveryBean.setThingMatter(scanDevice.isThingMatter());
                        discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                        discoveryBean.setParseObject(scanLeBean);
                        discoveryBean.setMsv(scanDevice.getMsv());
                        discoveryBean.featureInfo.flag = scanDevice.getFlag();
                        discoveryBean.featureInfo.capability = scanDevice.getCapability();
                        discoveryBean.setDiscoveryDiscriminator(discriminator);
                        discoveryListener.onDeviceDiscovered(discoveryBean);
                    }
                }
            }
        });

        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(timeout, new IMatterNsdDiscoverListener() {
            @Override
            public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                // A record passes this gate when onNetwork is true or the record uses the enhanced
                // commissioning method; only then is its discriminator compared.
                if (!onNetwork && !matterDiscoveryInfo.isEnhanceCommissioningMethod()) {
                    L.w(TAG, "not on_network or not ECM.");
                    return;
                }
                if (DiscriminatorMatcher.isMatch(matterDiscoveryInfo.discriminator, origin, shortDiscriminator)) {
                    for (DiscoverySearchListener discoveryListener : mDiscoveryListenerList) {
                        DiscoveryBean discoveryBean = new DiscoveryBean();
                        discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                        discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                        discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                        discoveryBean.setParseObject(matterDiscoveryInfo);
                        discoveryBean.setMsv(matterDiscoveryInfo.msv);
                        discoveryBean.setDiscoveryDiscriminator(matterDiscoveryInfo.discriminator);
                        discoveryListener.onDeviceDiscovered(discoveryBean);
                    }
                } else {
                    L.d(TAG, "**** matterDiscoveryInfo.discriminator" + matterDiscoveryInfo.discriminator + " origin: " + origin + " shortDiscriminator: " + shortDiscriminator);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The adapter removes itself so later records stop reaching it, but the search
                // listeners are not told of the error.
                L.w(TAG, "startDiscoveryServicesByNsd error: " + errorMsg);
                DiscoverServiceImp.getInstance().removeListener(this);
            }
        });
    }

    /**
     * scan on_network and ble device
     */
    public void autoSearchDevice() {
        // 默认搜索3分钟
        long timeout = 180_000;
        // Both channels run for 180_000 ms, with no payload. Every BLE result and every record
        // without the enhanced commissioning method is reported, and no discovery discriminator is
        // set on the beans.
        ThingMatterBleScanManager.INSTANCE.startScan(timeout, new MatterBleScanListener() {
            @Override
            public void onScanFailed(int errorCode) {
                L.w(TAG, "ble scan failed, errorCode = " + errorCode);
            }

            @Override
            public void onScanResult(ScanLeBean scanLeBean, int discriminator) {
                // Same cast assumption as the targeted scans: parseObject must be a
                // ThingMatterLeBean.
                ThingMatterLeBean scanDevice = (ThingMatterLeBean) scanLeBean.parseObject;
                for (DiscoverySearchListener discoveryListener : mDiscoveryListenerList) {
                    DiscoveryBean discoveryBean = new DiscoveryBean();
                    discoveryBean.isBLEGateway = scanDevice.isBLEGateway();
                    discoveryBean.setDeviceType(scanDevice.getDeviceType());
                    discoveryBean.setThingMatter(scanDevice.isThingMatter());
                    discoveryBean.setMsv(scanDevice.getMsv());
                    discoveryBean.featureInfo.flag = scanDevice.getFlag();
                    discoveryBean.featureInfo.capability = scanDevice.getCapability();
                    discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.BLE);
                    discoveryBean.setParseObject(scanLeBean);
                    discoveryListener.onDeviceDiscovered(discoveryBean);
                }
            }
        });

        DiscoverServiceImp.getInstance().startDiscoveryServicesByNsd(timeout, new IMatterNsdDiscoverListener() {
            @Override
            public void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo) {
                // Unlike in dualChannelScan, records using the enhanced commissioning method are
                // skipped here rather than admitted.
                if (matterDiscoveryInfo.isEnhanceCommissioningMethod()) {
                    L.i(TAG, "only support base thing gateway matter");
                    return;
                }
                for (DiscoverySearchListener discoveryListener : mDiscoveryListenerList) {
                    DiscoveryBean discoveryBean = new DiscoveryBean();
                    discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                    discoveryBean.setThingMatter(matterDiscoveryInfo.thingRotatingDeviceIdentifier != null);
                    discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                    discoveryBean.setMsv(matterDiscoveryInfo.msv);
                    discoveryBean.setParseObject(matterDiscoveryInfo);
                    discoveryListener.onDeviceDiscovered(discoveryBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are only logged. Unlike the other adapters, this one stays in the mDNS
                // listener set until stop clears it.
                L.w(TAG, "startDiscoveryServicesByNsd error: " + errorMsg);
            }
        });
    }

    /**
     * Order: BLE stops, the search listeners are cleared, then DiscoverServiceImp stops mDNS,
     * cancels its retry chain and clears its own set. Callbacks arriving afterwards iterate an
     * empty list.
     */
    public void stopDiscovery() {
        L.i(TAG, "stopDiscovery() called stop ble & stop mdns");
        ThingMatterBleScanManager.INSTANCE.stopScan();
        // 清理注册回调
        mDiscoveryListenerList.clear();
        // 停止搜发现服务
        DiscoverServiceImp.getInstance().stop();
    }

    /**
     * Null is ignored. A duplicate is added again, so each registration needs its own unregister
     * call.
     */
    public void registerSearchListener(DiscoverySearchListener discoveryListener) {
        if (null != discoveryListener) {
            this.mDiscoveryListenerList.add(discoveryListener);
        }
    }

    /**
     * List.remove drops only the first matching entry; null is ignored.
     */
    public void unregisterSearchListener(DiscoverySearchListener discoveryListener) {
        if (null != discoveryListener) {
            this.mDiscoveryListenerList.remove(discoveryListener);
        }
    }

}
