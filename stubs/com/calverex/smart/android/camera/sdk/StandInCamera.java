// Stand-in for the camera SDK's camera (P2P session, data points by code, alarm messages): a camera
// is a device of the stand-in cloud (StandInDevices). A P2P session connects while the device is
// online; its data points are the device's, by code. No video is sent: the camera part adds that.
package com.calverex.smart.android.camera.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.android.camera.sdk.callback.IThingIPCPTZListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.home.sdk.StandInDevices;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public final class StandInCamera implements IThingIPCCore, IThingIPCMsg {
    /** P2P error of a session that can't reach the camera. */
    public static final int ERR_OFFLINE = -3;

    private static final StandInCamera INSTANCE = new StandInCamera();

    private StandInCamera() {
    }

    public static StandInCamera getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Override
    public <T> IThingSmartCameraP2P<T> createCameraP2P(String devId) {
        return new P2P<>();
    }

    /** The camera part gives the configuration its members. */
    @Override
    public ICameraConfigInfo getCameraConfig(String devId) {
        return StandInDevices.getInstance().getDeviceBean(devId) == null ? null : new ICameraConfigInfo() {
        };
    }

    @Override
    public IThingCameraMessage createCameraMessage() {
        return new IThingCameraMessage() {
        };
    }

    IThingIPCPTZ ptz(String devId) {
        return new Ptz(devId);
    }

    /** A P2P session with one camera. */
    private static final class P2P<T> implements IThingSmartCameraP2P<T> {
        private final List<AbsP2pCameraListener> listeners = new ArrayList<>();
        private String devId;

        @Override
        public void registerP2PCameraListener(AbsP2pCameraListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeOnP2PCameraListener(AbsP2pCameraListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void connect(String devId, OperationDelegateCallBack callback) {
            DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
            boolean online = device != null && device.isOnline();
            this.devId = online ? devId : null;
            post(() -> {
                if (online) {
                    callback.onSuccess(0, 0, devId);
                } else {
                    callback.onFailure(0, 0, ERR_OFFLINE);
                }
            });
        }

        @Override
        public void disconnect(OperationDelegateCallBack callback) {
            devId = null;
            if (callback != null) {
                post(() -> callback.onSuccess(0, 0, null));
            }
        }

        @Override
        public void destroyP2P() {
            devId = null;
            listeners.clear();
        }

        @Override
        public void generateCameraView(Object view) {
        }

        @Override
        public boolean isConnecting() {
            return devId != null;
        }

        /** The preview starts while the session is connected; no video is sent. */
        @Override
        public void startPreview(int clarity, OperationDelegateCallBack callback) {
            boolean connected = devId != null;
            post(() -> {
                if (connected) {
                    callback.onSuccess(0, 0, String.valueOf(clarity));
                } else {
                    callback.onFailure(0, 0, ERR_OFFLINE);
                }
            });
        }

        @Override
        public void setMute(int mute, OperationDelegateCallBack callback) {
            boolean connected = devId != null;
            post(() -> {
                if (connected) {
                    callback.onSuccess(0, 0, String.valueOf(mute));
                } else {
                    callback.onFailure(0, 0, ERR_OFFLINE);
                }
            });
        }
    }

    /** The data points of one camera, by code. */
    private static final class Ptz implements IThingIPCPTZ {
        private final String devId;
        private final List<IThingIPCPTZListener> listeners = new ArrayList<>();

        Ptz(String devId) {
            this.devId = devId;
        }

        @Override
        public void addPTZListener(IThingIPCPTZListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removePTZListener(IThingIPCPTZListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void publishDps(String dpCode, Object value, IResultCallback callback) {
            String error = StandInDevices.getInstance().setDp(devId, dpCode, value);
            post(() -> {
                if (error != null) {
                    callback.onError(error, "The data point could not be set");
                    return;
                }
                callback.onSuccess();
                report(dpCode);
                if ("sd_format".equals(dpCode)) {
                    formatSdCard(devId);
                }
            });
        }

        @Override
        public <T> T getCurrentValue(String dpCode, Class<T> tClass) {
            DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
            Object value = device == null ? null : device.getDps().get(dpCode);
            return as(value, tClass);
        }

        @Override
        public void getCurrentValueFromDevice(String dpCode) {
            post(() -> report(dpCode));
        }

        private void report(String dpCode) {
            for (IThingIPCPTZListener listener : new ArrayList<>(listeners)) {
                listener.onPTZDeviceDpUpdate(dpCode);
            }
        }

        @Override
        public boolean querySupportByDPCode(String dpCode) {
            DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
            return device != null && device.getDps().containsKey(dpCode);
        }
    }

    /**
     * A data point's value in the type asked for, as the SDK hands it out: a primitive type means
     * its box, and a number or a boolean may also come from its text; null when it isn't one.
     */
    @SuppressWarnings("unchecked")
    static <T> T as(Object value, Class<T> type) {
        // Boolean::class.java and the like name the primitive type; its values come boxed.
        Class<?> box = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
        if (box.isInstance(value)) {
            return (T) value;
        }
        try {
            if (box == Integer.class && value != null) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString()));
            }
            if (box == String.class && value != null) {
                return (T) value.toString();
            }
            if (box == Boolean.class && ("true".equals(value) || "false".equals(value))) {
                return (T) Boolean.valueOf(value.toString());
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /** SD cards in the cameras: each card's size and what its recordings take, in KB. */
    private static final java.util.Map<String, long[]> SD_CARDS = new java.util.HashMap<>();

    /**
     * Puts an SD card of totalKb into the camera, usedKb of it taken by recordings: the camera
     * reports its state (sd_status 1, a card that works) and its capacity (sd_storge, "total|used|free"
     * in KB).
     */
    public static void insertSdCard(String devId, long totalKb, long usedKb) {
        synchronized (SD_CARDS) {
            SD_CARDS.put(devId, new long[]{totalKb, usedKb});
        }
        StandInDevices.getInstance().setDp(devId, "sd_status", 1);
        reportSdStorage(devId);
    }

    private static void reportSdStorage(String devId) {
        long[] card;
        synchronized (SD_CARDS) {
            card = SD_CARDS.get(devId);
        }
        if (card != null) {
            StandInDevices.getInstance().setDp(devId, "sd_storge", card[0] + "|" + card[1] + "|" + (card[0] - card[1]));
        }
    }

    /**
     * Formats the camera's SD card: its recordings are erased, and the camera reports its new
     * capacity and the format's progress (data point 117: 100 when done, -2002 with no card).
     */
    static void formatSdCard(String devId) {
        boolean present;
        synchronized (SD_CARDS) {
            long[] card = SD_CARDS.get(devId);
            present = card != null;
            if (present) {
                card[1] = 0;
            }
        }
        reportSdStorage(devId);
        StandInDevices.getInstance().setDp(devId, "117", present ? 100 : -2002);
    }
}
