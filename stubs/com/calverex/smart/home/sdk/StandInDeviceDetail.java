// Stand-in for the per-device services of the IoT cloud (the real cloud is not available here),
// kept for StandInCloud beside its devices (StandInDevices): each device's firmware (the version it
// runs and the auto-upgrade switch) against the version that the cloud offers, and its network
// detail (IP, MAC, Wi-Fi signal). Calls need the signed-in session and a device of one of its homes;
// every answer is posted to the main looper.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback;
import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingOTAService;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class StandInDeviceDetail {
    /** Firmware that a device runs from when the cloud first answers for it. */
    public static final String FIRST_FIRMWARE = "1.0.0";
    /** The address and Wi-Fi signal strength that a device reports until it is told otherwise. */
    public static final String FIRST_IP = "192.168.1.100";
    public static final int FIRST_SIGNAL = 80;
    /** Firmware modules of a camera: the network module and the MCU. */
    private static final int[] MODULES = {0, 9};

    private static final StandInDeviceDetail INSTANCE = new StandInDeviceDetail();

    private final Map<String, String> firmware = new HashMap<>();
    private final Map<String, Integer> autoUpgrade = new HashMap<>();
    private String offered;
    private final Map<String, String> ips = new HashMap<>();
    private final Map<String, Integer> signals = new HashMap<>();
    /** The uids that each device is shared with. */
    private final Map<String, Set<String>> shares = new HashMap<>();

    private StandInDeviceDetail() {
    }

    public static StandInDeviceDetail getInstance() {
        return INSTANCE;
    }

    /** The cloud offers this firmware version to every device that runs another one. */
    public static void offerFirmware(String version) {
        synchronized (INSTANCE) {
            INSTANCE.offered = version;
        }
    }

    /** The device reports this address and Wi-Fi signal (dB) on its network. */
    public static void setNetwork(String devId, String ip, int signal) {
        synchronized (INSTANCE) {
            INSTANCE.ips.put(devId, ip);
            INSTANCE.signals.put(devId, signal);
        }
    }

    /** Forgets what is kept of every device. */
    static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.firmware.clear();
            INSTANCE.autoUpgrade.clear();
            INSTANCE.offered = null;
            INSTANCE.ips.clear();
            INSTANCE.signals.clear();
            INSTANCE.shares.clear();
        }
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The cloud's error for a call on the device, or null when the session's user may make it. */
    static String check(String devId) {
        String uid = StandInCloud.getInstance().liveUid();
        if (uid == null) {
            return StandInCloud.ERR_SESSION_LOSS;
        }
        DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
        return device == null || !uid.equals(device.getOwnerId()) ? StandInCloud.ERR_NOT_EXISTS : null;
    }

    private synchronized List<UpgradeInfoBean> upgradeInfo(String devId) {
        String current = firmware.computeIfAbsent(devId, k -> FIRST_FIRMWARE);
        List<UpgradeInfoBean> list = new ArrayList<>();
        for (int type : MODULES) {
            UpgradeInfoBean bean = new UpgradeInfoBean();
            bean.setType(type);
            bean.setCurrentVersion(current);
            boolean newer = offered != null && !offered.equals(current);
            bean.setVersion(newer ? offered : current);
            bean.setUpgradeStatus(newer ? 1 : 0);
            list.add(bean);
        }
        return list;
    }

    /** The firmware service of one device. */
    IThingOTAService ota(String devId) {
        return new IThingOTAService() {
            @Override
            public void getDevUpgradeInfo(IGetOtaInfoCallback callback) {
                getFirmwareUpgradeInfo(callback);
            }

            @Override
            public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) {
                String error = check(devId);
                List<UpgradeInfoBean> info = error == null ? upgradeInfo(devId) : null;
                post(() -> {
                    if (error == null) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure(error, "No firmware information for " + devId);
                    }
                });
            }

            @Override
            public void getAutoUpgradeSwitchState(IThingDataCallback<Integer> callback) {
                String error = check(devId);
                Integer state;
                synchronized (StandInDeviceDetail.this) {
                    state = autoUpgrade.containsKey(devId) ? autoUpgrade.get(devId) : 0;
                }
                post(() -> {
                    if (error == null) {
                        callback.onSuccess(state);
                    } else {
                        callback.onError(error, "No firmware information for " + devId);
                    }
                });
            }

            @Override
            public void changeAutoUpgradeSwitchState(int state, IResultCallback callback) {
                String error = check(devId);
                if (error == null) {
                    synchronized (StandInDeviceDetail.this) {
                        autoUpgrade.put(devId, state);
                    }
                }
                post(() -> {
                    if (error == null) {
                        callback.onSuccess();
                    } else {
                        callback.onError(error, "The auto-upgrade switch was not changed");
                    }
                });
            }
        };
    }

    /** The device's detail; null for a device that the session's user has no access to. */
    public void detail(String devId, DeviceDetailInfoCallback callback) {
        DeviceDetailInfo info = null;
        if (check(devId) == null) {
            DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
            info = new DeviceDetailInfo();
            synchronized (this) {
                info.setDevId(devId);
                info.setMac(device.getMac());
                info.setIp(ips.containsKey(devId) ? ips.get(devId) : FIRST_IP);
                info.setWifiSignal(signals.containsKey(devId) ? signals.get(devId) : FIRST_SIGNAL);
                info.setTimezone(TimeZone.getDefault().getID());
            }
        }
        DeviceDetailInfo result = info;
        post(() -> callback.onDeviceDetailInfoResult(result));
    }

    /** How many accounts the device is shared with. */
    public void sharedCount(String devId, Consumer<Long> onSuccess, BiConsumer<String, String> onError) {
        String error = check(devId);
        long count;
        synchronized (this) {
            count = shares.containsKey(devId) ? shares.get(devId).size() : 0;
        }
        post(() -> {
            if (error == null) {
                onSuccess.accept(count);
            } else {
                onError.accept(error, "No shares of " + devId);
            }
        });
    }

    /** Whether the session's user may share the device: only its owner may. */
    public void supportsShare(String devId, Consumer<Boolean> onSuccess, BiConsumer<String, String> onError) {
        String error = check(devId);
        post(() -> {
            if (StandInCloud.ERR_SESSION_LOSS.equals(error)) {
                onError.accept(error, "The session has ended");
            } else {
                onSuccess.accept(error == null);
            }
        });
    }

    /**
     * Shares the device with the account of this e-mail; an account that the cloud doesn't know,
     * or the owner's own, is refused with NOT_EXISTS or PARAM_ILLEGAL.
     */
    public void share(String devId, String email, Consumer<SharedUserInfoBean> onSuccess,
                      BiConsumer<String, String> onError) {
        String error = check(devId);
        String uid = StandInCloud.getInstance().uidOf(email);
        if (error == null && uid == null) {
            error = StandInCloud.ERR_NOT_EXISTS;
        } else if (error == null && uid.equals(StandInCloud.getInstance().liveUid())) {
            error = StandInCloud.ERR_PARAM;
        }
        SharedUserInfoBean bean = null;
        if (error == null) {
            synchronized (this) {
                Set<String> with = shares.computeIfAbsent(devId, k -> new LinkedHashSet<>());
                with.add(uid);
                bean = new SharedUserInfoBean();
                bean.setMemeberId(with.size());
                bean.setUserName(email);
            }
        }
        String e = error;
        SharedUserInfoBean b = bean;
        post(() -> {
            if (e == null) {
                onSuccess.accept(b);
            } else {
                onError.accept(e, "The device was not shared with " + email);
            }
        });
    }
}
