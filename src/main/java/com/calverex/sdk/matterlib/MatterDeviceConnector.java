/*
 * Runs one Matter commissioning attempt, from device discovery through PASE setup to the final
 * connect callback. startDiscovery checks the builder's setup payload, starts the shared countdown
 * and registers a search listener. The first device found goes through tryMatterSupport, either to
 * the bridge or straight to prepareEstablish, which gets transport data over BLE or mDNS and then
 * asks for a node id in applyNodeId. NodeIdCallback, PairCallback and UuidReadCallback carry the
 * flow on to checkDevice, which builds a ConnectResult and reports it through notifyConnected.
 * With a short discriminator several devices can match, so they are tracked in candidates and an
 * establish failure moves on to the next pending one; otherwise an establish failure ends the
 * attempt through onConnectError and release. Callbacks return early once the CountdownUtil
 * singleton has timed out, and the retry paths restart it first.
 */
package com.calverex.sdk.matterlib;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.bean.CommissionInfo;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.discover.DiscoveryDeviceManager;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.discover.ble.BleServiceConnectManager;
import com.calverex.sdk.matter.presenter.PaseConnectionKeeper;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IDiscoveryServiceListener;
import com.calverex.smart.sdk.api.IThingConnectDeviceCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThreadNetworkScanResult;
import com.calverex.smart.sdk.bean.UuidInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the countdown listener so that onTimeout fires when the budget set from
 * builder.getTimeout() runs out. Implements the bridge listener so that BleActivator can end the
 * attempt through onMatterSupportFail.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MatterDeviceConnector implements CountdownUtil.OnCountdownListener, MatterSupportListener {

    public static final String LOG_TAG = "thing_matter ThingConnectMatterDevice";
    public ConnectDeviceBuilder builder;
    public MatterDiscoveryCallback discoveryCallback;
    public IThingConnectDeviceCallback connectCallback;
    /**
     * Set to true in prepareEstablish and cleared by onEstablishError, notifyConnected and
     * release; connectNextCandidate will not start another candidate while it is true.
     */
    public AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Taken from builder.getSetupPayload() in startDiscovery. prepareEstablish overwrites
     * vendorId, productId and discriminator.value for mDNS devices, and the bridge path overwrites
     * setupPinCode.
     */
    public SetupPayload setupPayload;
    /**
     * Keyed by the discovery discriminator and filled only in short-discriminator mode, so a
     * second find with the same discriminator adds nothing; entries are cleared only by
     * startDiscovery.
     */
    public final Map<Integer, DiscoveryCandidate> candidates = new HashMap<>();
    public NodeIdAllocator nodeIdAllocator;

    /**
     * A null builder throws at once. Both callbacks are captured here and set to null after their
     * first terminal call, so each listener hears the outcome at most once.
     */
    public MatterDeviceConnector(ConnectDeviceBuilder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("Parameter builder is not allowed to be empty");
        }
        nodeIdAllocator = new NodeIdAllocator();
        this.builder = builder;
        discoveryCallback = builder.getCallback();
        connectCallback = builder.getConnectCallback();
    }

    /**
     * Looks for a gateway to share only when the builder has no gwId and the device is a Thread
     * device. It returns the first cached Matter device that has a cached HgwBean with bit 0 of
     * proAbility set, a cached Matter bean on the same fabric as the controller, and local online
     * status. It returns null in every other case, including an empty or missing device list.
     */
    public final String findShareGatewayId(DiscoveryBean discoveryResult) {
        String gwId = builder.getGwId();
        if (TextUtils.isEmpty(gwId)) {
            MatterDeviceTypeEnum deviceType = discoveryResult.getDeviceType();
            if (deviceType == MatterDeviceTypeEnum.THREAD) {
                List<DeviceRespBean> devResp = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
                if (devResp != null && devResp.size() > 0) {
                    for (DeviceRespBean dev : devResp) {
                        if (!dev.isMatter()) {
                            continue;
                        }
                        String devId = dev.getDevId();
                        if (TextUtils.isEmpty(devId)) {
                            continue;
                        }
                        HgwBean cacheHgwBeanByDevId = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(devId);
                        // Because of the mask the result is only 0 or 1. For example, proAbility 3
                        // gives 1 and passes, while proAbility 2 gives 0 and is skipped.
                        if (cacheHgwBeanByDevId == null || (cacheHgwBeanByDevId.proAbility & 1) <= 0) {
                            continue;
                        }
                        boolean isOnlineLocal = ModuleBusiness.INSTANCE.isLocalOnline(devId);
                        L.i("thing_matter_pair ", "[-share ] gateway is local online: " + isOnlineLocal);
                        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
                        if (matterDeviceBean == null) {
                            L.e("thing_matter_pair ", "gateway matterDevBean is null  ");
                            continue;
                        }
                        long fabricId = matterDeviceBean.getFabricId();
                        // A gateway on the right fabric that is not locally online does not end
                        // the search; the loop goes on to the next device.
                        if (fabricId == MatterControllerManager.getInstance().getFabricId()) {
                            if (isOnlineLocal) {
                                return devId;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * CertifiedUtil.startCommissionTimer runs before the payload check. A missing payload is
     * reported as 3013, and release then undoes the partial start.
     */
    public void startDiscovery() {
        CertifiedUtil.startCommissionTimer();
        setupPayload = builder.getSetupPayload();
        long timeout = builder.getTimeout();
        long spaceId = builder.getSpaceId();
        if (setupPayload == null) {
            L.e("thing_matter_pair ", "startDiscover payload is null");
            onConnectError("3013", "MatterCodeInfoPayload is empty");
            return;
        }
        // A gwId already set on the builder wins over the payload's. tryMatterSupport and
        // findShareGatewayId read the merged value later.
        if (TextUtils.isEmpty(builder.getGwId())) {
            builder.setGwId(setupPayload.gwId);
        }
        // Resets the per-attempt state so that a reused connector starts with no candidates and is
        // not marked busy.
        candidates.clear();
        connecting.set(false);

        boolean shortDiscriminator = setupPayload.discriminator.shortDiscriminator;
        RecordPairLog.INSTANCE.start = System.currentTimeMillis() / 1000;
        MatterControllerManager.getInstance().cleanAllSessions();
        //start count down timer
        CountdownUtil.INSTANCE.startCountdown(timeout);
        CountdownUtil.INSTANCE.setCountdownListener(this);
        DiscoveryDeviceManager discoveryDeviceManager = DiscoveryDeviceManager.INSTANCE;
        // Local to this call. The first onFound wins the getAndSet and runs the main flow; later
        // finds only do the candidate bookkeeping above it.
        AtomicBoolean foundOnce = new AtomicBoolean(false);

        discoveryDeviceManager.registerSearchListener(new DiscoverySearchListener() {
            @Override
            public void onFound(@NonNull DiscoveryBean discoveryBean) {
                if (CountdownUtil.INSTANCE.isTimeout()) {
                    return;
                }
                // Candidates are recorded before the foundOnce check so that later devices are
                // kept as fallbacks. When a second distinct discriminator appears,
                // connectNextCandidate is called, but it does nothing while the first device is
                // still being established.
                if (shortDiscriminator) {
                    if (!candidates.containsKey(discoveryBean.getDiscoveryDiscriminator())) {
                        DiscoveryCandidate model = new DiscoveryCandidate();
                        model.bean = discoveryBean;
                        model.state = 0;
                        candidates.put(discoveryBean.getDiscoveryDiscriminator(), model);
                        L.w(LOG_TAG, "onFound: ---- discoveryBean.getDiscoveryDiscriminator:" + discoveryBean.getDiscoveryDiscriminator() + ", size :" + candidates.keySet().size());
                        int size = candidates.keySet().size();
                        if (size > 1) {
                            connectNextCandidate();
                        }
                    }
                }
                if (foundOnce.getAndSet(true)) {
                    L.d(LOG_TAG, "**repeat device, ignore -------**");
                    return;
                }
                // With a full discriminator only one device can match, so the search stops. In
                // short mode it keeps running to collect more candidates.
                if (!shortDiscriminator) {
                    discoveryDeviceManager.stopDiscovery();
                }
                CertifiedUtil.logTimeConsumed(LOG_TAG, "onFound");
                L.i("thing_matter_pair ", "found matter device....");
                if (null != discoveryCallback) {
                    // The callback's onFound is called only when the finder returns an empty list
                    // for the callback's class. Otherwise the method only logs.
                    List<String> unimplementedMethods = UnimplementedMethodFinder.findUnimplementedMethods(discoveryCallback.getClass());
                    L.i("thing_matter_pair ", "Current device " + (discoveryBean.isThingMatter() ? "is" : "is not") + " a thing matter device");
                    if (unimplementedMethods.size() == 0) {
                        L.w("thing_matter_pair ", "The onFound method is implemented");
                        discoveryCallback.onFound(discoveryBean.isThingMatter(), discoveryBean.getDeviceType());
                    }
                    for (String methodName : unimplementedMethods) {
                        if (methodName.contains("onFound")) {
                            L.w("thing_matter_pair ", "The onFound method is not implemented");
                        }
                    }
                }

                // An mDNS device that isActiveWithNodeIdReuse rejects ends the whole attempt with
                // 3060 before any establish starts.
                if (discoveryBean.getDiscoveryType() == DiscoveryResult.DiscoveryType.MDNS) {
                    MatterDiscoveryInfo mdnsResult = (MatterDiscoveryInfo) discoveryBean.getParseObject();
                    boolean thingMatter = discoveryBean.isThingMatter();
                    boolean rejectNodeReuse = MatterCommonUtil.isActiveWithNodeIdReuse(thingMatter, mdnsResult);
                    if (rejectNodeReuse) {
                        onConnectError("3060", "Multiple fabric not support gateway");
                        return;
                    }
                }
                tryMatterSupport(spaceId, discoveryBean);
            }

            @Override
            public void onError(@NonNull String errorCode, @NonNull String errorMsg) {
                L.e(LOG_TAG, "searchDevice error: " + errorMsg);
                onConnectError(errorCode, errorMsg);
                discoveryDeviceManager.unregisterSearchListener(this);
            }
        });
        // The search gets 2000 less than the countdown when the timeout is above 2000. For
        // example, 60000 gives a 58000 search, while 1500 is passed unchanged.
        discoveryDeviceManager.searchDevice(timeout > 2000 ? timeout - 2000 : timeout, setupPayload);
    }

    /**
     * Sends the device either to the bridge or straight to prepareEstablish. Because && binds
     * tighter than ||, logical is true for a BLE find of a non-thing device, or for a Thread
     * device with no gateway id (from the builder or from findShareGatewayId) and feature flag 3
     * off. The bridge is used only when logical is true, a bridge is available and the builder has
     * a support intent.
     */
    public final void tryMatterSupport(long spaceId, DiscoveryBean discoveryBean) {
        boolean matterBridgeAvailable = BleActivator.getInstance().isMatterBridgeAvailable();
        String spaceGwId = builder.getGwId();
        if (TextUtils.isEmpty(spaceGwId)) {
            spaceGwId = findShareGatewayId(discoveryBean);
        }
        boolean logical = false;
        if (discoveryBean.getDiscoveryType() == DiscoveryResult.DiscoveryType.BLE && !discoveryBean.isThingMatter() || discoveryBean.getDeviceType() == MatterDeviceTypeEnum.THREAD && TextUtils.isEmpty(spaceGwId) && !discoveryBean.featureInfo.isFlagValueEnable(3)) {
            logical = true;
        }
        L.i(LOG_TAG, "useMatterSupport() called with: hasMatterBridge = [" + matterBridgeAvailable + "], discoveryType = [" + discoveryBean.getDiscoveryType() + "],isThing = " + discoveryBean.isThingMatter() + ",hasIntent: " + (builder.getMatterSupportIntent() != null) + ",spaceGwId: " + spaceGwId + ",gwId: " + builder.getGwId() + " , isOldThreadNoGw: " + logical);

        if (logical && matterBridgeAvailable && builder.getMatterSupportIntent() != null) {
            // While the bridge runs, the countdown and discovery are paused. Registering this
            // connector lets bridge failures reach onMatterSupportFail.
            CountdownUtil.INSTANCE.stopCountdown();
            DiscoveryDeviceManager.INSTANCE.stopDiscovery();
            BleActivator.getInstance().addListener(this);
            L.i(LOG_TAG, "useMatterSupport: user matter bridge-------");
            BleActivator.getInstance().startMatterSupport(ThingBaseSdk.getApplication(), builder, new MatterBridgeListener() {
                @Override
                public void onRequestAppCommission(CommissionInfo info) {
                    L.i(LOG_TAG, "MatterSupport-onRequestAppCommission: info : " + info);
                    MatterDiscoveryInfo matterDiscoveryInfo = new MatterDiscoveryInfo();
                    matterDiscoveryInfo.ipAddress = info.getIpAddress().getHostAddress();
                    matterDiscoveryInfo.port = info.getPort();
                    matterDiscoveryInfo.productId = info.getProductId();
                    matterDiscoveryInfo.vendorId = info.getVendorId();
                    setupPayload.setupPinCode = info.getPasscode();
                    discoveryBean.setDiscoveryType(DiscoveryResult.DiscoveryType.MDNS);
                    discoveryBean.setThingMatter(false);
                    discoveryBean.setDeviceType(MatterDeviceTypeEnum.ON_NETWORK);
                    discoveryBean.setParseObject(matterDiscoveryInfo);
                    // Sets bit 0 of the feature config and leaves the other bits as they were.
                    discoveryBean.featureInfo.config |= 1;
                    CountdownUtil.INSTANCE.startCountdown(builder.getTimeout());
                    CountdownUtil.INSTANCE.setCountdownListener(MatterDeviceConnector.this);
                    prepareEstablish(spaceId, discoveryBean);
                }

                @Override
                public void onFail(String code, String msg) {
                    L.e(LOG_TAG, "onFail() called with: code = [" + code + "], msg = [" + msg + "]");

                    // Only STATE_NO_SERVICE falls back to a normal establish. Other failures leave
                    // the attempt to onMatterSupportFail.
                    String state = "STATE_NO_SERVICE";
                    if (TextUtils.equals(code, state)) {
                        CountdownUtil.INSTANCE.startCountdown(builder.getTimeout());
                        CountdownUtil.INSTANCE.setCountdownListener(MatterDeviceConnector.this);
                        prepareEstablish(spaceId, discoveryBean);
                    }
                }
            });
            return;
        }
        prepareEstablish(spaceId, discoveryBean);
    }

    /**
     * Starts the first PENDING candidate in HashMap iteration order, which follows no set order.
     * BLE candidates without a usable Thread gateway and mDNS candidates rejected for node id
     * reuse are marked DONE and skipped. ACTIVE candidates are skipped, so a device already tried
     * is never retried. When nothing is left, the attempt ends only through the countdown timeout.
     */
    public final void connectNextCandidate() {
        DiscoveryBean unhandledDevice = null;
        for (Integer key : candidates.keySet()) {
            DiscoveryCandidate model = candidates.get(key);
            if (model == null) {
                continue;
            }
            DiscoveryBean bean = model.bean;
            if (bean == null || model.state != DiscoveryCandidate.STATE_PENDING) {
                continue;
            }
            if (bean.getDiscoveryType() == DiscoveryResult.DiscoveryType.BLE) {
                String gwId = builder.getSetupPayload().gwId;
                long spaceId = builder.getSpaceId();
                boolean rejectGateway = MatterCommonUtil.isThreadGatewayUnavailable(gwId, spaceId, bean);
                if (!rejectGateway) {
                    unhandledDevice = bean;
                    break;
                }
                // Only rejected candidates reach this line, because an accepted BLE candidate
                // breaks out of the loop above.
                model.state = DiscoveryCandidate.STATE_DONE;
            } else {
                if (bean.getDiscoveryType() == DiscoveryResult.DiscoveryType.MDNS) {
                    MatterDiscoveryInfo mdnsResult = (MatterDiscoveryInfo) bean.getParseObject();
                    boolean thingMatter = bean.isThingMatter();
                    boolean rejectNodeReuse = MatterCommonUtil.isActiveWithNodeIdReuse(thingMatter, mdnsResult);
                    if (rejectNodeReuse) {
                        model.state = DiscoveryCandidate.STATE_DONE;
                        continue;
                    }
                }
                unhandledDevice = bean;
                break;
            }
        }

        if (unhandledDevice != null) {
            // The chosen candidate stays PENDING here and becomes ACTIVE only in prepareEstablish.
            // A call made while busy therefore leaves it available for a later call.
            if (connecting.get()) {
                L.i(LOG_TAG, "prepareEstablishPase: please wait ");
                return;
            }
            // Frees the previous BLE connection and closes the controller before the next device
            // uses them.
            BleServiceConnectManager.INSTANCE.releaseConnectResource();
            ChipDeviceController controller = MatterControllerManager.getInstance().getController();
            if (controller != null) {
                controller.close();
            }
            DiscoveryBean candidateBean = unhandledDevice;
            Handler handler = new Handler(Looper.getMainLooper());
            // prepareEstablish runs on the main looper after a 1000 ms delay, which gives the
            // closed resources time to settle.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.i(LOG_TAG, "tryNextPrepareEstablishPase: start Next connect");
                    prepareEstablish(builder.getSpaceId(), candidateBean);
                }
            }, 1000);
        } else {
            L.i(LOG_TAG, "tryNextPrepareEstablishPase: all device is processed size :" + candidates.keySet().size() + ", wait... unit timeout");
        }
    }

    /**
     * Clearing both callbacks first means any result that arrives late is dropped. The candidates
     * are kept; only startDiscovery clears them.
     */
    public void release() {
        L.i(LOG_TAG, "ThingConnectMatterDevice release");
        if (discoveryCallback != null) {
            discoveryCallback = null;
        }
        if (connectCallback != null) {
            connectCallback = null;
        }
        connecting.set(false);
        CountdownUtil.INSTANCE.stopCountdown();
        DiscoveryDeviceManager.INSTANCE.stopDiscovery();
        BleActivator.getInstance().removeListener(this);
        BleServiceConnectManager.INSTANCE.releaseConnectResource();
        PairStatus.status = PairStatus.IDLE;
    }

    /**
     * Calls connectCallback.onFound every time it runs, so in short mode the listener hears it
     * once per candidate tried. A BLE device without a usable Thread gateway fails the whole
     * attempt with 3054 instead of moving to the next candidate. A discovery type other than BLE
     * or mDNS leaves connecting set to true with nothing started.
     */
    public final void prepareEstablish(long spaceId, DiscoveryBean discoveryResult) {
        L.i(LOG_TAG, "prepareEstablishPase:  start EstablishPase: currentDiscriminator :" + discoveryResult.getDiscoveryDiscriminator() + ", targetDiscriminator" + setupPayload.discriminator.value);
        if (null != connectCallback) {
            connectCallback.onFound(discoveryResult.isThingMatter(), discoveryResult.getDeviceType());
        }
        if (discoveryResult.getDiscoveryType() == DiscoveryResult.DiscoveryType.BLE && MatterCommonUtil.isThreadGatewayUnavailable(builder.getSetupPayload().gwId, spaceId, discoveryResult)) {
            onConnectError("3054", "thread gwId is empty");
            return;
        }
        connecting.set(true);
        if (setupPayload.discriminator.shortDiscriminator) {
            for (Integer key : candidates.keySet()) {
                // The Integer key is unboxed against the int, so the discriminators are compared
                // by value.
                if (key == discoveryResult.getDiscoveryDiscriminator()) {
                    DiscoveryCandidate model = candidates.get(key);
                    if (model != null) {
                        model.state = DiscoveryCandidate.STATE_ACTIVE;
                    }
                }
            }
        }
        if (discoveryResult.getDiscoveryType() == DiscoveryResult.DiscoveryType.BLE) {
            L.i("thing_matter_pair ", "founded device by ble ");
            ScanLeBean scanLeBean = (ScanLeBean) discoveryResult.getParseObject();
            //connect BLE
            IDiscoveryServiceListener connectBleServiceListener = new IDiscoveryServiceListener() {
                @Override
                public void onServiceConnected(DiscoveryResult.BleDiscoveryResult bleResult) {
                    if (CountdownUtil.INSTANCE.isTimeout()) {
                        return;
                    }
                    L.i("thing_matter_pair ", "Ble service connected ");
                    RecordPairLog.INSTANCE.deviceKind = "Scan_BLE";
                    DiscoveryResult bleDiscoveryResult = new DiscoveryResult();
                    bleDiscoveryResult.discoveryType = DiscoveryResult.DiscoveryType.BLE;
                    bleDiscoveryResult.isThingMatter = discoveryResult.isThingMatter();
                    bleDiscoveryResult.isBLEGateway = discoveryResult.isBLEGateway;
                    bleDiscoveryResult.deviceType = discoveryResult.getDeviceType();
                    bleDiscoveryResult.msv = discoveryResult.getMsv();
                    // The BLE result's discriminator is overwritten with the setup payload's value
                    // before it goes on to node id allocation.
                    bleResult.discriminator = setupPayload.discriminator.value;
                    bleDiscoveryResult.bleResult = bleResult;
                    bleDiscoveryResult.featureInfo = discoveryResult.featureInfo;
                    ThingMatterController.INSTANCE.setPairThingDevice(discoveryResult.isThingMatter());
                    applyNodeId(bleDiscoveryResult, spaceId, setupPayload);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    L.i("thing_matter_pair ", "Ble service connect error");
                    onEstablishError(errorCode, errorMsg);
                }
            };
            BleServiceConnectManager manager = BleServiceConnectManager.INSTANCE;
            manager.registerConnectServiceListener(connectBleServiceListener);
            // A pin code of 0 takes the auto path, which is given the whole payload; otherwise
            // only the scanned device is passed.
            if (setupPayload.setupPinCode == 0) {
                //auto establish
                manager.dealWithAutoScanResult(scanLeBean, setupPayload);
            } else {
                manager.dealWithScanResult(scanLeBean.device);
            }
        } else if (discoveryResult.getDiscoveryType() == DiscoveryResult.DiscoveryType.MDNS) {
            L.i("thing_matter_pair ", "founded device by mdns ");
            MatterDiscoveryInfo matterNsdInfo = (MatterDiscoveryInfo) discoveryResult.getParseObject();
            L.i("thing_matter_pair ", "Nsd discover success " + matterNsdInfo);
            RecordPairLog.INSTANCE.deviceKind = "ON_NETWORK";
            L.i("thing_matter_pair ", "commissioning mode " + matterNsdInfo.commissioningMode);
            DiscoveryResult nsdResult = new DiscoveryResult();
            nsdResult.discoveryType = DiscoveryResult.DiscoveryType.MDNS;
            nsdResult.isThingMatter = discoveryResult.isThingMatter();
            nsdResult.thingActive = matterNsdInfo.thingActive;
            nsdResult.containTCAS = matterNsdInfo.containTCAS;
            // The device type is not copied from the discovery bean; it is always UN_KNOW for mDNS
            // results.
            nsdResult.deviceType = MatterDeviceTypeEnum.UN_KNOW;
            nsdResult.mdnsResult = matterNsdInfo;
            nsdResult.msv = discoveryResult.getMsv();
            nsdResult.featureInfo = discoveryResult.featureInfo;
            // These writes change the shared setupPayload, so later log lines and NodeIdCallback
            // see the mDNS device's values.
            setupPayload.vendorId = matterNsdInfo.vendorId;
            setupPayload.productId = matterNsdInfo.productId;
            setupPayload.discriminator.value = matterNsdInfo.discriminator;
            RecordPairLog.INSTANCE.multipleFabric = matterNsdInfo.isEnhanceCommissioningMethod() ? "1" : "0";
            applyNodeId(nsdResult, spaceId, setupPayload);
        }
    }

    /**
     * This is the terminal failure path. It aborts any bridge session, then on the main thread
     * notifies each callback still set, sets it to null and calls release. A second call therefore
     * reaches no listener and only releases again.
     */
    public final synchronized void onConnectError(final String code, final String msg) {
        L.w("thing_matter_pair ", "onConnectError: " + msg);
        BleActivator.getInstance().abortMatterSupport(code);
        MainThreadPoster.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                if (discoveryCallback != null) {
                    discoveryCallback.onError(code, msg);
                    discoveryCallback = null;
                }
                if (connectCallback != null) {
                    connectCallback.onError(code, msg);
                    connectCallback = null;
                }
                release();
            }
        });
    }

    /**
     * In short-discriminator mode a failure only moves on to the next candidate, and the listeners
     * hear nothing unless the countdown later fires. In full mode the failure ends the attempt.
     */
    public final void onEstablishError(String errorCode, String msg) {
        connecting.set(false);
        boolean shortDis = setupPayload.discriminator.shortDiscriminator;
        L.e(LOG_TAG, "onEstablishPaseError errorCode " + errorCode + ",msg:" + msg + ",isShort: " + shortDis);
        if (shortDis) {
            connectNextCandidate();
        } else {
            onConnectError(errorCode, msg);
        }
    }

    @Override
    public void onTimeout() {
        L.i(LOG_TAG, "connectDevice timeout");
        onConnectError("3007", "connectDevice timeout");
    }

    @Override
    public void onMatterSupportFinish() {
        L.i(LOG_TAG, "onMatterSupportFinish: ");
    }

    @Override
    public void onMatterSupportFail(String code, String msg) {
        L.i(LOG_TAG, "onMatterSupportFail() called with: code = [" + code + "], msg = [" + msg + "]");
        String state = "STATE_NO_SERVICE";
        if (TextUtils.equals(code, state)) {
            return;
        }
        onConnectError(code, msg);
    }

    /**
     * The allocator's answer goes to a new NodeIdCallback, which stores the node id and starts
     * PASE. Failures come back through onEstablishError.
     */
    public final synchronized void applyNodeId(DiscoveryResult discoveryResult, long spaceId, SetupPayload setupPayload) {
        CertifiedUtil.logTimeConsumed(LOG_TAG, "apply node id");
        nodeIdAllocator.allocate(discoveryResult, spaceId, new NodeIdCallback(MatterDeviceConnector.this, discoveryResult, setupPayload));
    }

    /**
     * The final step after PASE. It does nothing once the countdown has timed out, and otherwise
     * stops the countdown. Every failure after that point restarts the countdown before
     * onEstablishError, so a retry or the final failure is still time-bounded. Any Throwable in
     * this method is reported as 3036.
     */
    public final void checkDevice(DiscoveryResult discoveryResult) {
        try {
            if (CountdownUtil.INSTANCE.isTimeout()) {
                return;
            }
            CountdownUtil.INSTANCE.stopCountdown();
            CertifiedUtil.logTimeConsumed(LOG_TAG, "checkDevice success");
            // Records 1 for a thing-matter device and 2 for any other device.
            RecordPairLog.INSTANCE.vendorBelong = discoveryResult.isThingMatter ? 1 : 2;
            // bleResult.establishResult is filled in by PairCallback before this method is called.
            if (discoveryResult.discoveryType == DiscoveryResult.DiscoveryType.BLE && discoveryResult.bleResult.establishResult.typeEnum == MatterDeviceTypeEnum.WIFI) {
                long nodeId = discoveryResult.nodeId;
                long commissioningDevicePointer = MatterControllerManager.getInstance().getCommissioningDevicePointer(nodeId);
                PaseConnectionKeeper.INSTANCE.startKeeper(commissioningDevicePointer);
            }
            // The discovery listener gets the raw DiscoveryResult. Only the connect listener gets
            // the ConnectResult built below.
            if (discoveryCallback != null) {
                L.i("thing_matter_pair ", "------connect device finish-----");
                ConnectionStateManager.getInstance().refreshDeviceStatus();
                discoveryCallback.onDiscovered(discoveryResult);
                discoveryCallback = null;
            }
            if (connectCallback != null) {
                L.i("thing_matter_pair ", "------connect device finish-----");
                ConnectionStateManager.getInstance().refreshDeviceStatus();
                ConnectResult connectResult = new ConnectResult();
                // A discovery type other than BLE or mDNS leaves the transport fields, typeEnum
                // and uuid unset.
                switch (discoveryResult.discoveryType) {
                    case BLE:
                        EstablishResult bleEstablishResult = discoveryResult.bleResult.establishResult;
                        connectResult.wiFiScanResultList = bleEstablishResult.wiFiScanResultList;
                        connectResult.discoveryType = ConnectResult.DiscoveryType.BLE;
                        connectResult.typeEnum = bleEstablishResult.typeEnum;
                        ThreadNetworkScanResult threadNetworkScanResult = bleEstablishResult.threadNetworkScanResult;
                        if (threadNetworkScanResult != null) {
                            connectResult.gwId = threadNetworkScanResult.gwId;
                        }
                        UuidInfo bleUuid = discoveryResult.bleResult.uuidInfo;
                        if (bleUuid != null) {
                            connectResult.uuid = bleUuid.uuid;
                        }
                        break;
                    case MDNS:
                        EstablishResult nsdEstablishResult = discoveryResult.mdnsResult.establishResult;
                        connectResult.wiFiScanResultList = nsdEstablishResult.wiFiScanResultList;
                        connectResult.discoveryType = ConnectResult.DiscoveryType.MDNS;
                        connectResult.ipAddress = discoveryResult.mdnsResult.ipAddress;
                        connectResult.port = discoveryResult.mdnsResult.port;
                        connectResult.typeEnum = nsdEstablishResult.typeEnum;
                        UuidInfo nsdUuid = discoveryResult.mdnsResult.uuidInfo;
                        if (nsdUuid != null) {
                            connectResult.uuid = nsdUuid.uuid;
                        }
                        break;
                    default:
                        break;
                }
                connectResult.isThingMatter = discoveryResult.isThingMatter;
                connectResult.thingActive = discoveryResult.thingActive;
                connectResult.containTCAS = discoveryResult.containTCAS;
                connectResult.nodeId = discoveryResult.nodeId;

                connectResult.featureInfo = discoveryResult.featureInfo;
                // The product id is looked up by uuid only for an mDNS-active device that is not a
                // Thread device and has no product id yet. An empty answer gives 3036 and a lookup
                // error gives 3062.
                if (MatterCommonUtil.isMatterMdnsActive(discoveryResult) && connectResult.typeEnum != MatterDeviceTypeEnum.THREAD && TextUtils.isEmpty(discoveryResult.thingProductId)) {
                    L.i(LOG_TAG, "thing wifi matter device, get pid from cloud");
                    nodeIdAllocator.fetchProductInfo(connectResult.uuid, new IThingDataCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            L.d("thing_matter_pair ", "getMatterProductInfo success: " + result);
                            if (TextUtils.isEmpty(result)) {
                                CountdownUtil.INSTANCE.startCountdown(builder.getTimeout());
                                CountdownUtil.INSTANCE.setCountdownListener(MatterDeviceConnector.this);
                                onEstablishError("3036", "getMatterProductInfo failed");
                                return;
                            }
                            connectResult.thingProductId = result;
                            notifyConnected(connectResult);
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            L.e(LOG_TAG, "checkShareProduct error: " + errorCode + " msg: " + errorMessage);
                            CountdownUtil.INSTANCE.startCountdown(builder.getTimeout());
                            CountdownUtil.INSTANCE.setCountdownListener(MatterDeviceConnector.this);
                            onEstablishError("3062", errorMessage);
                        }
                    });
                } else {
                    connectResult.thingProductId = discoveryResult.thingProductId;
                    notifyConnected(connectResult);
                }
            }
        } catch (Throwable t) {
            CountdownUtil.INSTANCE.startCountdown(builder.getTimeout());
            CountdownUtil.INSTANCE.setCountdownListener(this);
            onEstablishError("3036", t.toString());
            L.w("thing_matter_pair ", "getMatterProductInfo ", t);
        }
    }

    /**
     * Clears the busy flag and the bridge listener, then delivers onConnected on the main thread
     * and sets the callback to null. Unlike onConnectError, it does not call release.
     */
    public final void notifyConnected(final ConnectResult connectResult) {
        connecting.set(false);
        BleActivator.getInstance().removeListener(this);
        MainThreadPoster.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                L.i(LOG_TAG, "onConnected Success :" + connectResult);
                connectCallback.onConnected(connectResult);
                connectCallback = null;
            }
        });
    }

    /**
     * Pairs a discovered bean with its progress. It starts as PENDING, becomes ACTIVE when
     * prepareEstablish starts it, and becomes DONE when connectNextCandidate rejects it.
     */
    public class DiscoveryCandidate {
        public static final int STATE_PENDING = 0;
        public static final int STATE_ACTIVE = 1;
        public static final int STATE_DONE = 2;
        public DiscoveryBean bean;
        public int state = STATE_PENDING;
    }

}
