/*
 * Camera session for a sub-device that is reached through a parent station. createDevice resolves
 * the sub-device and its parent from the home data cache, takes the product id and local key from
 * the parent, and creates one ThingCamera addressed by p2p id, parent id and node id. connect then
 * opens a session on that camera, and linkToNvr attaches a channel, tracking the outcome in
 * isLinked. Disconnecting, unlinking or any session status change clears isLinked, and unLinkToNvr
 * also destroys the camera, so createDevice must run again before the next connect.
 */
package com.calverex.smart.camera.ipccamerasdk;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.middleware.CameraConfigState;
import com.calverex.smart.camera.middleware.CameraEventListener;
import com.calverex.smart.camera.middleware.CameraRecycler;
import com.calverex.smart.camera.middleware.LogHelper;
import com.calverex.smart.camera.middleware.NetworkTypeUtil;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.SHA256Utils;
import com.calverex.smart.sdk.bean.DeviceBean;

@Keep
public class IPCThingStationP2PCamera extends IPCThingP2PCamera {
    private static final String TAG = "IPCThingStationP2PCamera";
    public static final int defaultFlag = 0;
    /**
     * Reported by getLinkedToNvr; set only by a successful link result and reset by every teardown
     * path.
     */
    private boolean isLinked = false;
    private String parentDid;
    private String nodeId;

