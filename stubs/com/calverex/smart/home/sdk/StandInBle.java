// Stand-in for the phone's Bluetooth link to BLE devices (the IoT SDK's BLE manager; there is no
// radio here), kept for StandInCloud: a device connects while the cloud keeps a BLE device with its
// MAC address near the phone (StandInCloud.placeNearbyBleDevice); then it is online and reports
// its data points. Out of range the connection fails once the scan time is over, and the device
// is offline. Answers are posted to the main thread.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.ble.IThingBleManager;
import com.calverex.smart.android.ble.api.IBleConnectStatusListener;
import com.calverex.smart.android.ble.api.IThingBleConfigListener;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInBle implements IThingBleManager {
    private static final StandInBle INSTANCE = new StandInBle();

    private final Set<String> connected = new HashSet<>();
    private final Map<String, IBleConnectStatusListener> listeners = new HashMap<>();

    private StandInBle() {
    }

    public static StandInBle getInstance() {
        return INSTANCE;
    }

    private static boolean inRange(String devId) {
        DeviceBean bean = StandInDevices.getInstance().getDeviceBean(devId);
        return bean != null && StandInCloud.getInstance().isNearby(bean.getMac());
    }

    private void tell(String devId, java.util.function.Consumer<IBleConnectStatusListener> answer, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            IBleConnectStatusListener listener;
            synchronized (this) {
                listener = listeners.get(devId);
            }
            if (listener != null) {
                answer.accept(listener);
            }
        }, delay);
    }

    @Override
    public void connectBleDevice(List<BleConnectBuilder> builders) {
        for (BleConnectBuilder builder : builders) {
            String devId = builder.getDevId();
            boolean near = inRange(devId);
            synchronized (this) {
                if (near) {
                    connected.add(devId);
                } else {
                    connected.remove(devId);
                }
            }
            StandInDevices.setOnline(devId, near);
            if (near) {
                tell(devId, l -> l.onConnectSuccess(devId), 0);
                StandInDevices.getInstance().reportDps(devId, null);
            } else {
                tell(devId, l -> l.onConnectFailed(devId, 1, "Device not found nearby"), builder.getScanTimeout());
            }
        }
    }

    @Override
    public synchronized void disconnectBleDevice(List<BleConnectBuilder> builders) {
        for (BleConnectBuilder builder : builders) {
            connected.remove(builder.getDevId());
        }
    }

    @Override
    public boolean isBleLocalOnline(String devId) {
        synchronized (this) {
            if (!connected.contains(devId)) {
                return false;
            }
        }
        return inRange(devId);
    }

    @Override
    public synchronized void registerDevcieConnectStatus(String devId, IBleConnectStatusListener listener) {
        listeners.put(devId, listener);
    }

    @Override
    public synchronized void unregisterDevcieConnectStatus(String devId) {
        listeners.remove(devId);
    }

    /** Pairing a BLE device near the phone into a home is the stand-in cloud's (StandInDevices). */
    @Override
    public void startBleConfig(long homeId, String uuid, Map<String, Object> extInfo,
                               IThingBleConfigListener listener) {
        StandInDevices.getInstance().startBleConfig(homeId, uuid, extInfo, listener);
    }
}
