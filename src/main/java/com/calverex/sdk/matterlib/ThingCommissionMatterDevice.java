/*
 * Drives one Matter device through CHIP commissioning and then cloud activation on Android, and
 * reports a single result to a MatterActivatorCallback. commissionDevice checks the parameters,
 * builds a ThingMatterDeviceBean and starts a countdown. It then continues through syncDeviceCache
 * and dispatchByDeviceType: a non-Thread device is commissioned at once, while a Thread device
 * first gathers ThreadPairConditions (gateway, dataset, BLE activation state) that choose between
 * commissioning, BLE cloud activation or failure. After commissioning completes, cloudActiveDevice
 * picks an activation route, and success arrives through onActivatorSuccess. Every failure ends in
 * onCommissionFailed, which notifies the caller, deletes a cloud device created in this run and
 * calls release. State is shared through public fields and the global MatterStatus.currentStatus,
 * which release reads to decide how much to tear down.
 */
package com.calverex.sdk.matterlib;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ChipStructs;
import chip.devicecontroller.GetConnectedDeviceCallbackJni;
import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.NodeState;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.api.ICompletionListener;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.discover.BluetoothHelper;
import com.calverex.sdk.matter.discover.ble.BleServiceConnectManager;
import com.calverex.sdk.matter.model.bean.ThreadPairConditions;
import com.calverex.sdk.matter.presenter.MatterDeviceNodeManager;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterActivatorExtCallback;
import com.calverex.smart.sdk.api.MatterOnlineListener;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThreadBleActiveBean;
import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements IMatterActivatorListener so the activation managers can report onActivatorSuccess or
 * onError back here, and MatterSupportListener for support-check failures. During a run the
 * instance is handed to MatterNocChainIssuer, BleActivator and MatterActivatorManager, so those
 * singletons call back into it.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ThingCommissionMatterDevice implements IMatterActivatorListener, MatterSupportListener {

    public static final String TAG = "thing_matter ThingCommissionMatterDevice";
    /**
     * Used only on the Thread path. It is null until fetchThreadPairConditions succeeds and is
     * reset to null by each commissionDevice, so the getters and setCloudNewDeviceDevId below
     * treat null as "nothing to report" and return null or do nothing.
     */
    public ThreadPairConditions pairConditions;

    /**
     * Set only when the constructor gets non-null parameters, and set to null by release. That is
     * why the asynchronous callbacks check it for null before going on.
     */
    public CommissioningParameters commissioningParameters;
    /**
     * Set to null right after a terminal result is delivered, either here or in release, so later
     * successes or failures on the same instance reach the caller no more than once.
     */
    public MatterActivatorCallback activatorCallback;
    /**
     * Copied from the parameters in commissionDevice. Its gwId may be filled in by
     * commissionDevice or findLocalGateway, and its thingActive may be set by
     * checkVidForOldDevice, so later steps see those updated values.
     */
    public ConnectResult connectResult;
    /**
     * Supplies the discriminator and setup PIN for commissionByIp, and the discriminator for
     * activateThirdDevice and the pair logs.
     */
    public SetupPayload setupPayload;
    /**
     * productId and vendorId stay 0 until onReadCommissioningInfo reports the values read from the
     * device during commissioning.
     */
    public int productId;
    public int vendorId;
    /**
     * Built in commissionDevice and later passed to the activation managers. Its devId is set only
     * on success, and its product id may be replaced during third-party activation.
     */
    public ThingMatterDeviceBean deviceBean;

    /**
     * With null parameters, the callback is stored only when it is non-null, and failure 3029 is
     * reported before the constructor returns, leaving commissioningParameters null. Otherwise
     * both arguments are stored and nothing runs until commissionDevice is called.
     */
    public ThingCommissionMatterDevice(CommissioningParameters commissioningParameters, MatterActivatorCallback callback) {
        if (commissioningParameters == null) {
            L.e(TAG, "CommissioningParameters is empty!");
            if (callback != null) {
                this.activatorCallback = callback;
                // onCommissionFailed delivers onError and then sets activatorCallback back to
                // null, so this instance does not report again.
                onCommissionFailed("3029", "CommissioningParameters is empty");
            }
            return;
        }
        this.commissioningParameters = commissioningParameters;
        this.activatorCallback = callback;
    }

    /**
     * Entry point of a run. It reads commissioningParameters directly, so it needs an instance
     * built with non-null parameters. It fails with 3029 on the first missing input (connect
     * result, setup payload, nonzero node id), then fills the device bean, starts pair logging and
     * the timeout, and hands control to syncDeviceCache, which may continue asynchronously.
     */
    public void commissionDevice() {
        ConnectResult connectResult1 = commissioningParameters.getConnectResult();
        if (connectResult1 == null) {
            L.w("thing_matter_pair ", "The discoveryResult is empty");
            onCommissionFailed("3029", "discoveryResult is empty");
            return;
        }
        connectResult = connectResult1;
        L.i(TAG, "commissionDevice: gwId : " + connectResult1.gwId + ", param.gwId ：" + commissioningParameters.getGwId());
        SetupPayload setupPayload1 = commissioningParameters.getSetupPayload();
        if (setupPayload1 == null) {
            L.w(TAG, "The SetupPayload is empty");
            onCommissionFailed("3029", "SetupPayload is empty");
            return;
        }
        setupPayload = setupPayload1;
        // Cleared so a Thread run does not reuse conditions from an earlier run; fresh ones are
        // fetched in findGatewayThenCommission.
        pairConditions = null;
        String item = connectResult1.uuid;
        long nodeId = connectResult1.nodeId;
        L.i("thing_matter_pair ", "[commissionDevice] matter device node id is: " + nodeId);
        // A zero node id is rejected before the countdown starts and before any listener is
        // registered.
        if (nodeId == 0) {
            L.e(TAG, "invalid nodeId");
            onCommissionFailed("3029", "invalid nodeId");
            return;
        }
        deviceBean = new ThingMatterDeviceBean();
        deviceBean.setMatterDevUuid(item);

        deviceBean.setNodeId(nodeId);
        deviceBean.setThingProductId(connectResult1.thingProductId);
        // Access type 1 marks a device that is not a Thing Matter device and 0 one that is. Later
        // code checks getAccessType() == 1 to choose the Wi-Fi scan path and the
        // activateThirdDevice route.
        deviceBean.setAccessType(!connectResult1.isThingMatter ? 1 : 0);
        // The fabric id is copied only when the controller manager has fabric info; otherwise the
        // bean keeps its default value.
        FabricInfo fabricInfo = MatterControllerManager.getInstance().getFabricInfo();
        if (fabricInfo != null) {
            deviceBean.setFabricId(fabricInfo.fabricId);
        }
        deviceBean.setDeviceTypeEnum(connectResult1.typeEnum);
        // Registers this node id as pending with the controller manager before any commissioning
        // call is made.
        MatterControllerManager.getInstance().setPendingNodeId(nodeId);
        // Sets the pair-statistics context (token, stat type from isThingMatter, start mark); it
        // is completed later by recordPairSuccess or recordPairFailure.
        RecordPairLog.INSTANCE.token = commissioningParameters.getToken();
        RecordPairLog.INSTANCE.updateStatType(connectResult1.isThingMatter);
        RecordPairLog.INSTANCE.configStatStart();
        // The timeout length comes from getTimeOut(). On timeout the run fails with 3008, and from
        // then on onActivatorSuccess and onError ignore late results because isTimeout reports
        // true.
        CountdownUtil.INSTANCE.startCountdown(commissioningParameters.getTimeOut());
        CountdownUtil.INSTANCE.setCountdownListener(new CountdownUtil.OnCountdownListener() {
            @Override
            public void onTimeout() {
                onCommissionFailed("3008", "Activator out of time");
            }
        });
        String gwId = commissioningParameters.getGwId();
        // A gateway id from the parameters is used only when the discovery result has none, so a
        // discovered gateway id is never replaced here.
        if (TextUtils.isEmpty(connectResult1.gwId) && !TextUtils.isEmpty(gwId)) {
            connectResult1.gwId = commissioningParameters.getGwId();
        }
        // When no node query is needed, dispatchByDeviceType (and, for non-Thread devices,
        // startCommissioning) runs inside this call, before the two registrations below.
        syncDeviceCache();
        // Gives the NOC chain issuer this instance as the current commissioner.
        MatterNocChainIssuer.INSTANCE.setCommissioner(this);
        // Registers with BleActivator. release unregisters it, and markCommissioned or markFailed
        // report the outcome to it.
        BleActivator.getInstance().registerListener(this);
    }

    /**
     * Only for a Thread device found over mDNS: collects the devIds of Matter devices in the
     * module list that have no MatterDeviceCache entry and loads their nodes, so the gateway
     * lookup can find cached beans. Example: A (Matter, cached), B (Matter, not cached), C (not
     * Matter) gives devList = {B}. With an empty set, dispatch happens at once.
     */
    public final void syncDeviceCache() {
        Set<String> devList = new HashSet<>();
        if (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS
                && connectResult.typeEnum == MatterDeviceTypeEnum.THREAD) {
            List<DeviceRespBean> deviceRespBeans = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
            if (deviceRespBeans != null) {
                for (DeviceRespBean deviceRespBean : deviceRespBeans) {
                    String devId = deviceRespBean.getDevId();
                    if (!deviceRespBean.isMatter() || TextUtils.isEmpty(devId)) {
                        continue;
                    }
                    if (MatterDeviceCache.getInstance().getMatterDeviceBean(devId) == null) {
                        devList.add(devId);
                    }
                }
            }
        }
        L.i("thing_matter_pair ", "[compatWithCacheSync] refresh devList : " + devList);
        if (!devList.isEmpty()) {
            // The query result is not used. Success and error both continue to
            // dispatchByDeviceType with whatever the cache now holds.
            MatterDeviceNodeManager.getInstance().queryDeviceNodes(devList, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
                @Override
                public void onSuccess(ArrayList<DeviceNodeBean> result) {
                    dispatchByDeviceType();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dispatchByDeviceType();
                }
            });
        } else {
            dispatchByDeviceType();
        }
    }

    /**
     * Terminal success from the activation managers. It is ignored after a timeout, because the
     * timeout already reported failure. Otherwise it stops the timer, copies the cloud devId into
     * the Matter bean and saves the device info before the caller is notified, then tells
     * BleActivator, records stats and releases.
     */
    @Override
    public void onActivatorSuccess(DeviceBean deviceBean) {
        L.i("thing_matter_pair ", "---activator success--- "
                + deviceBean.getDevId());
        if (CountdownUtil.INSTANCE.isTimeout()) {
            return;
        }
        CountdownUtil.INSTANCE.stopCountdown();
        this.deviceBean.setDevId(deviceBean.getDevId());
        saveActiveDeviceInfo(deviceBean, this.deviceBean);
        if (activatorCallback != null) {
            L.i("thing_matter_pair ", "---commission finish--- " + deviceBean.getDevId());
            activatorCallback.onActivatorSuccess(deviceBean);
        }
        // BleActivator receives the node id as a decimal string.
        BleActivator.getInstance().markCommissioned(String.valueOf(connectResult.nodeId));
        // Cleared here so that the release below, or any later onCommissionFailed, cannot deliver
        // a second result.
        activatorCallback = null;
        RecordPairLog.INSTANCE.deviceUuid = deviceBean.getUuid();
        recordPairSuccess();
        release();
    }

    /**
     * Failure from the activation managers; like success, it is dropped after a timeout.
     * onCommissionFailed runs release before recordPairFailure, which still works because release
     * does not touch deviceBean.
     */
    @Override
    public void onError(String errorCode, String errorMsg) {
        L.i("thing_matter_pair ", "activator fail " + errorMsg);
        if (CountdownUtil.INSTANCE.isTimeout()) {
            return;
        }
        CountdownUtil.INSTANCE.stopCountdown();
        onCommissionFailed(errorCode, errorMsg);
        recordPairFailure(errorCode, errorMsg);
    }

    /**
     * Returns the devId of the cloud record created by BLE activation in this run. It is null when
     * no pair conditions exist or nothing was created.
     */
    public final String getCloudNewDeviceDevId() {
        if (pairConditions != null) {
            return pairConditions.cloudNewDeviceDevId;
        }
        return null;
    }

    /**
     * Returns without logging when commissionDevice failed before building deviceBean. deviceKind
     * is the enum constant name, for example THREAD.
     */
    public final void recordPairSuccess() {
        if (deviceBean == null) {
            return;
        }
        RecordPairLog.INSTANCE.deviceKind = deviceBean.getDeviceTypeEnum().name();
        RecordPairLog.INSTANCE.isThingDevice = deviceBean.isThingMatter();
        RecordPairLog.INSTANCE.recordPairSuccessLog();
    }

    /**
     * Non-Thread devices are commissioned at once with no dataset. Thread devices first go through
     * gateway lookup and pair conditions, which decide whether a dataset is passed or the run
     * fails.
     */
    public final void dispatchByDeviceType() {
        if (connectResult.typeEnum != MatterDeviceTypeEnum.THREAD) {
            startCommissioning(null);
        } else {
            findGatewayThenCommission();
        }
    }

    /**
     * Resets the commissioning state and releases the controller and connection resources.
     */
    public void release() {
        // Clearing the callback and the parameters first means later onCommissionFailed calls
        // deliver nothing, and pending callbacks that check commissioningParameters stop.
        if (activatorCallback != null) {
            activatorCallback = null;
        }
        if (commissioningParameters != null) {
            commissioningParameters = null;
        }
        // The timer and the cached cloud devId are cleared even when the status is idle; the devId
        // reset does nothing when there are no pair conditions.
        CountdownUtil.INSTANCE.stopCountdown();
        setCloudNewDeviceDevId(null);
        L.i("thing_matter_pair ", "[release ] current status is: " + MatterStatus.currentStatus);
        // An idle or unset status means no pairing is in progress, so the controller, the BLE
        // connection and the BleActivator registration are left alone.
        if (TextUtils.isEmpty(MatterStatus.currentStatus) || TextUtils.equals(MatterStatus.currentStatus, MatterStatus.STATUS_IDLE)) {
            return;
        }
        // The cloud-activating state is captured before the status is reset to idle.
        boolean cloudActivating = TextUtils.equals(MatterStatus.currentStatus, MatterStatus.STATUS_CLOUD_ACTIVATING);
        MatterStatus.currentStatus = MatterStatus.STATUS_IDLE;
        // Closing the shared controller ends this run's CHIP work. Without a controller, the
        // method returns before the BLE resources and the listener are released.
        ChipDeviceController controller = MatterControllerManager.getInstance().getController();
        if (controller != null) {
            controller.close();
        } else {
            L.e(TAG, "ChipDeviceController is empty");
            return;
        }
        // BLE connection resources and the BleActivator registration are released only after the
        // controller has been closed.
        BleServiceConnectManager.INSTANCE.releaseConnectResource();
        BleActivator.getInstance().unregisterListener(this);
        //当前是云激活中, 清理创建的Matter实例
        if (cloudActivating) {
            MatterActivatorManager.getInstance().release();
        }
    }

    //cache the new device id, then can clean the data after pair failed.
    public void setCloudNewDeviceDevId(String devId) {
        // Without pair conditions (every non-Thread run) the id is not stored, so
        // onCommissionFailed skips the cloud-device cleanup.
        if (pairConditions != null) {
            pairConditions.cloudNewDeviceDevId = devId;
        }
    }

    /**
     * Returns the devId ThreadPairConditions chooses for gateway binding, or null when no
     * conditions were fetched; commissionThreadViaGateway passes it to activateThreadDevice.
     */
    public final String getBindGwDevId() {
        if (pairConditions != null) {
            return pairConditions.getDeviceIdForBindGw();
        }
        return null;
    }

    /**
     * Only for a Thread device without a gateway id. The first Matter device whose cached HgwBean
     * has bit 0 of proAbility set, whose cached Matter bean is on the current fabric, and which is
     * online locally becomes connectResult.gwId. If none qualifies, gwId stays empty and the
     * Thread flow goes on without a gateway.
     */
    public final void findLocalGateway() {
        if (TextUtils.isEmpty(connectResult.gwId) && connectResult.typeEnum == MatterDeviceTypeEnum.THREAD) {
            List<DeviceRespBean> deviceRespBeans = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
            // An empty or missing module list leaves gwId unchanged.
            if (deviceRespBeans == null || deviceRespBeans.size() <= 0) {
                return;
            }
            for (DeviceRespBean deviceRespBean : deviceRespBeans) {
                if (!deviceRespBean.isMatter()) {
                    continue;
                }
                String devId = deviceRespBean.getDevId();
                if (TextUtils.isEmpty(devId)) {
                    continue;
                }
                ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
                HgwBean hgwBean = moduleBusiness.getCacheHgwBeanByDevId(devId);
                // (proAbility & 1) > 0 tests bit 0: a proAbility of 5 passes, 4 does not. Devices
                // without a cached HgwBean are skipped.
                if (hgwBean != null && (hgwBean.proAbility & 1) > 0) {
                    boolean isLocalOnline = moduleBusiness.isLocalOnline(devId);
                    L.i("thing_matter_pair ", "[-share ] gateway is local online: " + isLocalOnline);
                    // A gateway candidate without a cached Matter bean is skipped, because its
                    // fabric cannot be compared.
                    ThingMatterDeviceBean matterDevBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
                    if (matterDevBean == null) {
                        L.e("thing_matter_pair ", "gateway matterDevBean is null  ");
                        continue;
                    }
                    long currentFabricId = MatterControllerManager.getInstance().getFabricId();
                    // Both checks must pass: a candidate on another fabric, or not reachable
                    // locally, is passed over and the loop goes on to the next one.
                    if (matterDevBean.getFabricId() == currentFabricId && isLocalOnline) {
                        connectResult.gwId = devId;
                        break;
                    }

                }
            }
        }
    }

    /**
     * Thread path. It resolves a gateway, fetches pair conditions, and then ends in exactly one of
     * three outcomes: commissionWithConditions, BLE cloud activation first, or releaseBleAndFail,
     * which stops the device's flow and fails the run.
     */
    public final void findGatewayThenCommission() {
        findLocalGateway();
        fetchThreadPairConditions(new IThingResultCallback<ThreadPairConditions>() {
            @Override
            public void onSuccess(ThreadPairConditions conditions) {
                L.i(TAG, "fetchThreadPairConditions success : " + conditions);
                // release sets the parameters to null, so a run that has already failed or timed
                // out stops here and ignores these conditions.
                if (commissioningParameters == null) {
                    return;
                }
                pairConditions = conditions;
                // The attach-to-Matter flag comes from the caller's parameters, not from the
                // device, and is copied before the branches read it.
                pairConditions.isAttachToMatter = commissioningParameters.isAttachToMatter();
                // Devices that do not support Thread BLE skip every branch and go to
                // commissionWithConditions at the end.
                if (conditions.isThreadBle) {
                    if (conditions.isBleActivated) {
                        // Found over BLE and already BLE-activated: the run continues only in the
                        // attach-to-Matter flow, with a Thread-capable gateway and activation in
                        // the same space, and then useATM is set.
                        if (conditions.isFoundByBle) {
                            //device ble already bind
                            L.i(TAG, " ble channel, thread ble already bind, isAttachToMatter: " + conditions.isAttachToMatter
                                    + ",forGwSupportThread:" + conditions.isGwSupportThread + ",gwId: " + conditions.gwId);
                            if (conditions.isAttachToMatter) {
                                if (conditions.isGwSupportThread && conditions.isSameSpaceBleActivated()) {//sub device bind same family gw
                                    pairConditions.useATM = true;
                                    commissionWithConditions(conditions);
                                } else {
                                    // Example: no gateway id gives 5002; a gateway id whose
                                    // gateway does not support Thread, or an activation in another
                                    // space, gives 5006.
                                    String errCode = !TextUtils.isEmpty(conditions.gwId) ? "5006" : "5002";
                                    releaseBleAndFail(errCode, "The device is already bind,start attachToMatter,but gw not available ，devId = " + conditions.sameSpaceDeviceDevId);
                                }
                            } else {
                                // Outside the attach-to-Matter flow, an already-bound device found
                                // over BLE always fails with 5002.
                                releaseBleAndFail("5002", "The device is already bind, and not attachToMatter flow");
                            }
                        } else {
                            //device thread ble already bind
                            if (conditions.isThingCloudActivated) {
                                // Found over mDNS and already cloud-activated: it fails only when
                                // the BLE activation is in the same space; activation in another
                                // space still goes on to commissioning.
                                if (conditions.isSameSpaceBleActivated()) {
                                    releaseBleAndFail("5002", "Same space,The device ble & thread is already bind:");
                                } else {
                                    commissionWithConditions(conditions);
                                }
                            } else {
                                // Not cloud-activated: same-space activation is commissioned with
                                // useATM only when the gateway supports Thread. Activation in
                                // another space is commissioned only when no gateway id is known.
                                if (conditions.isSameSpaceBleActivated()) {
                                    if (conditions.isGwSupportThread) { //sub device bind same family gw
                                        pairConditions.useATM = true;
                                        commissionWithConditions(conditions);
                                    } else {
                                        releaseBleAndFail("5002", "Same space,The device ble cloud is already bind:");
                                    }
                                } else {
                                    if (TextUtils.isEmpty(conditions.gwId)) {
                                        commissionWithConditions(conditions);
                                    } else {
                                        releaseBleAndFail("5002", "The device ble cloud is already bind:");
                                    }
                                }
                            }
                        }
                        // Every sub-branch above has already commissioned or failed, so the
                        // generic commissionWithConditions at the end must not run as well.
                        return;
                    } else {
                        //uninitialized device
                        boolean bleChannelNewFlow = conditions.isFoundByBle && (TextUtils.isEmpty(conditions.gwId) || conditions.isGwSupportThread);
                        // mDNS channel: the new flow needs a Thread-capable gateway, no earlier
                        // cloud activation and a fetched network info bean.
                        boolean mdnsChannelNewFlow = !conditions.isFoundByBle && conditions.isGwSupportThread && !conditions.isThingCloudActivated && conditions.networkInfoBean != null;
                        L.i(TAG, "prepareForThreadCommissioning: bleChannelNewFlow: " + bleChannelNewFlow + ", mdnsChannelNewFlow: " + mdnsChannelNewFlow);
                        if (bleChannelNewFlow || mdnsChannelNewFlow) {
                            // Read once here. The nested callbacks below use this copy, because
                            // release may set commissioningParameters to null while they are
                            // pending.
                            long spaceId = commissioningParameters.getSpaceId();
                            startBleActiveCommissioning(spaceId, new IResultCallback() {
                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    // A cloud-create or BLE-auth failure arrives as 5001;
                                    // releaseBleAndFail then deletes the cloud device if its devId
                                    // was already cached.
                                    releaseBleAndFail(errorCode, errorMessage);
                                }

                                @Override
                                public void onSuccess() {
                                    // With a gateway and its network info, the device joins the
                                    // Thread network through normal commissioning. Otherwise the
                                    // commissioning flow on the device is stopped and activation
                                    // continues over BLE.
                                    if (!TextUtils.isEmpty(conditions.gwId) && conditions.networkInfoBean != null) {
                                        commissionWithConditions(conditions);
                                        return;
                                    }
                                    MatterClustersOperate.stopCommissioningFlow(connectResult.nodeId, new IThingResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean result) {
                                            // BLE resources are released and BLE activation starts
                                            // on both outcomes of the stop command. This instance
                                            // becomes the listener, so the final result arrives in
                                            // onActivatorSuccess or onError.
                                            BleServiceConnectManager.INSTANCE.releaseConnectResource();
                                            MatterActivatorManager.getInstance().setListener2(ThingCommissionMatterDevice.this);
                                            // The devId cached by startBleActiveCommissioning
                                            // tells the manager which cloud record to activate.
                                            MatterActivatorManager.getInstance().activateBleDevice(spaceId, getCloudNewDeviceDevId());
                                        }

                                        @Override
                                        public void onError(String code, String error) {
                                            //stop 命令执行失败,不影响业务流程
                                            BleServiceConnectManager.INSTANCE.releaseConnectResource();
                                            MatterActivatorManager.getInstance().setListener2(ThingCommissionMatterDevice.this);
                                            MatterActivatorManager.getInstance().activateBleDevice(spaceId, getCloudNewDeviceDevId());
                                        }
                                    });
                                }
                            });
                            // Returns so the commissionWithConditions call at the end does not
                            // also run while BLE activation is pending.
                            return;
                        }
                    }
                }
                // Reached by devices that do not support Thread BLE, and by uninitialized devices
                // that match neither new flow.
                commissionWithConditions(conditions);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "fetchThreadPairConditions onError: " + errorCode + " : " + errorMessage);
                // Errors include a failed dataset query. releaseBleAndFail stops the device's
                // commissioning flow before failing the run.
                releaseBleAndFail(errorCode, errorMessage);
            }
        });
    }

    /**
     * Central failure path. It delivers onError to the caller once, deletes a cloud device created
     * in this run (removing BLE auth from the node first), reports to BleActivator and releases. A
     * second call delivers nothing, because the callback and the cached devId were already
     * cleared.
     */
    public void onCommissionFailed(String errorCode, String errorMsg) {
        if (activatorCallback != null) {
            activatorCallback.onError(errorCode, errorMsg);
            activatorCallback = null;
        }
        //The commissioning is fail, must remove device from the cloud.
        if (!TextUtils.isEmpty(getCloudNewDeviceDevId())) {
            // Removing BLE auth needs the node id, so it is skipped when connectResult was never
            // set; the cloud delete still runs.
            if (connectResult != null) {
                MatterClustersOperate.removeBleAuthFromDevice(connectResult.nodeId, null);
            }
            MatterActivatorManager.getInstance().removeDeviceAfterCommissionFail(getCloudNewDeviceDevId());
            setCloudNewDeviceDevId(null);
        }
        // BleActivator is told about the failure code even when no caller callback remains.
        BleActivator.getInstance().markFailed(errorCode);
        release();
    }

    /**
     * Marks the global status as pairing, registers this instance as the MatterActivatorManager
     * listener, and installs the completion listener before any commissionBy call starts. dataSet
     * carries the gateway's Thread dataset for BLE-found Thread devices and is null for other
     * callers.
     */
    public final void startCommissioning(String dataSet) {
        MatterStatus.currentStatus = MatterStatus.STATUS_PAIRING;
        // Only MatterActivatorExtCallback receives numeric progress: 2 here, 3 when the NOC is
        // sent, and 4 when cloud activation starts.
        if (activatorCallback instanceof MatterActivatorExtCallback) {
            MatterActivatorExtCallback extCallback = (MatterActivatorExtCallback) activatorCallback;
            extCallback.onCommissioningStatusUpdate(2);
        }
        L.i("thing_matter_pair ", "[PAIR_MATTER_ ] current status is: " + MatterStatus.STATUS_PAIRING);
        CommissioningDriver driver = CommissioningDriver.getInstance();
        MatterActivatorManager.getInstance().setListener2(this);
        driver.startCommissioning(new ICompletionListener() {

            @Override
            public void onCommissioningComplete(long nodeId, int errorCode) {
                L.i("thing_matter_pair ", "The commissioning complete " + nodeId);
                CertifiedUtil.logTimeConsumed(TAG, "onCommissioningComplete");
                BluetoothHelper.INSTANCE.onNotifyChipConnectionClosed(0);
                checkVidForOldDevice(nodeId, new ResultCallback<String>() {
                    @Override
                    public void onResult(String msg) {
                        L.i(TAG, "checkVidForOldDeviceCompat msg:" + msg);
                        cloudActiveDevice(nodeId);
                    }
                });
            }

            @Override
            public void onDeviceAttestationFailed(long devicePointer, long errorCode, int nodeId) {
                // Attestation failures go to the caller untouched and do not end the run from
                // here.
                if (activatorCallback != null) {
                    activatorCallback.onDeviceAttestationFailed(devicePointer, errorCode, nodeId);
                }
            }

            @Override
            public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndPointId, int threadEndPointId) {
                L.i(TAG, "onReadCommissioningInfo() called with: vendorId = [" + vendorId + "], productId = ["
                        + productId + "], wifiEndpointId = [" + wifiEndPointId + "], threadEndpointId = [" + threadEndPointId + "]");
                ThingCommissionMatterDevice.this.vendorId = vendorId;
                ThingCommissionMatterDevice.this.productId = productId;
                String vendorIdStr = Integer.toString(vendorId);
                String productIdStr = Integer.toString(ThingCommissionMatterDevice.this.productId);
                RecordPairLog.INSTANCE.vendorId = vendorIdStr;
                RecordPairLog.INSTANCE.productId = productIdStr;
                if (setupPayload != null && setupPayload.discriminator != null) {
                    RecordPairLog.INSTANCE.discriminator = setupPayload.discriminator.value;
                }
            }

            @Override
            public void onSendNOC(long devicePointer) {
                // At NOC time the controller must exist; without it the run fails with 3005.
                ChipDeviceController controller = MatterControllerManager.getInstance().getController();
                if (controller == null) {
                    onCommissionFailed("3005", "DeviceController is illegal");
                    return;
                }
                if (activatorCallback instanceof MatterActivatorExtCallback) {
                    MatterActivatorExtCallback extCallback = (MatterActivatorExtCallback) activatorCallback;
                    extCallback.onCommissioningStatusUpdate(3);
                }
                String gwId = connectResult.gwId;
                // Turns the handle from this event into the pointer of the device being
                // commissioned, which the ACL write targets.
                long connectedDevicePointer = controller.getDeviceBeingCommissionedPointer(devicePointer);
                // Thing Matter devices get an access control entry for the gateway node.
                boolean thingMatter = commissioningParameters.getConnectResult().isThingMatter;
                if (thingMatter) {
                    // The ACL write is asynchronous, and its failure ends the run with 3010.
                    // Devices that are not Thing Matter devices get no ACL here.
                    grantAccessControl(connectedDevicePointer, gwId);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Stats are recorded before onCommissionFailed runs release.
                recordPairFailure(errorCode, errorMsg);
                onCommissionFailed(errorCode, errorMsg);
            }
        });

        // The node id comes from the bean built in commissionDevice and equals
        // connectResult.nodeId.
        Long nodeId = deviceBean.getNodeId();
        // Devices discovered over mDNS use commissionByIp with the resolved address and port,
        // whatever their typeEnum.
        if (connectResult.discoveryType == (ConnectResult.DiscoveryType.MDNS)) {
            driver.commissionByIp(nodeId, connectResult.ipAddress, connectResult.port, setupPayload.discriminator.value, setupPayload.setupPinCode);
        } else {
            switch (connectResult.typeEnum) {
                case WIFI: {
                    // Because commissionDevice set access type 1 exactly when isThingMatter is
                    // false, this is true only for devices that are not Thing Matter devices.
                    boolean isWifiScan = deviceBean.getAccessType() == 1 && !connectResult.isThingMatter;
                    if (isWifiScan) {
                        driver.commissionByWifi(commissioningParameters.getSsid(), commissioningParameters.getPassword(), nodeId);
                    } else {
                        L.i("thing_matter_pair ", "start write wifi token to device");
                        String activeToken = commissioningParameters.getToken();
                        long connectedDevicePointer = MatterControllerManager.getInstance().getController().getDeviceBeingCommissionedPointer(nodeId);
                        // The attribute is a JSON object with t set to the activation token and n
                        // set to the node id in lowercase hex; for example node 255 gives n =
                        // "ff".
                        String attrValue = "{\"t\":\"" + activeToken + "\",\"n\":\"" + Long.toHexString(nodeId) + "\"}";
                        L.i("thing_matter_pair ", "write active token attribute for node: " + Long.toHexString(nodeId));
                        int i = ThingMatterController.INSTANCE.writeActiveToken(connectedDevicePointer, attrValue);
                        // In this code a return value of 0 means the write succeeded. Any other
                        // value fails the run with 10001, and Wi-Fi commissioning is not started.
                        if (i == 0) {
                            L.i("thing_matter_pair ", "writeActiveToken onSuccess ");
                            driver.commissionByWifi(commissioningParameters.getSsid(), commissioningParameters.getPassword(), nodeId);
                        } else {
                            L.w("thing_matter_pair ", "writeActiveToken error: " + i);
                            onCommissionFailed("10001", "write token error");
                        }
                    }
                    break;
                }
                case THREAD:
                    // BLE-found Thread devices reach this branch with the gateway's dataset from
                    // commissionWithConditions.
                    driver.commissionByThread(dataSet, nodeId);
                    break;
                // Other device types start no commissioning call here.
                default:
                    break;
            }
        }
    }

    @Override
    public void onMatterSupportFinish() {
        // Only logs; the run continues with no change of state.
        L.i(TAG, "onMatterSupportFinish: ");
    }

    @Override
    public void onMatterSupportFail(String code, String msg) {
        // A failed support check ends the run with the code and message it reports.
        L.e(TAG, "onMatterSupportFail() called with: code = [" + code + "], msg = [" + msg + "]");
        onCommissionFailed(code, msg);
    }

    /**
     * Same guard and fields as recordPairSuccess, but logs the failure code and message.
     */
    public final void recordPairFailure(String errorCode, String errorMsg) {
        if (deviceBean == null) {
            return;
        }
        RecordPairLog.INSTANCE.deviceKind = deviceBean.getDeviceTypeEnum().name();
        RecordPairLog.INSTANCE.isThingDevice = deviceBean.isThingMatter();
        RecordPairLog.INSTANCE.recordPairFailLog(errorCode, errorMsg);
    }

    /**
     * Thread devices found over mDNS are commissioned by IP with no dataset. BLE-found ones need
     * both a gateway id and its network info, whose dataset is passed on; if either is missing the
     * run fails with 3054.
     */
    public final void commissionWithConditions(ThreadPairConditions conditions) {
        if (!conditions.isFoundByBle) {
            //Thread mDNS
            startCommissioning(null);
        } else {
            //Thread sub device
            if (!TextUtils.isEmpty(conditions.gwId) && conditions.networkInfoBean != null) {
                startCommissioning(conditions.networkInfoBean.getDataSet());
            } else {
                releaseBleAndFail("3054", "gwId is empty");
            }
        }
    }

    /**
     * Stops the commissioning flow on the node, without waiting for a result, and then takes the
     * common failure path. Without a connect result only the failure is reported.
     */
    public final void releaseBleAndFail(String errorCode, String errorMessage) {
        if (connectResult != null) {
            MatterClustersOperate.stopCommissioningFlow(connectResult.nodeId, null);
        }
        onCommissionFailed(errorCode, errorMessage);
    }

    public final String findDevIdByUuid(String uuid) {
        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBeanByUuid(uuid);
        // A known device counts only when its owner id equals the current space id as a string;
        // for example space 123 matches owner "123". Otherwise the result is null.
        if (deviceRespBean != null && TextUtils.equals(String.valueOf(commissioningParameters.getSpaceId()), deviceRespBean.getOwnerId())) {
            return deviceRespBean.getDevId();
        }
        return null;
    }

    /**
     * Builds conditions from the connect result. BLE-found devices take Thread BLE support and
     * activation from featureInfo flags 3 and 7; mDNS-found devices read them from the node. In
     * both cases a gateway id triggers a dataset query before the callback; without one the
     * callback fires at once.
     */
    public final void fetchThreadPairConditions(IThingResultCallback<ThreadPairConditions> callback) {
        ThreadPairConditions conditions = new ThreadPairConditions();
        conditions.gwId = connectResult.gwId;
        conditions.isFoundByBle = connectResult.discoveryType == ConnectResult.DiscoveryType.BLE;
        conditions.isThingCloudActivated = connectResult.thingActive;
        // Set to the devId of a device already registered under this uuid in the current space;
        // the branches in findGatewayThenCommission use it through isSameSpaceBleActivated.
        conditions.sameSpaceDeviceDevId = findDevIdByUuid(connectResult.uuid);
        if (connectResult.discoveryType == ConnectResult.DiscoveryType.BLE) {
            conditions.isThreadBle = connectResult.typeEnum == MatterDeviceTypeEnum.THREAD && connectResult.featureInfo.isFlagValueEnable(3);
            // Activation counts only when Thread BLE support is set, so isBleActivated implies
            // isThreadBle on this path.
            conditions.isBleActivated = conditions.isThreadBle && connectResult.featureInfo.isFlagValueEnable(7);
            if (TextUtils.isEmpty(conditions.gwId)) {
                callback.onSuccess(conditions);
            } else {
                fetchThreadNetworkInfo(conditions, callback);
            }
        } else {
            MatterClustersOperate.fetchThreadBleActiveStatus(connectResult.nodeId, new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer value) {
                    // 1 or 2: the device supports Thread BLE; 2: it is already activated over BLE
                    conditions.isThreadBle = (value == 1 || value == 2);
                    // Any other value, for example 0, leaves both flags false.
                    conditions.isBleActivated = (value == 2);
                    if (TextUtils.isEmpty(conditions.gwId)) {
                        callback.onSuccess(conditions);
                    } else {
                        fetchThreadNetworkInfo(conditions, callback);
                    }
                }
            });
        }
    }

    /**
     * Adds the gateway's network info: isGwSupportThread comes from the bean's cloud-bind flag,
     * and the bean is kept for its dataset. The query uses connectResult.gwId, which
     * fetchThreadPairConditions copied into conditions.gwId. Errors pass through unchanged.
     */
    public final void fetchThreadNetworkInfo(ThreadPairConditions conditions, IThingResultCallback<ThreadPairConditions> callback) {
        queryThreadDataset(connectResult.gwId, new IThingDataCallback<ThreadNetworkInfoBean>() {
            @Override
            public void onSuccess(ThreadNetworkInfoBean bean) {
                conditions.isGwSupportThread = bean.isCloudBind();
                conditions.networkInfoBean = bean;
                callback.onSuccess(conditions);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Two steps. First it asks the cloud, through NodeIdAllocator, to create a device record for
     * this uuid, product and space. Then it writes the BLE local key, secret key and compressed
     * fabric id to the node. An error in either step reaches the callback as 5001, with the
     * original code and message joined, for example "E1 : timeout".
     */
    public final void startBleActiveCommissioning(long spaceId, IResultCallback callback) {
        L.i(TAG, "startCommissioningForBleActive: ");
        NodeIdAllocator allocator = new NodeIdAllocator();
        allocator.requestThreadBleActive(connectResult.uuid, connectResult.thingProductId, String.valueOf(spaceId), new IThingDataCallback<ThreadBleActiveBean>() {
            @Override
            public void onSuccess(ThreadBleActiveBean bleActiveBean) {
                // Cached before the BLE auth write, so a failure in that write still lets
                // onCommissionFailed delete the new cloud device.
                setCloudNewDeviceDevId(bleActiveBean.devId);
                L.i(TAG, "startThreadBleCommissioning: cloud active success");
                // The compressed fabric id as 16 zero-padded lowercase hex digits; for example
                // 0x1a2b becomes 0000000000001a2b.
                String fabricCompressedId = String.format("%016x", MatterControllerManager.getInstance().getCompressedFabricId(MatterControllerManager.getInstance().getFabricId()));
                MatterClustersOperate.sendBleAuthToDevice(connectResult.nodeId, bleActiveBean.localKey, bleActiveBean.secKey, fabricCompressedId, new IThingResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        L.e(TAG, "sendBleAuthToDevice onError() called with: errorCode = [" + errorCode + "], errorMessage = [" + errorMessage + "]");
                        callback.onError("5001", errorCode + " : " + errorMessage);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "onError() called with: errorCode = [" + errorCode + "], errorMessage = [" + errorMessage + "]");
                callback.onError("5001", errorCode + " : " + errorMessage);
            }
        });
    }

    /**
     * Fetches and checks the gateway's Thread dataset. An empty gwId fails the whole run directly
     * with 3054 and never calls the callback. The response must have a data object that maps to
     * ThreadNetworkInfoBean with a non-empty dataset; each missing piece, and any transport error,
     * is reported as 3054.
     */
    public final void queryThreadDataset(final String gwId, final IThingDataCallback<ThreadNetworkInfoBean> callback) {
        L.i(TAG, "queryDatasetAndCommissioningThreadDevice: gwId : " + gwId);
        if (TextUtils.isEmpty(gwId)) {
            onCommissionFailed("3054", "gwId is empty");
            return;
        }
        DatasetManagerInstance.INSTANCE.queryDataset(gwId, new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the data object of the response is used; a response without it gives "The
                // dataSet does not exist1".
                JSONObject jsonObject = JSON.parseObject(result).getJSONObject("data");
                if (jsonObject == null) {
                    L.e(TAG, "【queryDataset】 data is empty");
                    callback.onError("3054", "The dataSet does not exist1");
                    return;
                }
                // The data object is serialised again and bound to the bean class, so fastjson
                // maps its fields by name.
                ThreadNetworkInfoBean threadNetworkInfo = JSON.parseObject(jsonObject.toJSONString(), ThreadNetworkInfoBean.class);

                if (threadNetworkInfo == null) {
                    L.e(TAG, "【queryDataset】 dataSet is empty");
                    callback.onError("3054", "The dataSet does not exist2");
                    return;
                }
                L.d(TAG, " threadNetworkInfo received, devId is： " + gwId);
                if (TextUtils.isEmpty(threadNetworkInfo.getDataSet())) {
                    L.e(TAG, " dataSet is empty");
                    callback.onError("3054", "The dataSet does not exist3");
                    return;
                }
                callback.onSuccess(threadNetworkInfo);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e("thing_matter_pair ", "gateway dataSet does not exist:" + gwId);
                // The service's own error code and message are replaced by 3054.
                callback.onError("3054", "The dataSet does not exist");
            }
        });
    }

    /**
     * Runs only for Thing Matter devices found over mDNS that are not Thread and have no TCAS; any
     * other device gets an empty message at once. It reads the node's fabrics and sets
     * connectResult.thingActive when at least two fabrics have vendor id 4701. Each shown outcome,
     * including errors, ends in callback.onResult, so commissioning continues.
     */
    public final void checkVidForOldDevice(long nodeId, ResultCallback<String> callback) {
        if (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS && connectResult.typeEnum != MatterDeviceTypeEnum.THREAD && connectResult.isThingMatter && !connectResult.containTCAS) {
            // Without a controller the check is skipped, and thingActive keeps its value from
            // discovery.
            if (MatterControllerManager.getInstance().getController() == null) {
                callback.onResult("getMainDeviceController is null");
                return;
            }

            L.i(TAG, "checkVidForOldDeviceCompat: readFabricsAttribute");
            MatterControllerManager.getInstance().getController().getConnectedDevicePointer(nodeId, new GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback() {
                @Override
                public void onConnectionFailure(long nodeId, Exception error) {
                    callback.onResult("readFabricsAttribute onConnectionFailure() called with: nodeId = [" + nodeId + "], error = [" + error + "]");
                }

                @Override
                public void onDeviceConnected(long devicePointer) {
                    // 读取FabricsAttribute
                    ArrayList<ChipAttributePath> attrList = new ArrayList<>();
                    try {
                        // Endpoint, cluster and attribute ids come from a map as objects and are
                        // parsed from their string form. A missing or bad entry leaves attrList
                        // empty, and the read still goes ahead.
                        Map<String, Object> fabricInfoAttr = MatterCommandUtils.INSTANCE.readFabricInfoAttr();
                        ChipAttributePath path = ChipAttributePath.newInstance(Integer.parseInt(String.valueOf(fabricInfoAttr.get("endpointId"))),
                                Long.parseLong(String.valueOf(fabricInfoAttr.get("clusterId"))),
                                Long.parseLong(String.valueOf(fabricInfoAttr.get("attributeId"))));
                        attrList.add(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MatterClustersOperate.readAttributes(devicePointer, attrList, false, new IThingDataCallback<NodeState>() {
                        @Override
                        public void onSuccess(NodeState result) {
                            L.d(TAG, "readFabricsAttribute onSuccess: result :" + result);
                            List<Integer> vendorIds = null;
                            try {
                                if (result != null && result.getEndpointStates() != null) {
                                    Map<Integer, EndpointState> endpointStates = result.getEndpointStates();
                                    // 遍历endpointStates
                                    for (Integer key : endpointStates.keySet()) {
                                        EndpointState endpointState = endpointStates.get(key);
                                        Map<Long, ClusterState> clusterStates = endpointState.getClusterStates();
                                        // 遍历clusterStates
                                        for (Long clusterKey : clusterStates.keySet()) {
                                            ClusterState clusterState = clusterStates.get(clusterKey);
                                            Map<Long, AttributeState> attributeStates = clusterState.getAttributeStates();
                                            // 遍历attributeStates
                                            for (Long attrKey : attributeStates.keySet()) {
                                                // 获取AttributeState
                                                AttributeState attributeState = attributeStates.get(attrKey);
                                                Object value = attributeState.getValue();
                                                vendorIds = extractVendorIds(value);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                L.e(TAG, "readFabricsAttribute exception: " + e.getMessage());
                            }
                            int thingCount = 0;
                            // A failed parse leaves vendorIds null, which becomes an empty list
                            // here, giving a count of 0.
                            vendorIds = vendorIds != null ? vendorIds : new ArrayList<>();
                            for (Integer vid : vendorIds) {
                                if (vid == 4701) {
                                    thingCount++;
                                }
                            }
                            L.i(TAG, "readFabricsAttribute vendorId count: " + thingCount);
                            // Example: vendor ids [4701, 4701, 10] give a count of 2 and set
                            // thingActive; [4701] alone leaves it unchanged. The flag only ever
                            // goes from false to true here.
                            if (thingCount >= 2) {
                                connectResult.thingActive = true;
                            }
                            callback.onResult("");
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            callback.onResult("readFabricsAttribute onConnectionFailure() called with: errorCode = [" + errorCode + "], error = [" + errorMessage + "]");
                        }
                    });
                }
            });
        } else {
            callback.onResult("");
        }
    }

    /**
     * Accepts only an ArrayList value and keeps the vendorID of each FabricDescriptorStruct
     * element. Other elements are skipped, and any other value type gives an empty list.
     */
    public final List<Integer> extractVendorIds(Object result) {
        List<Integer> list = new ArrayList<>();
        if (result instanceof java.util.ArrayList) {
            ArrayList<Object> objects = (ArrayList<Object>) result;
            for (Object obj : objects) {
                if (obj instanceof ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) {
                    ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct descriptorStruct = (ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct) obj;
                    list.add(descriptorStruct.vendorID);
                }
            }
        }
        return list;
    }

    /**
     * Chooses the cloud activation route once commissioning is done. Access type 1, or an mDNS
     * device marked thingActive, goes to activateThirdDevice. A Thread device goes through its
     * gateway when one is known and to activateThirdDevice otherwise. A Wi-Fi device found over
     * BLE has its activation status checked by token, and anything else gets the token written to
     * it.
     */
    public final void cloudActiveDevice(long nodeId) {

        // This status makes release also call MatterActivatorManager.release if the run ends from
        // here on.
        MatterStatus.currentStatus = MatterStatus.STATUS_CLOUD_ACTIVATING;
        if (activatorCallback instanceof MatterActivatorExtCallback) {
            MatterActivatorExtCallback extCallback = (MatterActivatorExtCallback) activatorCallback;
            extCallback.onCommissioningStatusUpdate(4);
        }
        L.i("thing_matter_pair ", "[PAIR_MATTER_ ] current status is: " + MatterStatus.STATUS_CLOUD_ACTIVATING);
        // Example: mDNS Wi-Fi gives 2, mDNS ON_NETWORK gives 1, and BLE Thread gives 1.
        int networkType = connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS && connectResult.typeEnum != MatterDeviceTypeEnum.ON_NETWORK ? 2 : 1;
        String gwId = connectResult.gwId;
        L.i(TAG, "cloudActiveDevice discoveryType:" + connectResult.discoveryType + " , thingActive: " + connectResult.thingActive + ",vid:" + vendorId + ",tcas: " + connectResult.containTCAS + ",access:" + deviceBean.getAccessType() + ",type:" + deviceBean.getDeviceTypeEnum() + ",thirdPid:" + deviceBean.getThingProductId() + ", gwId :" + gwId);
        if (deviceBean.getAccessType() == 1) {
            activateThirdDevice(connectResult.typeEnum, networkType, gwId);
        } else {
            if (connectResult.discoveryType == ConnectResult.DiscoveryType.MDNS && connectResult.thingActive) {
                activateThirdDevice(connectResult.typeEnum, networkType, gwId);
            } else if (deviceBean.getDeviceTypeEnum() == MatterDeviceTypeEnum.THREAD) {
                L.i("thing_matter_pair ", "Thread device onCommissioningComplete");
                if (TextUtils.isEmpty(gwId)) {
                    activateThirdDevice(connectResult.typeEnum, networkType, gwId);
                } else {
                    // Thread activation through the gateway uses the space id from the parameters
                    // and the device uuid.
                    commissionThreadViaGateway(gwId, commissioningParameters.getSpaceId(), nodeId, connectResult.uuid);
                }
            } else if (deviceBean.getDeviceTypeEnum() == MatterDeviceTypeEnum.WIFI &&
                    connectResult.discoveryType != ConnectResult.DiscoveryType.MDNS) {
                String activeToken = commissioningParameters.getToken();
                // The token was already written before Wi-Fi commissioning in startCommissioning,
                // so only the activation status is checked here.
                MatterActivatorManager.getInstance().checkDeviceActiveStatus(activeToken);
            } else {
                L.i("thing_matter_pair ", "start write token to device");
                String activeToken = commissioningParameters.getToken();
                // MatterDeviceActivatorImpl receives the write result and reports back through
                // this instance, which it was constructed with.
                MatterClustersOperate.writeActiveToken(activeToken, nodeId, new MatterDeviceActivatorImpl(activeToken, this));
            }
        }
    }

    /**
     * First resets the accessControlWritten flag in MatterActivatorManager, then writes an ACL
     * whose subject list holds the gateway's cached node id, or is empty when the gateway has no
     * cached bean. The local deviceBean is the gateway's bean and hides the field.
     */
    public final void grantAccessControl(long devicePointer, String gwId) {
        MatterActivatorManager.getInstance().setAccessControlWritten(false);

        ThingMatterDeviceBean deviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(gwId);
        ArrayList<Long> subjectList = new ArrayList<>();
        if (deviceBean != null) {
            subjectList.add(deviceBean.getNodeId());    // 写ACL时候使用了授权者的nodeId
        }

        MatterClustersOperate.writeAccessControlAcl(devicePointer, subjectList, new ChipClusters.DefaultClusterCallback() {
            @Override
            public void onSuccess() {
                // The flag becomes true only after the device accepts the ACL.
                MatterActivatorManager.getInstance().setAccessControlWritten(true);
                L.i("thing_matter_pair ", "Access control ACL success");
            }

            @Override
            public void onError(Exception error) {
                L.i("thing_matter_pair ", "Access control ACL error：" + error.getMessage());
                recordPairFailure("3010", error.getMessage());
                // An ACL failure records stats and then ends the run with 3010.
                onCommissionFailed("3010", error.getMessage());
            }
        });
    }

    /**
     * Activates a Thread device through its gateway with
     * MatterActivatorManager.activateThreadDevice, passing the vendor id, bind-gateway devId and
     * timeout. If the gateway has no cached Matter bean, its node is loaded first; an empty result
     * fails with 3018, and a query error fails with the returned code.
     */
    public final void commissionThreadViaGateway(String gwId, long spaceId, long devicePointer, String deviceUuid) {
        L.i("thing_matter_pair ", "start thread matter device active. gwId is: " + gwId);
        ThingMatterDeviceBean deviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(gwId);
        if (deviceBean != null) {
            L.i("thing_matter_pair ", "get device parent id success node id is: " + deviceBean.getNodeId());
            MatterActivatorManager.getInstance().activateThreadDevice(vendorId, getBindGwDevId(), spaceId, gwId, devicePointer, deviceUuid, commissioningParameters.getTimeOut());
        } else {
            Set<String> devList = new HashSet<>();
            devList.add(gwId);
            MatterDeviceNodeManager.getInstance().queryDeviceNodes(devList, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
                @Override
                public void onSuccess(ArrayList<DeviceNodeBean> result) {
                    // Only the size of the result is checked; activation then goes ahead with the
                    // same arguments as the cached branch.
                    if (result.size() == 0) {
                        L.i("thing_matter_pair ", "get gateway device node id fail ");
                        onCommissionFailed("3018", "fetch gateway nodeId failed");
                    } else {
                        MatterActivatorManager.getInstance().activateThreadDevice(vendorId, getBindGwDevId(), spaceId, gwId, devicePointer, deviceUuid, commissioningParameters.getTimeOut());
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    L.i("thing_matter_pair ", "get device parent id fail " + errorMsg);
                    recordPairFailure(errorCode, errorMsg);
                    onCommissionFailed(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Sets the status to third-device activation and captures the ids, space and discriminator. It
     * then connects to the node, reads the parts' basic info and continues in activateByChannel. A
     * failed basic-info read does not stop activation, while a connection failure ends the run
     * with 3005.
     */
    public final void activateThirdDevice(MatterDeviceTypeEnum type, int networkType, String gwId) {
        CertifiedUtil.logTimeConsumed(TAG, "thirdDevice activation start");
        MatterStatus.currentStatus = MatterStatus.STATUS_THIRD_DEVICE_ACTIVATING;
        L.i(TAG, "[PAIR_MATTER_ ] current status is: " + MatterStatus.STATUS_THIRD_DEVICE_ACTIVATING);
        // vendorId and productId give "0" here when onReadCommissioningInfo never ran.
        String vendorIdStr = Integer.toString(vendorId);
        String productIdStr = Integer.toString(productId);

        long spaceId = commissioningParameters.getSpaceId();
        int discriminator = setupPayload.discriminator.value;

        // The connection is made by fabric id and node id from the bean built in commissionDevice.
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(deviceBean.getFabricId(), deviceBean.getNodeId(), new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                MatterClustersOperate.readPartsBasicInfo(devicePointer, new IThingResultCallback<MatterClustersOperate.PartsBasicInfo>() {
                    @Override
                    public void onSuccess(MatterClustersOperate.PartsBasicInfo result) {
                        L.d("thing_matter_pair ", "readPartsBasicInfo success: " + result);
                        activateByChannel(result, type, devicePointer, vendorIdStr, productIdStr, spaceId, networkType, discriminator, gwId,
                                deviceBean.getFabricId(), deviceBean.getNodeId());
                    }

                    @Override
                    public void onError(String code, String error) {
                        L.e("thing_matter_pair ", "readPartsBasicInfo error: " + error);
                        // 构造一个空的 PartsBasicInfo 对象
                        MatterClustersOperate.PartsBasicInfo emptyInfo = new MatterClustersOperate.PartsBasicInfo();
                        // The fallback info has empty version and name and a feature map of 0, so
                        // activation goes ahead without basic info.
                        emptyInfo.version = "";
                        emptyInfo.name = "";
                        emptyInfo.powerSourceFeatureMap = 0L;
                        activateByChannel(emptyInfo, type, devicePointer, vendorIdStr, productIdStr, spaceId, networkType, discriminator, gwId,
                                deviceBean.getFabricId(), deviceBean.getNodeId());
                    }
                });
            }

            @Override
            public void onConnectionFailure(long nodeId, String error) {
                L.e("thing_matter_pair ", "getConnectedDevicePointer error: " + error);
                onCommissionFailed("3005", error);
            }
        });

    }

    /**
     * Two routes. With access type 1 it reads the endpoint info, adds the power-source feature map
     * as ability, and saves it through NodeIdAllocator to get a product id. Otherwise a product id
     * is fetched by uuid only when the bean has none. Every failure here calls removeMatterFabric
     * on the device before onCommissionFailed.
     */
    public final void activateByChannel(MatterClustersOperate.PartsBasicInfo partsBasicInfo, MatterDeviceTypeEnum type, long devicePointer, String vendorIdStr, String productIdStr,
                                   long spaceId, int networkType, int discriminator, String gwId, long fabricId, long nodeId) {
        int networkTypeCode = MatterClustersOperate.toNetworkTypeCode(type);
        if (deviceBean.getAccessType() == 1) {
            MatterClustersOperate.readEndpointInfo(fabricId, nodeId, devicePointer, networkTypeCode, new IThingResultCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject endpoint) {
                    // ability is the feature map from readPartsBasicInfo, and 0 when that read
                    // failed.
                    endpoint.put("ability", partsBasicInfo.powerSourceFeatureMap);

                    L.i("thing_matter_pair ", "readEndpoint success: " + endpoint);
                    NodeIdAllocator allocator = new NodeIdAllocator();
                    allocator.saveEndpointAbility(vendorIdStr, productIdStr, endpoint.toJSONString(), "", new IThingResultCallback<MatterProductInfoBean>() {
                        @Override
                        public void onSuccess(MatterProductInfoBean result) {
                            String thirdPid = result.getProductId();
                            // An empty product id returned by the service is treated as failure
                            // 3062.
                            if (TextUtils.isEmpty(thirdPid)) {
                                L.w("thing_matter_pair ", "The productId is empty third device activation error.");
                                MatterClustersOperate.removeMatterFabric(devicePointer);
                                onCommissionFailed("3062", "The productId is empty third device activation error.");
                                return;
                            }
                            // The bean carries the new product id into activateThirdMatterDevice.
                            deviceBean.setThingProductId(thirdPid);
                            MatterActivatorManager.getInstance().activateThirdMatterDevice(spaceId, networkTypeCode, partsBasicInfo, networkType, productIdStr,
                                    vendorIdStr, discriminator, deviceBean, devicePointer, gwId);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            L.w("thing_matter_pair ", "getThirdProductInfo error: " + endpoint);
                            MatterClustersOperate.removeMatterFabric(devicePointer);
                            onCommissionFailed(errorCode, errorMsg);
                        }
                    });
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    L.e("thing_matter_pair ", "readEndpoint error: " + errorCode + " " + errorMessage);
                    MatterClustersOperate.removeMatterFabric(devicePointer);
                    onCommissionFailed(errorCode, errorMessage);
                }
            });
        } else {
            // A product id already known from discovery skips the lookup by uuid.
            if (TextUtils.isEmpty(deviceBean.getThingProductId())) {
                NodeIdAllocator allocator = new NodeIdAllocator();
                allocator.fetchThirdProductId(deviceBean.getMatterDevUuid(), new IThingDataCallback<String>() {
                    @Override
                    public void onSuccess(String thirdPid) {
                        L.d("thing_matter_pair ", "getThingThirdProductInfo thirdPid: " + thirdPid);
                        if (TextUtils.isEmpty(thirdPid)) {
                            MatterClustersOperate.removeMatterFabric(devicePointer);
                            onCommissionFailed("3062", "getThingThirdProductInfo thirdPid is null ");
                            return;
                        }
                        deviceBean.setThingProductId(thirdPid);
                        MatterActivatorManager.getInstance().activateThirdMatterDevice(spaceId, networkTypeCode, partsBasicInfo, networkType, productIdStr,
                                vendorIdStr, discriminator, deviceBean, devicePointer, gwId);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.e("thing_matter_pair ", "getThingThirdProductInfo error: " + errorCode + " " + errorMsg);
                        MatterClustersOperate.removeMatterFabric(devicePointer);
                        // The failure code is 3062, and the service's error code becomes the
                        // message.
                        onCommissionFailed("3062", errorCode);
                    }
                });
            } else {
                MatterActivatorManager.getInstance().activateThirdMatterDevice(spaceId, networkTypeCode, partsBasicInfo, networkType, productIdStr,
                        vendorIdStr, discriminator, deviceBean, devicePointer, gwId);
            }
        }
    }

    /**
     * Low-power products are disconnected and their node removed instead of saved. Other devices
     * are saved and get the fabric name and ACL written. Thing gateways additionally get their
     * dataset saved, whichever branch ran.
     */
    public final void saveActiveDeviceInfo(DeviceBean deviceBean, ThingMatterDeviceBean matterDeviceBean) {
        long nodeId = matterDeviceBean.getNodeId();
        String productId = deviceBean.getProductId();
        String devId = deviceBean.getDevId();
        if (ModuleBusiness.INSTANCE.isLowPower(productId)) {
            L.i("thing_matter_pair ", "low power device, do not save active device info");
            ThingMatterDeviceConnectManager.INSTANCE.disconnect(devId);
            MatterDeviceNodeManager.getInstance().removeDeviceNode(devId);
        } else {
            L.i("thing_matter_pair ", "save active device info, and write fabric name and acl");
            MatterDeviceNodeManager.getInstance().saveDeviceInfo(deviceBean, matterDeviceBean);
            writeFabricNameAndAcl(deviceBean, nodeId);
        }
        if (ModuleBusiness.INSTANCE.isThingGateway(deviceBean)) {
            DatasetManagerInstance.INSTANCE.saveDataset(devId);
        }
    }

    /**
     * Writes the fabric name at once when the device is online. Otherwise it registers an online
     * listener that does the writes when this devId comes online and then unregisters itself. The
     * ACL write applies only to tripartite Matter devices.
     */
    public static void writeFabricNameAndAcl(DeviceBean deviceBean, long nodeId) {
        L.d(TAG, "writeFabricNameAndACL");
        ThingMatterDeviceConnectManager manager = ThingMatterDeviceConnectManager.INSTANCE;
        if (manager.isOnline(deviceBean.devId)) {
            CommissioningDriver.getInstance().writeFabricName(nodeId);
            if (deviceBean.isTripartiteMatter()) {
                MatterDeviceNodeManager.getInstance().writeAccessControlList(deviceBean.devId, null);
            }
        } else {
            manager.registerMatterOnlineListener(new MatterOnlineListener() {
                @Override
                public void onChange(String devId, boolean isOnline) {
                    if (isOnline && TextUtils.equals(devId, deviceBean.devId)) {
                        CommissioningDriver.getInstance().writeFabricName(nodeId);
                        if (deviceBean.isTripartiteMatter()) {
                            MatterDeviceNodeManager.getInstance().writeAccessControlList(deviceBean.devId, null);
                        }
                        // Unregistering inside onChange makes the writes happen once. Changes for
                        // other devIds, or going offline, leave the listener registered.
                        manager.unregisterMatterOnlineListener(this);
                    }
                }
            });
        }
    }
}
