/*
 * Singleton that ties Matter device ids to operational names and drives connection, online status
 * and teardown for them. An operational name is built from a fabric's compressed id and a node id.
 * It is the shared key into operationalDeviceMap, ConnectionStateManager and
 * OperationalSessionManager. Connection requests run through ConnectRunnable on an executor.
 * Foreground and network events re-resolve every mapped device, opening sessions where possible or
 * queueing one reconnect after a network change. Online and offline changes go to
 * ThingMatterController and then to the listener sets; removal clears caches, files and the live
 * connection.
 */
package com.calverex.sdk.matter.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.discover.NsdUDPResolver;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.connect.GatewayOnlineStatusMonitor;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.LocationUpdater;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.ConnectionStateManager;
import com.calverex.sdk.matterlib.DeviceFileCleaner;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.OperationalDiscoveryManager;
import com.calverex.sdk.matterlib.DeviceOnlineNotifier;
import com.calverex.sdk.matterlib.OperationalSessionManager;
import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.smart.android.base.event.NetWorkStatusEventModel;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.device.event.ForeGroundStatusModel;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.event.DeviceUpdateEventModel;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IMatterConnectedCallback;
import com.calverex.smart.sdk.api.IOperationalDeviceDiscoveryListener;
import com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.api.MatterOnlineListener;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public enum ThingMatterDeviceConnectManager implements IThingMatterDeviceConnectManager {
    INSTANCE;

    private static final String TAG = "onlineManager DeviceOnlineManager";
    /**
     * Maps operational name to device id. It is concurrent because PointerCallback reads it and
     * resolveAllDevice iterates it while other calls may modify it.
     */
    private final Map<String,String> operationalDeviceMap = new ConcurrentHashMap<>();
    /**
     * Copy-on-write sets let the online and offline tasks iterate while listeners register or
     * unregister, without locking.
     */
    private final Set<MatterOnlineListener> matterOnlineListeners = new CopyOnWriteArraySet<>();
    private final Set<IOperationalDeviceDiscoveryListener> discoveryListeners = new CopyOnWriteArraySet<>();
    /**
     * Starts at construction time, so a foreground event within 3 seconds of startup is ignored.
     * It is updated only when a foreground reset actually runs.
     */
    private volatile long lastResetTimestamp = SystemClock.elapsedRealtime();
    
    /**
     * Gates reconnect queueing in resolveAllDevice. Network loss and onDestroy set it; the first
     * queued reconnect clears it.
     */
    private boolean networkChanged = true;

    ThingMatterDeviceConnectManager() {
        // Registration with the SDK event bus happens only in the app's main process.
        if (ThingUtil.isMainProgress(ThingBaseSdk.getApplication())) {
            ThingBaseSdk.getEventBus().register(this);
        }
    }

    public void addOperationalDevice(String operationalName, String devId) {
        L.d(TAG, "addOperationalDevice devId=" + devId + " operationalDeviceName=" + operationalName);
        // An empty device id is rejected. An existing name is overwritten with the new id.
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "addOperationalDeviceName device id is empty." + devId);
            return;
        }
        operationalDeviceMap.put(operationalName, devId);
    }

    @Override
    public void addOperationalDeviceDiscoveryListener(IOperationalDeviceDiscoveryListener listener) {
        discoveryListeners.add(listener);
    }

    public void clearOperationalDevice() {
        operationalDeviceMap.clear();
    }

    @Override
    public void connect(String devId, IMatterConnectedCallback callback) {
        L.d(TAG, "connect devId=" + devId);
        if (TextUtils.isEmpty(devId)) {
            L.e(TAG, "connect device id is empty.");
            if (null != callback) {
                callback.onConnectionFailure(devId, "connect device id is empty.");
            }
            return;
        }
        ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
        if (matterDeviceBean != null) {
            // Adapts to the device-id callback: the error code and pointer are dropped and devId
            // is reported instead.
            getConnectedDevicePointer(matterDeviceBean.getFabricId(),
                    matterDeviceBean.getNodeId(),
                    new ConnectedDeviceCallback() {
                        @Override
                        public void onConnectionFailure(long errorCode, String message) {
                            if (null != callback) {
                                callback.onConnectionFailure(devId, message);
                            }
                        }

                        @Override
                        public void onDeviceConnected(long devicePointer) {
                            if (null != callback) {
                                callback.onDeviceConnected(devId);
                            }
                        }
                    });
        } else {
            // A device missing from MatterDeviceCache has no fabric or node id to connect with, so
            // it fails immediately.
            if (null != callback) {
                callback.onConnectionFailure(devId, "Matter device is not initialized.");
            }
        }
    }

    public void disconnect(long fabricId, long nodeId, long devicePointer) {
        try {
            L.i(TAG, "disconnectDevice: fabricId=" + fabricId + " nodeId=" + nodeId);
            ChipDeviceController controller = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
            if (controller != null) {
                // Subscriptions are shut down and the disconnect handler is notified before the
                // pointer is released last. Any Throwable is only logged, so callers never see an
                // exception.
                int fabricIndex = controller.getFabricIndex();
                controller.shutdownSubscriptions(fabricIndex, nodeId);
                DeviceDisconnectHandler.INSTANCE.onDisconnected(fabricId, nodeId);
                controller.releaseConnectedDevicePointer(devicePointer);
            }
        } catch (Throwable t) {
            L.e(TAG, "disconnectDevice: ", t);
        }
    }

    public void getConnectedDevicePointer(long fabricId, long nodeId, ConnectedDeviceCallback callback) {
        // Returns at once. The cache lookup and any connection run later in ConnectRunnable, which
        // reports to callback asynchronously.
        ThingExecutor.getInstance().executeSingleThread(new ConnectRunnable(this, fabricId, nodeId, callback));
    }

    public Map<String,String> getOperationalDeviceMap() {
        return operationalDeviceMap;
    }

    public void init() {
        if (ThingUtil.isMainProgress(ThingBaseSdk.getApplication())) {
            OperationalDiscoveryManager.getInstance().startDiscovery();
        }
    }

    @Override
    public boolean isDiscovered(String devId) {
        // Discovery status is answered from the same connection state as online status.
        return isOnline(devId);
    }

    @Override
    public boolean isOnline(String devId) {
        boolean online = ConnectionStateManager.getInstance().isOnline(devId);
        L.v(TAG, devId + " isOnline = " + online);
        return online;
    }

    public void offline(ConnectedNode node) {
        if (node == null) {
            L.w(TAG, "offline connectedNode is empty.");
            return;
        }

        final String devId = node.devId;
        // A node without a device id is only logged: no status change or listener call is made.
        if (!TextUtils.isEmpty(devId)) {
            L.i(TAG, devId + " is lost");
            ThingExecutor.getInstance()
                    .excutorDiscardOldestPolicy(() -> {
                        ThingMatterController.INSTANCE.onStatusChanged(node, false);
                        for (MatterOnlineListener listener : matterOnlineListeners) {
                            listener.onChange(devId, false);
                        }
                        for (IOperationalDeviceDiscoveryListener listener : discoveryListeners) {
                            listener.onChange(devId, false);
                        }
                    });
        }
    }

    public void onDestroy() {
        // Clears connections and discovery, empties the map and listener sets, and re-arms
        // networkChanged so the next resolve may queue a reconnect.
        ConnectionStateManager.getInstance().clearConnections();
        OperationalDiscoveryManager.getInstance().stop();
        operationalDeviceMap.clear();
        matterOnlineListeners.clear();
        discoveryListeners.clear();
        networkChanged = true;
    }

    public void onEvent(ForeGroundStatusModel event) {
        if (event.isForeground()) {
            long currentTimestamp = SystemClock.elapsedRealtime();
            // Debounces foreground resets. With a last reset at 10,000 ms, a foreground event at
            // 12,500 ms gives 2,500 < 3,000, so the method returns without work.
            if (currentTimestamp - lastResetTimestamp < 3 * 1000) {
                L.d(TAG, "last reset time lower than 3 seconds.");
                return;
            }
            // This check comes before the timestamp update, so an empty map does not use up the
            // 3-second window.
            if (operationalDeviceMap.isEmpty()) {
                L.d(TAG, "operationalDeviceMap is empty, no need to connect.");
                return;
            }
            lastResetTimestamp = SystemClock.elapsedRealtime();
            // Existing managers are released first; resolveAllDevice then re-adds sessions for
            // each mapped name.
            ConnectionStateManager.getInstance().releaseManagers();
            resolveAllDevice();
        } else {
            // Going to the background only stops the managers; operationalDeviceMap is kept for
            // the next foreground reset.
            ConnectionStateManager.getInstance().stopAllManagers();
        }
    }

    // Matter 设备状态发生变化的时候
    public void onEventMainThread(DeviceUpdateEventModel model) {
        String devId = model.devId;
        int eventType = model.mode;
        // Mode 1 tears the device down, and mode 0 requests the fabric and node for a Matter
        // device. Any other mode is ignored.
        if (eventType == 1) {
            removeDeviceCacheAndConnection(devId);
        } else if (eventType == 0) {
            IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
            if (null != service) {
                DeviceRespBean deviceRespBean = service.getDevListCacheManager().getDevRespBean(devId);
                // A device id not in the cache gives a null bean, which is skipped.
                if (deviceRespBean != null && deviceRespBean.isMatter()) {
                    L.i(TAG, "matter device added, devId = " + devId + " request device fabric node.");
                    Set<String> matterDeviceIds = new HashSet<>();
                    matterDeviceIds.add(devId);
                    // The request is made with a null callback, so this handler neither waits for
                    // nor acts on the result.
                    DeviceFabricNodeRequester.getInstance().requestFabricNodes(matterDeviceIds, null);
                }
            }
        }
    }

    public void online(String operationalDeviceName) {
        ConnectedNode connectedNode = ConnectionStateManager.getInstance().getConnectedNode(operationalDeviceName);
        // A name with no cached node is ignored, so a node must be in ConnectionStateManager
        // before it can be reported online.
        if (connectedNode != null) {
            L.i(TAG, connectedNode + " is online");
            ThingExecutor.getInstance()
                    .excutorDiscardOldestPolicy(() -> {
                        ThingMatterController.INSTANCE.onStatusChanged(connectedNode, true);
                        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(connectedNode.devId);
                        // Location is pushed only when needUpdateLocation judges the stored and
                        // current coordinates to differ.
                        if (deviceRespBean != null && ThingUtil.needUpdateLocation(deviceRespBean.getLat(), deviceRespBean.getLon(), ThingBaseSdk.getLatitude(), ThingBaseSdk.getLongitude())) {
                            new LocationUpdater().updateLocation(connectedNode.devId);
                        }

                        for (MatterOnlineListener listener : matterOnlineListeners) {
                            listener.onChange(connectedNode.devId, true);
                        }
                        for (IOperationalDeviceDiscoveryListener listener : discoveryListeners) {
                            listener.onChange(connectedNode.devId, true);
                        }
                    });
        }
    }

    @Override
    public void registerMatterOnlineListener(MatterOnlineListener listener) {
        matterOnlineListeners.add(listener);
    }

    public void removeDeviceCacheAndConnection(String devId) {
        try {
            MatterDeviceCache cache = MatterDeviceCache.getInstance();
            ThingMatterDeviceBean matterDeviceBean = cache.getMatterDeviceBean(devId);
            // A device absent from MatterDeviceCache is left untouched. Everything below runs
            // inside the try, so any error is only logged.
            if (matterDeviceBean != null) {
                GatewayOnlineStatusMonitor.INSTANCE.removeGateway(devId);
                cache.remove(devId);
                DeviceFileCleaner.getInstance().deleteDeviceFiles(devId);
                DatasetManagerInstance.INSTANCE.removeDatasetInfo(devId);
                L.i(TAG, "matter device be removed, devId = " + devId);

                long fabricId = matterDeviceBean.getFabricId();
                long nodeId = matterDeviceBean.getNodeId();
                long compressedFabricId = MatterControllerManager.getInstance().getCompressedFabricId(fabricId);
                // When the compressed id is zero no operational name is built, so the map and
                // connection are left as they are; the dataset cleanup below still runs.
                if (compressedFabricId != 0L) {
                    String operationalName = MatterCommonUtil.formatHexPair(compressedFabricId, nodeId);
                    operationalDeviceMap.remove(operationalName);
                    ConnectedNode connectedNode =
                            ConnectionStateManager.getInstance().removeConnectedNode(operationalName);
                    if (null != connectedNode) {
                        // isThingMatter or isBelongGateway devices are disconnected. Any other
                        // device has removeMatterFabric sent through its live pointer.
                        if (matterDeviceBean.isThingMatter() || matterDeviceBean.isBelongGateway()) {
                            // 解除连接
                            disconnect(fabricId, nodeId, connectedNode.devicePointer);
                        } else {
                            L.i(TAG, "matter device removeMatterFabric " + devId);
                            MatterClustersOperate.removeMatterFabric(connectedNode.devicePointer);
                        }
                    }
                }
                if (matterDeviceBean.isThingMatter()) {
                    DatasetManagerInstance.INSTANCE.removeGatewayId(fabricId, devId);
                }
            }
        } catch (Throwable t) {
            L.w(TAG, "matter device remove occur error, devId = " + devId, t);
        }
    }

    public void resolveAllDevice() {
        // Statuses are refreshed before the discovered-service snapshot is read.
        ConnectionStateManager.getInstance().refreshDeviceStatus();
        Set<String> discoveredServices = OperationalDiscoveryManager.getInstance().getDiscoveredServices();
        for (Map.Entry<String, String> entry : operationalDeviceMap.entrySet()) {
            String operationalDeviceName = entry.getKey();
            String devId = entry.getValue();
            // A discovered name gets a session directly. Any other name gets one only if the
            // controller still reports an available session for its fabric and node.
            if (discoveredServices.contains(operationalDeviceName)) {
                L.i(TAG, "resolveAllDevice HighQualityDevice devId:" + devId + " operationalDeviceName: " + operationalDeviceName);
                OperationalSessionManager.getInstance().addSession(operationalDeviceName);
            } else {
                ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
                if (matterDeviceBean != null) {
                    boolean sessionAvailable = ThingMatterController.INSTANCE.sessionAvailable(matterDeviceBean.getFabricId(), matterDeviceBean.getNodeId());
                    if (sessionAvailable) {
                        OperationalSessionManager.getInstance().addSession(operationalDeviceName);
                        continue;
                    }
                }
                // At most one reconnect is queued per network change. The first undiscovered name
                // without a session clears the flag, so later names wait until network loss or
                // onDestroy sets it again.
                if (networkChanged) {
                    networkChanged = false;
                    // 无效状态，请求连接
                    DeviceOnlineNotifier.getInstance().enqueueFirst(operationalDeviceName);
                }
            }
        }
    }

    public void restartDiscovery(@NonNull OperationalDiscoveryManager.DiscoveryCallback callback) {
        // With nothing mapped, discovery is reported stopped at once instead of the callback being
        // installed.
        if (operationalDeviceMap.isEmpty()) {
            callback.onDiscoveryStopped2();
        } else {
            OperationalDiscoveryManager.getInstance().setDiscoveryCallback(callback);
        }
    }

    @Override
    public void unregisterMatterOnlineListener(MatterOnlineListener listener) {
        matterOnlineListeners.remove(listener);
    }

    public void addOperationalDevice(long fabricId, long nodeId, String devId) {
        long compressedFabricId = MatterControllerManager.getInstance().getCompressedFabricId(fabricId);
        // Unlike the string overload, this derives the name itself, skips a zero compressed id and
        // opens a session right away; the device id is not checked for emptiness.
        if (compressedFabricId != 0L) {
            String operationalDeviceName = MatterCommonUtil.formatHexPair(compressedFabricId, nodeId);
            operationalDeviceMap.put(operationalDeviceName, devId);
            OperationalSessionManager.getInstance().addSession(operationalDeviceName);
        }
    }

    @Override
    public void disconnect(String devId) {
        // An unknown device id does nothing. The node is removed from the cache before the
        // controller disconnect.
        String operationalName = ConnectionStateManager.getInstance().getOperationalName(devId);
        if (!TextUtils.isEmpty(operationalName)) {
            ConnectedNode connectedNode = ConnectionStateManager.getInstance().removeConnectedNode(operationalName);
            if (connectedNode != null) {
                disconnect(connectedNode.fabricId, connectedNode.nodeId, connectedNode.devicePointer);
            }
        }
    }

    public void onEvent(NetWorkStatusEventModel event) {
        // Only an available Wi-Fi network triggers re-resolution. Any other state, including
        // non-Wi-Fi connectivity, clears connections and resolver caches and re-arms
        // networkChanged.
        if (event.isAvailable() && NetworkUtil.isWifi(ThingSmartNetWork.mAppContext)) {
            L.i(TAG, "network is available, start resolve all operational devices.");
            resolveAllDevice();
        } else {
            L.i(TAG, "network is unavailable, clear all connected nodes.");
            ConnectionStateManager.getInstance().clearConnections();
            NsdUDPResolver.INSTANCE.clear();
            NsdResolver.getInstance().clearCache();
            networkChanged = true;
        }
    }
}
