// Stand-in for the devices area of the IoT cloud (the real cloud is not available here), kept for
// StandInCloud: the devices of each home (cameras, breast pumps), their data point values, names
// and online state, and the listeners that the app registers on them. A device comes into a home
// through placeDevice, the way pairing binds it; a change is reported to each IDevListener on the
// main thread. Calls need the signed-in session (USER_SESSION_LOSS otherwise).
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calverex.smart.android.ble.api.IThingBleConfigListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.home.sdk.api.IThingActivator;
import com.calverex.smart.home.sdk.builder.ThingCameraActivatorBuilder;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingCameraDevActivator;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingSmartCameraActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public final class StandInDevices implements IThingActivator {
    private static final StandInDevices INSTANCE = new StandInDevices();
    /** The cloud's lock: the devices change with the homes and members that the cloud keeps. */
    private static final Object LOCK = StandInCloud.getInstance();

    private static final class Device {
        long homeId;
        DeviceBean bean;
        final List<IDevListener> listeners = new ArrayList<>();
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** Pairing tokens handed out, to the home they pair into. */
    private final Map<String, Long> tokens = new HashMap<>();

    private StandInDevices() {
    }

    public static StandInDevices getInstance() {
        return INSTANCE;
    }

    /**
     * Binds a device to a home as pairing does: the device joins the home online, owned by the
     * home's owner; a device with the same id moves there. Returns the device, or null when the
     * home doesn't exist.
     */
    public static DeviceBean placeDevice(long homeId, String devId, String name, String productId) {
        String owner = StandInCloud.getInstance().ownerOf(homeId);
        if (owner == null) {
            return null;
        }
        synchronized (LOCK) {
            Device device = INSTANCE.devices.get(devId);
            if (device == null) {
                device = new Device();
                device.bean = new DeviceBean();
                device.bean.setDevId(devId);
                device.bean.setMac(devId);
                INSTANCE.devices.put(devId, device);
            }
            device.homeId = homeId;
            device.bean.setName(name);
            device.bean.setProductId(productId);
            device.bean.setOwnerId(owner);
            device.bean.setCloudOnline(true);
            return copy(device.bean);
        }
    }

    /** Takes a device on or off the network; its listeners hear of it. */
    public static void setOnline(String devId, boolean online) {
        List<IDevListener> listeners;
        synchronized (LOCK) {
            Device device = INSTANCE.devices.get(devId);
            if (device == null) {
                return;
            }
            device.bean.setCloudOnline(online);
            listeners = new ArrayList<>(device.listeners);
        }
        report(listeners, l -> l.onStatusChanged(devId, online));
    }

    /** Forgets every device and token. */
    static void clear() {
        synchronized (LOCK) {
            INSTANCE.devices.clear();
            INSTANCE.tokens.clear();
            INSTANCE.tokenTimes.clear();
            INSTANCE.joined.clear();
            INSTANCE.pairings.clear();
        }
        StandInDeviceDetail.clear();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Tells each of the listeners of a change, on the main thread. */
    private static void report(List<IDevListener> listeners, Consumer<IDevListener> change) {
        if (listeners != null && !listeners.isEmpty()) {
            post(() -> listeners.forEach(change));
        }
    }

    private static DeviceBean copy(DeviceBean bean) {
        DeviceBean d = new DeviceBean();
        d.setDevId(bean.getDevId());
        d.setName(bean.getName());
        d.setProductId(bean.getProductId());
        d.setIp(bean.getIp());
        d.setOwnerId(bean.getOwnerId());
        d.setMac(bean.getMac());
        d.setCloudOnline(bean.isOnline());
        d.getDps().putAll(bean.getDps());
        d.getProductBean().setId(bean.getProductId());
        return d;
    }

    /** The devices of a home, in the order they joined it. */
    List<DeviceBean> devicesOf(long homeId) {
        List<DeviceBean> list = new ArrayList<>();
        synchronized (LOCK) {
            for (Device device : devices.values()) {
                if (device.homeId == homeId) {
                    list.add(copy(device.bean));
                }
            }
        }
        return list;
    }

    public DeviceBean getDeviceBean(String devId) {
        synchronized (LOCK) {
            Device device = devices.get(devId);
            return device == null ? null : copy(device.bean);
        }
    }

    /**
     * Sets one data point and reports it to the device's listeners; returns the cloud's error
     * code, or null when it was set.
     */
    public String setDp(String devId, String dpId, Object value) {
        Map<String, Object> dps = new HashMap<>();
        dps.put(dpId, value);
        return setDps(devId, dps);
    }

    private String setDps(String devId, Map<String, Object> dps) {
        List<IDevListener> listeners;
        synchronized (LOCK) {
            Device device = devices.get(devId);
            String error = check(device);
            if (error != null) {
                return error;
            }
            if (!device.bean.isOnline()) {
                return "DEVICE_OFFLINE";
            }
            device.bean.getDps().putAll(dps);
            listeners = new ArrayList<>(device.listeners);
        }
        String json = new JSONObject(dps).toString();
        report(listeners, l -> l.onDpUpdate(devId, json));
        return null;
    }

    /** The cloud's error for a call on the device, or null when the session's user may make it. */
    private String check(Device device) {
        String uid = StandInCloud.getInstance().liveUid();
        if (uid == null) {
            return StandInCloud.ERR_SESSION_LOSS;
        }
        if (device == null || !StandInCloud.getInstance().family.isMember(device.homeId, uid)) {
            return StandInCloud.ERR_NOT_EXISTS;
        }
        return null;
    }

    private static void answer(IResultCallback callback, String error) {
        post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error, "The device call was refused: " + error);
            }
        });
    }

    IThingDevice device(String devId) {
        return new IThingDevice() {
            private IDevListener listener;

            @Override
            public void registerDevListener(IDevListener l) {
                unRegisterDevListener();
                listener = l;
                synchronized (LOCK) {
                    Device device = devices.get(devId);
                    if (device != null && l != null) {
                        device.listeners.add(l);
                    }
                }
            }

            @Override
            public IThingDevice unRegisterDevListener() {
                synchronized (LOCK) {
                    Device device = devices.get(devId);
                    if (device != null) {
                        device.listeners.remove(listener);
                    }
                }
                listener = null;
                return this;
            }

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                Map<String, Object> values = new HashMap<>();
                try {
                    JSONObject json = new JSONObject(dps);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, json.get(key));
                    }
                } catch (JSONException e) {
                    answer(callback, StandInCloud.ERR_PARAM);
                    return;
                }
                answer(callback, setDps(devId, values));
            }

            /** An infrared sub-device's command: its action data points are set on the sub-device. */
            @Override
            public void infraredPublishDps(String subDevId, String actionDps, String reportDps,
                                           IResultCallback callback) {
                device(subDevId).publishDps(actionDps, callback);
            }

            @Override
            public void renameDevice(String name, IResultCallback callback) {
                List<IDevListener> listeners = null;
                String error;
                synchronized (LOCK) {
                    Device device = devices.get(devId);
                    error = check(device);
                    if (error == null && (name == null || name.trim().isEmpty())) {
                        error = StandInCloud.ERR_PARAM;
                    }
                    if (error == null) {
                        device.bean.setName(name);
                        listeners = new ArrayList<>(device.listeners);
                    }
                }
                answer(callback, error);
                report(listeners, l -> l.onDevInfoUpdate(devId));
            }

            @Override
            public void removeDevice(IResultCallback callback) {
                remove(callback, false);
            }

            @Override
            public void resetFactory(IResultCallback callback) {
                remove(callback, true);
            }

            /** Takes the device out of its home; a reset also clears its data points. */
            private void remove(IResultCallback callback, boolean reset) {
                List<IDevListener> listeners = null;
                String error;
                synchronized (LOCK) {
                    Device device = devices.get(devId);
                    error = check(device);
                    if (error == null) {
                        devices.remove(devId);
                        if (reset) {
                            device.bean.getDps().clear();
                        }
                        listeners = new ArrayList<>(device.listeners);
                    }
                }
                answer(callback, error);
                report(listeners, l -> l.onRemoved(devId));
            }

            @Override
            public void onDestroy() {
                unRegisterDevListener();
            }

            @Override
            public void getDp(String dpId, IResultCallback callback) {
                getDpList(java.util.Collections.singletonList(dpId), callback);
            }

            @Override
            public void getDpList(List<String> dpIds, IResultCallback callback) {
                answer(callback, reportDps(devId, dpIds));
            }

            @Override
            public void requestWifiSignal(com.calverex.smart.sdk.api.WifiSignalListener l) {
                StandInDeviceDetail.getInstance().detail(devId, info -> {
                    if (info == null) {
                        l.onError(StandInCloud.ERR_NOT_EXISTS, "No access to " + devId);
                    } else {
                        l.onSignalValueFind(String.valueOf(info.getWifiSignal()));
                    }
                });
            }
        };
    }

    @Override
    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        String uid = StandInCloud.getInstance().liveUid();
        String token = null;
        if (uid != null && uid.equals(StandInCloud.getInstance().ownerOf(homeId))) {
            token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            synchronized (LOCK) {
                tokens.put(token, homeId);
                tokenTimes.put(token, SystemClock.elapsedRealtime());
            }
        }
        String t = token;
        String error = uid == null ? StandInCloud.ERR_SESSION_LOSS : StandInCloud.ERR_NOT_EXISTS;
        post(() -> {
            if (t != null) {
                callback.onSuccess(t);
            } else {
                callback.onFailure(error, "No pairing token for home " + homeId);
            }
        });
    }

    /**
     * A camera pairing: the QR code carries the Wi-Fi and the token. Once started, it reports each
     * camera that joins the token's home with that QR code (joinByQrCode), also one that joined
     * before the start, until it is stopped. It has no time-out of its own: the pairing screen's
     * count-down ends a pairing that nothing joins.
     */
    @Override
    public IThingCameraDevActivator newCameraDevActivator(ThingCameraActivatorBuilder builder) {
        return new IThingCameraDevActivator() {
            @Override
            public void createQRCode() {
                Map<String, Object> qr = new HashMap<>();
                qr.put("s", builder.getSsid());
                qr.put("p", builder.getPassword());
                qr.put("t", builder.getToken());
                String code = new JSONObject(qr).toString();
                post(() -> builder.getListener().onQRCodeSuccess(code));
            }

            private final Pairing pairing = new Pairing(builder.getToken(), builder.getListener());

            @Override
            public void start() {
                List<DeviceBean> found;
                synchronized (LOCK) {
                    if (!pairings.contains(pairing)) {
                        pairings.add(pairing);
                    }
                    found = new ArrayList<>(joined.getOrDefault(pairing.token, new ArrayList<>()));
                }
                found.forEach(pairing::report);
            }

            @Override
            public void stop() {
                synchronized (LOCK) {
                    pairings.remove(pairing);
                }
            }

            @Override
            public void onDestroy() {
                stop();
            }
        };
    }

    /** Sets the device's data points given by code (the data cache's sendCommand). */
    public void sendCommand(String devId, Map<String, ?> dps, IResultCallback callback) {
        answer(callback, setDps(devId, new HashMap<>(dps)));
    }

    /**
     * The device reports the current values of the data points (all it holds when null) to its
     * listeners; returns the cloud's error code, or null when it reported.
     */
    String reportDps(String devId, List<String> dpIds) {
        Map<String, Object> dps = new HashMap<>();
        synchronized (LOCK) {
            Device device = devices.get(devId);
            if (device != null) {
                for (Map.Entry<String, Object> dp : device.bean.getDps().entrySet()) {
                    if (dpIds == null || dpIds.contains(dp.getKey())) {
                        dps.put(dp.getKey(), dp.getValue());
                    }
                }
            }
        }
        return setDps(devId, dps);
    }

    /** How long a pairing token lets a device join its home. */
    public static final long TOKEN_VALID_MS = 10 * 60 * 1000L;

    /** When each pairing token was handed out. */
    private final Map<String, Long> tokenTimes = new HashMap<>();
    /** The devices that joined a home with each token. */
    private final Map<String, List<DeviceBean>> joined = new HashMap<>();
    /** The started camera pairings. */
    private final List<Pairing> pairings = new ArrayList<>();

    /** A started camera pairing: its token and listener, and the devices reported to it. */
    private static final class Pairing {
        final String token;
        final IThingSmartCameraActivatorListener listener;
        final List<String> reported = new ArrayList<>();

        Pairing(String token, IThingSmartCameraActivatorListener listener) {
            this.token = token;
            this.listener = listener;
        }

        /** Tells the listener of a device that joined, once. */
        void report(DeviceBean device) {
            synchronized (reported) {
                if (reported.contains(device.getDevId())) {
                    return;
                }
                reported.add(device.getDevId());
            }
            post(() -> listener.onActiveSuccess(device));
        }
    }

    /**
     * A camera that reads a pairing QR code (createQRCode's content: Wi-Fi name, password, token)
     * goes on that Wi-Fi and joins the token's home as placeDevice does, while the token is valid;
     * the started pairings of the token hear of it. Returns the device, or null when the token is
     * unknown or stale.
     */
    public static DeviceBean joinByQrCode(String content, String devId, String name, String productId) {
        String token;
        try {
            token = new JSONObject(content).getString("t");
        } catch (JSONException e) {
            return null;
        }
        Long homeId;
        synchronized (LOCK) {
            Long issued = INSTANCE.tokenTimes.get(token);
            boolean valid = issued != null && SystemClock.elapsedRealtime() - issued <= TOKEN_VALID_MS;
            homeId = valid ? INSTANCE.tokens.get(token) : null;
        }
        DeviceBean device = homeId == null ? null : placeDevice(homeId, devId, name, productId);
        if (device == null) {
            return null;
        }
        List<Pairing> waiting = new ArrayList<>();
        synchronized (LOCK) {
            INSTANCE.joined.computeIfAbsent(token, t -> new ArrayList<>()).add(device);
            for (Pairing pairing : INSTANCE.pairings) {
                if (pairing.token.equals(token)) {
                    waiting.add(pairing);
                }
            }
        }
        waiting.forEach(p -> p.report(device));
        return device;
    }

    /**
     * Binds the BLE device with this uuid that is near the phone to the home, as placeDevice does:
     * under the id it advertises (its uuid when it has none), its name and product, keeping the MAC
     * address it was scanned with (StandInBle finds it in range by that).
     */
    public void startBleConfig(long homeId, String uuid, Map<String, Object> extInfo,
                               IThingBleConfigListener listener) {
        String uid = StandInCloud.getInstance().liveUid();
        ScanDeviceBean near = StandInCloud.getInstance().nearbyBleDevice(uuid);
        String error = null;
        if (uid == null) {
            error = StandInCloud.ERR_SESSION_LOSS;
        } else if (!uid.equals(StandInCloud.getInstance().ownerOf(homeId)) || near == null) {
            error = StandInCloud.ERR_NOT_EXISTS;
        }
        DeviceBean device = error != null ? null : placeDevice(homeId,
                near.getId() != null ? near.getId() : uuid, near.getName(), near.getProductId());
        if (device != null && near.getMac() != null) {
            synchronized (LOCK) {
                devices.get(device.getDevId()).bean.setMac(near.getMac());
            }
            device.setMac(near.getMac());
        }
        String e = error;
        post(() -> {
            if (device != null) {
                listener.onSuccess(device);
            } else {
                listener.onFail(e, "No pairing of BLE device " + uuid + " into home " + homeId, null);
            }
        });
    }
}
