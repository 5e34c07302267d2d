/*
 * Manages one camera session for a single device id. It creates the ICameraP2P engine for the SDK
 * provider, picks a connect route, and forwards preview, playback, talk, recording, snapshot and
 * download calls to the engine, most of them skipped when the engine is null. A connect goes from
 * innerConnect to a cached config, a cloud request through requestCameraConfig, or an AP skill
 * query answered by MockSkillResponseListener, and each route reaches processCameraInfo, then
 * createDeviceIPC, onRealConnect, connectIPC and connectFinal. Cloud and AP results continue
 * through the abstract execute, so the subclass decides the thread. Per-device preferences from
 * getSpUtil hold the cached config, active time, call mode and IVA settings, and destroyP2P drops
 * the engine and resets the open-API flags.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper;
import com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.camera.sdk.callback.DefaultImplDeviceChangedListener;
import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.calverex.smart.camera.ipccamerasdk.business.ICameraBusiness;
import com.calverex.smart.camera.ipccamerasdk.dp.DpHelper;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.ConnectParams;
import com.calverex.smart.camera.middleware.CameraDpHelper;
import com.calverex.smart.camera.middleware.DeviceChangedListenerWrapper;
import com.calverex.smart.camera.middleware.DeviceLookup;
import com.calverex.smart.camera.middleware.DeviceResponseCenter;
import com.calverex.smart.camera.middleware.LogHelper;
import com.calverex.smart.camera.middleware.LoggingConnectCallBack;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.SDKSharePreferencesUtil;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 这是连接摄像头的连接管理类，提供了连接各种类型摄像头的统一管理
 */
@Keep
public abstract class ThingSmartCameraP2PSync implements IThingSmartCameraP2P<Object>, WeakRefHolder {
    /**
     * Schema code whose presence on a locally online device makes isSupportApMode true, which
     * turns an unresolved lanMode of -1 into 1 inside innerConnect.
     */
    public static final String AP_MODE_CODE = "ipc_ap_mode";
    /**
     * 同步设备时间
     */
    public static final String AP_SYNC_TIME_CODE = "ipc_ap_sync_time";
    private static final String TAG = "ThingSmartCameraP2P";
    /**
     * Strong references kept for callers through addRef and removeRef, so objects held only weakly
     * elsewhere stay reachable while this session holds them.
     */
    private final List<Object> callbackBox = new ArrayList<>();
    /**
     * Set by setEnableIVA; from then on innerStartPreview and setVideoClarity stop recomputing IVA
     * from preferences, until destroyP2P clears the flag.
     */
    private boolean openApiSetIVA;
    /**
     * Last value passed to setEnableIVA; read only in log lines here.
     */
    private boolean enableIVA;
    /**
     * These two flags are set by setDeviceFeatures(String) and setSmartRectFeatures(String), and
     * each stops setDeviceFeatures() from regenerating its matching feature string.
     */
    private boolean openApiSetDeviceFeatures;
    private boolean openApiSetSmartRectFeatures;
    /**
     * Created in init with the device-change listener attached; the listener is removed in
     * destroyCameraBusiness and the helper is destroyed in destroyP2P.
     */
    public IThingIPCDpHelper dpHelper;
    /**
     * The caller's opt-in for encrypted playback; encrypted playback also needs API config support
     * and the sd_encryption dp, see isSupportPlaybackEncryption.
     */
    private boolean isPlayBackEncryption = false;
    /**
     * Retry counter used by connectIPC(callback, devId): one failed LAN connect triggers one
     * config re-request, and the next failure resets it to 0; disconnect also resets it.
     */
    protected int connectCount = 0;

    /**
     * Engine made by createCameraP2P through reflection; it stays null if creation fails and
     * becomes null after destroyP2P, and most forwarding calls then do nothing.
     */
    protected ICameraP2P mCameraP2P;
    /**
     * First entry of the config's IPC video params, captured by processCameraInfo and read by
     * startVideoCapture for width and height.
     */
    private CameraInfoBean.MediaParams videoParams;
    /**
     * Created lazily once, so the same instance is added to dpHelper in init and removed in
     * destroyCameraBusiness.
     */
    private OnDeviceChangedListener deviceChangedListener;
    /**
     * true : 通过 connect2 连接 ; 默认false : 通过 connect 连接
     */
    private boolean refineErrorCode;
    /**
     * Strong reference to the current MockSkillResponseListener; the observer list holds only a
     * weak reference, so this field keeps the listener alive until the next AP connect replaces
     * it.
     */
    private IDeviceHardwareResponseListener listener = null;
    /**
     * Replaced on each AP direct connect after the previous one is removed from the observers, so
     * remove calls match the registered weak reference.
     */
    WeakReference<IDeviceHardwareResponseListener> weakReferenceListener = null;
    /**
     * Per-device preferences, created on first use by getSpUtil.
     */
    private SDKSharePreferencesUtil sharedPreferencesUtil;

    protected String devId;
    /**
     * Picks the engine class through CameraStrategy; in processCameraInfo, value 1 takes the p2pId
     * and password branch and any other value takes the p2pConfig branch.
     */
    protected int sdkProvider;
    /**
     * Pending CameraBusiness requests, created in init; addBusiness and removeBusiness do nothing
     * while the list is null, and cancelBusiness destroys every entry and empties it.
     */
    private List<ICameraBusiness> mCameraBusinessList;


    private void addBusiness(ICameraBusiness business) {
        List<ICameraBusiness> list = mCameraBusinessList;
        if (list == null) {
            return;
        }
        list.add(business);
    }


