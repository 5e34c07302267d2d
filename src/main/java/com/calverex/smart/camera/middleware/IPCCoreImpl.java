/*
 * Implements the core camera SDK entry point: device queries through DeviceLookup, creation of a
 * device's P2P session object, a lazily built shared CameraBuilderImpl, log switches across
 * several SDK layers, and a teardown. A query on an unknown device logs "device bean is null" and
 * returns 1, false or null instead of throwing. deInit undoes the P2P and engine setup. It also
 * releases the listener sets held by SafeDevListenerManager and the DeviceResponseCenter response
 * listener.
 */
package com.calverex.smart.camera.middleware;

import androidx.annotation.Nullable;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraBuilder;
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.ILog;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.avlogger.ThingAvLoggerManager;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.base.ThingIPCBase;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.nvr.NvrP2PManager;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.p2p.IThingSmartNvrP2P;
import com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.p2p.ThingSmartNvrSubCameraP2P;
import com.calverex.smart.camera.middleware.p2p.VirtualCameraP2P;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.toolkit.api.IBuilder;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

/**
 * IThingIPCCore接口实现
 */
public final class IPCCoreImpl implements IThingIPCCore {
    /**
     * Static and volatile, so the double-checked creation in getBuilderInstance publishes a fully
     * built builder to other threads.
     */
    public static volatile CameraBuilderImpl builderInstance;

    @Override
    public int getP2PType(String devId) {
        // Returns 1 when the device is not found or its skills map is null or empty. Otherwise it
        // returns the "p2pType" skill as an int, or 1 when that skill is missing.
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean != null) {
            Map<String, Object> skills = deviceBean.getSkills();
            if (skills != null && skills.size() != 0) {
                // The stored skill must be an Integer, because the cast throws ClassCastException
                // for any other boxed type.
                Object p2pType = skills.get("p2pType");
                //noinspection RedundantCast
                return p2pType != null ? (int) p2pType : 1;
            } else
                return 1;
        } else {
            L.e("ThingIPCCore", "device bean is null");
            return 1;
        }

    }

    @Override
    public boolean isIPCDevice(String devId) {
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean != null) {
            // getProductBean() is used unchecked, so a found device must carry a product bean. The
            // device counts as a camera if its category is "sp" or bit 1 of bizAttr is set: 6
            // (binary 110) shifts to 3 and masks to 1, giving true, while 5 (binary 101) gives
            // false.
            long bizAttr = deviceBean.getProductBean().getBizAttribute();
            // sp: 摄像头
            return "sp".equals(deviceBean.getProductBean().getCategory()) || (int) (bizAttr >> 1 & 0x01) == 1;
        } else {
            L.e("ThingIPCCore", "device bean is null");
            return false;
        }

    }

    @Override
    public boolean isLowPowerDevice(String devId) {
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean != null) {
            Map<String, Object> dps = deviceBean.getDps();
            if (dps != null) {
                // Only the presence of dp key "149" matters, not its value; a null dps map also
                // gives false.
                return dps.containsKey("149");
            }
        } else {
            L.e("ThingIPCCore", "device bean is null");
        }
        return false;
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        // Each logging layer is switched separately: this builder's log, the P2P toolkit builder,
        // the camera SDK manager, the base IPC builder, and the AV logger, which is initialised
        // before its three flags are set.
        ILog ipcLog = getBuilderInstance().getLog();
        if (ipcLog != null)
            ipcLog.setLogEnabled(enabled);
        IBuilder p2pBuilder = ThingIPCSdk.P2PBuilder();
        if (p2pBuilder != null)
            p2pBuilder.getILog().setLogEnabled(enabled);
        ThingCameraSDKManager.Builder().getILog().setLogEnabled(enabled);
        ThingIPCBase.getBuilderInstance().getLog().setLogEnabled(enabled);
        ThingAvLoggerManager.init();
        ThingAvLoggerManager.getInstance().enableDebug(enabled);
        ThingAvLoggerManager.getInstance().enableLogReport(enabled);
        ThingAvLoggerManager.getInstance().enableLocalLogFileRecord(enabled);
    }

    @Override
    @Nullable
    public IThingSmartCameraP2P createCameraP2P(String devId) {
        IThingSmartCameraP2P cameraP2P;
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean != null) {
            // The provider value picks the session class: 9 gives VirtualCameraP2P, 3 gives
            // ThingSmartNvrSubCameraP2P, and any other value gives ThingSmartCameraP2P. Each is
            // built with that value and devId.
            int p2pChannel = CameraConstant.getSdkProvider(deviceBean);
            if (p2pChannel == 9) {
                cameraP2P = new VirtualCameraP2P(p2pChannel, devId);
            } else if (p2pChannel == 3) {
                cameraP2P = new ThingSmartNvrSubCameraP2P(p2pChannel, devId);
            } else {
                cameraP2P = new ThingSmartCameraP2P(p2pChannel, devId);
            }
        } else {
            L.e("ThingIPCCore", "device bean is null");
            cameraP2P = null;
        }
        return cameraP2P;
    }

    @Override
    public void deInit() {
        L.i("ThingIPCCore", "deAllModule " + Thread.currentThread().getName());
        // The P2P module is torn down first, then the engine's P2P module. The engine itself is
        // de-initialised only if ManualCodeParser marked it initialised, and clearing that flag
        // stops a second deInit from repeating this step.
        if (ThingIPCSdk.getP2P() != null)
            ThingIPCSdk.getP2P().deInit();
        ThingCameraEngine.getInstance().deInitP2PModule();
        if (ManualCodeParser.initialized) {
            ThingCameraEngine.getInstance().deInitialize();
            ManualCodeParser.initialized = false;
        }
        SafeDevListenerManager listenerManager = SafeDevListenerManager.InstanceHolder.INSTANCE;
        // Each listener set is unregistered from its device, its device is destroyed, and the set
        // is emptied and removed from the manager.
        for (Map.Entry entry : listenerManager.holders.entrySet()) {
            SafeDevListenerManager.DeviceListenerSet value = (SafeDevListenerManager.DeviceListenerSet) entry.getValue();
            value.device.unRegisterDevListener();
            value.device.onDestroy();
            value.listeners.clear();
            listenerManager.holders.remove(entry.getKey());
            L.d("SafeDevListenerManager", "destroy " + (String) entry.getKey());
        }
        DeviceResponseCenter responseCenter = DeviceResponseCenter.SingletonHolder.instance;
        PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance()
                .unRegisterDeviceHardwareResponseListener(responseCenter.responseListener);
    }

    @Override
    public ICameraConfigInfo getCameraConfig(String uuid) {
        return new CameraConfigInfo(uuid);
    }

    @Override
    public ICameraBuilder getBuilderInstance() {
        // The outer check skips locking once the builder exists, and the inner check stops two
        // threads waiting on the same lock from each creating one.
        if (builderInstance == null) {
            synchronized (this) {
                if (builderInstance == null) {
                    builderInstance = new CameraBuilderImpl();
                }
            }
        }
        return builderInstance;
    }

    @Override
    public IThingSmartNvrP2P createNvrP2P(String devId) {
        // NVR sessions are kept by NvrP2PManager; this returns its object for devId, and
        // destroyNvrP2P asks it to remove that entry.
        return NvrP2PManager.getInstance().getNvr(devId);
    }

    @Override
    public void destroyNvrP2P(String devId) {
        NvrP2PManager.getInstance().removeNvr(devId);
    }
}
