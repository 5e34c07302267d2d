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
            });
        }

        @Override
        public <T> T getCurrentValue(String dpCode, Class<T> tClass) {
            DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
            Object value = device == null ? null : device.getDps().get(dpCode);
            // Boolean::class.java and the like name the primitive type; its values come boxed.
            Class<?> type = java.lang.invoke.MethodType.methodType(tClass).wrap().returnType();
            @SuppressWarnings("unchecked")
            T result = type.isInstance(value) ? (T) value : null;
            return result;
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
}
