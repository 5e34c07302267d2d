/*
 * Turns BLE and mDNS discovery results into ThingMatterDiscovery records, adds product name and
 * icon, and hands them to the listener given to startDiscovery. DiscoveryDeviceManager calls
 * onFound, which routes by type: BLE advertisements are parsed for vendor, product and
 * discriminator, while mDNS results first need a passcode from NodeIdAllocator.getPairInfo. Each
 * device is deduplicated by a string key in progressingSet and added to foundDevices.
 * fetchAllProductInfo then drains foundDevices with one product info request at a time.
 * stopDiscovery drops the listener and clears both sets, so devices seen before are reported again
 * after a restart.
 */
package com.calverex.sdk.matterlib;

import android.os.Build;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSONArray;
import com.calverex.sdk.blescan.ScanLeBean;
import com.calverex.sdk.matter.activator.IDynamicDiscoveryListener;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.discover.DiscoveryDeviceManager;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.sigmesh.bean.ScanRecord;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.bean.ThingMatterDiscovery;
import com.calverex.smart.sdk.bean.ThingMatterPairInfoBean;
import com.calverex.smart.sdk.bean.ThingMatterProductInfoBean;
import com.calverex.smart.sdk.bean.UuidInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ThingMatterDiscoveryActivator implements IMatterDiscoveryActivator, DiscoverySearchListener {
    public static final String TAG = "thing_matter -ThingMatterDiscoveryActivator";

    /**
     * Discoveries waiting for product info; each is removed once its product info request succeeds
     * or fails.
     */
    public final Set<ThingMatterDiscovery> foundDevices = new CopyOnWriteArraySet<>();
    /**
     * Keys are "#" + productId + vendorId + discriminator joined as decimal digits with no
     * separator, plus ipAddress for mDNS; productId 5, vendorId 4660, discriminator 3840 give
     * "#546603840". Keys stay until stopDiscovery.
     */
    public final Set<String> progressingSet = new CopyOnWriteArraySet<>();
    public DiscoveryDeviceManager discoveryDeviceManager;
    /**
     * Set when a product info request starts and cleared in both of its callbacks.
     */
    public boolean isProcessing = false;
    public IDynamicDiscoveryListener discoveryListener;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThingMatterDiscoveryActivator() {
        discoveryDeviceManager = DiscoveryDeviceManager.INSTANCE;
    }

    @Override
    public List<ThingMatterDiscovery> getDiscoveryList() {
        return null;
    }

    @Override
    public void startDiscovery(final IDynamicDiscoveryListener listener) {
        // Stopping first clears the old listener, the pending devices and the dedupe keys, so a
        // new search starts empty.
        stopDiscovery();
        this.discoveryListener = listener;
        discoveryDeviceManager.registerSearchListener(this);
        discoveryDeviceManager.autoSearchDevice();
    }

    @Override
    public void stopDiscovery() {
        if (discoveryListener != null) {
            discoveryListener = null;
        }

        if (discoveryDeviceManager != null) {
            discoveryDeviceManager.stopDiscovery();
        }

        if (!foundDevices.isEmpty()) {
            foundDevices.clear();
        }

        if (!progressingSet.isEmpty()) {
            progressingSet.clear();
        }
    }

    @Override
    public void onDestroy() {
        stopDiscovery();
    }

    public final void onBleFound(DiscoveryBean discoveryBean) {
        L.i("thing_matter_pair ", "founded device by ble ");

        // The cast expects BLE beans to carry a ScanLeBean; any other object throws
        // ClassCastException.
        ScanLeBean scanLeBean = (ScanLeBean) discoveryBean.getParseObject();
        byte[] scanRecord = scanLeBean.scanRecord;
        ScanRecord scanData = ScanRecord.parseFromBytes(scanRecord);
        if (scanData == null) {
            L.d(TAG, "scanRecord is empty.");
            return;
        }

        // Service data is looked up under the 16-bit UUID FFF6, written in full Bluetooth base
        // UUID form.
        ParcelUuid uuid = ParcelUuid.fromString("0000FFF6-0000-1000-8000-00805F9B34FB");
        byte[] values = scanData.getServiceData(uuid);
        // The reads below go up to index 6, so a shorter array would throw
        // ArrayIndexOutOfBoundsException.
        if (values == null || values.length < 7) {
            L.d(TAG, "service data is missing or too short.");
            return;
        }
        // little-endian fields of the service data: discriminator in bytes 0..2, vendor id in 3..4, product id in 5..6
        int vendorId = ((values[3] & 0xFF) | ((values[4] & 0xFF) << 8));
        int productId = ((values[5] & 0xFF) | ((values[6] & 0xFF) << 8));
        // Bytes 1 and 2 form the low 16 bits and byte 0 becomes bits 16..23; bytes 01 34 12 give
        // 0x34 | 0x1200 | 0x010000 = 0x011234.
        int discriminator = ((values[1] & 0xFF) | ((values[2] & 0xFF) << 8) | ((values[0] & 0xFF) << 16));
        L.v(TAG, String.format("-----vendorId--: %d ,----productId--: %d ,---discriminator--: %d ", vendorId, productId, discriminator));

        // The payload and the discovery are built before the duplicate check and are discarded if
        // the key is already present.
        SetupPayload setupPayload = createSetupPayload(productId, vendorId, discriminator, DiscoveryCapability.BLE);
        ThingMatterDiscovery matterDiscovery = createDiscovery(setupPayload, discoveryBean);

        if(progressingSet.contains("#" + productId + vendorId + discriminator)) {
            L.d(TAG, "mProgressingSet contains " + vendorId);
            return;
        }

        progressingSet.add("#" + productId + vendorId + discriminator);
        foundDevices.add(matterDiscovery);
        fetchAllProductInfo();
    }

    @Override
    public void onFound(DiscoveryBean discoveryBean) {
        CertifiedUtil.logInfo(TAG, "onFound");
        // Discovery types other than BLE and MDNS are ignored.
        if (discoveryBean.getDiscoveryType() == DiscoveryResult.DiscoveryType.BLE) {
            onBleFound(discoveryBean);
        } else if (discoveryBean.getDiscoveryType() == DiscoveryResult.DiscoveryType.MDNS) {
            onMdnsFound(discoveryBean);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        L.w(TAG, String.format("found error,errorCode: %s errorMessage: %s", errorCode, errorMsg));
    }

    public final SetupPayload createSetupPayload(int productId, int vendorId, int discriminator, DiscoveryCapability discoverType) {
        SetupPayload payload = new SetupPayload();
        payload.productId = productId;
        payload.vendorId = vendorId;
        SetupPayload.Discriminator dis = new SetupPayload.Discriminator();
        dis.value = discriminator;
        // The full discriminator value is stored, so it is marked as not the short form.
        dis.shortDiscriminator = false;
        payload.discriminator = dis;
        payload.discoveryCapabilities.add(discoverType);
        return payload;
    }

    // when found thing matter device
    public final void onMdnsFound(DiscoveryBean discoveryBean) {
        L.i("thing_matter_pair ", "founded device by mdns ");

        MatterDiscoveryInfo matterDiscoveryInfo = (MatterDiscoveryInfo) discoveryBean.getParseObject();
        // Results without a rotating identifier, without uuid data, or with nodeIdReuseFlag false
        // stop here, and the listener is not told.
        if(matterDiscoveryInfo.thingRotatingDeviceIdentifier == null){
            L.i(TAG, "only support thing matter");
            return;
        }

        L.i(TAG, "device status is enhanceCommissioning: " + matterDiscoveryInfo.isEnhanceCommissioningMethod());
        UuidInfo uuidInfo = matterDiscoveryInfo.uuidInfo;
        if(uuidInfo == null || uuidInfo.uuid == null){
            return;
        }

        if(!uuidInfo.nodeIdReuseFlag){
            L.i(TAG, "only support thing gateway matter");
            return;
        }

        // getPairInfo receives a one-element JSON array holding the uuid, counter and encrypted
        // string.
        NodeIdAllocator allocator = new NodeIdAllocator();
        Map<String, Object> uuidMap = new HashMap<>();
        uuidMap.put("uuid", uuidInfo.uuid);
        uuidMap.put("counter", uuidInfo.counter);
        uuidMap.put("encryptedStr", uuidInfo.encryptedData);
        JSONArray uuids = new JSONArray();
        uuids.add(uuidMap);

        int vendorId = matterDiscoveryInfo.vendorId;
        int productId = matterDiscoveryInfo.productId;
        int discriminator = matterDiscoveryInfo.discriminator;

        // The key includes ipAddress, so the same device announced from another address gets its
        // own entry.
        if(progressingSet.contains("#" + productId + vendorId + discriminator + matterDiscoveryInfo.ipAddress)) {
            L.d(TAG, "ProgressingSet contains vendorId is: "+ vendorId);
            return;
        }

        // The key is stored before the pair info request, so while that request is pending, or if
        // it fails, later announcements of this device are skipped until stopDiscovery.
        progressingSet.add("#" + productId + vendorId + discriminator + matterDiscoveryInfo.ipAddress);
        SetupPayload payload = createSetupPayload(productId, vendorId, discriminator, DiscoveryCapability.ON_NETWORK);
        allocator.getPairInfo(uuids.toJSONString(), new IThingDataCallback<ThingMatterPairInfoBean>() {
            @Override
            public void onSuccess(ThingMatterPairInfoBean thingMatterPairInfoBean) {
                int status = thingMatterPairInfoBean.status;
                // A nonzero status means no passcode: the listener gets error 3014 and the device
                // is not queued.
                if(status != 0) {
                    L.w(TAG, String.format("passcode is empty,status: %d .", status));
                    if (discoveryListener != null) {
                        discoveryListener.onError("3014", "passcode does not exist");
                    }
                    return;
                }

                // The passcode arrives as a string and becomes the setup PIN; a non-numeric value
                // throws NumberFormatException inside this callback.
                long passcode = Long.parseLong(thingMatterPairInfoBean.passcode);
                payload.setupPinCode = passcode;
                ThingMatterDiscovery matterDiscovery = createDiscovery(payload, discoveryBean);
                foundDevices.add(matterDiscovery);
                fetchAllProductInfo();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Only logged: the listener is not told.
                L.w(TAG, String.format("getPairInfo error," + "errorCode: %s errorMessage: %s", errorCode, errorMessage));
            }
        });
    }

    public final void fetchAllProductInfo(){
        L.i(TAG,"start get matter product info");
        if(foundDevices.isEmpty()){
            L.i(TAG, "mFoundDeviceSet is empty");
            return;
        }

        // A CopyOnWriteArraySet iterator is a snapshot, so devices added later are picked up by
        // the fresh iterators made after each reply.
        fetchProductInfo(foundDevices.iterator());
    }

    public final void fetchProductInfo(final Iterator<ThingMatterDiscovery> iterator){
        if(!iterator.hasNext()){
           L.i(TAG, "get all device info");
           return;
        }

        // isProcessing keeps only one product info request in flight; calls made meanwhile return,
        // and each reply, success or error, starts the next entry.
        if(isProcessing){
            L.d(TAG, "is isProcessing, return");
            return;
        }

        isProcessing = true;
        // The first element of the snapshot is the earliest inserted device still waiting, because
        // CopyOnWriteArraySet keeps insertion order.
        final ThingMatterDiscovery discovery = iterator.next();
        SetupPayload payload = discovery.getPayload();
        int vendorId = payload.vendorId;
        int productId = payload.productId;
        NodeIdAllocator allocator = new NodeIdAllocator();
        allocator.getProductInfo(String.valueOf(vendorId), String.valueOf(productId), new IThingDataCallback<ThingMatterProductInfoBean>() {
            @Override
            public void onSuccess(ThingMatterProductInfoBean thingMatterProductInfoBean) {
                // The flag must be cleared before the recursive call below, or that call would
                // return at the isProcessing check and the chain would stop.
                isProcessing = false;
                discovery.setProductName(thingMatterProductInfoBean.name);
                discovery.setIconUrlStr(thingMatterProductInfoBean.icon);
                // Removing the entry and taking a new iterator makes the next request start from
                // the oldest remaining device; the listener is told after the next request has
                // started.
                foundDevices.remove(discovery);
                fetchProductInfo(foundDevices.iterator());
                if (discoveryListener != null) {
                    L.i(TAG, "obtain product info success. " + thingMatterProductInfoBean.name);
                    discoveryListener.onFound(discovery);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.w(TAG, String.format("getProductInfo error, errorCode : %s errorMessage: %s", errorCode, errorMessage));
                isProcessing = false;
                // A failed request drops the device without reporting it as found; the listener
                // gets the request's own error code and message.
                foundDevices.remove(discovery);
                fetchProductInfo(foundDevices.iterator());
                if (discoveryListener != null) {
                    discoveryListener.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * The payload object is set on the discovery as given; featureInfo, device type and the
     * thing-matter flag come from the discovery bean.
     */
    public final ThingMatterDiscovery createDiscovery(SetupPayload payload, DiscoveryBean discoveryBean) {
        ThingMatterDiscovery discovery = new ThingMatterDiscovery();
        discovery.setPayload(payload);
        discovery.featureInfo = discoveryBean.featureInfo;
        discovery.deviceType = discoveryBean.getDeviceType();
        discovery.setThingMatter(discoveryBean.isThingMatter());
        return discovery;
    }
}
