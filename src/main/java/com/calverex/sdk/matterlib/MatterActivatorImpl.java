/*
 * Implements the Matter activator by handing each step to helper singletons and to two task
 * objects kept in fields. commissionDevice stops any earlier PASE keeper and commission
 * controller, turns the discovery result into a ConnectResult, rebuilds the parameters around it
 * and runs a ThingCommissionMatterDevice task. startDiscover builds a ConnectDeviceBuilder, and
 * connectDevice runs a MatterDeviceConnector with it. cancelActivator stops the helpers and
 * releases both stored tasks unless MatterStatus is already idle or empty.
 */
package com.calverex.sdk.matterlib;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterSupport;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.discover.BluetoothHelper;
import com.calverex.sdk.matter.discover.DiscoveryDeviceManager;
import com.calverex.sdk.matter.presenter.PaseConnectionKeeper;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.BaseDiscoveryInfo;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MatterActivatorImpl implements IMatterActivator {

    public static final String TAG = "thing_matter _ThingMatterDeviceActivatorImpl";
    public MatterDeviceConnector connectDeviceTask;

    public ThingCommissionMatterDevice commissionDeviceTask;

    @Override
    public void commissionDevice(CommissioningParameters commissioningParameters, MatterActivatorCallback activatorCallback) {
        // Logs the start time used by CertifiedUtil's timing log.
        CertifiedUtil.logTimeConsumed(TAG, "commissionDevice called.");

        // Stops the keeper and controller left over from an earlier attempt before the new task is
        // created.
        PaseConnectionKeeper.INSTANCE.stopKeeper();
        MatterCommissionController.getInstance().stop();

        DiscoveryResult discoveryResult = commissioningParameters.getDiscoveryResult();
        // With no discovery result, the caller's parameters go to the task unchanged.
        if (discoveryResult != null) {
            ConnectResult connectResult = new ConnectResult();
            // BLE copies the establish type, plus the gateway id from a Thread scan result and the
            // uuid when present. MDNS copies the IP address, port, type and uuid. Any other type
            // leaves these transport fields unset, but the shared fields below are still copied.
            switch (discoveryResult.discoveryType) {
                case BLE:
                    connectResult.discoveryType = ConnectResult.DiscoveryType.BLE;
                    BaseDiscoveryInfo bleResult = discoveryResult.bleResult;
                    connectResult.typeEnum = bleResult.establishResult.typeEnum;
                    if (bleResult.establishResult.threadNetworkScanResult != null) {
                        connectResult.gwId = bleResult.establishResult.threadNetworkScanResult.gwId;
                    }
                    if (bleResult.uuidInfo != null) {
                        connectResult.uuid = bleResult.uuidInfo.uuid;
                    }
                    break;
                case MDNS:
                    connectResult.discoveryType = ConnectResult.DiscoveryType.MDNS;
                    MatterDiscoveryInfo mdnsResult = discoveryResult.mdnsResult;
                    connectResult.ipAddress = mdnsResult.ipAddress;
                    connectResult.port = mdnsResult.port;
                    connectResult.typeEnum = mdnsResult.establishResult.typeEnum;
                    if (mdnsResult.uuidInfo != null) {
                        connectResult.uuid = mdnsResult.uuidInfo.uuid;
                    }
                    break;
                default:
                    break;
            }
            connectResult.isThingMatter = discoveryResult.isThingMatter;
            connectResult.thingActive = discoveryResult.thingActive;
            connectResult.containTCAS = discoveryResult.containTCAS;
            connectResult.nodeId = discoveryResult.nodeId;
            connectResult.thingProductId = discoveryResult.thingProductId;
            connectResult.featureInfo = discoveryResult.featureInfo;
            // Only the fields passed to this builder carry over into the rebuilt parameters, so a
            // new CommissioningParameters field must be added to this chain to survive.
            commissioningParameters = new CommissioningParameters.Builder()
                    .connectDeviceResult(connectResult)
                    .setupPayload(commissioningParameters.getSetupPayload())
                    .ssid(commissioningParameters.getSsid())
                    .token(commissioningParameters.getToken())
                    .gwId(commissioningParameters.getGwId())
                    .spaceId(commissioningParameters.getSpaceId())
                    .timeOut(commissioningParameters.getTimeOut())
                    .password(commissioningParameters.getPassword())
                    .build();
        }

        // The task is kept in a field so that cancelActivator can release it.
        commissionDeviceTask = new ThingCommissionMatterDevice(commissioningParameters, activatorCallback);
        commissionDeviceTask.commissionDevice();
    }

    @Override
    public void connectDevice(ConnectDeviceBuilder connectDeviceBuilder) {
        L.i("thing_matter_pair ", "connectDevice -----" + " builder:" + (connectDeviceBuilder == null ? connectDeviceBuilder : connectDeviceBuilder.toString()) + ", hasBridge: ");
        // Kept in a field, as with the commission task, for release on cancel.
        connectDeviceTask = new MatterDeviceConnector(connectDeviceBuilder);
        connectDeviceTask.startDiscovery();
    }

    @Override
    public void continueCommissioningDevice(long wifiNetworkId, long devId, boolean isTimeOut){
        // Only devId and isTimeOut are passed on to CommissioningDriver.
        CommissioningDriver.getInstance().continueCommissioning(devId, isTimeOut);
    }

    @Override
    public IMatterSupport getMatterSupport() {
        return BleActivator.getInstance();
    }

    /**
     * Synchronized so that two cancels do not release the same task fields at once. The
     * controller, keeper, countdown, BLE activator, discovery and Bluetooth helper are stopped on
     * every call. Status is checked only after that.
     */
    @Override
    public synchronized void cancelActivator() {
        try {
            MatterCommissionController.getInstance().stop();

            PaseConnectionKeeper.INSTANCE.stopKeeper();
            CountdownUtil.INSTANCE.stopCountdown();

            L.i("thing_matter_pair ", "[CANCEL_ ] ------ current status is: " + MatterStatus.currentStatus);
            BleActivator.getInstance().cancelWithReason("cancel");
            DiscoveryDeviceManager.INSTANCE.stopDiscovery();
            BluetoothHelper.INSTANCE.onDestroy();
            // Example: when the status is already IDLE, the method returns here, and the stored
            // tasks are neither released nor cleared.
            if (TextUtils.isEmpty(MatterStatus.currentStatus) || TextUtils.equals(MatterStatus.currentStatus, MatterStatus.IDLE)) {
                return;

            }
            // Set to IDLE before the releases, so a later cancel takes the early return.
            MatterStatus.currentStatus = MatterStatus.IDLE;
            if (connectDeviceTask != null) {
                connectDeviceTask.release();
                connectDeviceTask = null;
            }
            if (commissionDeviceTask != null) {
                commissionDeviceTask.release();
                commissionDeviceTask = null;
            }

        } catch (Throwable throwable) {
            // Every Throwable is caught and logged, so cancel never throws to its caller.
            L.e("thing_matter_pair ", "cancelActivator throwable: " + throwable);
        }
    }

    @Override
    public void startDiscover(SetupPayload setupPayload, long gwTimeout, long matterDeviceId, MatterDiscoveryCallback callback) {
        // A null payload is reported through the callback if there is one; with no callback the
        // caller gets an IllegalArgumentException.
        if (setupPayload == null) {
            L.e("thing_matter_pair ", "startDiscover payload is null");
            if (callback != null) {
                callback.onError("3013", "MatterCodeInfoPayload is empty");
            } else {
                throw new IllegalArgumentException("MatterCodeInfoPayload is empty.");
            }
            return;
        }
        ConnectDeviceBuilder builder = new ConnectDeviceBuilder();
        builder.setSetupPayload(setupPayload)
                .setTimeout(gwTimeout)
                .setSpaceId(matterDeviceId)
                .setCallback(callback);
        connectDevice(builder);
    }

    @Override
    public SetupPayload parseSetupCode(String setupCode) {
        SetupPayload payload = SetupPayloadParser.parseSetupCode(setupCode);
        if (payload != null) {
            L.i("thing_matter_pair ", "parseSetupCod ---: " + payload);
        }
        // The raw code is recorded for the pairing log even when parsing returned null.
        RecordPairLog.INSTANCE.payloadString = setupCode;
        return payload;
    }

    @Override
    public void searchMatterDeviceAvailableWiFiList(ConnectResult connectResult, IThingMatterAvailableWiFiListCallback wiFiListCallback) {
        MatterCommissionController.getInstance().searchAvailableWiFiList(connectResult, wiFiListCallback);
    }

}