    /**
     * Connects from a cached config. An unknown device fails with -1350 on the raw callback.
     * Otherwise LAN is used when p2pPolicy is 1 or forceLan is set, and only when the device is
     * locally online: policy 2 with forceLan and the device online gives LAN, while policy 1 with
     * the device offline gives no LAN.
     */
    final void checkLanConnect(final CameraInfoBean cameraInfoBean,
                               boolean forceLan,
                               final OperationDelegateCallBack callBack) {
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            L.e(TAG, "connect deviceBean is null");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
            }
            return;
        }
        // 参数中有 forceLan，或者 P2PPolicy 为 1 时使用局域网连接
        boolean lanMode;
        lanMode = ((cameraInfoBean.getP2pPolicy() == 1) || forceLan) //
                && deviceBean.isLocalOnline(); //只有在线才可以局域网连接
        String sessionTid = cameraInfoBean.getSessionTid();
        // The trace id is the server tid, an underscore and the current millis; see getClientTid.
        final String clientTid = getClientTid(sessionTid);
        processCameraInfo(
                devId, clientTid, cameraInfoBean,
                lanMode,
                callBack
        );
    }


    /**
     * Calls init, so the engine, the business list and dpHelper exist once construction returns.
     * init is public, so a subclass override runs before the subclass's own field initializers.
     */
    public ThingSmartCameraP2PSync(int sdkProvider, String devId) {
        this.sdkProvider = sdkProvider;
        this.devId = devId;
        init(devId);
    }

    /**
     * Last step of every connect route. connect2 is chosen when the session was started through
     * connectWithDevId. With no engine the callback is never called.
     */
    private void connectFinal(OperationDelegateCallBack back) {
        if (mCameraP2P != null) {
            if (refineErrorCode) {
                mCameraP2P.connect2(back);
            } else {
                mCameraP2P.connect(back);
            }
        }
    }

    /**
     * Non-LAN connect used by onRealConnect. Unlike the devId overload it makes no retry; a
     * cancelled caller gets -1321 before anything is sent.
     */
    private void connectIPC(OperationDelegateCallBack callBack) {
        final OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
            return;
        }
        connectFinal(delegate);
    }

    /**
     * Wraps a callback at most once: an existing LoggingConnectCallBack is returned as is, so
     * routes that pass a wrapped callback back in do not stack logging layers.
     */
    private OperationDelegateCallBack createCallbackDelegate(OperationDelegateCallBack callBack, String page, String tab) {
        if (callBack instanceof LoggingConnectCallBack) {
            return callBack;
        }
        return new LoggingConnectCallBack(callBack, page, tab, devId);
    }

    /**
     * Creates the engine-side device from config. On success it applies features and connects
     * through onRealConnect; on failure it reports the engine's code on the wrapped callback. The
     * raw callBack goes to onRealConnect, and connectIPC re-checks intercept and wraps it again.
     */
    private void createDeviceIPC(final OperationDelegateCallBack callBack,
                                 final ConfigCameraBean config
    ) {
        final OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
            return;
        }
        if (mCameraP2P != null) {
            mCameraP2P.createDevice(
                    new AbsConnectCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String devId) {
                            // Device and smart-rect features are pushed right after device
                            // creation and before the connect call.
                            setDeviceFeatures();
                            onRealConnect(callBack, config);
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            delegate.onFailure(sessionId, requestId, errCode);
                            L.e(TAG, "createDeviceIPC failure:" + errCode);
                        }
                    }, config);
        }
    }


    /**
     * For example, serverTid "t9" at millis 1000 gives "t9_1000"; a null serverTid gives
     * "null_1000" because of string concatenation.
     */
    final String getClientTid(String serverTid) {
        return serverTid + "_" + System.currentTimeMillis();
    }


    /**
     * Derives the IVA switch from dp and preferences. It is true when the ipc_object_outline dp is
     * true and the motion IVA preference (default true) is on, or when the cross-line preference
     * (default false) is on. For example, dp false with cross-line on gives true, and dp true with
     * motion IVA off and cross-line off gives false.
     */
    private boolean getEnableIVA() {
        SDKSharePreferencesUtil config = getSpUtil();
        String devId = this.devId;
        final Boolean object = DpStaticHelper.getCurrentValue(devId, "ipc_object_outline", Boolean.class);
        final boolean object_outline = Boolean.TRUE.equals(object);
        boolean moving_iva = config.getBooleanValue("ipc_camera_motion_iva", true);
        return (object_outline && moving_iva)
                || getSpUtil().getBooleanValue("ipc_camera_motion_cross_line_iva", false);
    }

    private String getIPCConfigInfo(String devId) {
        return getSpUtil().getConfigInFoByDevice(devId);
    }

    /**
     * DeviceChangedListenerWrapper receives this session and the inner listener; the inner
     * listener re-applies features only when the updated dp code is ipc_player_flip, for example
     * after the picture is flipped.
     */
    private OnDeviceChangedListener getOnDeviceChangedListener() {
        if (deviceChangedListener == null) {
            deviceChangedListener = new DeviceChangedListenerWrapper(this, new DefaultImplDeviceChangedListener() {
                @Override
                public void onDeviceDpUpdate(String s) {
                    if (!TextUtils.isEmpty(s) && s.equals("ipc_player_flip")) {
                        setDeviceFeatures();
                    }
                }
            });
        }
        return deviceChangedListener;
    }


    /**
     * Only an AbsConnectCallBack can cancel; any other callback type, null included, never
     * intercepts. Each connect step checks this, so a cancelled caller gets -1321 and the chain
     * stops there.
     */
    private boolean isIntercept(OperationDelegateCallBack callBack) {
        if (callBack instanceof AbsConnectCallBack) {
            return ((AbsConnectCallBack) callBack).isIntercept();
        }
        return false;
    }

    /**
     * 判断是否是局域网优化的连接方式
     */
    @Keep
    private boolean isLocalP2P(String id) {
        // True only when a cached config exists and parses, the device is known and locally
        // online, and the cached p2pPolicy is 1. An empty cache or a parse exception gives false.
        String config = getIPCConfigInfo(id);
        if (!TextUtils.isEmpty(config)) {
            try {
                // 缓存解析
                CameraInfoBean cameraBean = JSON.parseObject(config, CameraInfoBean.class);
                DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(id);
                if (deviceBean != null
                        && deviceBean.isLocalOnline() //本地连接
                        && cameraBean != null
                        && cameraBean.getP2pPolicy() == 1 //局域网优化的连接方式
                ) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Unknown or not locally online devices never count as AP mode, whatever their schema says.
     */
    private boolean isSupportApMode(String devId) {
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean == null || !deviceBean.isLocalOnline()) {
            return false;
        }
        // Any schema entry with the AP_MODE_CODE code is enough; null entries are skipped.
        for (SchemaBean schemaBean : deviceBean.getSchemaMap().values()) {
            if (schemaBean != null && schemaBean.code.equals(AP_MODE_CODE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * sd卡加密的支持
     *
     * @return true : 支持sd 卡加密返回模式
     */
    private boolean isSupportPlaybackEncryption() {
        // Starts false, so a missing camera core or a missing config for this device counts as no
        // API support.
        boolean supportSdEncryptByApi = false;
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            ICameraConfigInfo cameraConfig = cameraInstance.getCameraConfig(devId);
            if (cameraConfig != null) {
                supportSdEncryptByApi = cameraConfig.isSupportPlaybackEncryption();
            }
        }
        // 查询dp是否支持sd卡加密
        boolean querySupportWifi = false;
        if (getDpHelper() != null) {
            querySupportWifi = getDpHelper().querySupportByDPCode("sd_encryption");
        }
        // All three must hold: the caller's opt-in, API config support and the sd_encryption dp. A
        // null dpHelper counts as no dp support.
        return (isPlayBackEncryption && supportSdEncryptByApi && querySupportWifi);
    }

    private void log(String tab, String tag, String info) {
        ThingCameraL.i(TAG, tab, tag, info, "devId_" + devId);
    }

    /**
     * AP direct connect for local devices without skills. It swaps in a fresh
     * MockSkillResponseListener, registers it, and then sends a skill_query over the LAN extension
     * frame type; the device's reply continues the connect inside that listener. A send error
     * removes the listener and reports -1392, and a missing device plugin reports -1320.
     */
    private void prepareApDirectlyInfo(final OperationDelegateCallBack back) {
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
        if (service != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("reqType", "skill_query");
            // The previous listener's weak reference is removed before the field is replaced;
            // after the replacement a remove call could no longer match it.
            if (weakReferenceListener != null) {
                DeviceResponseCenter.SingletonHolder.instance.getOrCreateObservers(FrameTypeEnum.FRM_LAN_EXT_STREAM.type).remove(weakReferenceListener);
            }
            listener = new MockSkillResponseListener(this, back);
            // Kept in a field so that every later remove call passes the same WeakReference
            // instance that was added.
            weakReferenceListener = new WeakReference<>(listener);
            // 注册一个 listener ，监听相机的反馈，mock一个集成好的 CameraInfoBean
            DeviceResponseCenter responseCenter = DeviceResponseCenter.SingletonHolder.instance;
            int frameType = FrameTypeEnum.FRM_LAN_EXT_STREAM.type;
            // Registers the response center's shared listener with the device plugin for this
            // frame type; the center then passes replies to the observers in its list.
            PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance()
                    .registerDeviceHardwareResponseListener(frameType, responseCenter.responseListener);
            // The listener is in the observer list before the query below is sent, so a reply that
            // arrives at once still finds it.
            responseCenter.getOrCreateObservers(frameType).add(weakReferenceListener);
            // 发送技能查询
            service.getThingSmartDeviceInstance().lanControl(devId, jsonObject, FrameTypeEnum.FRM_LAN_EXT_STREAM.type, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e(TAG, "AP directly send lan control error " + error);
                    // On a send error no reply will come, so the listener is taken out of the
                    // observer list before failing.
                    DeviceResponseCenter.SingletonHolder.instance.getOrCreateObservers(FrameTypeEnum.FRM_LAN_EXT_STREAM.type).remove(weakReferenceListener);
                    if (back != null) {
                        back.onFailure(0, 0, -1392);
                    }
                }

                @Override
                public void onSuccess() {
                    L.i(TAG, "AP directly send lan control success");
                }
            });
        } else if (back != null) {
            back.onFailure(0, 0, -1320);
        }
    }

    /**
     * Turns a CameraInfoBean into a ConfigCameraBean and starts createDeviceIPC. It checks
     * intercept and device lookup, caches call-mode and video settings, then branches on
     * sdkProvider: 1 needs a p2pId, any other value needs a p2pConfig string, and a missing one
     * fails with -1303. lanMode only affects the non-1 branch.
     */
    final void processCameraInfo(String devId, String traceId, CameraInfoBean cameraInfoBean,
                                 boolean lanMode, OperationDelegateCallBack callBack) {

        final OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
            return;
        }

        // The device must be known to DeviceLookup; if not, -1350 goes to the raw callback, not to
        // the logging delegate.
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean == null) {
            L.e(TAG, "deviceBean is null :" + devId);
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
            }
            return;
        }
        // 缓存通话模式等配置
        setLocalCallMode(devId, cameraInfoBean);
        // This branch always builds a non-LAN config with p2pType 1, whatever lanMode says.
        if (sdkProvider == 1) {
            // TUTK Sdk
            if (cameraInfoBean.getP2pId() != null) {
                ConfigCameraBean config = new ConfigCameraBean();
                config.setP2pId(cameraInfoBean.getP2pId());
                config.setLocalKey(deviceBean.getLocalKey());
                config.setPassword(cameraInfoBean.getPassword());
                config.setP2pType(1);
                config.setLan(false);
                createDeviceIPC(callBack, config);
            } else {
                delegate.onFailure(0, 0, -1303);
                L.e(TAG, "TUTK p2pId is null :-1303");
            }
        } else {
            if (cameraInfoBean.getP2PConfigStr() != null) {
                ConfigCameraBean configCameraBean = new ConfigCameraBean();
                // 设置类型
                int type = cameraInfoBean.getP2pSpecifiedType();

                // p2pSpecifiedType decides how the id and credentials are filled: 4 uses the
                // device id, the config string as token and the skill; 2 uses the first p2pId and
                // an init:key string; any other type sets neither.
                configCameraBean.setP2pType(type);
                // 平台类型
                if (type == 4) {
                    // Type 4 is what MockSkillResponseListener's template produces, so the skill
                    // from the device reply reaches the engine here.
                    configCameraBean.setP2pId(cameraInfoBean.getId());
                    if (cameraInfoBean.getP2PConfigStr() != null) {
                        configCameraBean.setToken(cameraInfoBean.getP2PConfigStr());
                    }
                    configCameraBean.setSkill(cameraInfoBean.getSkill());
                } else if (type == 2) {
                    if (cameraInfoBean.getP2pId() != null) {
                        // Only the first comma-separated id is used; for example, "a,b" gives "a".
                        configCameraBean.setP2pId(cameraInfoBean.getP2pId().split(",")[0]);
                    }
                    // Joined with ':'; for example, init "i" and key "k" give "i:k", and a null
                    // part shows as "null".
                    configCameraBean.setInitString(cameraInfoBean
                            .getP2PConfigInitStr() + ':' + cameraInfoBean
                            .getP2PConfigKeyStr());
                }
                // The local id is set only when a user is logged in; otherwise it stays unset.
                if (ThingIPCSdk.getHomeProxy().getUserInstance().getUser() != null) {
                    configCameraBean.setLocalId(ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid());
                }
                // lanMode comes from the caller's decision: policy 1 with the device locally
                // online, or forceLan from the cache route.
                configCameraBean.setLan(lanMode);
                String localKey = deviceBean.getLocalKey();
                configCameraBean.setLocalKey(localKey);
                String password = cameraInfoBean.getPassword();
                // Password and local key appear in the log only as MD5 Base64 digests.
                L.i(TAG, "getP2pConfig P:" + MD5Utils.md5AsBase64(password) + " - localK:" + MD5Utils.md5AsBase64(localKey));
                configCameraBean.setPassword(password);
                configCameraBean.setDevId(devId);

                configCameraBean.setClientTraceId(traceId);
                // The whole bean is passed along as JSON so the engine receives every config
                // field.
                configCameraBean.setConfigJson(JSON.toJSONString(cameraInfoBean));
                String ipc_video_split = "";
                try {
                    // Optional product setting. A missing product ref, a non-string value or
                    // malformed JSON is caught and logged, and the connect goes on without split
                    // info.
                    ipc_video_split = (String) deviceBean.getProductRefBean().getConfigMetas().get("ipc_video_split");
                    if (!TextUtils.isEmpty(ipc_video_split))
                        configCameraBean.setSplitVideoInfo(JSON.parseObject(ipc_video_split).getString("ipc_split_video_info"));

                } catch (Exception e) {
                    L.e(TAG, "ipc_video_split_info" + ipc_video_split);
                    e.printStackTrace();
                }

                // 上报log
                log("P2P", "GetConfig", String.valueOf(0));
                // 创建
                createDeviceIPC(callBack, configCameraBean);
                // Captured after createDeviceIPC returns; startVideoCapture falls back to the
                // cached config when this is still null.
                List<CameraInfoBean.MediaParams> paramList = cameraInfoBean.getIPCVideoParams();
                if (paramList != null && paramList.size() > 0) {
                    videoParams = paramList.get(0);
                }
            } else {
                delegate.onFailure(0, 0, -1303);
            }
        }
    }


    final void removeBusiness(ICameraBusiness business) {
        List<ICameraBusiness> list = mCameraBusinessList;
        if (list == null) {
            return;
        }
        list.remove(business);
    }


    /**
     * Fetches the config from the cloud and continues on the owner's thread through execute:
     * success caches and processes it, failure reports -1303. The business stays in the list until
     * cancelBusiness, unlike requestCameraInfo, which removes it.
     */
    private void requestCameraConfig(final String devId, OperationDelegateCallBack callBack) {
        OperationDelegateCallBack callbackDelegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(callbackDelegate)) {
            callbackDelegate.onFailure(0, 0, -1321);
            return;
        }
        final CameraBusiness business = new CameraBusiness();
        addBusiness(business);
        // An empty string is passed as the trace id, whereas requestCameraInfo passes
        // StateServiceUtil's client trace id.
        business.requestCameraInfo(devId, "", new Business.ResultListener() {
            @Override
            public void onFailure(final BusinessResponse response, final Object bizData, String error) {
                execute(new CameraConfigFailureTask(callbackDelegate));
            }

            @Override
            public void onSuccess(final BusinessResponse response, final Object bizData, String error) {
                final CameraInfoBean cameraInfoBean = (CameraInfoBean) bizData;
                // The result is cast directly, so bizData must be a CameraInfoBean on success.
                execute(new CameraConfigSuccessTask(callbackDelegate, devId, cameraInfoBean));
            }
        });
    }

    /**
     * Subclasses decide where posted tasks run; the connect steps after cloud config, session init
     * and AP skill replies all pass through here.
     */
    public abstract void execute(Runnable task);


    /**
     * This cache is read back by innerConnect, isLocalP2P and startVideoCapture; innerConnect
     * writes an empty string to mark it stale.
     */
    final void saveIPCConfigInfo(String devId, String bean) {
        getSpUtil().setConfigInfoByDevice(devId, bean);
    }


    /**
     * 局域网下，把本地时间同步到设备
     */
    private void setAPSyncTime(String devId) {
        // Runs only for a locally online device while MQTT is not connected.
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean == null || !deviceBean.isLocalOnline() || P2PMQTTServiceManager.newInstance().isMqttConnected()) {
            return;
        }
        if (dpHelper != null) {
            // Publishes the current time in whole seconds; for example, 1700000000999 ms is sent
            // as "1700000000".
            dpHelper.publishDps(AP_SYNC_TIME_CODE, String.valueOf(System.currentTimeMillis() / 1000), null);
        }
    }

    private void setLocalCallMode(String devId, CameraInfoBean cameraInfoBean) {
        if (cameraInfoBean == null) {
            return;
        }
        // Call mode and hardware capability are written only while callmode is still -1, so the
        // first config that carries a callMode list decides them. A config without audio
        // attributes leaves them unset for a later try.
        if (getSpUtil().getIntValue("callmode", -1) == -1) {
            if (cameraInfoBean.getAudioAttributes() != null && cameraInfoBean.getAudioAttributes().getCallMode() != null) {
                int mCallMode = -1;
                int mCallModeCount = -1;
                // Stores the first entry and the list size; for example, callMode [1,2] stores
                // callmode 1 and callmode_count 2, while an empty list stores -1 for both.
                if (cameraInfoBean.getAudioAttributes().getCallMode().size() > 0) {
                    mCallMode = cameraInfoBean.getAudioAttributes().getCallMode().get(0);
                    mCallModeCount = cameraInfoBean.getAudioAttributes().getCallMode().size();
                }
                int mHardwareCapability = -1;
                int mHardwareCapabilityCount = -1;
                // A missing or empty hardwareCapability list stores -1 as both value and count.
                if (cameraInfoBean.getAudioAttributes().getHardwareCapability() != null && cameraInfoBean.getAudioAttributes().getHardwareCapability().size() > 0) {
                    // For example, hardwareCapability [1,2] stores value 1 and count 2.
                    mHardwareCapabilityCount = cameraInfoBean.getAudioAttributes().getHardwareCapability().size();
                    mHardwareCapability = cameraInfoBean.getAudioAttributes().getHardwareCapability().get(0);
                }
                getSpUtil().putIntValue("callmode", mCallMode);
                getSpUtil().putIntValue("callmode_count", mCallModeCount);
                getSpUtil().putIntValue("hardwareCapability", mHardwareCapability);
                getSpUtil().putIntValue("hardwareCapability_count", mHardwareCapabilityCount);
            }
        }
        // Clarity also keeps the first value seen; later configs do not overwrite it.
        int clarity = getSpUtil().getIntValue("camera_video_clarity", -1);
        if (clarity == -1) {
            getSpUtil().putIntValue("camera_video_clarity", cameraInfoBean.getVedioClarity());
        }
        // Unlike the values above, video_num, localStorage and the full config JSON are
        // overwritten on every call.
        int video_num = cameraInfoBean.getVideoNum();
        getSpUtil().putIntValue("video_num", video_num);
        int localStorage = cameraInfoBean.getLocalStorage();
        getSpUtil().putIntValue("localStorage", localStorage);
        getSpUtil().putStringValue("camera_config_info", JSON.toJSONString(cameraInfoBean));
    }


    private void setSdkEnableIVA(boolean enableIVA) {
        if (mCameraP2P != null) {
            mCameraP2P.setEnableIVA(enableIVA);
        }
    }



    // Implementation of IThingSmartCameraP2P

    @Override
    public void addRef(Object model) {
        callbackBox.add(model);
    }

    /**
     * 取消当前业务接口
     */
    @Override
    public void cancelBusiness() {
        // Destroys every pending request and empties the list; a removeBusiness call from a late
        // response then finds nothing to remove.
        List<ICameraBusiness> list = mCameraBusinessList;
        if (list == null) {
            return;
        }
        for (ICameraBusiness cameraBusiness : list) {
            cameraBusiness.destroy();
        }
        // Clears through the field, which is the same list that was iterated above.
        mCameraBusinessList.clear();
    }

    @Override
    public void cancelDownloadAlbumFile(OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.cancelDownloadAlbumFile(callBack);
        }
    }

    @Override
    public void clearReferenceCount() {

    }

    /**
     * 连接摄像头的方法
     *
     * @param password 摄像头密码
     * @param callback 回调
     */
    @Override
    public void connect(String password,
                        OperationDelegateCallBack callback) {
        // Uses default ConnectParams, so innerConnect picks the route, and clears refineErrorCode
        // so the plain engine connect is used.
        refineErrorCode = false;
        ConnectParams params = new ConnectParams();
        innerConnect(params, callback);
    }

    @Override
    public void connectPlayback() {
        if (mCameraP2P != null) {
            mCameraP2P.connectPlayback();
        }
    }

    /**
     * 连接摄像头的方法
     *
     * @param password 摄像头密码
     * @param callback 回调
     */
    @Override
    public void connectWithDevId(String password,
                                 OperationDelegateCallBack callback) {
        // Same route as connect, but refineErrorCode makes connectFinal use connect2.
        refineErrorCode = true;
        ConnectParams connectParams = new ConnectParams();
        innerConnect(connectParams, callback);
    }

    /**
     * 创建摄像头的实例的方法
     */
    public Object createCameraP2P(int cameraP2PMode, String devId) {
        // Instantiates the class that CameraStrategy maps to this provider through its public
        // no-arg constructor. Any exception is printed and logged, and null is returned, which
        // leaves mCameraP2P unchanged in createCameraP2P(String).
        L.i(TAG, "createCameraP2P, provider: " + cameraP2PMode + ", devId: " + devId);
        Object cameraP2P = null;
        try {
            // CameraStrategy maps the provider number to an engine class.
            Class newInstance = CameraStrategy.getCamera(cameraP2PMode);
            Constructor constructor = newInstance.getConstructor();
            cameraP2P = constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            L.i(TAG, "createCameraP2P failed, provider: " + cameraP2PMode + " errorCode :-1361");
        }
        return cameraP2P;
    }

    @Override
    public void deleteAlbumFile(String localId, String fileId, OperationDelegateCallBack addrResult, OperationDelegateCallBack execResult) {
        if (mCameraP2P != null) {
            mCameraP2P.deleteAlbumFile(localId, fileId, addrResult, execResult);
        }
    }

    @Override
    public void deletePlaybackDataByDay(String day, OperationDelegateCallBack addrResult, OperationDelegateCallBack execResult) {
        if (mCameraP2P != null) {
            mCameraP2P.deletePlaybackDataByDay(day, addrResult, execResult);
        }
    }

    @Override
    public void deletePlaybackDataByFragment(String fragment, OperationDelegateCallBack addrResult, OperationDelegateCallBack execResult) {
        if (mCameraP2P != null) {
            mCameraP2P.deletePlaybackDataByFragments(fragment, addrResult, execResult);
        }
    }


    /**
     * DestroyCameraBusiness
     */
    @Override
    public void destroyCameraBusiness() {
        cancelBusiness();
        //销毁 listener
        if (dpHelper != null) {
            dpHelper.removeDevListener(getOnDeviceChangedListener());
        }
    }

    /**
     * DestroyP2P
     */
    @Override
    public void destroyP2P() {
        L.i(TAG, "destroyP2P :" + mCameraP2P);
        if (mCameraP2P != null) {
            mCameraP2P.destroyP2P();
        }
        if (mCameraP2P != null) {
            mCameraP2P = null;
        }

        // Resetting these lets a reused session regenerate features and IVA from preferences and
        // use plain connect again.
        openApiSetIVA = false;
        enableIVA = false;
        openApiSetSmartRectFeatures = false;
        openApiSetDeviceFeatures = false;
        refineErrorCode = false;

        // The engine held statically by ThingSmartCameraP2PFactory is also destroyed and cleared
        // here.
        if (ThingSmartCameraP2PFactory.cameraP2P != null) {
            ThingSmartCameraP2PFactory.cameraP2P.destroyP2P();
            ThingSmartCameraP2PFactory.cameraP2P = null;
        }
        // dpHelper is destroyed but not set to null, so later code that checks for null still sees
        // the old helper.
        if (dpHelper != null) {
            dpHelper.onDestroy();
        }
    }

    @Override
    public void disconnect(OperationDelegateCallBack callback) {
        // Plain disconnect without reset; disconnectDirect also goes through this path.
        disconnect(false,callback);
    }

    @Override
    public void disconnectDirect(OperationDelegateCallBack callback) {
        disconnect(callback);
    }

    @Override
    public void enableAudioAEC(boolean open, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.enableAudioAEC(open, callback);
        }
    }

    @Override
    public void enableAudioAGC(boolean open, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.enableAudioAGC(open, callback);
        }
    }

    @Override
    public void enableAudioNS(boolean open, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.enableAudioNS(open, callback);
        }
    }

    @Override
    public void generateCameraView(Object view) {
        if (mCameraP2P != null) {
            mCameraP2P.generateCameraView(view);
        }
    }

    @Override
    public Object getCameraTag() {
        // tag is reached through the interface ICameraP2P, so the field is static and setCameraTag
        // and getCameraTag share one value for all sessions.
        return ICameraP2P.tag.tag;
    }

    /**
     * GetCurrentConnectionType
     *
     * @return int
     */
    @Override
    public int getCurrentConnectionType() {
        // Only 1 and 2 pass through; any other engine value, and a missing engine, give 0. For
        // example, an engine value of 3 returns 0.
        int connectType = 0;
        if (mCameraP2P != null) {
            connectType = mCameraP2P.getCurrentConnectionType();
            LogHelper.logWithIndex("camera getCurrentConnectionType=",connectType,TAG);
            if (connectType != 1 && connectType != 2) {
                connectType = 0;
            }
        }
        return connectType;
    }

    /**
     * 本地关键帧存储(当月内)
     */
    @Override
    public String getDayKey() {
        if (mCameraP2P != null) {
            return mCameraP2P.getDayKey();
        }
        return "";
    }

    public IThingIPCDpHelper getDpHelper() {
        return dpHelper;
    }

    /**
     * 本地关键帧存储(按月)
     */
    @Override
    public String getMonthKey() {
        if (mCameraP2P != null) {
            return mCameraP2P.getMonthKey();
        }
        return "";
    }

    /**
     * 获取当前的mute状态
     *
     * @return mute 状态
     */
    @Override
    public int getMute() {
        // Uses live mode; with no engine getMute(mode) returns 1.
        return getMute(ICameraP2P.PLAYMODE.LIVE);
    }

    @Keep
    public SDKSharePreferencesUtil getSpUtil() {
        // Created on first use with the app context from MiddlewareUtils and the current devId, so
        // devId must be set first; the constructor sets it before init.
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = new SDKSharePreferencesUtil(MiddlewareUtils.getContext(), devId);
        }
        return sharedPreferencesUtil;
    }

    @Override
    public double getVideoBitRateKbps() {
        if (mCameraP2P != null) {
            return mCameraP2P.getVideoBitRateKbps();
        }
        return 0;
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.getVideoClarity(callback);
        }
    }

    /**
     * init IThingCameraP2P
     *
     * @param devId DevId
     */
    public void init(String devId) {
        // The order matters: the business list comes first so later addBusiness calls work, then
        // the engine, then dpHelper with the change listener.
        mCameraBusinessList = new LinkedList<>();
        this.devId = devId;
        // This overload sets devId again and may leave mCameraP2P null when the provider's class
        // cannot be created.
        createCameraP2P(devId);
        dpHelper = new DpHelper(devId);
        dpHelper.addDevListener(getOnDeviceChangedListener());
    }

    /**
     * Picks the connect route. Without a CameraInfoBean: connectType 2 sets LAN, connectType 1
     * fetches the cloud config, and lanMode -1 is resolved from AP-mode support after a time sync.
     * Local devices without skills take the AP skill query; devices whose skills map to a P2P type
     * above 2 may reuse the cached config; everything else fetches the cloud config. With a
     * CameraInfoBean the bean is cached and processed directly.
     */
    public void innerConnect(ConnectParams connectParams, OperationDelegateCallBack callBack) {
        L.i(TAG, "CameraP2P innerConnect ");
        CameraInfoBean cameraInfoBean = connectParams.cameraInfo;
        final OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            L.e(TAG, " connect intercept ");
            delegate.onFailure(0, 0, -1321);
            return;
        }

        // May be null. The route without a bean tolerates that and goes to the cloud request,
        // while the route with a bean fails with -1350.
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
        // 未传入 CameraInfoBean 时按连接参数决定连接方式，否则直接使用传入的配置
        if (cameraInfoBean == null) {
            // 连接方式优化
            if (connectParams.connectType == 2) {
                // connectType 2 means LAN, which also skips the AP-mode check below.
                connectParams.lanMode = 1;
            } else if (connectParams.connectType == 1) {
                if (mCameraP2P != null && devId != null) {
                    // connectType 1 skips both the cache and the AP route; the raw callBack is
                    // passed on because requestCameraConfig wraps it itself.
                    requestCameraConfig(devId, callBack);
                    return;
                } else {
                    delegate.onFailure(0, 0, -1310);
                    return;
                }
            }
            // Only an unresolved lanMode is worked out here; an explicit 0 or 1 from
            // connect(devId, lanMode) is kept.
            if (connectParams.lanMode == -1) {
                //局域网下，同步设备时间
                setAPSyncTime(devId);
                // For example, a locally online device whose schema has ipc_ap_mode gets lanMode
                // 1; an offline device gets 0.
                connectParams.lanMode = isSupportApMode(devId) ? 1 : 0;
            }
            // 创建对象 , 连接

            L.i(TAG, "CameraP2P is null: " + (mCameraP2P == null) + ", devId is empty: " + TextUtils.isEmpty(devId));
            if (mCameraP2P != null && devId != null) {
                // 兼容 AP 直连：skills 为空的本地设备
                if (deviceBean != null) {
                    // getDeviceP2PType maps the skills to a P2P type; only types above 2 may reuse
                    // the cached config.
                    int newSkill = CameraConstant.getDeviceP2PType(deviceBean.getSkills());
                    if (deviceBean.getSkills() == null //skills  empty
                            && deviceBean.isLocalDevice() //is local
                    ) {
                        // A skill-less local device that is online sends the AP skill query; one
                        // that is offline fails with -1390. Both cases return here.
                        if (deviceBean.isLocalOnline()) {
                            prepareApDirectlyInfo(callBack);
                        } else {
                            delegate.onFailure(0, 0, -1390);
                        }
                        return;
                    }
                    if (newSkill > 2) {
                        // 激活时间变化则清除缓存，否则读取缓存的配置
                        long activeTime = deviceBean.getTime();
                        long cacheActiveTime = getSpUtil().getNetworkActiveTime(devId);
                        L.i(TAG, "CameraP2P innerConnect active time：" + activeTime);

                        // 1. active time 更新则认为缓存过期，清除缓存
                        if (activeTime > cacheActiveTime) {
                            // For example, a stored time of 100 and a device time of 150 clear the
                            // cache, store 150 and go to the cloud request; a stored 150 and a
                            // device 150 try the cache.
                            getSpUtil().setConfigInfoByDevice(devId, "");
                            getSpUtil().setNetworkActiveTime(devId, activeTime);
                        } else {
                            // 2. 读取缓存的配置
                            String cacheInfo = getIPCConfigInfo(devId);
                            try {
                                // An empty or cleared cache parses to null or throws; either way
                                // cameraInfoBean stays null and the code goes to the cloud request
                                // below.
                                cameraInfoBean = JSON.parseObject(cacheInfo, CameraInfoBean.class);
                            } catch (Exception e) {
                                L.e(TAG, "config cache cameraInfoBean parse error: null");
                            }
                            if (cameraInfoBean != null) {
                                L.i(TAG, "connect by localCache");
                                boolean lanMode1 = connectParams.lanMode == 1;
                                // Connects from the cache at once, using LAN only when lanMode is
                                // 1.
                                checkLanConnect(cameraInfoBean,lanMode1 ,callBack);
                                if (!lanMode1) {
                                    // When not in LAN, a second requestCameraConfig with no
                                    // callback runs alongside; its success path saves the fetched
                                    // config and calls processCameraInfo again.
                                    requestCameraConfig(devId, null);
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached when the device is unknown, when the P2P type is 2 or below, when the
                // cache was stale, or when the cache did not parse.
                requestCameraConfig(devId, callBack);
            } else {
                delegate.onFailure(0, 0, -1310);
            }
        } else {
            if (deviceBean == null) {
                L.e(TAG, "connect deviceBean is null");
                if (callBack != null) {
                    callBack.onFailure(0, 0, -1350);
                }
                return;
            }

            // A supplied config replaces the cache, so a later connect without a bean may reuse
            // it.
            String cacheCoCameraInfo = JSON.toJSONString(cameraInfoBean);
            if (!TextUtils.isEmpty(cacheCoCameraInfo)) {
                saveIPCConfigInfo(devId, cacheCoCameraInfo);
            }
            // LAN only for policy 1 on a locally online device; there is no forceLan on this
            // route.
            boolean lanMode = cameraInfoBean.getP2pPolicy() == 1
                    && deviceBean.isLocalOnline(); //在线
            String sessionTid = cameraInfoBean.getSessionTid();
            String traceId = getClientTid(sessionTid);
            processCameraInfo(
                    devId,
                    traceId,
                    cameraInfoBean,
                    lanMode,
                    callBack
            );
        }
    }

    public void innerStartPreview(final int clarity, final OperationDelegateCallBack callback) {
        // Features are applied before the stream starts, and IVA is recomputed afterwards unless
        // setEnableIVA was called.
        setDeviceFeatures();
        if (mCameraP2P != null) {
            mCameraP2P.startPreview(clarity, createCallbackDelegate(callback, "PreView", "Play"));
        } else {
            // Without an engine the caller gets -1360 right away.
            callback.onFailure(0, 0, -1360);
        }
        // IVA is recomputed even when the engine is missing; setSdkEnableIVA then does nothing.
        if (!openApiSetIVA) {
            setSdkEnableIVA(getEnableIVA());
        }
    }

    @Override
    public void isConnecting(OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            // With no engine the callback is never called.
            boolean isP2PCameraConnecting = mCameraP2P.isConnecting();
            if (callBack != null) {
                // The result is sent as the text "true" or "false" in the string parameter.
                callBack.onSuccess(0, 0, "" + isP2PCameraConnecting);
            }
        }
    }

    @Override
    public boolean isRecording() {
        if (mCameraP2P != null) {
            return mCameraP2P.isRecording();
        }
        return false;
    }

    @Override
    public boolean isTalking() {
        if (mCameraP2P != null) {
            return mCameraP2P.isTalking();
        }
        return false;
    }

    /**
     * OnRealConnect
     *
     * @param callBack callBack
     */
    public void onRealConnect(OperationDelegateCallBack callBack, ConfigCameraBean config) {
        // LAN configs use the retrying connectIPC overload with the config's devId; other configs
        // use the plain overload.
        if (config.isLan()) {
            connectIPC(callBack, config.getDevId());
        } else {
            connectIPC(callBack);
        }
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.pausePlayBack(createCallbackDelegate(callback, "PlayBack", "Pause"));
        }
    }

    @Override
    public void pausePlayBackDownload(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.pausePlayBackDownload(callback);
        }
    }

    @Override
    public void pauseVideoTalk(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.pauseVideoTalk(callback);
        }
    }

    @Override
    public void queryAlbumFileIndex(String albumName, OperationDelegateCallBack operationDelegateCallBack) {
        if (mCameraP2P != null) {
            mCameraP2P.queryAlbumFileIndex(albumName, operationDelegateCallBack);
        }
    }

    @Override
    public void queryEventRecordTimeSliceByDay(int year, int month, int day, int event, OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.queryEventRecordTimeSliceByDay(year, month, day, event, callBack);
        }
    }

    @Override
    public void queryRecordDaysByMonth(int startDay, int endDay, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.queryRecordDaysByMonth(startDay, endDay, createCallbackDelegate(callback, "PlayBack", "LoadDate"));
        }
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, int event,
                                          OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.queryRecordTimeSliceByDay(year, month, day, event, callBack);
        }
    }

    @Override
    public void queryRecordTimeSliceByDayNoEncryption(int startDay, int endDay, int type, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.queryRecordTimeSliceByDay(startDay, endDay, type, createCallbackDelegate(callback, "PlayBack", "LoadTimeline"));
        }
    }

    /**
     * RegisterP2PCameraListener
     *
     * @param listener listener
     */
    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        if (mCameraP2P != null && listener != null) {
            mCameraP2P.registerP2PCameraListener(listener);
        }
    }

    /**
     * 注册切片播放开始的监听
     *
     * @param registerPlayStateListener
     */
    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack registerPlayStateListener) {
        if (mCameraP2P != null) {
            mCameraP2P.registerSlicePlayStartListener(registerPlayStateListener);
        }
    }

    @Override
    public void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor) {
        if (mCameraP2P != null) {
            mCameraP2P.registerSpeakerEchoProcessor(processor);
        }
    }

    /**
     * RegistorOnP2PCameraListener
     *
     * @param listener listener
     */
    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        if (mCameraP2P != null && listener != null) {
            mCameraP2P.registorOnP2PCameraListener(listener);
        }
    }

    @Override
    public void removeOnP2PCameraListener() {
        if (mCameraP2P != null) {
            mCameraP2P.removeOnP2PCameraListener();
        }
    }

    /**
     * 移除引用
     *
     * @param model
     */
    @Override
    public void removeRef(Object model) {
        callbackBox.remove(model);
    }

    /**
     * 获取摄像头的配置信息
     *
     * @param devId               设备ID
     * @param resultListener 回调
     */
    @Override
    public void requestCameraInfo(final String devId, final Business.ResultListener resultListener) {
        // Unlike requestCameraConfig, this business is removed on either result.
        final CameraBusiness business = new CameraBusiness();
        addBusiness(business);
        // Results go straight to resultListener without passing through execute, so they run on
        // whatever thread the business calls back on.
        business.requestCameraInfo(devId, StateServiceUtil.getClientTraceId(devId), new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizResult, String bizResultCode) {
                removeBusiness(business);
                if (resultListener != null) {
                    resultListener.onFailure(bizResponse, bizResult, bizResultCode);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizResult, String bizResultCode) {
                removeBusiness(business);
                if (resultListener != null) {
                    resultListener.onSuccess(bizResponse, bizResult, bizResultCode);
                }
            }
        });
    }

    /**
     * requestCameraSessionInit
     *
     * @param devId    devId
     * @param callBack callBack
     */
    @Deprecated
    public void requestCameraSessionInit(final String devId, final AbsConnectCallBack callBack) {
        // Only an AbsConnectCallBack can be checked here; a null callBack passes the check.
        if (callBack != null && callBack.isIntercept()) {
            callBack.onFailure(0, 0, -1321);
            return;
        }
        CameraBusiness business = new CameraBusiness();
        addBusiness(business);
        business.requestCameraSessionInit(devId, "", new Business.ResultListener() {
            @Override
            public void onFailure(final BusinessResponse response,
                                  final Object bizData,
                                  String error) {
                // Failure reports -1310 through CameraSessionFailureTask, which does nothing for a
                // null callBack.
                execute(new CameraSessionFailureTask(callBack));
            }

            @Override
            public void onSuccess(final BusinessResponse response,
                                  final Object bizData,
                                  String error) {
                final CameraInfoBean cameraInfoBean = (CameraInfoBean) bizData;
                // Success connects without caching the config, unlike CameraConfigSuccessTask.
                execute(new CameraSessionSuccessTask(callBack, devId, cameraInfoBean));
            }
        });
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.resumePlayBack(createCallbackDelegate(callback, "PlayBack", "Resume"));
        }
    }

    @Override
    public void resumePlayBackDownload(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.resumePlayBackDownload(callback);
        }
    }

    @Override
    public void resumeVideoTalk(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.resumeVideoTalk(callback);
        }
    }

    /**
     * 发送音频数据
     */
    @Override
    public void sendAudioTalkData(byte[] pcmData, int size) {
        if (mCameraP2P != null) {
            mCameraP2P.sendAudioTalkData(pcmData, size);
        }
    }

    @Override
    public void setAudioEffect(int effect) {
        if (mCameraP2P != null) {
            mCameraP2P.setAudioEffect(effect);
        }
    }

    @Override
    public void setCameraTag(Object tag) {
        ICameraP2P.tag.tag = tag;
    }

    /**
     * 直接设置 deviceFeatures，此后不再自动生成
     *
     * @param features
     */
    @Override
    public void setDeviceFeatures(String features) {
        L.i(TAG, "setEnableIVA :" + enableIVA + " | setDeviceFeatures :" + features);
        // The flag is set even for empty features; the engine then keeps what it had, and
        // automatic generation stays off.
        openApiSetDeviceFeatures = true;
        if (mCameraP2P != null && !TextUtils.isEmpty(features)) {
            mCameraP2P.setDeviceFeatures(features);
        }
    }


    /**
     * 是否开启摄像头检测功能
     *
     * @param enableIVA
     */
    @Override
    public void setEnableIVA(boolean enableIVA) {
        // From here on, preview and clarity changes keep this value instead of recomputing it from
        // preferences.
        this.openApiSetIVA = true;
        this.enableIVA = enableIVA;
        L.i(TAG, "setEnableIVA :" + enableIVA);
        setSdkEnableIVA(enableIVA);
    }

    /**
     * 设置代理 ，SDK中扩展httpClient
     *
     * @param httpProxy
     */
    @Override
    public void setHttpProxy(final IHttpProxy httpProxy) {
        if (mCameraP2P != null) {
            mCameraP2P.setHttpProxy(httpProxy);
        }
    }


    @Override
    public void setIgnoreAwaking(boolean ignoreAwaking) {

    }


    @Override
    public void setLoudSpeakerStatus(boolean enable) {
        if (mCameraP2P != null) {
            mCameraP2P.setLoudSpeakerStatus(enable);
        }
    }



    /**
     * 当前视频静音
     *
     * @param mute     静音状态
     * @param callback 回调
     */
    @Override
    public void setMute(int mute, OperationDelegateCallBack callback) {
        setMute(ICameraP2P.PLAYMODE.LIVE, mute, callback);
    }

    @Override
    public void setPlayBackEncryption(boolean playbackEncryption) {
        // Only stored; it takes effect at the next playback or download through
        // isSupportPlaybackEncryption.
        this.isPlayBackEncryption = playbackEncryption;

    }

    @Override
    public void setPlayBackSpeed(int speed, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.setPlayBackSpeed(speed, createCallbackDelegate(callback, "PlayBack", "SetSpeed"));
        }
    }

    /**
     * 设置录制的静音模式
     *
     * @param playmode
     */
    @Override
    public void setRecordMute(ICameraP2P.PLAYMODE playmode) {
        if (mCameraP2P != null) {
            mCameraP2P.setRecordMute(playmode);
        }
    }

    /**
     * 直接设置智能检测框功能，此后不再自动生成
     *
     * @param features
     */
    @Override
    public void setSmartRectFeatures(String features) {
        L.i(TAG, "setEnableIVA :" + enableIVA + " | setSmartRectFeatures :" + features);
        openApiSetSmartRectFeatures = true;
        if (mCameraP2P != null && !TextUtils.isEmpty(features)) {
            mCameraP2P.setSmartRectFeatures(features);
        }
    }

    @Override
    public void setSupportAov(boolean supportAov) {
        if (mCameraP2P != null) {
            mCameraP2P.setSupportAov(supportAov);
        }
    }

    /**
     * 设置视频清晰度
     *
     * @param clarity  清晰度
     * @param callback 回调
     */
    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.setVideoClarity(clarity, callback);
        }
        // Clarity changes recompute IVA too, unless the API set it.
        if (!openApiSetIVA) {
            setSdkEnableIVA(getEnableIVA());
        }
    }

    /**
     * 截图
     *
     * @param context Your context
     */
    @Override
    public void snapshot(String filePath, Context context, OperationDelegateCallBack callBack) {
        snapshot(filePath, context, ICameraP2P.PLAYMODE.LIVE, callBack);
    }

    /**
     * snapShot silence , 实现截图功能
     *
     * @param dir      snapshot file path
     * @param fileName snapshot file name
     */
    @Override
    public void snapshotSilence(String dir, String fileName) {
        snapshotSilenceV2(dir, fileName);
    }

    /**
     * snapShot silence
     *
     * @param dir      snapshot file path
     * @param fileName snapshot file name
     */
    @Override
    public int snapshotSilenceV2(String dir, String fileName) {
        // Returns the engine's code, or -1 when there is no engine; the code is returned even if
        // the debug resize below runs.
        int errCode;
        if (mCameraP2P != null) {
            errCode = mCameraP2P.snapshotSilence(dir, fileName);
        } else {
            errCode = -1;
        }
        // 调试模式下按配置的宽高比缩放截图
        if (MiddlewareUtils.isDebug()) {
            // Plain concatenation, so dir must end with a path separator.
            String savePath = dir + fileName;
            float ratio = PreferencesUtil.getFloat("ipc_test_snap_ratio");
            File checkFile = new File(savePath);
            // Resizes only in debug builds, when the file exists and the stored ratio is positive.
            if (checkFile.exists() && ratio > 0L) {
                int designHeight = 360;
                int designWidth = (int) (ratio * designHeight);
                Bitmap resultBmp;
                Bitmap oldBitmap = BitmapFactory.decodeFile(checkFile.getAbsolutePath());
                // Height is fixed at 360 and width is ratio times 360; for example, ratio 1.5
                // gives 540×360, and the file is rewritten as JPEG at quality 100.
                resultBmp = Bitmap.createScaledBitmap(oldBitmap, designWidth, designHeight, true);
                try (FileOutputStream ostream = new FileOutputStream(savePath);) {
                    resultBmp.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                L.i(TAG, "snapshotSilence resize:" + designWidth + "/" + designHeight);
            }
        }
        return errCode;
    }

    @Override
    public void snapshotWithConfig(Context context, IPCSnapshotConfig config, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.snapshotWithConfig(context, config, callback);
        }
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.startAudioTalk(createCallbackDelegate(callback, "PreView", "Talk"));
        }
    }

    @Override
    public void startDownloadAlbumFile(String localId,
                                       String fileId,
                                       String filePath,
                                       boolean isEvent,
                                       OperationDelegateCallBack back,
                                       ProgressCallBack synResult,
                                       FileDownLoadProgressCallBack usrCancel,
                                       FileDownloadFinishCallBack downloadResult) {
        if (mCameraP2P != null) {
            mCameraP2P.startDownloadAlbumFile(localId, fileId, filePath, isEvent, back, synResult, usrCancel, downloadResult);
        }
    }

    @Override
    public void startPlayBack(int offsetTime, int rate, int channel, OperationDelegateCallBack callBack, OperationDelegateCallBack soundCallback) {
        setDeviceFeatures();
        if (mCameraP2P != null) {
            // The encrypted engine call is used only when isSupportPlaybackEncryption holds.
            if (isSupportPlaybackEncryption()) {
                mCameraP2P.startPlayBackWithEncryption(offsetTime, rate, channel, createCallbackDelegate(callBack, "PlayBack", "Play"), soundCallback);
            } else {
                mCameraP2P.startPlayBack(offsetTime, rate, channel, createCallbackDelegate(callBack, "PlayBack", "Play"), soundCallback);
            }
        }
    }

    @Override
    public void startPlayBackDownload(int starttime,
                                      int duration,
                                      String localId,
                                      String fileId,
                                      OperationDelegateCallBack resultCallback,
                                      ProgressCallBack synResult,
                                      OperationDelegateCallBack sessionId) {
        if (mCameraP2P != null) {
            // The download follows the same encryption decision as playback; the NoEncryption
            // variant below always uses the plain call.
            if (isSupportPlaybackEncryption()) {
                mCameraP2P.startPlayBackDownloadWithEncryption(starttime, duration, localId, fileId, resultCallback, synResult, sessionId);
            } else {
                mCameraP2P.startPlayBackDownload(starttime, duration, localId, fileId, resultCallback, synResult, sessionId);
            }
        }
    }

    @Override
    public void startPlayBackDownloadNoEncryption(int starttime, int duration, String localId, String fileId, OperationDelegateCallBack resultCallback, ProgressCallBack synResult, OperationDelegateCallBack sessionId) {
        if (mCameraP2P != null) {
            mCameraP2P.startPlayBackDownload(starttime, duration, localId, fileId, resultCallback, synResult, sessionId);
        }
    }

    /**
     * 开始预览方法 ，建议使用
     *
     * @param callback 回调
     * @param clarity  清晰度
     */
    @Override
    public void startPreview(int clarity, final OperationDelegateCallBack callback) {
        innerStartPreview(clarity, callback);
    }

    /**
     * 开始录影方法
     *
     * @param context Your context
     */
    @Override
    public void startRecordLocalMp4(String filePath, Context context, int mode, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            // The name is the current millis followed by a random 0–99; for example, millis 1000
            // and random 7 give "10007".
            String fileName = String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 100));
            mCameraP2P.startRecordLocalMp4(filePath, fileName, context, mode, createCallbackDelegate(callback, "AvFeature", "Record"));
        }
    }

    /**
     * 开始视频采集
     */
    @Override
    public boolean startVideoCapture() {
        // videoParams comes from the last processed config or else from the cached config; a
        // missing or unreadable cache leaves it null.
        if (videoParams == null) {
            String cacheCoCameraInfo = getIPCConfigInfo(devId);
            CameraInfoBean cacheInfo;
            try {
                cacheInfo = JSON.parseObject(cacheCoCameraInfo, CameraInfoBean.class);
            } catch (Exception e) {
                cacheInfo = null;
                L.e(TAG, "startVideoCapture config cache cameraInfoBean parse error");
            }
            if (cacheInfo != null) {
                List<CameraInfoBean.MediaParams> paramList = cacheInfo.getIPCVideoParams();
                if (paramList != null && paramList.size() > 0) {
                    videoParams = paramList.get(0);
                }
            }
        }
        boolean isSuccess = false;
        if (mCameraP2P != null) {
            // A non-negative engine result counts as success; with no engine the result is false.
            if (videoParams != null) {
                int result = mCameraP2P
                        .startVideoCapture(
                                videoParams.getWidth(),
                                videoParams.getHeight(),
                                10);
                isSuccess = result >= 0;
            } else {
                // With no known params the capture falls back to 240×320 at 10 fps.
                L.i(TAG, "startVideoCapture with default params");
                int result = mCameraP2P
                        .startVideoCapture(240, 320, 10);
                isSuccess = result >= 0;
            }
        }
        return isSuccess;
    }

    @Override
    public void startVideoTalk(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.startVideoTalk(callback);
        }
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.stopAudioTalk(callback);
        }
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.stopPlayBack(createCallbackDelegate(callback, "PlayBack", "Stop"));
        }
    }

    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.stopPlayBackDownload(callback);
        }
    }

    /**
     * 停止预览方法 ，建议使用
     */
    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.stopPreview(createCallbackDelegate(callBack, "PreView", "Stop"));
        }
    }

    @Override
    public void stopRecordLocalMp4(IPCRecordConfig params, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            // Wraps the callback so that a saved recording is registered with the album before the
            // caller sees the path.
            mCameraP2P.stopRecordLocalMp4(new RecordStopCallBack(params, callback));
        }
    }

    /**
     * 停止视频采集
     */
    @Override
    public void stopVideoCapture() {
        if (mCameraP2P != null) {
            mCameraP2P.stopVideoCapture();
        }
    }

    @Override
    public void stopVideoTalk(OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.stopVideoTalk(callback);
        }
    }

    /**
     * 切换前后置摄像头
     */
    @Override
    public boolean switchCamera() {
        boolean isSuccess = false;
        if (mCameraP2P != null) {
            int result = mCameraP2P.switchCamera();
            // A non-negative engine result counts as success; with no engine the result is false.
            isSuccess = result >= 0;
        }
        return isSuccess;
    }

    @Override
    public void switchChannel(int channelNumber, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.switchChannel(channelNumber, callback);
        }
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
        if (mCameraP2P != null) {
            mCameraP2P.unRegisterSlicePlayStartListener();
        }
    }

    @Override
    public void unregisterSpeakerEchoProcessor() {
        if (mCameraP2P != null) {
            mCameraP2P.unregisterSpeakerEchoProcessor();
        }
    }

    private void connectIPC(OperationDelegateCallBack callback, final String devId) {
        final OperationDelegateCallBack delegate = createCallbackDelegate(callback, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
            return;
        }
        // Success passes through to the delegate unchanged; failures run the retry logic below.
        connectFinal(new AbsConnectCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String payload) {
                delegate.onSuccess(sessionId, requestId, payload);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // Skill-less local devices came through the AP route, where a config request
                // cannot help, so they fail at once and reset the counter.
                DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
                //兼容 skill 为空但是 是局域网的设备
                if (deviceBean != null &&
                        deviceBean.getSkills() == null &&
                        deviceBean.isLocalDevice()) {
                    //兼容 AP连接的失败。不做再次的请求
                    connectCount = 0;
                } else if (connectCount < 1) {
                    // For example, the first failure moves connectCount from 0 to 1 and requests
                    // the config again, which restarts the whole connect; the next failure goes to
                    // the reset below and is reported.
                    connectCount++;
                    // The original callback is handed on; when it is already a
                    // LoggingConnectCallBack it is not wrapped again.
                    requestCameraConfig(devId, callback);
                    return;
                } else {
                    connectCount = 0;
                }
                // Reached for the AP case and for the second failure, with the engine's own error
                // code.
                delegate.onFailure(sessionId, requestId, errCode);
            }
        });
    }

    /**
     * 连接的通用方法 ，建议使用
     *
     * @param connectType 本地连接还是云端连接
     * @param callback    回调
     */
    @Override
    public void connect(String devId, int connectType, OperationDelegateCallBack callback) {
        refineErrorCode = false;
        ConnectParams params = new ConnectParams();
        // 1 forces a cloud config fetch and 2 forces LAN; other values follow the default route in
        // innerConnect.
        params.connectType = connectType;
        innerConnect(params, callback);
    }

    public void createCameraP2P(String devId) {
        this.devId = devId;
        Object object = createCameraP2P(
                sdkProvider,
                devId);
        // A null or non-ICameraP2P result leaves the previous engine in place.
        if (object instanceof ICameraP2P) {
            this.mCameraP2P = (ICameraP2P) object;
        }
    }

    /**
     * 断开摄像头连接的方法
     *
     * @param callBack
     */
    @Override
    public void disconnect(boolean reset,OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            // Disconnect callbacks are logged under P2P/Disconnected.
            mCameraP2P.disconnect(reset,createCallbackDelegate(callBack, "P2P", "Disconnected"));
        }
        // Reset even without an engine, so the next connect gets its retry again.
        connectCount=0;
    }

    @Override
    public int getMute(ICameraP2P.PLAYMODE playmode) {
        if (mCameraP2P != null) {
            return mCameraP2P.getMute(playmode);
        }
        // Returns 1 when there is no engine.
        return 1;
    }

    @Override
    public boolean isConnecting() {
        if (mCameraP2P != null) {
            return mCameraP2P.isConnecting();
        }
        return false;
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.queryRecordTimeSliceByDay(year, month, day,
                    createCallbackDelegate(callBack, "PlayBack", "LoadTimeline"));
        }
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener listener) {
        if (mCameraP2P != null) {
            mCameraP2P.removeOnP2PCameraListener(listener);
        }
    }


    /**
     * 获取摄像头的配置信息
     *
     * @param devId    设备ID
     * @param callback 回调
     */
    @Override
    public void requestCameraInfo(final String devId, final ICameraConfig callback) {
        // Bad input only logs and returns; the callback is not called.
        if (TextUtils.isEmpty(devId) || callback == null) {
            L.e(TAG, "invalid param error:-1310");
            return;
        }
        final CameraBusiness business = new CameraBusiness();
        addBusiness(business);
        business.requestCameraInfo(devId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizResult, String bizResultCode) {
                removeBusiness(business);
                // Failure passes null as the result, whatever the business returned.
                callback.onFailure(bizResponse, null, bizResultCode);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizResult, String bizResultCode) {
                removeBusiness(business);
                CameraInfoBean cameraInfoBean = (CameraInfoBean) bizResult;
                ConfigCameraBean configBean = new ConfigCameraBean();
                // Type 2 uses the first comma-separated p2pId and an init:key string, type 4 uses
                // the device id and the token, and type 1 uses the raw p2pId without LAN; other
                // types set only p2pType.
                int type = cameraInfoBean.getP2pSpecifiedType();
                configBean.setP2pType(type);
                // 配置参数
                if (2 == type) {
                    //p2pId operate
                    if (cameraInfoBean.getP2pId() != null) {
                        configBean.setP2pId(cameraInfoBean.getP2pId().split(",")[0]);
                    }
                    // p2p init string
                    configBean.setInitString(cameraInfoBean
                            .getP2PConfigInitStr() + ':' + cameraInfoBean.getP2PConfigKeyStr());
                } else if (4 == type) {
                    configBean.setP2pId(cameraInfoBean.getId());
                    if (cameraInfoBean.getP2PConfigStr() != null) {
                        configBean.setToken(cameraInfoBean.getP2PConfigStr());
                    }
                } else if (1 == type) {
                    if (cameraInfoBean.getP2pId() != null) {
                        configBean.setP2pId(cameraInfoBean.getP2pId());
                    }
                    configBean.setLan(false);
                }
                DeviceBean deviceBean =
                        ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
                // Success is delivered only when the device is known; for an unknown device the
                // callback receives nothing.
                if (deviceBean != null) {
                    configBean.setDevId(devId);
                    configBean.setLocalKey(deviceBean.getLocalKey());
                    if (ThingIPCSdk.getHomeProxy().getUserInstance().getUser() != null) {
                        configBean.setLocalId(ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid());
                    }
                    configBean.setPassword(cameraInfoBean.getPassword());
                    callback.onSuccess(bizResponse, configBean, bizResultCode);
                }
            }
        });
    }

    /**
     * 未通过接口设置时，根据 dp 与本地配置生成设备特性和智能检测框特性
     */
    public void setDeviceFeatures() {
        // Each half runs only if its open-API setter has not been used since the last destroyP2P.
        if (!openApiSetDeviceFeatures) {
            String features = CameraDpHelper.getOrientationDppPreview(this.devId);
            L.i(TAG, "camera setDeviceFeatures: " + features);
            if (mCameraP2P != null && !TextUtils.isEmpty(features)) {
                mCameraP2P.setDeviceFeatures(features);
            }
        }
        // Builds {"SmartRectFeature": [...]}. One outline entry is added when the object-outline
        // dp and the motion IVA preference are on, and four cross-line entries when the
        // out_off_bounds dp and the cross-line preference are on; with neither, an empty array is
        // sent.
        if (!openApiSetSmartRectFeatures) {
            SDKSharePreferencesUtil spUtil = getSpUtil();
            String devId = this.devId;
            String smartRectFeatures;
            if (spUtil != null) {
                JSONArray rects = new JSONArray();
                boolean objectOutline = Boolean.TRUE.equals(DpStaticHelper.getCurrentValue(devId, "ipc_object_outline", Boolean.class));
                boolean motionIva = spUtil.getBooleanValue("ipc_camera_motion_iva", true);
                if (objectOutline && motionIva) {
                    String width = spUtil.getStringValue("ipc_camera_motion_iva_width", "thin");
                    HashMap<String, Integer> widthMap = new HashMap<>();
                    widthMap.put("wide", 2);
                    widthMap.put("middle", 1);
                    widthMap.put("thin", 0);
                    // A preference string missing from the map gives null, which is passed on to
                    // buildDrawPayload as is; this holds for width, color, style and fps.
                    Integer lineWidth = widthMap.get(width);
                    String color = spUtil.getStringValue("ipc_camera_motion_iva_color", "red");
                    HashMap<String, Integer> colorMap = new HashMap<>();
                    colorMap.put("blue", 255);
                    colorMap.put("red", 16711680);
                    colorMap.put("yellow", 16776960);
                    colorMap.put("green", 65280);
                    colorMap.put("black", 0);
                    colorMap.put("white", 16777215);
                    colorMap.put("purple", 8388736);
                    // Colors are packed RGB integers; for example, red 16711680 is 0xFF0000 and
                    // green 65280 is 0x00FF00.
                    Integer lineColor = colorMap.get(color);
                    String fps = spUtil.getStringValue("ipc_camera_motion_iva_fps", "not");
                    // Speed values come from CameraDpHelper's map, keyed by the stored fps name,
                    // with "not" as the default.
                    Integer[] fpsValues = (Integer[]) CameraDpHelper.buildFlashSpeedMap().get(fps);
                    String style = spUtil.getStringValue("ipc_camera_motion_iva_style", "horn");
                    HashMap<String, Integer> styleMap = new HashMap<>();
                    styleMap.put("full", 0);
                    styleMap.put("horn", 1);
                    // The outline entry uses type 0 and index 0 with the chosen width, color,
                    // style and speed.
                    rects.add(CameraDpHelper.buildDrawPayload(0, 0, lineWidth, lineColor, styleMap.get(style), fpsValues));
                }
                boolean outOfBounds = Boolean.TRUE.equals(DpStaticHelper.getCurrentValue(devId, "out_off_bounds", Boolean.class));
                boolean crossLineIva = spUtil.getBooleanValue("ipc_camera_motion_cross_line_iva", false);
                if (outOfBounds && crossLineIva) {
                    String width = spUtil.getStringValue("ipc_camera_motion_cross_line_width", "thin");
                    HashMap<String, Integer> widthMap = new HashMap<>();
                    widthMap.put("wide", 2);
                    widthMap.put("middle", 1);
                    widthMap.put("thin", 0);
                    Integer lineWidth = widthMap.get(width);
                    String fps = spUtil.getStringValue("ipc_camera_motion_cross_line_fps", "not");
                    Integer[] fpsValues = (Integer[]) CameraDpHelper.buildFlashSpeedMap().get(fps);
                    // Each of the four cross-line entries takes its color from DRAW_COLORS by
                    // index 0–3 and has no style.
                    for (int i = 0; i < 4; i++) {
                        rects.add(CameraDpHelper.buildDrawPayload(1, i, lineWidth, CameraDpHelper.DRAW_COLORS[i], null, fpsValues));
                    }
                }
                // The object is always built when spUtil exists, so a non-empty JSON string
                // reaches the engine even with no rectangles.
                JSONObject object = new JSONObject();
                object.put("SmartRectFeature", rects);
                smartRectFeatures = object.toJSONString();
            } else {
                smartRectFeatures = "";
            }
            L.i(TAG, "camera setSmartRectFeature: " + smartRectFeatures);
            if (mCameraP2P != null && !TextUtils.isEmpty(smartRectFeatures)) {
                mCameraP2P.setSmartRectFeatures(smartRectFeatures);
            }
        }
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE playmode, int mute, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.setMute(playmode, mute, createCallbackDelegate(callback, "AvFeature", "Mute"));
        }
    }

    @Override
    public void snapshot(String filePath, Context context, ICameraP2P.PLAYMODE playmode, int mode, OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.snapshot(filePath, context, playmode, mode, createCallbackDelegate(callBack, "AvFeature", "Screenshot"));
        }
    }

    @Override
    public void startPlayBack(int startTime, int stopTime, String fileId, OperationDelegateCallBack callBack, OperationDelegateCallBack soundCallback) {
        setDeviceFeatures();
        if (mCameraP2P != null) {
            // Encryption is passed as a flag to a single engine method rather than choosing
            // between two methods.
            mCameraP2P.startPlayBack(startTime, stopTime, fileId, isSupportPlaybackEncryption(),
                    createCallbackDelegate(callBack, "PlayBack", "Play"), soundCallback);
        }
    }

    @Override
    @Deprecated
    public void startPreview(OperationDelegateCallBack callback) {
        // The deprecated overload always previews in HD clarity.
        innerStartPreview(ThingCameraConstants.VideoClarityMode.THING_CLARITY_HD.value(), callback);
    }

    @Override
    public void startRecordLocalMp4(String filePath, Context context, OperationDelegateCallBack callback) {
        startRecordLocalMp4(filePath, context, 0, callback);
    }

    @Override
    public boolean startVideoCapture(int width, int height, int frameRate) {
        return mCameraP2P != null && mCameraP2P.startVideoCapture(width, height, frameRate) >= 0;
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callback) {
        IPCRecordConfig config = new IPCRecordConfig();
        // The no-config overload always saves the recording to the album.
        config.setSaveToAlbum(true);
        stopRecordLocalMp4(config, callback);
    }

    @Override
    public void snapshot(String filePath, Context context, ICameraP2P.PLAYMODE playmode, OperationDelegateCallBack callBack) {
        snapshot(filePath, context, playmode, 0, callBack);
    }

    @Override
    public void startRecordLocalMp4(String dir, String fileName, Context context, OperationDelegateCallBack callback) {
        if (mCameraP2P != null) {
            mCameraP2P.startRecordWithFilePath(dir, fileName, createCallbackDelegate(callback, "AvFeature", "Record"));
        }
    }

    @Override
    public void connect(String devId, CameraInfoBean cameraInfo, OperationDelegateCallBack callback) {
        refineErrorCode = false;
        ConnectParams params = new ConnectParams();
        params.cameraInfo = cameraInfo;
        innerConnect(params, callback);
    }

    @Override
    public void snapshot(String dir, String fileName, Context context, OperationDelegateCallBack callBack) {
        if (mCameraP2P != null) {
            mCameraP2P.snapshot(dir, fileName, context, createCallbackDelegate(callBack, "AvFeature", "Screenshot"));
        }
    }

    @Override
    public void connect(String devId, boolean lanMode, OperationDelegateCallBack callback) {
        refineErrorCode = false;
        ConnectParams params = new ConnectParams();
        // An explicit choice skips the AP-mode resolution in innerConnect; false still goes
        // through the skills and cache logic.
        params.lanMode = lanMode ? 1 : 0;
        innerConnect(params, callback);
    }



    /**
     * Shared callback and device id for the success tasks that processCameraInfo runs.
     */
    class CameraInfoTask {
        final OperationDelegateCallBack callbackDelegate;
        final String devId;

        CameraInfoTask(final OperationDelegateCallBack callbackDelegate, final String devId) {
            this.callbackDelegate = callbackDelegate;
            this.devId = devId;
        }
    }


    /**
     * Runs on the execute thread after a cloud config arrives. It re-checks intercept, caches the
     * config, and connects with LAN for policy 1 on a locally online device.
     */
    final class CameraConfigSuccessTask extends CameraInfoTask implements Runnable {
        private final CameraInfoBean cameraInfoBean;

        public void run() {
            // The caller may have cancelled while the request was in flight; the check happens
            // here, on the execute thread, before any state changes.
            if (isIntercept(callbackDelegate)) {
                L.i(TAG, "connect snapShot has been ClEAR");
                callbackDelegate.onFailure(0, 0, -1321);
                return;
            }
            saveIPCConfigInfo(devId, JSON.toJSONString(cameraInfoBean));
            DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
            // An unknown device gives lanMode false here, and processCameraInfo then fails it with
            // -1350.
            boolean forceLan = cameraInfoBean.getP2pPolicy() == 1
                    && deviceBean != null && deviceBean.isLocalOnline(); //在线

            processCameraInfo(
                    devId, getClientTid(cameraInfoBean.getSessionTid()),
                    cameraInfoBean, forceLan,
                    callbackDelegate
            );
        }

        CameraConfigSuccessTask(final OperationDelegateCallBack callbackDelegate, final String devId,
                                final CameraInfoBean cameraInfoBean) {
            super(callbackDelegate, devId);
            this.cameraInfoBean = cameraInfoBean;
        }
    }

    /**
     * Reports -1303 for a failed config request, or -1321 when the caller has cancelled.
     */
    final class CameraConfigFailureTask implements Runnable {
        private final OperationDelegateCallBack callbackDelegate;

        CameraConfigFailureTask(final OperationDelegateCallBack callbackDelegate) {
            this.callbackDelegate = callbackDelegate;
        }

        public void run() {
            if (isIntercept(callbackDelegate)) {
                L.i(TAG, "connect failure has been cleared");
                callbackDelegate.onFailure(0, 0, -1321);
                return;
            }
            // requestCameraConfig always wraps the callback, so callbackDelegate is never null
            // here, even for the background refresh.
            callbackDelegate.onFailure(0, 0, -1303);
        }
    }

    /**
     * Same as CameraConfigSuccessTask, but the fetched config is not cached.
     */
    final class CameraSessionSuccessTask extends CameraInfoTask implements Runnable {
        private final CameraInfoBean cameraInfoBean;

        public void run() {
            if (isIntercept(callbackDelegate)) {
                L.i(TAG, "init failure has been canceled");
                callbackDelegate.onFailure(0, 0, -1321);
                return;
            }
            DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
            processCameraInfo(
                    devId, getClientTid(cameraInfoBean.getSessionTid()),
                    cameraInfoBean,
                    cameraInfoBean.getP2pPolicy() == 1 && deviceBean != null && deviceBean.isLocalOnline(),
                    callbackDelegate
            );
        }

        CameraSessionSuccessTask(final OperationDelegateCallBack callbackDelegate, final String devId,
                                 final CameraInfoBean cameraInfoBean) {
            super(callbackDelegate, devId);
            this.cameraInfoBean = cameraInfoBean;
        }
    }

    /**
     * A null callback means there is nothing to report; otherwise a cancelled caller gets -1321
     * and any other caller gets -1310.
     */
    final class CameraSessionFailureTask implements Runnable {
        private final OperationDelegateCallBack callbackDelegate;

        CameraSessionFailureTask(final OperationDelegateCallBack callbackDelegate) {
            this.callbackDelegate = callbackDelegate;
        }

        public void run() {
            // requestCameraSessionInit passes its callBack unwrapped, so null can reach this task.
            if (callbackDelegate == null) {
                return;
            }
            if (isIntercept(callbackDelegate)) {
                L.i(TAG, "failure has been canceled");
                callbackDelegate.onFailure(0, 0, -1321);
                return;
            }
            callbackDelegate.onFailure(0, 0, -1310);
        }
    }

    /**
     * A device listener of this session. DeviceChangedListenerWrapper holds it weakly and hands it
     * to the session (addRef), which holds it strongly.
     */
    public interface DeviceChangedListener extends OnDeviceChangedListener {
    }

    /**
     * Result of a config request that this session (owner) made through api: runs
     * CameraConfigSuccessTask or CameraConfigFailureTask on the owner's thread (execute); a
     * fetched config connects through configCallback.
     */
    public static final class ConfigResultListener implements Business.ResultListener<CameraInfoBean> {
        public final ThingSmartCameraP2PSync owner;
        public final ICameraBusiness api;
        public final String devId;
        public final OperationDelegateCallBack callback;
        public final OperationDelegateCallBack configCallback;

        public ConfigResultListener(ThingSmartCameraP2PSync owner, ICameraBusiness api, String devId,
                                    OperationDelegateCallBack callback, OperationDelegateCallBack configCallback) {
            this.owner = owner;
            this.api = api;
            this.devId = devId;
            this.callback = callback;
            this.configCallback = configCallback;
        }

        @Override
        public void onFailure(BusinessResponse response, CameraInfoBean cameraInfo, String apiName) {
            // The fully qualified names point to package-level task classes, not to the nested
            // tasks of the same name, and these take the listener and response as arguments.
            owner.execute(new com.calverex.smart.camera.middleware.p2p.CameraConfigFailureTask(this, response));
        }

        @Override
        public void onSuccess(BusinessResponse response, CameraInfoBean cameraInfo, String apiName) {
            owner.execute(new com.calverex.smart.camera.middleware.p2p.CameraConfigSuccessTask(this, response, cameraInfo));
        }
    }

    /**
     * Result of a session init request that this session (owner) made through api: runs
     * CameraSessionSuccessTask or CameraSessionFailureTask on the owner's thread (execute).
     */
    public static final class SessionResultListener implements Business.ResultListener<CameraInfoBean> {
        public final ThingSmartCameraP2PSync owner;
        public final ICameraBusiness api;
        public final String devId;
        public final OperationDelegateCallBack callback;

        public SessionResultListener(ThingSmartCameraP2PSync owner, ICameraBusiness api, String devId,
                                     OperationDelegateCallBack callback) {
            this.owner = owner;
            this.api = api;
            this.devId = devId;
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse response, CameraInfoBean cameraInfo, String apiName) {
            // Package-level session tasks as well, built from this listener and the response.
            owner.execute(new com.calverex.smart.camera.middleware.p2p.CameraSessionFailureTask(this, response));
        }

        @Override
        public void onSuccess(BusinessResponse response, CameraInfoBean cameraInfo, String apiName) {
            owner.execute(new com.calverex.smart.camera.middleware.p2p.CameraSessionSuccessTask(this, response, cameraInfo));
        }
    }
}