    @Override
    public void createDevice(OperationDelegateCallBack callBack, ConfigCameraBean configCameraBean) {
        // Assigned before the null check, so a null bean also replaces the previously stored one
        // and later connect calls fail with -1310.
        this.mBean = configCameraBean;
        if (configCameraBean == null) {
            L.i(TAG, "ConfigCameraBean is null.");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
                return;
            }
            return;
        }
        this.mDid = configCameraBean.getP2pId();
        this.mDevID = this.mBean.getDevId();
        // Both the sub-device and, below, its parent must be in the home data cache; a miss at
        // either lookup fails with -1350 before any native setup happens.
        DeviceBean subDevice = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.mDevID);
        if (subDevice == null) {
            L.i(TAG, "subDeviceBean is null.");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
                return;
            }
            return;
        }
        // A sub-device without a parent id fails with -1310, since the camera is addressed through
        // the parent.
        this.parentDid = subDevice.getParentDevId();
        if (this.parentDid == null) {
            L.i(TAG, " parentDid is not null, please review your code  !!! ");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
                return;
            }
            return;
        }
        this.nodeId = subDevice.getNodeId();
        DeviceBean parentDevice = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.parentDid);
        if (parentDevice == null) {
            L.i(TAG, " ParentDevice is not null, please review your code  !!! ");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
                return;
            }
            return;
        }
        // Product id and local key come from the parent device, not the sub-device; the local key
        // later feeds the connect password hash.
        this.mPid = parentDevice.getProductId();
        this.mLocalkey = parentDevice.getLocalKey();
        this.mInitString = this.mBean.getInitString();
        this.mP2PType = this.mBean.getP2pType();
        this.localId = this.mBean.getLocalId();
        // Runs with the bean's init string, p2p type and local id before the camera object is
        // created.
        initNativeOnce(this.mInitString, this.mP2PType, this.localId);
        L.i(TAG, "createDevice " + System.identityHashCode(this) + " Thread " + Thread.currentThread().getName());
        // Reuses an existing camera, so repeated createDevice calls do not create a second one;
        // after unLinkToNvr nulls it, a fresh one is built here.
        if (this.thingCamera == null) {
            this.thingCamera = ThingCamera.createCamera(this.mDid, this.parentDid, this.nodeId, ThingCameraConstants.P2PType.intToEnum(this.mP2PType), this.mPid, new CameraEventListener(this));
        }
        CameraRecycler cameraRecycler = CameraRecycler.getInstance();
        String str = this.mDid;
        ThingCameraInterface thingCameraInterface = this.thingCamera;
        // Registers the p2p id and camera interface in the recycler's state entry for this object.
        CameraConfigState resInfo = cameraRecycler.getResInfo(this);
        resInfo.devId = str;
        resInfo.cameraInterface = thingCameraInterface;
        if (callBack != null) {
            callBack.onSuccess(0, 0, "");
        }
    }

    @Override
    public void destroyP2P() {
        super.destroyP2P();
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        super.disconnect(callBack);
        this.isLinked = false;
    }

    @Override
    public boolean getLinkedToNvr() {
        return this.isLinked;
    }

    @Override
    public void linkToNvr(String subDid, String nvrDid, int channel, final int sessionId, String p2pPwd, String token, final OperationDelegateCallBack operationDelegateCallBack) {
        super.linkToNvr(subDid, nvrDid, channel, sessionId, p2pPwd, token, operationDelegateCallBack);
        StringBuilder linkNvrTrace = new StringBuilder();
        linkNvrTrace.append("linkToNvr   nvrDid:");
        linkNvrTrace.append(nvrDid);
        linkNvrTrace.append("  SubDid:");
        linkNvrTrace.append(subDid);
        linkNvrTrace.append(" sessionId:");
        linkNvrTrace.append(sessionId);
        linkNvrTrace.append(" index:");
        linkNvrTrace.append(channel);
        linkNvrTrace.append("   password:");
        linkNvrTrace.append("***");
        L.d(TAG, linkNvrTrace.toString());
        // Checked after super.linkToNvr and the trace log, so those run even when no camera
        // exists.
        if (!isCameraCreated("linkToNvr", operationDelegateCallBack)) {
            return;
        }
        // The link password is p2pPwd and token joined by a colon, hashed with SHA-256 to Base64
        // together with subDid; the log above prints *** instead of any password value.
        StringBuilder password = new StringBuilder();
        password.append(p2pPwd);
        password.append(":");
        password.append(token);
        String pwd = SHA256Utils.sha256AsBase64(password.toString(), subDid);
        // A negative immediate return is handled below; otherwise the outcome arrives later
        // through onLinkToNvrResult.
        int result = this.thingCamera.linkToNvr(channel, sessionId, subDid, pwd,
                (str, value) -> onLinkToNvrResult(operationDelegateCallBack, sessionId, str, value));
        // With no callback a negative result changes nothing, so isLinked keeps its earlier value.
        if (result < 0 && operationDelegateCallBack != null) {
            this.isLinked = false;
            operationDelegateCallBack.onFailure(sessionId, 0, result);
        }
    }

    /**
     * isLinked is updated only when a callback was supplied, and before that callback is notified,
     * so getLinkedToNvr already matches inside onSuccess or onFailure; audio parameters are
     * fetched after a successful link.
     */
    private void onLinkToNvrResult(OperationDelegateCallBack operationDelegateCallBack, int sessionId, String str, int value) {
        if (operationDelegateCallBack != null) {
            if (value >= 0) {
                this.isLinked = true;
                operationDelegateCallBack.onSuccess(sessionId, 0, str);
                getAudioParams();
                return;
            }
            this.isLinked = false;
            operationDelegateCallBack.onFailure(sessionId, 0, value);
        }
    }

    @Override
    public void onSessionStatusChanged(int sessionId, int status) {
        super.onSessionStatusChanged(sessionId, status);
        // Any status change, not only a drop, resets the link flag after the base class has
        // handled it.
        this.isLinked = false;
    }

    @Override
    public void unLinkToNvr() {
        super.unLinkToNvr();
        L.d(TAG, "unLinkToNvr :" + this.mDevID);
        this.isLinked = false;
        ThingCameraInterface thingCameraInterface = this.thingCamera;
        if (thingCameraInterface == null) {
            return;
        }
        // Destroying and nulling the camera makes connect fail with -1310 until createDevice
        // builds a new one.
        thingCameraInterface.destroy();
        this.thingCamera = null;
    }

    @Override
    public void disconnect(boolean sendcmd, OperationDelegateCallBack callBack) {
        super.disconnect(sendcmd, callBack);
        this.isLinked = false;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void connect(final OperationDelegateCallBack operationDelegateCallBack, boolean isRefineCode) {
        ConfigCameraBean configCameraBean = this.mBean;
        // Requires both a bean stored by createDevice and a live camera.
        if (configCameraBean == null || this.thingCamera == null) {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(this.sessionId, 0, -1310);
                return;
            }
            return;
        }
        // Set before the mDid and isConnecting checks, so it is true even when those make the
        // method return early.
        isStartConnect = true;
        String password = configCameraBean.getPassword();
        this.mP2PType = this.mBean.getP2pType();
        this.token = this.mBean.getToken();
        this.isLan = this.mBean.isLan();
        // Example: password p and parent local key k give md5AsBase64 of "p||k" as the session
        // password.
        this.mPwd = MD5Utils.md5AsBase64(password + "||" + this.mLocalkey);
        this.clientTraceId = this.mBean.getClientTraceId();
        this.skills = this.mBean.getSkill();
        ThingCameraEngine.getInstance().setNetWorkType(ThingCameraConstants.NetWorkType.intToEnum(NetworkTypeUtil.getNetworkType(MiddlewareUtils.getContext())));
        L.d(TAG, "connect " + System.identityHashCode(this) + " Thread " + Thread.currentThread().getName());
        // These two early returns notify no callback; isConnecting blocks a second connect while
        // one is in progress and is reset once the blocking connect call returns.
        if (this.mDid == null) {
            return;
        }
        if (this.isConnecting) {
            return;
        }
        this.isConnecting = true;
        if (TextUtils.isEmpty(this.clientTraceId)) {
            this.clientTraceId = "invalid";
        }
        this.cameraConfig = this.mBean.getConfigJson();
        // An empty config JSON skips setCameraConfig; its result is only logged, so a failure
        // there does not stop the connect.
        if (!TextUtils.isEmpty(this.cameraConfig)) {
            int result = this.thingCamera.setCameraConfig(this.cameraConfig);
            LogHelper.logWithIndex("setCameraConfig ", result, TAG);
        }
        // Type 2 connects with the init string, type 4 with token, skills and the LAN flag; any
        // other type leaves sessionId at its previous value for the check below.
        int i = this.mP2PType;
        if (2 == i) {
            this.sessionId = this.thingCamera.connect("admin", this.mPwd, this.mInitString, this.clientTraceId);
        } else if (4 == i) {
            // Because MiddlewareUtils.isSDK returns true, this chooses by the connect-optimize
            // flag alone: when set it makes the six-argument call, when unset the seven-argument
            // one with a trailing 0.
            if (MiddlewareUtils.isSDKConnectOptimize()) {
                this.sessionId = this.thingCamera.connect("admin", this.mPwd, this.token, this.skills, this.clientTraceId, this.isLan);
            } else {
                this.sessionId = this.thingCamera.connect("admin", this.mPwd, this.token, this.skills, this.clientTraceId, this.isLan, 0);
            }
            L.i(TAG, this.mDevID + " station connect isLan: " + this.isLan);
        }
        this.isConnecting = false;
        if (this.sessionId >= 0) {
            getAudioParams();
            StringLogger.appendAndLog(new StringBuilder("connect success ... "), this.sessionId, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(this.sessionId, 0, "connect success");
                return;
            }
            return;
        }
        L.i(TAG, "connect failure ... " + this.sessionId + " refineErrorCode =" + isRefineCode);
        // Without refined codes, any code in TimeoutErrorCodes is collapsed to -3; with
        // isRefineCode true the raw negative code is reported.
        if (!isRefineCode && IPCThingP2PCamera.TimeoutErrorCodes.contains(this.sessionId)) {
            this.sessionId = -3;
        }
        if (operationDelegateCallBack != null) {
            // The negative sessionId is passed both as the session id and as the error code.
            operationDelegateCallBack.onFailure(this.sessionId, 0, this.sessionId);
        }
    }
}
