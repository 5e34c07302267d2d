package com.calverex.smart.camera.ipccamerasdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.common.utils.SHA256Util;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.audioengine.ThingAudioEngineManager;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.AudioParams;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.middleware.ImageRotator;
import com.calverex.smart.camera.middleware.AudioRouteManager;
import com.calverex.smart.camera.middleware.CameraConfigState;
import com.calverex.smart.camera.middleware.ManualCodeParser;
import com.calverex.smart.camera.middleware.WeakFileDownloadCallback;
import com.calverex.smart.camera.middleware.DpLogHelper;
import com.calverex.smart.camera.middleware.WeakThingCallback;
import com.calverex.smart.camera.middleware.CameraEventListener;
import com.calverex.smart.camera.middleware.NetworkTypeUtil;
import com.calverex.smart.camera.middleware.LogAppender;
import com.calverex.smart.camera.middleware.LogHelper;
import com.calverex.smart.camera.middleware.WeakProgressiveCallback;
import com.calverex.smart.camera.middleware.CameraRecycler;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.middleware.weakref.WeakThingBaseCallback;
import com.calverex.smart.camera.utils.MediaScannerUtils;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.thread.CameraExecutor;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Implements ICameraP2P toward callers, ThingCameraListener for native media, event and session
 * callbacks, and WeakRefHolder. Every Weak*Callback built in this class receives this object as
 * its holder, and addRef/removeRef keep the objects handed to them strongly referenced in
 * callbackBox. An instance has no device until createDevice runs and no session until connect
 * succeeds.
 */
@SuppressLint("all")
@Keep
public class IPCThingP2PCamera implements ICameraP2P, ThingCameraListener, WeakRefHolder {

    private static final String TAG = "IPCThingP2PCamera";

    /**
     * Preference key holding a boolean. connect reads it only when MiddlewareUtils.isDebug() is
     * true and passes the value to ThingCameraEngine.setSoftDecodeStatus before opening the
     * session, so release builds ignore it.
     */
    public static final String SHARE_PERFRENCE_IPC_HEVC_SOFT_DECODE = "ipc_hevc_soft_decode";
    /**
     * connect puts this in clientTraceId when the bean supplies an empty trace id, so the native
     * connect call and later link logs always receive a non-empty value.
     */
    protected static final String INVALID_ID = "invalid";
    /**
     * connect(callBack) folds any negative connect result in this list into the single code -3
     * before reporting failure, while connect2 passes the raw code through. Example: a native
     * result of -52 reaches the caller as -3 through connect and as -52 through connect2. A code
     * not in the list, such as -1, is reported unchanged by both.
     */
    protected static final ArrayList<Integer> TimeoutErrorCodes = new ArrayList<>(Arrays.asList(
            -33, -38, -39, -40, -50, -52, -53, -55, -56, -57, -58, -60, -61, -62, -63, -64, -65, -66
    ));
    /**
     * Set by createDevice and read again by connect for the password, local key, token, skills,
     * LAN flag and config JSON. While it is null, connect fails at once with -1360.
     */
    protected ConfigCameraBean mBean;

    /**
     * Native camera handle. createDevice creates it at most once and nothing in this class clears
     * it. isCameraCreated tests it, so every forwarding method depends on createDevice having run
     * first.
     */
    protected ThingCameraInterface thingCamera;

    /**
     * True only from a successful startAudioTalk reply until stopAudioTalk succeeds, disconnect
     * runs or the session changes. It gates onAudioRecordReceived, so microphone audio is handled
     * only while talking, and it picks the audio mode in audioOpenCapture, setMute and
     * stopAudioTalk.
     */
    protected boolean mIsTalking;

    /**
     * Written by the setMute reply: true after a successful unmute (mode 0) and false after any
     * other successful mode.
     */
    private boolean mIsAudioPlaying;

    /**
     * Set after startRecordLocalMp4 succeeds. Cleared by stopRecordLocalMp4 whatever its result,
     * by disconnect and by onSessionStatusChanged; isRecording() returns it.
     */
    protected boolean mIsRecording;

    /**
     * P2P id from the bean, used as the native camera id. While it is null, connect returns
     * without any callback, and disconnect skips the native call but still resets local state.
     */
    protected String mDid;

    /**
     * Device id. It prefixes log lines, is the deviceId sent by setPlaybackEncryption, and is the
     * key used to look up the DeviceBean for mPid.
     */
    protected String mDevID;

    /**
     * Chooses the native connect overload: 2 connects with mInitString and 4 with token and
     * skills. Any other value opens nothing and sessionId keeps its old value. With the initial
     * -1, the caller then receives onFailure(-1, 0, -1).
     */
    protected int mP2PType = -1;

    /**
     * Local id from the bean. It is passed to initNativeOnce as the device id for
     * ThingIPCSdk.getP2P().init.
     */
    protected String localId;

    /**
     * Native session id: non-negative while a session is open, -1 otherwise. isConnecting() tests
     * it, and it is the first argument of nearly every caller callback, read when the callback
     * fires rather than when the request was made. disconnect, onSessionStatusChanged and
     * unLinkToNvr reset it; linkToNvr overwrites it.
     */
    protected int sessionId = -1;

    /**
     * Request id for two-way video. It comes from startVideoTalk's return and reply and is passed
     * to startSendVideoTalkData. It is -1 when there is none and is reset by stopVideoTalk,
     * disconnect and session changes.
     */
    protected int videoTalkRequestId = -1;
    /**
     * Key of the last day whose record query succeeded: year digits, then two-digit month and day.
     * getDayKey returns it. It is empty before any query and null after a failed one, so callers
     * must handle both.
     */
    protected String mDayKey = "";
    /**
     * Year plus two-digit month of the last successful queryRecordDaysByMonth; null after a
     * failure. getMonthKey returns it.
     */
    private String mMonthKey = "";
    /**
     * Init string used for P2P type 2. initNativeOnce passes it to initP2PModule, and connect
     * passes it to the type-2 connect.
     */
    protected String mInitString = "";

    /**
     * Local key from the bean, combined with the password to derive mPwd.
     */
    protected String mLocalkey;

    /**
     * Password sent to the native connect: the Base64 MD5 of password + "||" + local key. For
     * password p and local key k, the hashed input is the five characters p||k.
     */
    protected String mPwd;

    /**
     * Token for the type-4 connect, copied from the bean on every connect call.
     */
    protected String token = "";

    /**
     * LAN flag from the bean. It is passed only to the type-4 connect and is logged.
     */
    protected boolean isLan;

    /**
     * Product id taken from the DeviceBean in createDevice and passed to ThingCamera.createCamera.
     * It stays empty when no DeviceBean is found.
     */
    protected String mPid = "";

    /**
     * Skill string from the bean, passed to the type-4 connect.
     */
    protected String skills;

    /**
     * connect sets this true once the bean and camera checks pass, even if it later returns early.
     * disconnect calls the native disconnect only while it is true, and then clears it.
     */
    protected boolean isStartConnect;

    /**
     * Trace id stamped on every link log and passed to the native connect. connect sends its first
     * link log before reloading this from the bean, so that entry carries the value from
     * createDevice or the previous connect.
     */
    protected String clientTraceId;
    /**
     * Single primary listener. It is volatile because caller threads set it while native callback
     * threads and the executor task in onSessionStatusChanged read it. In each callback they
     * share, it is notified before the listeners list.
     */
    private volatile OnP2PCameraListener mOnP2PCameraListener;

    /**
     * Talk sample rate: 8000 until a getAudioTalkParams reply supplies another value.
     * audioOpenCapture starts recording at this rate.
     */
    private int mSampleRateInHZ = 8000;
    /**
     * Channel count from the same getAudioTalkParams reply, stored next to the sample rate.
     */
    private int mChannels = 1;
    /**
     * Cloud request helper. connect replaces it with a new instance every time,
     * getCloudSecretsByUUID creates it when absent, and disconnect calls onDestroy on it.
     */
    CloudBusiness mCloudBusiness;
    private boolean isInit;
    /**
     * Camera config JSON last read from the bean. connect applies it with setCameraConfig only
     * when it is non-empty.
     */
    protected String cameraConfig = "";
    private boolean isStartPreview;
    /**
     * One frame-info object reused for every video frame. onVideoFrameRecved overwrites its fields
     * and hands the same instance to views and listeners, so a receiver that keeps it will see the
     * next frame's values.
     */
    private ThingVideoFrameInfo videoFrameInfo;
    /**
     * Optional echo sink. While talking, captured audio goes to it instead of to listeners or to
     * the device.
     */
    private ISpeakerEchoProcessor mAudioProcessor;
    /**
     * Used only when no echo processor is registered: true hands captured audio to listeners,
     * false sends it to the device. isEchoData and setEchoData both write it.
     */
    private boolean isEchoData = false;
    /**
     * Reentrancy guard for connect. It is set just before the native connect and cleared after it
     * returns, so a second connect arriving in between returns without any callback.
     */
    protected boolean isConnecting;
    /**
     * True once a getAudioTalkParams reply has been parsed, false after a failed reply. Until it
     * is true, startAudioTalk refuses with -1363 and onAudioFrameRecved drops frames, and both
     * re-request the parameters.
     */
    private boolean initAudioParams;
    /**
     * Views registered by generateCameraView. They are held weakly, so a view can be
     * garbage-collected while still listed; cleared references are skipped during iteration but
     * never removed. Copy-on-write lets frame callbacks iterate while views are being added.
     */
    private final CopyOnWriteArrayList<WeakReference<IRegistorIOTCListener>> monitorRegistorIOTCListenerWeakList = new CopyOnWriteArrayList<>();
    /**
     * Extra listeners from registerP2PCameraListener. Copy-on-write lets native callbacks iterate
     * while listeners are added or removed.
     */
    private final CopyOnWriteArrayList<OnP2PCameraListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Frame bookkeeping for onVideoFrameRecved. A value of 0 means the next frame is the first;
     * after that it holds the last timestamp delivered to listeners. Preview and playback starts,
     * disconnect and session changes reset it to 0.
     */
    private long curr = 0;

    /**
     * Video path of the current local recording. It is set when startRecordLocalMp4 succeeds and
     * returned by stopRecordLocalMp4, which then clears it.
     */
    private String videoPath;

    /**
     * Thumbnail path of the current recording, reported to the caller when startRecordLocalMp4
     * succeeds.
     */
    private String thumbPath;

    /**
     * Strong references added by addRef and dropped by removeRef. Copy-on-write lets adds and
     * removes from different threads proceed without external locking.
     */
    private final List<Object> callbackBox = new CopyOnWriteArrayList<>();

    /**
     * Last mute mode confirmed by a setMute reply; it starts at MuteStatus.MUTE. getMute returns
     * it for every play mode, and stopAudioTalk treats the value 1 as muted.
     */
    protected int muteState;

    /**
     * Executor created on the first getExecutor call and reused afterwards. The session-status
     * notifications run on it.
     */
    private Executor mSingleExecutor;

    /**
     * Creates a camera object with no device: it only prepares ManualCodeParser, logs the engine
     * version and starts muted. createDevice must follow before any operation can work.
     */
    public IPCThingP2PCamera() {
        L.i(TAG, "camera new instance, hash=" + this);
        ManualCodeParser.ensureInitialized();
        StateServiceUtil.sendIPCSDKVisionLog(getAPIVersion());
        muteState = ThingCameraConstants.MuteStatus.MUTE.value();
    }

    /**
     * Stops microphone capture. stopAudioTalk calls it whether or not the native stop succeeded.
     */
    private void audioCloseCapature() {
        if (!isCameraCreated("audioCloseCapature")) {
            return;
        }
        thingCamera.stopAudioRecord();
    }

    /**
     * Starts microphone capture at the negotiated sample rate, then sets the audio mode. It runs
     * only after a successful startAudioTalk reply has set mIsTalking, so the mode chosen there is
     * MODE_IN_COMMUNICATION.
     */
    private void audioOpenCapture() {
        if (!isCameraCreated("audioOpenCapture")) {
            return;
        }
        thingCamera.startAudioRecord(mSampleRateInHZ, 1);
        MiddlewareUtils.getContext();
        AudioRouteManager.setAudioMode(mIsTalking ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }

    /**
     * Keeps the playback items that can be played: every unencrypted item, and an encrypted item
     * only when a secret for the same uuid matches its encryptMD5. The match value is the Base64
     * text of the first 32 characters of the secret's SHA-256 string; 32 single-byte characters
     * encode to 44 Base64 characters. The result is {"items":[...],"count":n}. Any parse error
     * returns an empty string, and a null or empty secret list drops every encrypted item.
     */
    final String filterUsablePlaybackData(String playbackData, JSONArray decryptedInfos) {
        L.i(TAG, "filterUsablePlaybackData enter...");
        try {
            List<JSONObject> usableInfos = new ArrayList<>();
            JSONArray rawinfos = JSON.parseObject(playbackData).getJSONArray("items");

            // Example: item a (encrypt 0) and item b (encrypt 1), with a secret only for b. Item a
            // is kept at once; b is kept only if its hashed secret equals its encryptMD5, giving
            // count 2 or 1.
            for (int i = 0; i < rawinfos.size(); i++) {
                JSONObject tmpObj = rawinfos.getJSONObject(i);
                String rawUuid = tmpObj.getString("uuid");
                if (tmpObj.getIntValue("encrypt") == 1) {
                    if (decryptedInfos == null || decryptedInfos.size() == 0) {
                        continue;
                    }
                    // Every secret is compared with the current item. Secrets whose uuid differs
                    // or whose key is empty are passed over.
                    for (int j = 0; j < decryptedInfos.size(); j++) {
                        String decryptedUuid = decryptedInfos.getJSONObject(j).getString("uuid");
                        String keyStr = decryptedInfos.getJSONObject(j).getString("secretKey");
                        String rawEncryptedMD5 = tmpObj.getString("encryptMD5");
                        //拼接表示，有可能找不到对应的云存储 解密信息
                        if (decryptedUuid.equals(rawUuid) && !TextUtils.isEmpty(keyStr)) {
                            String keySha256 = SHA256Util.sha256(keyStr);
                            // Digest strings longer than 32 characters are cut to 32; shorter ones
                            // are used whole.
                            if (keySha256.length() > 32) {
                                keySha256 = keySha256.substring(0, 32);
                            }
                            String keySha256Base64Md5 = new String(Base64.encodeBase64(keySha256.getBytes()));
                            if (TextUtils.equals(keySha256Base64Md5, rawEncryptedMD5)) { //解密信息与返回数据进行对比
                                usableInfos.add(tmpObj);
                            }
                        }
                    }
                } else {
                    //不加密数据
                    usableInfos.add(tmpObj);
                }

            }
            JSONObject tmpResult = new JSONObject();
            tmpResult.put("items", JSON.toJSON(usableInfos));
            tmpResult.put("count", usableInfos.size());
            String filterResult = tmpResult.toJSONString();
            L.i(TAG, "filterUsablePlaybackData result = " + filterResult);
            return filterResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks the cloud service for the secrets of the given uuids, sent as one JSON array string
     * such as ["a","b"]. A null or empty list returns without calling resultListener, so a caller
     * waiting on it gets no reply. The helper is still created in that case.
     */
    final void getCloudSecretsByUUID(List<String> ids, Business.ResultListener<JSONArray> resultListener) {
        L.d(TAG, "getCloudSecretsByUUID enter...");
        if (mCloudBusiness == null) {
            mCloudBusiness = new CloudBusiness();
        }
        if (ids == null || ids.size() == 0) {
            L.e(TAG, "getCloudSecretsByUUID  uuids is null");
            return;
        }
        mCloudBusiness.getCloudSecretsByUUID(JSON.toJSONString(ids), resultListener);
    }

    /**
     * Reads the top-level count of a playback JSON string. A missing count gives 0; any parse
     * failure gives -1450, a negative value that cannot be mistaken for a real count.
     */
    final int parsePlaybackDataCount(String playbackData) {
        try {
            L.i(TAG, " parsePlaybackDataCount enter...");
            return JSON.parseObject(playbackData).getIntValue("count");
        } catch (Exception e) {
            e.printStackTrace();
            return -1450;
        }
    }

    /**
     * First pass over playback data. It collects distinct, non-empty item uuids in first-seen
     * order under "uuids", and records under "isAllDataNoEncrypt" whether no item has encrypt 1.
     * Example: items a, a, one without uuid, and an encrypted b give uuids [a, b] and false. Any
     * parse error returns null, including a missing items array, so callers must null-check.
     */
    final Map<String, Object> preParsePlaybackData(String playbackData) {
        try {
            HashMap<String, Object> result = new HashMap<>();
            L.i(TAG, " preParsePlaybackData enter...");
            JSONArray rawinfos = JSON.parseObject(playbackData).getJSONArray("items");
            List<String> uuids = new ArrayList<>();
            boolean isAllDataNoEncrypt = true;
            for (int i = 0; i < rawinfos.size(); i++) {
                String uuid = rawinfos.getJSONObject(i).getString("uuid");
                if (rawinfos.getJSONObject(i).getIntValue("encrypt") == 1) {
                    isAllDataNoEncrypt = false;
                }
                if (!TextUtils.isEmpty(uuid) && !uuids.contains(uuid)) {
                    uuids.add(uuid);
                }
            }
            result.put("uuids", uuids);
            result.put("isAllDataNoEncrypt", isAllDataNoEncrypt);
            L.i(TAG, " preParsePlaybackData end...  uuids=" + JSON.toJSONString(uuids) + "  isAllDataNoEncrypt=" + isAllDataNoEncrypt);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hands playback secrets to the native camera as {"deviceId":..., "encryptInfos":[{"uuid":...,
     * "encrypt":secret}]}, skipping entries whose secret is empty. A null list returns without
     * native work. Any exception, including one from a null thingCamera, is caught and printed.
     */
    final void setPlaybackEncryption(JSONArray decryptedInfos) {
        try {
            L.i(TAG, "setPlaybackEncryption enter...");
            if (decryptedInfos == null) {
                return;
            }
            JSONObject encryptionInfo = new JSONObject();
            encryptionInfo.put("deviceId", mDevID);
            JSONArray encryptInfos = new JSONArray();
            // The array is attached before it is filled. Both references point to the same object,
            // so entries added in the loop still appear in the serialized JSON.
            encryptionInfo.put("encryptInfos", encryptInfos);
            for (int i = 0; i < decryptedInfos.size(); i++) {
                String secretKey = decryptedInfos.getJSONObject(i).getString("secretKey");
                String uuid = decryptedInfos.getJSONObject(i).getString("uuid");
                if (!TextUtils.isEmpty(secretKey)) {
                    JSONObject encryptInfo = new JSONObject();
                    encryptInfo.put("uuid", uuid);
                    encryptInfo.put("encrypt", secretKey);
                    encryptInfos.add(encryptInfo);
                }
            }
            L.i(TAG, "setPlaybackEncryption end ... rect=" + thingCamera.setEncryptionInfo(JSON.toJSONString(encryptionInfo)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds model strongly in callbackBox until removeRef is called with the same object.
     */
    @Override
    public void addRef(Object model) {
        callbackBox.add(model);
    }

    /**
     * True when rotateAngle equals the value of any Rotation constant. If it is false,
     * startRecordLocalMp4 uses Rotation_0 instead.
     */
    private boolean isCorrectOfRotateAngle(int rotateAngle) {
        boolean isCorrectRangle = false;
        ThingCameraConstants.Rotation[] rangles = ThingCameraConstants.Rotation.values();
        for (int i = 0; i < rangles.length; i++) {
            if (rotateAngle == rangles[i].value()) {
                isCorrectRangle = true;
                break;
            }
        }
        return isCorrectRangle;
    }

    /**
     * Public hook that does nothing here and can be overridden. The setMute reply calls it after a
     * successful mute with any mode other than 0.
     */
    public void audioClose() {
    }

    /**
     * Public hook that does nothing here and can be overridden. The setMute reply calls it after a
     * successful unmute (mode 0).
     */
    public void audioOpen() {
    }

    /**
     * Cancels an album download. The native reply turns non-negative codes into onSuccess with its
     * text and negative ones into onFailure. Separately, a non-zero synchronous return is reported
     * as failure right away.
     */
    @Override
    public void cancelDownloadAlbumFile(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("cancelDownloadAlbumFile", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.cancelDownloadAlbumFile(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " cancelDownloadAlbumFile suc", TAG);
                    if (callBack1 != null) {
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " cancelDownloadAlbumFile failed ", errCode, TAG);
                    if (callBack1 != null) {
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " cancelDownloadAlbumFile ret:", ret, TAG);
        if (ret != 0 && callBack != null) {
            callBack.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }


    /**
     * Connects with timeout codes folded into -3, as described at TimeoutErrorCodes.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void connect(OperationDelegateCallBack callBack) {
        connect(callBack, false);
    }

    /**
     * Connects and reports raw native error codes.
     */
    @Override
    public void connect2(OperationDelegateCallBack callBack) {
        connect(callBack, true);
    }

    /**
     * Opens the P2P session synchronously on the calling thread. It reloads credentials from
     * mBean, pushes config, calls the native connect chosen by mP2PType, stores the result in
     * sessionId and reports it. A non-negative sessionId means success and also triggers
     * getAudioParams; a negative one is reported as failure after optional timeout folding. The
     * early returns for a null mDid or a connect already in progress call no callback.
     */
    public void connect(OperationDelegateCallBack callBack, boolean isRefineErrorCode) {
        // Sent before any check, so even a connect that fails with -1360 leaves a start entry.
        sendCameraLinkLog("app_connect_start", 2, "");
        // Without a successful createDevice the call ends here with -1360. The failure link log is
        // sent only when a callback is given.
        if (mBean == null || thingCamera == null) {
            ThingCameraL.i(TAG, mDevID + " connect failed params is null");
            if (callBack != null) {
                sendCameraLinkLog("app_connect_fail", 4, "-1360");
                callBack.onFailure(sessionId, 0, -1360);
            }
            return;
        }
        // A fresh helper on every connect; the previous instance is replaced without onDestroy.
        mCloudBusiness = new CloudBusiness();
        isStartConnect = true;
        String password = mBean.getPassword();
        mLocalkey = mBean.getLocalKey();
        mP2PType = mBean.getP2pType();
        isLan = mBean.isLan();
        mInitString = mBean.getInitString();
        clientTraceId = mBean.getClientTraceId();
        token = mBean.getToken();
        mPwd = MD5Utils.md5AsBase64(password + "||" + mLocalkey);
        skills = mBean.getSkill();
        if (MiddlewareUtils.isDebug()) {
            ThingCameraEngine.getInstance().setSoftDecodeStatus(PreferencesUtil.getBoolean(SHARE_PERFRENCE_IPC_HEVC_SOFT_DECODE));
        }
        // The current network type is pushed to the engine before every connect.
        ThingCameraEngine.getInstance().setNetWorkType(ThingCameraConstants.NetWorkType.intToEnum(NetworkTypeUtil.getNetworkType(MiddlewareUtils.getContext())));

        ThingCameraL.i(TAG, mDevID + " connect did " + mDid + " isLan " + isLan + " isConnecting " + isConnecting + " Thread:" + Thread.currentThread().getName());
        // Returns without a callback, and isStartConnect has already been set true.
        if (null == mDid) {
            return;
        }

        // A second connect while another is inside the native call returns silently; only the
        // first one reports.
        if (isConnecting) {
            return;
        }

        isConnecting = true;
        if (TextUtils.isEmpty(clientTraceId)) {
            clientTraceId = INVALID_ID;
        }
        // Camera config and split-video info are applied before connecting, each only when
        // non-empty. Their return codes are logged but do not stop the connect.
        cameraConfig = mBean.getConfigJson();
        if (!TextUtils.isEmpty(cameraConfig)) {
            int camRet = thingCamera.setCameraConfig(cameraConfig);
            LogHelper.logWithIndex("setCameraConfig ", camRet, TAG);
        }

        if (!TextUtils.isEmpty(mBean.getSplitVideoInfo())) {
            int videoSplitRet = thingCamera.setVideoSplitInfo(mBean.getSplitVideoInfo());
            LogHelper.logWithIndex("setVideoSplitInfo ", videoSplitRet, TAG);
        }

        // Type 2 connects with the init string. Type 4 connects with token, skills and LAN flag,
        // using the six-argument overload when MiddlewareUtils.isSDKConnectOptimize() is true and
        // otherwise the seven-argument one with a trailing 0.
        if (2 == mP2PType) {
            sessionId = thingCamera.connect("admin", mPwd, mInitString, clientTraceId);
        } else if (4 == mP2PType) {
            boolean sdkConnectOptimize = MiddlewareUtils.isSDKConnectOptimize();
            if (sdkConnectOptimize) {
                sessionId = thingCamera.connect("admin", mPwd, token, skills, clientTraceId, isLan);
            } else {
                sessionId = thingCamera.connect("admin", mPwd, token, skills, clientTraceId, isLan, 0);
            }
            L.i(TAG, mDevID + " connect isLan: " + isLan + " oPreConnect:" + sdkConnectOptimize);
        }
        // Cleared once the native connect has returned, on both the success and failure paths.
        isConnecting = false;
        if (sessionId >= 0) {
            // Audio talk parameters are fetched as soon as a session exists, so a later
            // startAudioTalk can pass its initAudioParams check.
            getAudioParams();
            StringLogger.appendAndLog(new StringBuilder().append(mDevID).append("connect success ... "), sessionId, TAG);
            if (callBack != null) {
                sendCameraLinkLog("app_connect_success", 2, "");
                callBack.onSuccess(sessionId, 0, "connect success");
            }
        } else {
            ThingCameraL.i(TAG, mDevID + "connect failure, sessionId: " + sessionId + " refineErrorCode =" + isRefineErrorCode);
            sendCameraLinkLog("app_connect_fail", 4, "" + sessionId);
            // Folding overwrites sessionId itself, so the stored value and the uploaded log both
            // show -3 instead of the raw code.
            if (!isRefineErrorCode && TimeoutErrorCodes.contains(sessionId)) {
                sessionId = -3;
            }
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, sessionId);
            }
        }
        // Uploads the final sessionId, after any folding, even when no callback was given.
        StateServiceUtil.uploadCameraLog(sessionId, "connect");
    }


    @Override
    @Deprecated
    public void connectPlayback() {
    }

    /**
     * Requests the device's talk parameters asynchronously. A non-empty reply that parses into
     * AudioParams sets initAudioParams and overwrites sample rate and channels. An empty or
     * unparsable reply changes nothing, and a negative code clears initAudioParams. The
     * synchronous return is only logged.
     */
    public void getAudioParams() {
        L.i(TAG, "getAudioParams ...");
        if (!isCameraCreated("getAudioParams")) {
            return;
        }

        int ret = thingCamera.getAudioTalkParams(new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String s, int code) {
                        if (code >= 0) {
                            L.i(TAG, mDevID + " getAudioTalkParams " + s);
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    AudioParams audioParams = JSON.parseObject(s, AudioParams.class);
                                    if (audioParams != null) {
                                        initAudioParams = true;
                                        mSampleRateInHZ = audioParams.getSamplerate();
                                        mChannels = audioParams.getChannels();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            initAudioParams = false;
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " getAudioTalkParams failure ", code, TAG);
                        }

                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID, "getAudioTalkParams ret =", ret, TAG);
    }

    /**
     * Requests camera abilities and only logs a non-negative reply. Unlike most calls here, the
     * callback is not wrapped in a WeakThingBaseCallback.
     */
    public void getCameraAbilitys() {
        if (!isCameraCreated("getCameraAbilitys")) {
            return;
        }
        thingCamera.getCameraAbilities(new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int code) {
                if (code >= 0) {
                    L.i(TAG, mDevID + " getCameraAbilitys: " + s);
                }
            }
        });
    }

    /**
     * Returns the native connection mode, or -1 when no camera exists.
     */
    @Override
    public int getCurrentConnectionType() {
        int connectType = -1;
        if (thingCamera != null) {
            connectType = thingCamera.getConnectionMode();
        }
        return connectType;
    }

    @Override
    public String getDayKey() {
        return mDayKey;
    }

    /**
     * Creates the executor on first use. The assignment sits inside the condition, so creation
     * happens only while the field is null. The CameraRecycler record for this camera receives the
     * executor only when it is a CameraExecutor. If the factory returns null, the field stays null
     * and creation is tried again on the next call.
     */
    @Override
    public Executor getExecutor() {
        if (mSingleExecutor == null
                && (mSingleExecutor = UPThreadPoolManager.createIPCSDKExecutor(this)) instanceof CameraExecutor) {
            CameraRecycler cameraRecycler = CameraRecycler.getInstance();
            CameraExecutor cameraExecutor = (CameraExecutor) mSingleExecutor;
            cameraRecycler.getResInfo(this).cameraExecutor = cameraExecutor;
        }
        return mSingleExecutor;
    }

    @Override
    public String getMonthKey() {
        return mMonthKey;
    }

    @Override
    public void deAllModules() {
    }

    /**
     * Deletes an album file in two stages. onResponse reports acceptance of the request to
     * responseCallBack; onFinished reports completion to finishCallBack; each maps to success or
     * failure on its own. A non-zero synchronous return fails responseCallBack only.
     */
    @Override
    public void deleteAlbumFile(String folderPath, String fileName, OperationDelegateCallBack responseCallBack, OperationDelegateCallBack finishCallBack) {
        if (!isCameraCreated("deleteAlbumFile", responseCallBack)) {
            return;
        }
        final OperationDelegateCallBack response = responseCallBack;
        final OperationDelegateCallBack finish = finishCallBack;
        int delRet = thingCamera.deleteAlbumFile(folderPath, fileName, new WeakThingCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String jsonStr, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " deleteAlbumFile finish suc", TAG);
                    if (finish != null) {
                        finish.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " deleteAlbumFile finish failed ", errCode, TAG);
                    if (finish != null) {
                        finish.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
            }

            @Override
            public void onResponse(String jsonStr, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " deleteAlbumFile operation suc", TAG);
                    if (response != null) {
                        response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " deleteAlbumFile operation failed ", errCode, TAG);
                    if (response != null) {
                        response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " deleteAlbumFile ret:", delRet, TAG);
        if (delRet != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, delRet);
        }
    }

    /**
     * Deletes every SD-card recording of day, in the same two stages as deleteAlbumFile. On
     * completion success, finishCallBack receives the day string instead of the reply text. The
     * completion upload always logs code 0, while the response upload carries the real code.
     */
    @Override
    public void deletePlaybackDataByDay(String day, OperationDelegateCallBack responseCallBack, OperationDelegateCallBack finishCallBack) {
        if (!isCameraCreated("deletePlaybackDataByDay", responseCallBack)) {
            return;
        }
        final OperationDelegateCallBack response = responseCallBack;
        final OperationDelegateCallBack finish = finishCallBack;
        int delRet = thingCamera.deletePlaybackDataByDay(day, new WeakThingCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String jsonStr, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card Delete onSuccess", TAG);
                    if (finish != null) {
                        finish.onSuccess(IPCThingP2PCamera.this.sessionId, 0, day);
                    }

                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card Delete onFailed", TAG);
                    if (finish != null) {
                        finish.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(0, "deletePlaybackDataByDayFinished");
            }

            @Override
            public void onResponse(String jsonStr, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " SD Card Delete " + day);
                    if (response != null) {
                        response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                    }

                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card Delete failed", TAG);
                    if (response != null) {
                        response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "deletePlaybackDataByDay");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopPlayBackDownload ret...", delRet, TAG);
        if (delRet != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, delRet);
        }
    }


    /**
     * Deletes the recording fragments described by jsonString; completion success echoes
     * jsonString back to finishCallBack. Otherwise it follows the same two-stage pattern as
     * deletePlaybackDataByDay.
     */
    @Override
    public void deletePlaybackDataByFragments(String jsonString, OperationDelegateCallBack responseCallBack, OperationDelegateCallBack finishCallBack) {
        if (!isCameraCreated("deletePlaybackDataByFragments", responseCallBack)) {
            return;
        }
        final OperationDelegateCallBack response = responseCallBack;
        final OperationDelegateCallBack finish = finishCallBack;
        int delRet = thingCamera.deletePlaybackDataByFragments(jsonString, new WeakThingCallback(this, new ThingFinishableCallback() {
                    @Override
                    public void onFinished(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card Delete fragments onSuccess", TAG);
                            if (finish != null) {
                                finish.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonString);
                            }
                        } else {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card Delete fragments onFailed", TAG);
                            if (finish != null) {
                                finish.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(0, "deletePlaybackDataByFragmentsFinished");
                    }

                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            L.i(TAG, mDevID + " SD Card Delete fragments:" + jsonString);
                            if (response != null) {
                                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " SD Card Delete fragments failed:", errCode, TAG);
                            if (response != null) {
                                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "deletePlaybackDataByFragments");
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID, "deletePlaybackDataByFragments ret...", delRet, TAG);
        if (delRet != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, delRet);
        }
    }

    @Override
    public void destroyCameraView() {
        L.i(TAG, "destroyCameraView, do nothing");
    }

    /**
     * Only uploads a log entry; the native camera, listeners and executor are left in place.
     */
    @Override
    public void destroyP2P() {
        StateServiceUtil.uploadCameraLog(0, "destroyCamera");
    }


    /**
     * Disconnects without closing the channel.
     */
    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        disconnect(false, callBack);
    }

    /**
     * Calls the native disconnect only when a P2P id exists, connect was started and a camera
     * exists; only then is callBack invoked, with session 0 and the native result. Local session
     * state is reset in every case, so calling this on an idle camera clears state without telling
     * the caller anything.
     */
    @Override
    public void disconnect(boolean disConnectChannel, OperationDelegateCallBack callBack) {
        ThingCameraL.i(TAG, mDevID + " disconnect ... " + sessionId + " isStartConnect:" + isStartConnect + " Thread:" + Thread.currentThread().getName());
        if ((null != mDid) && isStartConnect && null != thingCamera) {
            StateServiceUtil.uploadCameraLog(0, "disconnect");
            int disconnSsection = thingCamera.disconnect(disConnectChannel);
            L.i(TAG, mDevID + " disconnect ... sessionId " + sessionId + " Thread:" + Thread.currentThread().getName() + " ret =" + disconnSsection);
            if (callBack != null) {
                if (disconnSsection >= 0) {
                    callBack.onSuccess(0, 0, "success");
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " disconnect failed, ret: ", disconnSsection, TAG);
                    callBack.onFailure(0, 0, disconnSsection);
                }
            }
            sendCameraLinkLog("app_connect_disconnect", 2, "" + disconnSsection);
        }
        // The reset runs even when the native disconnect failed, so isConnecting() turns false at
        // once.
        sessionId = -1;
        videoTalkRequestId = -1;
        mIsTalking = false;
        mIsRecording = false;
        isStartConnect = false;
        curr = 0;
        if (mCloudBusiness != null) {
            mCloudBusiness.onDestroy();
        }
    }

    /**
     * Downloads the event image of one playback fragment at the given offset into folderPath and
     * fileName. Success returns the reply text, and a non-zero synchronous return fails the
     * callback immediately.
     */
    @Override
    public void downloadPlaybackEventImage(int fragmentIdx, int offset, String folderPath, String fileName, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("downloadPlaybackEventImage", callBack)) {
            return;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.downloadPlaybackImage(fragmentIdx, offset, folderPath, fileName, new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Stop succeeded", TAG);
                            if (response != null) {
                                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                            }
                        } else {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Stop failed", TAG);
                            if (response != null) {
                                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "downloadPlaybackImage");
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " downloadPlaybackEventImage ret...", ret, TAG);
        if (ret != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Turns acoustic echo cancellation on or off synchronously; success passes the native return
     * as text. Without a camera the callback is never called, because the one-argument
     * isCameraCreated is used.
     */
    @Override
    public void enableAudioAEC(boolean enable, OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("enableAudioAGC")) {
            return;
        }
        int ret = thingCamera.enableAudioAEC(enable);
        if (operationDelegateCallBack != null) {
            if (ret >= 0) {
                operationDelegateCallBack.onSuccess(IPCThingP2PCamera.this.sessionId, 0, String.valueOf(ret));
            } else {
                operationDelegateCallBack.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
    }

    /**
     * Same synchronous pattern as enableAudioAEC, for automatic gain control.
     */
    @Override
    public void enableAudioAGC(boolean enable, OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("enableAudioAGC")) {
            return;
        }
        int ret = thingCamera.enableAudioAGC(enable);
        if (operationDelegateCallBack != null) {
            if (ret >= 0) {
                operationDelegateCallBack.onSuccess(IPCThingP2PCamera.this.sessionId, 0, String.valueOf(ret));
            } else {
                operationDelegateCallBack.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
    }

    /**
     * Same synchronous pattern as enableAudioAEC, for noise suppression.
     */
    @Override
    public void enableAudioNS(boolean enable, OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("enableAudioNS")) {
            return;
        }
        int ret = thingCamera.enableAudioNS(enable);
        if (operationDelegateCallBack != null) {
            if (ret >= 0) {
                operationDelegateCallBack.onSuccess(IPCThingP2PCamera.this.sessionId, 0, String.valueOf(ret));
            } else {
                operationDelegateCallBack.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
    }

    /**
     * Registers view for raw frames when it implements IRegistorIOTCListener; any other object is
     * only logged with -1364. The loop compares against live references by identity because
     * addIfAbsent compares WeakReference objects, and two wrappers of the same view are never
     * equal.
     */
    @Override
    public void generateCameraView(Object view) {
        L.i(TAG, "generateCameraView " + view);
        if (view instanceof IRegistorIOTCListener) {
            boolean isExist = false;
            for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
                if (weakReference != null && weakReference.get() != null) {
                    if (view == weakReference.get()) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {
                monitorRegistorIOTCListenerWeakList.addIfAbsent(new WeakReference<IRegistorIOTCListener>((IRegistorIOTCListener) view));
            }
        } else {
            L.e(TAG, "generateCameraView error :-1364");
        }
        StateServiceUtil.uploadCameraLog(0, "generateCameraView");
    }

    /**
     * Version string of the native engine; the constructor also sends it.
     */
    public String getAPIVersion() {
        return ThingCameraEngine.getInstance().getVersion();
    }

    /**
     * Always false for this camera.
     */
    @Override
    public boolean getLinkedToNvr() {
        return false;
    }

    /**
     * Returns the cached muteState for every playMode. It reflects the last successful setMute and
     * does not query the device.
     */
    @Override
    public int getMute(ICameraP2P.PLAYMODE playMode) {
        return muteState;
    }

    /**
     * Instantaneous bit rate from the native layer, or 0 without a camera.
     */
    @Override
    public double getVideoBitRateKbps() {
        if (!isCameraCreated("getVideoBitRateKbps")) {
            return 0;
        }
        return thingCamera.getInstantaneousBitRateKBps();
    }

    /**
     * Reads the current clarity: the reply's cur_mode is parsed to an int and returned as text, or
     * -1 when it is missing. Nothing is reported when callBack is null, and a failing synchronous
     * return is only logged.
     */
    @Override
    public void getVideoClarity(OperationDelegateCallBack callBack) {
        L.i(TAG, "getVideoClarity ...");
        if (!isCameraCreated("getVideoClarity", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.getVideoClarity(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (callBack1 != null) {
                    if (errCode >= 0) {
                        L.i(TAG, mDevID + " getVideoClarity success " + s);
                        int clarity = parseVideoClarityJson(s, "cur_mode");
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, String.valueOf(clarity));
                        StateServiceUtil.uploadCameraLog(0, "getHD");
                    } else {
                        LogAppender.appendAndLog(new StringBuilder(), mDevID , " getVideoClarity failed ", errCode, TAG);
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                        StateServiceUtil.uploadCameraLog(errCode, "getHD");
                    }
                }
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " getVideoClarity ret= ", ret, TAG);
    }

    /**
     * Parses value as JSON and returns the integer under key. Example: {"cur_mode":4} gives 4, {}
     * gives -1, and text that is not a JSON object gives -1 through the caught exception.
     */
    private int parseVideoClarityJson(String value, String key) {
        int clarity = -1;

        try {
            JSONObject object = JSON.parseObject(value);
            if (object.containsKey(key)) {
                clarity = object.getIntValue(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clarity;
    }

    /**
     * Initializes the P2P layer under a class-wide lock, so concurrent createDevice calls on
     * different instances run it one at a time. init(devId) runs on every call despite the name.
     * For type 2 it also initializes the P2P module with initString, which must not be null. When
     * ThingIPCSdk.getP2P() is null, only an error is logged.
     */
    public void initNativeOnce(String initString, int p2pType, String devId) {
        synchronized (IPCThingP2PCamera.class) {
            if (ThingIPCSdk.getP2P() != null) {
                ThingIPCSdk.getP2P().init(devId);
                L.i(TAG, "initNativeOnce " + Thread.currentThread().getName());
                if (2 == p2pType) {
                    if (initString == null) {
                        L.e(TAG, " initString is not null, please review your code  !!! ");
                        return;
                    }
                    ThingCameraEngine.getInstance().initP2PModule(initString);
                }
                return;
            }
            L.e(TAG, " P2P SDK is not exit, please review your code  !!! ");
        }
    }


    /**
     * Guard run before native calls: returns false and logs an error when no camera exists.
     */
    public boolean isCameraCreated(String operation) {
        if (thingCamera == null) {
            L.e(TAG, "camera is not created in " + operation);
            return false;
        }
        return true;
    }

    /**
     * Same guard, but it also fails callBack with -1360 and the current sessionId.
     */
    public boolean isCameraCreated(String operation, OperationDelegateCallBack callBack) {
        if (thingCamera == null) {
            L.e(TAG, "camera is not created in " + operation);
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, -1360);
            }
            return false;
        }
        return true;
    }

    /**
     * Despite the name, true whenever a session id is held: from a successful connect or linkToNvr
     * until disconnect, unLinkToNvr or a session change. It does not read the in-progress field
     * isConnecting.
     */
    @Override
    public boolean isConnecting() {
        return sessionId >= 0;
    }

    /**
     * Same effect as setEchoData.
     */
    @Override
    public void isEchoData(boolean isEcho) {
        isEchoData = isEcho;
    }

    @Override
    public boolean isRecording() {
        return mIsRecording;
    }

    @Override
    public boolean isTalking() {
        return mIsTalking;
    }

    /**
     * Only records recvDataCB_userData as sessionId, so isConnecting() then reflects that value,
     * and logs the two device ids.
     */
    @Override
    public void linkToNvr(String subDeviceId, String nvrDeviceId, int channel, int recvDataCB_userData, String config, String configStr, OperationDelegateCallBack callBack) {
        sessionId = recvDataCB_userData;
        L.i(TAG, "linkToNvr " + "  nvrDid:" + nvrDeviceId + "  SubDid:" + subDeviceId);
    }

    /**
     * Builds one link-log entry stamped with the current clientTraceId. In this class, level 2
     * marks normal steps and level 4 marks failures and session changes.
     */
    private void sendCameraLinkLog(String type, int level, String errorCode) {
        CameraLinkLogBean cameraLinkLogBean = new CameraLinkLogBean();
        cameraLinkLogBean.setType(type).setTraceId(clientTraceId).setLevel(level).setErrorCode(errorCode);
        StateServiceUtil.sendCameraLinkLog(cameraLinkLogBean);
    }

    /**
     * Native decoded-audio callback. Until talk parameters are known, every frame triggers another
     * getAudioTalkParams request and is dropped. After that, the buffer content is copied into a
     * local array.
     */
    @Override
    public void onAudioFrameRecved(int pcmBitWidth, ByteBuffer pcmBuffer, ThingCameraAudioFrame audioFrame) {
        if (!initAudioParams) {
            getAudioParams();
            return;
        }
        if (pcmBuffer == null) {
            return;
        }
        int length = pcmBuffer.capacity();
        byte[] pcmData = new byte[length];
        pcmBuffer.get(pcmData, 0, length);
    }

    /**
     * Handles captured microphone audio, only while talking. A registered echo processor takes it
     * first. Otherwise, with the echo flag set, the primary listener and each listener receive it;
     * without the flag, the buffer's full capacity is copied and sent to the device as talk data.
     */
    @Override
    public void onAudioRecordReceived(ByteBuffer pcm, int sampleRate, int pcmLen) {
        if (mIsTalking) {
            if (null == pcm) {
                L.e(TAG, "receiveSpeakerEchoData pcm is null");
                return;
            }
            if (null != mAudioProcessor) {
                mAudioProcessor.receiveSpeakerEchoData(pcm, sampleRate);
            } else {
                if (isEchoData) {
                    L.e(TAG, "receiveSpeakerEchoData callback");
                    if (mOnP2PCameraListener != null) {
                        mOnP2PCameraListener.onReceiveSpeakerEchoData(pcm, sampleRate);
                    }
                    if (!listeners.isEmpty()) {
                        for (OnP2PCameraListener listener : listeners) {
                            listener.onReceiveSpeakerEchoData(pcm, sampleRate);
                        }
                    }

                } else {
                    int length = pcm.capacity();
                    L.d(TAG, "receiveSpeakerEchoData pcmlength " + length + " sampleRate " + sampleRate);
                    byte[] pcmData = new byte[length];
                    pcm.get(pcmData, 0, length);
                    sendAudioTalkData(pcmData, length);
                }
            }
        }
    }

    /**
     * Event info goes only to the listeners list; the primary listener is not notified.
     */
    @Override
    public void onEventInfoReceived(int frameType, int timestamp, long msgId, String data) {
        if (!listeners.isEmpty()) {
            for (OnP2PCameraListener listener : listeners) {
                listener.onEventInfoReceived(frameType, timestamp, msgId, data);
            }
        }
    }

    /**
     * Locally captured frames go only to the registered views.
     */
    @Override
    public void onLocalVideoFrameRecved(int channel, ByteBuffer dst_y, ByteBuffer dst_u, ByteBuffer dst_v, int width, int height) {
        for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
            if (weakReference != null && weakReference.get() != null) {
                weakReference.get().receiveLocalVideoFrame(channel, dst_y, dst_u, dst_v, width, height);
            }
        }

    }

    /**
     * Native session-status callback. Local session state is reset synchronously on the calling
     * thread, then the primary listener and each listener are notified on getExecutor(). Unlike
     * disconnect, it leaves isStartConnect unchanged.
     */
    @Override
    public void onSessionStatusChanged(final int _sessionId, final int errCode) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append("onSessionStatusChanged =")
                .append(_sessionId)
                .append(" sessionStatus : ")
                .append(errCode)
                .toString());
        StateServiceUtil.uploadCameraLog(errCode, "onSessionStatusChanged");
        sendCameraLinkLog("app_connect_session_change", 4, "" + errCode);
        // The reset happens before the notification is queued, so a listener that calls
        // isConnecting() already sees false.
        sessionId = -1;
        videoTalkRequestId = -1;
        mIsTalking = false;
        mIsRecording = false;
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mOnP2PCameraListener != null) {
                    // Inside the Runnable, the camera instance is IPCThingP2PCamera.this.
                    mOnP2PCameraListener.onSessionStatusChanged(IPCThingP2PCamera.this, _sessionId, errCode);
                }
                if (!listeners.isEmpty()) {
                    for (final OnP2PCameraListener listener : listeners) {
                        listener.onSessionStatusChanged(IPCThingP2PCamera.this, _sessionId, errCode);
                    }
                }
            }
        });
        // Cleared so the first frame after a reconnect is flagged as first.
        curr = 0;
    }

    /**
     * Native decoded-video callback. Views receive every frame that has frame data; listeners
     * receive a frame only when its timestamp differs from the last one delivered. Example: a
     * first frame stamped 5000 sets the first-frame flag and curr to 1, then is delivered and curr
     * becomes 5000. A later frame also stamped 5000 reaches views but not listeners.
     */
    @Override
    public void onVideoFrameRecved(int channel, ByteBuffer dst_y, ByteBuffer dst_u, ByteBuffer dst_v, final ThingCameraVideoFrame videoFrame) {
        // Checks for at least one live view, so the view list is walked only when some view can
        // receive the frame.
        boolean isHaveMonitorRegister = false;
        for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
            if (weakReference != null && weakReference.get() != null) {
                isHaveMonitorRegister = true;
                break;
            }
        }
        if (videoFrameInfo == null) {
            videoFrameInfo = new ThingVideoFrameInfo();
        }
        // The first frame after a reset is logged, uploaded once and flagged as first; every later
        // frame clears the flag.
        if (0 == curr) {
            L.i(TAG, new StringBuilder()
                    .append(mDevID)
                    .append(" receiveFrameYUVData monitorRegisterIOTCListener =")
                    .append(isHaveMonitorRegister)
                    .append(" mOnP2PCameraListener =").append(mOnP2PCameraListener != null)
                    .append(", listener= ").append(listeners.size())
                    .toString());
            StateServiceUtil.uploadCameraLog(0, "receiveFrameYUVData");
            videoFrameInfo.setFirstFrame(true);
            curr++;
        } else {
            videoFrameInfo.setFirstFrame(false);
        }

        // A null videoFrame delivers nothing, though it has already used up the first-frame flag
        // above.
        if (null != videoFrame) {
            videoFrameInfo.setWidth(videoFrame.getWidth());
            videoFrameInfo.setHeight(videoFrame.getHeight());
            videoFrameInfo.setFrameRate(videoFrame.getFrameRate());
            videoFrameInfo.setIsKeyFrame(videoFrame.getIsKeyFrame());
            videoFrameInfo.setSeiInfo(videoFrame.getSeiInfo());
            videoFrameInfo.setCodecId(videoFrame.getCodecId());
            videoFrameInfo.setDuration(videoFrame.getDuration());
            videoFrameInfo.setProgress(videoFrame.getProgress());
            videoFrameInfo.setTimeStamp(videoFrame.getTimeStamp());
            videoFrameInfo.setType(videoFrame.getType());
            videoFrameInfo.setIndex(videoFrame.getIndex());
            StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" :nRotationSei::: "), videoFrame.nRotationSei, TAG);
            videoFrameInfo.setnRotationSei(videoFrame.nRotationSei);
            if (isHaveMonitorRegister) {
                for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
                    if (weakReference != null && weakReference.get() != null) {
                        weakReference.get().receiveFrameYUVData(channel, dst_y, dst_u, dst_v, videoFrameInfo, this);
                    }
                }
            }
            // The timestamp check suppresses repeated frames for listeners only.
            if (curr != videoFrameInfo.getTimeStamp()) {
                curr = videoFrameInfo.getTimeStamp();
                if (mOnP2PCameraListener != null) {
                    mOnP2PCameraListener.onReceiveFrameYUVData(channel, dst_y, dst_u, dst_v, videoFrameInfo, this);
                }
                if (!listeners.isEmpty()) {
                    for (OnP2PCameraListener listener : listeners) {
                        listener.onReceiveFrameYUVData(channel, dst_y, dst_u, dst_v, videoFrameInfo, this);
                    }
                }
            }
        }
    }

    /**
     * Pauses playback synchronously. Both outcomes pass 10008 as the second callback argument, and
     * success also passes it as the text.
     */
    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        L.i(TAG, "pausePlayBack ...");
        if (!isCameraCreated("pausePlayBack", callBack)) {
            return;
        }
        int ret = thingCamera.pausePlayBack();
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " pausePlayBack ret =", ret, TAG);
        if (ret >= 0) {
            if (callBack != null) {
                callBack.onSuccess(sessionId, 10008, "10008");
            }
        } else {
            if (callBack != null) {
                callBack.onFailure(sessionId, 10008, ret);
            }
        }
        StateServiceUtil.uploadCameraLog(ret, "pausePlayback");
    }

    /**
     * Pauses an SD-card download. The reply maps to success or failure, and a non-zero synchronous
     * return fails the callback at once.
     */
    @Override
    public void pausePlayBackDownload(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("pausePlayBackDownload", callBack)) {
            return;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.pausePlayBackDownload(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Pause success", TAG);
                    if (response != null) {
                        response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Pause failed", TAG);
                    if (response != null) {
                        response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "pausePlayBackDownload");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " pausePlayBackDownload ret...", ret, TAG);
        if (ret != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Pauses two-way video. A non-negative reply also stops sending local video, and success is
     * reported only if that stop succeeds; otherwise the negative code is reported. With a null
     * callBack the reply is ignored entirely, so sending is not stopped. A negative synchronous
     * return fails the callback at once.
     */
    @Override
    public void pauseVideoTalk(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("pauseVideoTalk", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.pauseVideoTalk(
                (s, errCode) -> {
                    if (callBack1 != null) {
                        LogAppender.appendAndLog(new StringBuilder(), mDevID , " pauseVideoTalk callback:", errCode, TAG);
                        int result = errCode;
                        if (errCode >= 0) {
                            result = thingCamera.stopSendVideoTalkData();
                            if (result >= 0) {
                                callBack1.onSuccess(sessionId, 0, s);
                                return;
                            }
                        }
                        callBack1.onFailure(sessionId, 0, result);
                    }
                }
        );
        if (ret < 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " pauseVideoTalk  ret =", ret, TAG);
    }

    /**
     * Queries the album file index under folderPath and passes the reply JSON on success.
     */
    @Override
    public void queryAlbumFileIndex(String folderPath, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("queryAlbumFileIndex", callBack)) {
            return;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.queryAlbumFileIndex(folderPath, new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " queryAlbumFileIndex success", TAG);
                            if (response != null) {
                                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " queryAlbumFileIndex failed ", errCode, TAG);
                            if (response != null) {
                                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " queryAlbumFileIndex ret: ", ret, TAG);
        if (ret != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Queries one day's event recordings by page. The key is the year followed by a two-digit
     * month and day: month 3 becomes 03 while month 11 stays 11, and day 7 becomes 07. A
     * successful reply stores the key in mDayKey; a failure sets it to null. The synchronous
     * return is only logged.
     */
    @Override
    public void queryEventRecordTimeSliceByDay(int year, int month, int day, int pageId, OperationDelegateCallBack callBack) {
        String ymKey = String.valueOf(year);
        if (month < 10) {
            ymKey += "0" + month;
        } else {
            ymKey += String.valueOf(month);
        }
        String ymdKey = ymKey;
        if (day < 10) {
            ymdKey += "0" + day;
        } else {
            ymdKey += String.valueOf(day);
        }
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" getRecordEventFragmentsByDayAndPageId page=")
                .append(pageId)
                .append(" dayStr=")
                .append(ymdKey)
                .toString());
        // The camera check comes after the key is built and logged, so the log line appears even
        // when no camera exists.
        if (!isCameraCreated("queryEventRecordTimeSliceByDay", callBack)) {
            return;
        }
        final String dayKey = ymdKey;
        int ret = thingCamera.getRecordEventFragmentsByDayAndPageId(ymdKey, pageId, new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String result, int errCode) {
                        if (errCode >= 0) {
                            L.i(TAG, mDevID + " getRecordEventFragmentsByDayAndPageId onSuccess " + result);
                            mDayKey = dayKey;
                            if (callBack != null) {
                                callBack.onSuccess(IPCThingP2PCamera.this.sessionId, 0, result);
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " getRecordEventFragmentsByDayAndPageId onFailure ===", errCode, TAG);
                            if (callBack != null) {
                                callBack.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                            mDayKey = null;
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "SDRecordEventFragment");
                    }
                }
        ));
        StringLogger.appendAndLog(new StringBuilder()
                        .append(mDevID)
                        .append(" getRecordEventFragmentsByDayAndPageId ret =")
                        .append(ret)
                        .append(" page="),
                pageId, TAG);
    }

    /**
     * Queries which days of a month have recordings. An empty P2P id fails with -1310 before the
     * camera check. Success stores the year-month key in mMonthKey; failure nulls it and sends a
     * failure link log.
     */
    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        sendCameraLinkLog("app_playback_get_date", 2, "");
        String ymKey = String.valueOf(year);
        if (month < 10) {
            ymKey += "0" + month;
        } else {
            ymKey += String.valueOf(month);
        }
        if (TextUtils.isEmpty(mDid)) {
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, -1310);
            }
            L.e(TAG, "queryRecordDaysByMonth mDid err");
            return;
        }
        if (!isCameraCreated("queryRecordDaysByMonth", callBack)) {
            return;
        }
        final String yearMonth = ymKey;
        int ret = thingCamera.getRecordDaysByMonth(yearMonth,
                new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String result, int errCode) {
                        if (errCode >= 0) {
                            L.i(TAG, mDevID + " getRecordDaysByMonth onSuccess " + result);
                            mMonthKey = yearMonth;
                            if (callBack != null) {
                                callBack.onSuccess(sessionId, 0, result);
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " getRecordDaysByMonth onFailure ", errCode, TAG);
                            sendCameraLinkLog("app_playback_get_date_fail", 4, "" + errCode);
                            mMonthKey = null;
                            if (callBack != null) {
                                callBack.onFailure(sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "SDRecordDays");
                    }
                }));

        LogAppender.appendAndLog(new StringBuilder(), mDevID , " queryRecordDaysByMonth ret ", ret, TAG);
    }

    /**
     * Queries all of one day's recordings, using the same key format as the paged queries. Success
     * sets mDayKey; failure nulls it and sends a failure link log. The synchronous return is only
     * logged.
     */
    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID , " queryRecordTimeSliceByDay enter...", TAG);
        sendCameraLinkLog("app_playback_get_data_byday", 2, "");
        String ymKey = String.valueOf(year);
        if (month < 10) {
            ymKey += "0" + month;
        } else {
            ymKey += String.valueOf(month);
        }
        String ymdKey = ymKey;
        if (day < 10) {
            ymdKey += "0" + day;
        } else {
            ymdKey += String.valueOf(day);
        }
        if (!isCameraCreated("queryRecordTimeSliceByDay", callBack)) {
            return;
        }
        final String dayKey = ymdKey;
        WeakThingBaseCallback weakThingBaseCallback = new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String result, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getRecordFragmentsByDay onSuccess " + result);
                    mDayKey = dayKey;
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, result);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " getRecordFragmentsByDay onFailure ===", errCode, TAG);
                    sendCameraLinkLog("app_playback_get_data_byday_fail", 4, "" + errCode);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                    mDayKey = null;
                }
                StateServiceUtil.uploadCameraLog(errCode, "SDRecordFragment");
            }
        });
        int ret = thingCamera.getRecordFragmentsByDay(ymdKey, weakThingBaseCallback);
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " queryRecordTimeSliceByDay ret =", ret, TAG);
    }

    /**
     * Paged form of the day query: same key, mDayKey handling and reply mapping, but no link logs.
     */
    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, int pageId, OperationDelegateCallBack callBack) {
        String ymKey = String.valueOf(year);
        if (month < 10) {
            ymKey += "0" + month;
        } else {
            ymKey += String.valueOf(month);
        }
        String ymdKey = ymKey;
        if (day < 10) {
            ymdKey += "0" + day;
        } else {
            ymdKey += String.valueOf(day);
        }
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" getRecordFragmentsByDayAndPageId  page=")
                .append(pageId)
                .append(" dayStr=")
                .append(ymdKey)
                .toString());
        if (!isCameraCreated("queryRecordTimeSliceByDay", callBack)) {
            return;
        }
        final String dayKey = ymdKey;
        int ret = thingCamera.getRecordFragmentsByDayAndPageId(ymdKey, pageId, new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String result, int errCode) {
                        if (errCode >= 0) {
                            L.i(TAG, mDevID + " getRecordFragmentsByDayAndPageId onSuccess " + result);
                            mDayKey = dayKey;
                            if (callBack != null) {
                                callBack.onSuccess(sessionId, 0, result);
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " getRecordFragmentsByDayAndPageId onFailure ===", errCode, TAG);
                            if (callBack != null) {
                                callBack.onFailure(sessionId, 0, errCode);
                            }
                            mDayKey = null;
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "SDRecordFragment");
                    }
                }
        ));
        StringLogger.appendAndLog(new StringBuilder()
                        .append(mDevID)
                        .append(" getRecordFragmentsByDayAndPageId ret =")
                        .append(ret)
                        .append(" page="),
                pageId, TAG);
    }

    /**
     * Encrypted-recording form of the day query, using getRecordFragmentsByDayV2. The reply is
     * handled by IPCThingP2PCamera$RecordFragmentsCallback, which receives this camera, the day
     * key and the caller's callback. Without a camera it fails with -1360 under the operation name
     * queryRecordTimeSliceByDay.
     */
    @Override
    public void queryRecordTimeSliceByDayWithEncryption(int year, int month, int day, OperationDelegateCallBack callBack) {
        L.i(TAG, mDevID + " queryRecordTimeSliceByDayWithEncryption enter...");
        String ymKey = String.valueOf(year);
        if (month < 10) {
            ymKey += "0" + month;
        } else {
            ymKey += String.valueOf(month);
        }
        String ymdKey = ymKey;
        if (day < 10) {
            ymdKey += "0" + day;
        } else {
            ymdKey += String.valueOf(day);
        }
        if (!isCameraCreated("queryRecordTimeSliceByDay", callBack)) {
            return;
        }
        final String dayKey = ymdKey;
        WeakThingBaseCallback weakThingBaseCallback = new WeakThingBaseCallback(this, new IPCThingP2PCamera$RecordFragmentsCallback(this, dayKey, callBack));
        int ret = thingCamera.getRecordFragmentsByDayV2(ymdKey, weakThingBaseCallback);
        L.i(TAG, mDevID + " queryRecordTimeSliceByDay ret =" + ret + "  supportPlaybackEncryption true");
    }

    /**
     * Adds a listener once. addIfAbsent uses equals, so registering the same listener twice keeps
     * one copy; null is ignored.
     */
    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        L.i(TAG, "registerP2PCameraListener");
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    //SDCard slice Listener
    private OperationDelegateCallBack mSlicePlayStartCallBack;

    /**
     * Replaces the single callback that receives {"videoType":n} whenever a playback
     * fragment-change event arrives.
     */
    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack callBack) {
        this.mSlicePlayStartCallBack = callBack;
    }

    /**
     * While a processor is set, captured talk audio goes only to it.
     */
    @Override
    public void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor) {
        mAudioProcessor = processor;
    }

    /**
     * Replaces the primary listener. Null is ignored and leaves the current listener in place, so
     * removeOnP2PCameraListener() is the way to clear it. A log entry is uploaded either way.
     */
    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        L.i(TAG, "registerOnP2PCameraListener ");
        if (listener != null) {
            mOnP2PCameraListener = listener;
        }
        StateServiceUtil.uploadCameraLog(0, "registerOnP2PCameraListener");
    }

    /**
     * Clears the primary listener. No other method in this class locks the instance, so
     * synchronized does not order this against them; the volatile field is what makes the cleared
     * value visible to callback threads.
     */
    @Override
    public synchronized void removeOnP2PCameraListener() {
        L.i(TAG, "removeOnP2PCameraListener ");
        mOnP2PCameraListener = null;
        StateServiceUtil.uploadCameraLog(0, "removeOnP2PCameraListener");
    }

    /**
     * Removes one extra listener; null is ignored.
     */
    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener listener) {
        L.i(TAG, "removeOnP2PCameraListener with listener");
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Drops the strong reference that addRef added for model.
     */
    @Override
    public void removeRef(Object model) {
        callbackBox.remove(model);
    }


    /**
     * Resumes playback synchronously. Both outcomes pass 10009 as the second callback argument,
     * and success also passes it as the text.
     */
    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        L.i(TAG, "resumePlayBack ...");
        if (!isCameraCreated("resumePlayBack", callBack)) {
            return;
        }
        int ret = thingCamera.resumePlayBack();
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " resumePlayBack ret =", ret, TAG);
        if (ret >= 0) {
            if (callBack != null) {
                callBack.onSuccess(sessionId, 10009, "10009");
            }
        } else {
            if (callBack != null) {
                callBack.onFailure(sessionId, 10009, ret);
            }
        }
        StateServiceUtil.uploadCameraLog(ret, "resumePlayback");
    }

    /**
     * Resumes an SD-card download, with the same reply mapping as pausePlayBackDownload.
     */
    @Override
    public void resumePlayBackDownload(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("resumePlayBackDownload", callBack)) {
            return;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.resumePlayBackDownload(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Resume success", TAG);
                    if (response != null) {
                        response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Resume failed", TAG);
                    if (response != null) {
                        response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "resumePlayBackDownload");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " resumePlayBackDownload ret...", ret, TAG);
        if (ret != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Resumes two-way video. A non-negative reply code is passed to startSendVideoTalkData as the
     * request id, and videoTalkRequestId is not updated; success requires that start to succeed.
     * With a null callBack the reply is only logged and sending is not started.
     */
    @Override
    public void resumeVideoTalk(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("resumeVideoTalk", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.resumeVideoTalk((s, errCode) -> {
            LogAppender.appendAndLog(new StringBuilder(), mDevID, " resumeVideoTalk callback:", errCode, TAG);
            if (callBack1 != null) {
                int result = errCode;
                if (errCode >= 0) {
                    result = thingCamera.startSendVideoTalkData(errCode);
                    if (result >= 0) {
                        callBack1.onSuccess(sessionId, 0, s);
                        return;
                    }
                }
                callBack1.onFailure(sessionId, 0, result);
            }
        });
        if (ret < 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " resumeVideoTalk  ret =", ret, TAG);
    }

    /**
     * Sends talk audio bytes to the device. onAudioRecordReceived calls it while talking, and
     * every call is logged.
     */
    @Override
    public void sendAudioTalkData(byte[] pcmData, int length) {
        L.i(TAG, " sendAudioTalkData " + mDid);
        if (!isCameraCreated("sendAudioTalkData")) {
            return;
        }
        thingCamera.sendAudioTalkData(pcmData, length);
    }

    /**
     * Maps effectMode 0 to 4 to effect settings. Mode 0 disables the effect; the others enable it
     * and set parameters, with gain and threshold starting at 1.0 and 1.2. Mode 1 sets gain 0.8,
     * mode 2 gain 0.65 with threshold 2.0, mode 3 keeps both defaults but sets bypass, and mode 4
     * sets gain 1.5. Any other value is logged and changes nothing.
     */
    @Override
    public void setAudioEffect(int effectMode) {
        L.i(TAG, "setAudioEffect " + effectMode);
        if (!isCameraCreated("setAudioEffect")) {
            return;
        }
        // mode 0 switches the effect off, the other modes tune its parameters
        boolean disableEffect = false;
        boolean bypass = false;
        float gain = 1.0f;
        float threshold = 1.2f;
        switch (effectMode) {
            case 0:
                disableEffect = true;
                break;
            case 1:
                gain = 0.8f;
                break;
            case 2:
                threshold = 2.0f;
                gain = 0.65f;
                break;
            case 3:
                bypass = true;
                break;
            case 4:
                gain = 1.5f;
                break;
            default:
                LogHelper.logWithIndex("setAudioEffect invalid type ", effectMode, TAG);
                return;
        }
        if (disableEffect) {
            thingCamera.enableAudioEffect(false);
        } else {
            thingCamera.enableAudioEffect(true);
            // The third and fifth arguments are the same fixed 1.0 and 1.5 for every mode.
            thingCamera.setAudioEffectParameters(bypass, gain, 1.0f, threshold, 1.5f);
        }
    }

    /**
     * Passes the feature text to the native camera; ignored without a camera.
     */
    @Override
    public void setDeviceFeatures(String deviceFeatures) {
        if (!isCameraCreated("setDeviceFeatures")) {
            return;
        }
        thingCamera.setDeviceFeatures(deviceFeatures);
    }

    @Override
    public void setEchoData(boolean isEcho) {
        isEchoData = isEcho;
    }

    /**
     * Turns IVA on or off in the native camera.
     */
    @Override
    public void setEnableIVA(boolean enable) {
        if (!isCameraCreated("setEnableIVA")) {
            return;
        }
        L.i(TAG, mDevID + " enableIVA ret = " + enable);
        thingCamera.enableIVA(enable);
    }

    @Override
    public void setHttpProxy(IHttpProxy proxy) {
    }

    /**
     * Sets the log path on the engine singleton, which every camera shares.
     */
    @Deprecated
    public void setLogPath(String logPath) {
        ThingCameraEngine.getInstance().setLogPath(logPath);
    }

    /**
     * Routes playback to the loudspeaker when enable is true and to the receiver otherwise.
     */
    @Override
    public void setLoudSpeakerStatus(boolean enable) {
        MiddlewareUtils.getContext();
        if (enable) {
            AudioRouteManager.changeToSpeaker();
        } else {
            AudioRouteManager.changeToReceiver();
        }
    }

    /**
     * Sets the device mute mode. A few handset models first get audio source 6 on the audio engine
     * builder. On a successful reply muteState takes the mode: mode 0 calls audioOpen and picks
     * the audio mode by talk state, while any other mode disposes the route unless talking and
     * calls audioClose. The callback gets the mode as text; the synchronous return is not checked.
     */
    @Override
    public void setMute(ICameraP2P.PLAYMODE playMode, final int mode, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("setMute", callBack)) {
            return;
        }
        //get device info
        String mManufacturer = Build.MANUFACTURER;
        String mProduct = Build.PRODUCT;
        String mModel = Build.MODEL;
        String deviceInfo = "(" + mManufacturer + ":" + mProduct + ":" + mModel + ")";
        L.i(TAG, "device info" + deviceInfo);

        // One model is matched by exact name and two by substring, so any model whose name
        // contains one of those texts is included.
        if (mModel.equals("Redmi K30") || mModel.contains("Pixel 4") || mModel.contains("Pixel 5")) {
            ThingAudioEngineManager.Builder().setAudioSource(6);
        }

        final int muteValue = mode;
        final OperationDelegateCallBack callBack1 = callBack;
        thingCamera.setMute(mode, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    // State changes only on a successful reply, so a failed call keeps the
                    // previous muteState.
                    muteState = muteValue;
                    StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" setMuteValue success ==="), muteValue, TAG);
                    if (muteValue == 0) {
                        audioOpen();
                        mIsAudioPlaying = true;
                        MiddlewareUtils.getContext();
                        AudioRouteManager.setAudioMode(mIsTalking ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
                    } else {
                        mIsAudioPlaying = false;
                        MiddlewareUtils.getContext();
                        if (!mIsTalking) {
                            AudioRouteManager.dispose();
                        } else {
                            AudioRouteManager.setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
                        }
                        audioClose();
                    }
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " setMuteValue success callback", TAG);
                    if (callBack1 != null) {
                        callBack1.onSuccess(sessionId, 0, String.valueOf(muteValue));
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " setMuteValue onFailure ", errCode, TAG);
                    if (callBack1 != null) {
                        callBack1.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "mute");
            }
        }));
    }


    /**
     * Sets playback speed; stopPlayBack also calls this with speed 1 and no callback. A non-zero
     * synchronous return fails the callback at once.
     */
    @Override
    public void setPlayBackSpeed(int speed, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("setPlayBackSpeed", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.setPlayBackSpeed(speed, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " setPlayBackSpeed success", TAG);
                    if (callBack1 != null) {
                        callBack1.onSuccess(sessionId, 0, s);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " setPlayBackSpeed onFailure ", errCode, TAG);
                    if (callBack1 != null) {
                        callBack1.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "setPlayBackSpeed");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " setPlayBackSpeed ret...", ret, TAG);
        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    @Deprecated
    public void setRecordMute(ICameraP2P.PLAYMODE playMode) {
    }


    @Override
    public void setSmartRectFeatures(String features) {
        if (!isCameraCreated("setSmartRectFeatures")) {
            return;
        }
        thingCamera.setSmartRectFeatures(features);
    }

    /**
     * Tests thingCamera directly instead of calling isCameraCreated, so a missing camera is
     * skipped without an error log.
     */
    @Override
    public void setSupportAov(boolean isAov) {
        if (null != thingCamera) {
            DpLogHelper.appendLog(new StringBuilder(), mDevID , " setSupportAov enter", TAG);
            thingCamera.isAOVDevice(isAov);
        }
    }

    /**
     * Requests a clarity. Success reports the requested definition as text, not a value read back
     * from the device. The synchronous return is only logged.
     */
    @Override
    public void setVideoClarity(final int definition, OperationDelegateCallBack callBack) {
        L.i(TAG, "setVideoClarity ...");
        if (!isCameraCreated("setVideoClarity", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;

        int ret = thingCamera.setVideoClarity(definition, new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String s, int errCode) {
                        if (errCode >= 0) {
                            StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" setVideoClarity success "), definition, TAG);
                            if (callBack1 != null) {
                                callBack1.onSuccess(sessionId, 0, String.valueOf(definition));
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " setVideoClarity onFailure ", errCode, TAG);
                            if (callBack1 != null) {
                                callBack1.onFailure(sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "setHD");
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " setVideoClarity ret = ", ret, TAG);
    }

    /**
     * Takes a snapshot to folderPath and fileName with rotation 0, saved to the album.
     */
    @Override
    public int snapshot(String folderPath, String fileName, Context mContext, OperationDelegateCallBack callBack) {
        IPCSnapshotConfig snapshotConfig = new IPCSnapshotConfig();
        snapshotConfig.setDictionary(folderPath);
        snapshotConfig.setFileName(fileName);
        snapshotConfig.setSaveToAlbum(true);
        snapshotConfig.setRotateMode(ThingCameraConstants.Rotation.Rotation_0.value());
        return snapshotWithConfig(mContext,  snapshotConfig,callBack);
    }


    /**
     * Delegates with Rotation_0.
     */
    @Override
    public int snapshot(String folderPath, Context mContext, ICameraP2P.PLAYMODE playmode, OperationDelegateCallBack callBack) {
        return snapshot(folderPath, mContext, playmode, ThingCameraConstants.Rotation.Rotation_0.value(), callBack);
    }

    /**
     * Builds a config with folder, album saving and rotateMode but no file name.
     * snapshotWithConfig therefore fails with -1310 unless IPCSnapshotConfig returns a non-empty
     * name by default.
     */
    @Override
    public int snapshot(String folderPath, Context mContext, ICameraP2P.PLAYMODE playmode, int rotateMode, OperationDelegateCallBack callBack) {
        IPCSnapshotConfig snapshotConfig = new IPCSnapshotConfig();
        snapshotConfig.setDictionary(folderPath);
        snapshotConfig.setSaveToAlbum(true);
        snapshotConfig.setRotateMode(rotateMode);
        return snapshotWithConfig(mContext,  snapshotConfig,callBack);
    }

    /**
     * Takes a snapshot described by snapshotConfig and returns the native result. A missing
     * directory or file name gives -1 with callback code -1310; a directory that cannot be created
     * gives -1 with -1330; both early failures report session 0. On success the callback gets the
     * saved path, or the media scanner's result when album saving is on.
     */
    @Override
    public int snapshotWithConfig(Context ctx, IPCSnapshotConfig snapshotConfig,OperationDelegateCallBack callBack) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID , " snapshotWithConfig ", TAG);
        if (!isCameraCreated("snapshotWithConfig", callBack)) {
            return -1;
        }
        String absoluteDirPath = snapshotConfig.getDictionary();
        String filePath = snapshotConfig.getFileName();
        if (TextUtils.isEmpty(absoluteDirPath) || TextUtils.isEmpty(filePath)) {
            L.e(TAG, "snapshot failed : absoluteFilePath or fileName is null");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
            }
            return -1;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        File dirFile = new File(absoluteDirPath);
        if (!dirFile.exists()) {
            boolean makeSuc = dirFile.mkdirs();
            if (!makeSuc) {
                L.e(TAG, "recordSnapshotPath create the directory fail, absoluteFilePath is " + absoluteDirPath);
                if (callBack != null) {
                    callBack.onFailure(0, 0, -1330);
                }
                return -1;
            }
        }

        // Contact the absolute path and file name
        if (!absoluteDirPath.endsWith("/")) {
            absoluteDirPath = absoluteDirPath.concat("/");
        }
        // Folder shots and file a.jpg become shots/a.jpg; a folder that already ends with / is
        // used as is.
        String absoluteImagePath = absoluteDirPath + filePath;
        final int rotateMode =  snapshotConfig.getRotateMode();
        ThingCameraConstants.Rotation rotate = ThingCameraConstants.Rotation.intToEnum(rotateMode);
        int ret = thingCamera.snapshot(absoluteImagePath, rotate);
        // When the native snapshot fails and rotateMode is 1, 2 or 3, ImageRotator.rotateImage is
        // tried on the same path and its result replaces ret.
        if (ret < 0 && rotateMode > 0 && rotateMode <= 3) {
            ret = ImageRotator.rotateImage(rotateMode, absoluteImagePath);
        }

        LogAppender.appendAndLog(new StringBuilder(), mDevID , " snapshot ret ", ret, TAG);
        if (ret >= 0) {
            String result = absoluteImagePath;
            if ( snapshotConfig.isSaveToAlbum()) {
                MediaScannerUtils mediaScannerUtils = new MediaScannerUtils(ctx);
                result = mediaScannerUtils.notifyAlbum(absoluteImagePath, "image/jpeg");
            }
            if (callBack1 != null) {
                callBack1.onSuccess(sessionId, 0, result);
            }

        } else {
            if (callBack1 != null) {
                callBack1.onFailure(sessionId, 0, ret);
            }
        }
        StateServiceUtil.uploadCameraLog(ret, "snapshot");
        return ret;
    }

    /**
     * Takes a snapshot with no callbacks or album saving and returns the native result, or -1
     * without a camera or with an empty folder or file. No separator is inserted: folder shots/
     * and file a give shots/a.jpg, while folder shots gives shotsa.jpg. folderPath must therefore
     * end with a separator.
     */
    @Override
    public int snapshotSilence(String folderPath, String fileName) {
        if (!isCameraCreated("snapshotSilence")) {
            return -1;
        }
        L.i(TAG, mDevID + " snapshotSilence ");
        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, mDevID + " snapshotSilence params error");
            return -1;
        }
        String filePath = folderPath + fileName;
        // .jpg is appended unless the joined path already ends with it.
        if (!filePath.endsWith(".jpg")) {
            filePath += ".jpg";
        }
        final int ret = thingCamera.snapshot(filePath, ThingCameraConstants.Rotation.Rotation_0);
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " snapshotSilence ret =", ret, TAG);
        StateServiceUtil.uploadCameraLog(ret, "snapshotSilence");
        return ret;
    }


    /**
     * Starts one-way talk. If talk parameters are not yet known, it requests them and fails with
     * -1363; a later call can succeed once that reply has arrived. On a successful reply
     * mIsTalking is set before audioOpenCapture, so capture starts in communication mode. The
     * synchronous return is only logged.
     */
    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID , " startAudioTalk start", TAG);
        if (!initAudioParams) {
            getAudioParams();
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, -1363);
            }
            return;
        }

        if (!isCameraCreated("startAudioTalk", callBack)) {
            return;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.startAudioTalk(new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " startAudioTalk onSuccess", TAG);
                            mIsTalking = true;
                            audioOpenCapture();
                            if (response != null) {
                                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, "");
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " startAudioTalk onFailure ", errCode, TAG);
                            mIsTalking = false;
                            if (response != null) {
                                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "talk");
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startAudioTalk ret = ", ret, TAG);
    }


    /**
     * Downloads album files from the device. onResponse reports acceptance to responseCallBack and
     * onProgress forwards the overall position. onDownloadFileProgress and onDownloadFileFinished
     * forward per-file position and per-file result with index and code; onFinished does nothing.
     * Each forward passes the inner callback itself as the last argument. A non-zero synchronous
     * return fails responseCallBack at once.
     */
    @Override
    public void startDownloadAlbumFile(String pathUrl, String fileName, String localDictionary, boolean isSaveToAlbum, OperationDelegateCallBack responseCallBack, ProgressCallBack progressCallBack, FileDownLoadProgressCallBack fileProgressCallBack, FileDownloadFinishCallBack finishCallBack) {
        if (!isCameraCreated("startDownloadAlbumFile", responseCallBack)) {
            return;
        }
        final OperationDelegateCallBack response = responseCallBack;
        final ProgressCallBack progress = progressCallBack;
        final FileDownLoadProgressCallBack fileProgress = fileProgressCallBack;
        final FileDownloadFinishCallBack fileFinish = finishCallBack;
        int ret = thingCamera.startDownloadAlbumFile(pathUrl, fileName, localDictionary, isSaveToAlbum, new WeakFileDownloadCallback(this, new ThingFileDownloadCallback() {
                    @Override
                    public void onDownloadFileFinished(String s, int i, int j) {
                        LogAppender.appendAndLog(new StringBuilder()
                                .append(mDevID)
                                .append(" startDownloadAlbumFile finish falied, index: ")
                                .append(i)
                                .append(", filename: "), s, ", errCode: ", j, TAG);
                        if (fileFinish != null) {
                            fileFinish.onFinished(IPCThingP2PCamera.this.sessionId, 0, s, i, j, this);
                        }
                    }

                    @Override
                    public void onDownloadFileProgress(String s, int i, int j) {
                        L.i(TAG, new StringBuilder()
                                .append(mDevID)
                                .append(" startDownloadAlbumFile file progress, pos: ")
                                .append(i)
                                .append(", filename: ")
                                .append(s)
                                .toString());
                        if (fileProgress != null) {
                            fileProgress.onProgress(IPCThingP2PCamera.this.sessionId, 0, i, s, this);
                        }
                    }

                    @Override
                    public void onProgress(int pos, int errCode) {
                        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startDownloadAlbumFile progress, pos: ", pos, TAG);
                        if (progress != null) {
                            progress.onProgress(IPCThingP2PCamera.this.sessionId, 0, pos, this);
                        }
                    }

                    @Override
                    public void onFinished(String s, int i) {

                    }

                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " startDownloadAlbumFile operation suc", TAG);
                            if (response != null) {
                                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                            }
                        } else {
                            LogAppender.appendAndLog(new StringBuilder(), mDevID , " startDownloadAlbumFile operation falied ", errCode, TAG);
                            if (response != null) {
                                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startDownloadAlbumFile ret: ", ret, TAG);
        if (ret != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Starts SD-card playback, resetting curr so the first frame is flagged. With encryption true,
     * mode is not sent: the start and end of the first entry in the fragments array of
     * jsonTimeFragments go to startPlayBackV2. That entry must exist with integer start and end,
     * or an exception propagates out of this method. Otherwise the JSON and mode go to
     * startPlayBack.
     */
    @Override
    public void startPlayBack(int playTime, int mode, String jsonTimeFragments, boolean encryption, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" startPlayBack ...  playTime=")
                .append(playTime)
                .append("  mode=")
                .append(mode)
                .append(" jsonTimeFragments=")
                .append(jsonTimeFragments)
                .append(" encryption=")
                .append(encryption)
                .toString());
        sendCameraLinkLog("app_playback_start", 2, "");
        sendCameraLinkLog("app_playback_mode", 2, "" + mode);
        if (!isCameraCreated("startPlayBack", callBack)) {
            sendCameraLinkLog("app_playback_fail", 4, "-1360");
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        final OperationDelegateCallBack callBack2 = finishCallBack;
        curr = 0;
        WeakThingCallback playbackCallback = new WeakThingCallback(this, new ThingFinishableCallback() {
            @Override
            public void onEvent(int eventType, int eventTime, int videoType, String s) {
                // Fragment-change events reach the slice callback as {"videoType":n}; other events
                // are ignored.
                if (eventType == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value() && mSlicePlayStartCallBack != null) {
                    L.i(TAG, new StringBuilder()
                            .append(mDevID)
                            .append(" startPlayBack onEvent eventType:")
                            .append(eventType)
                            .append("videoType:")
                            .append(videoType)
                            .toString());
                    JSONObject object = new JSONObject();
                    object.put("videoType", videoType);
                    mSlicePlayStartCallBack.onSuccess(sessionId, 0, object.toJSONString());
                }
            }

            @Override
            public void onFinished(String str, int errCode) {
                // Completion code 1 is reported as the text FragmentEnd; any other non-negative
                // code passes the reply text through.
                if (errCode >= 0) {
                    StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" finishPlayBack success ").append(str).append(":"), errCode, TAG);
                    if (callBack2 != null) {
                        if (errCode == 1) {
                            sendCameraLinkLog("app_playback_fragment_over", 2, "");
                            callBack2.onSuccess(IPCThingP2PCamera.this.sessionId, 0, "FragmentEnd");
                        } else {
                            sendCameraLinkLog("app_playback_sdk_over", 2, "");
                            callBack2.onSuccess(IPCThingP2PCamera.this.sessionId, 0, str);
                        }
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " finishPlayBack onFailure ", errCode, TAG);
                    if (callBack2 != null) {
                        callBack2.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "finishPlayBack");
            }

            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, new StringBuilder()
                            .append(mDevID)
                            .append(" startPlayBack success errCode :")
                            .append(errCode)
                            .append(" msg:")
                            .append(s)
                            .toString());
                    sendCameraLinkLog("app_playback_success", 2, "");
                    if (callBack1 != null) {
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBack onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_fail", 4, "" + errCode);
                    if (callBack1 != null) {
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBack");
            }
        });
        int ret;
        if (encryption) {
            // encrypted playback is started with the first fragment's time range
            JSONObject fragment = JSON.parseObject(jsonTimeFragments, JSONObject.class).getJSONArray("fragments").getJSONObject(0);
            int startTime = fragment.getInteger("start");
            int endTime = fragment.getInteger("end");
            ret = thingCamera.startPlayBackV2(startTime, endTime, playTime, playbackCallback);
        } else {
            ret = thingCamera.startPlayBack(playTime, mode, jsonTimeFragments, playbackCallback);
        }
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBack ret =", ret, TAG);
        // Only a negative synchronous return fails callBack at once; positive returns are treated
        // as accepted.
        if (ret < 0) {
            sendCameraLinkLog("app_playback_fail", 4, "" + ret);
            if (callBack1 != null) {
                callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
    }

    /**
     * Starts unencrypted SD-card playback of the range startTime to stopTime from playTime.
     * Replies, events and completion are handled as in the fragment-based form.
     */
    @Override
    public void startPlayBack(int startTime, int stopTime, int playTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" startPlayBack ...startTime=")
                .append(startTime)
                .append(" stopTime=")
                .append(stopTime)
                .append(" playTime=")
                .append(playTime)
                .toString());
        sendCameraLinkLog("app_playback_start", 2, "");
        if (!isCameraCreated("startPlayBack", callBack)) {
            sendCameraLinkLog("app_playback_fail", 4, "-1360");
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        final OperationDelegateCallBack callBack2 = finishCallBack;
        curr = 0;
        int ret = thingCamera.startPlayBack(startTime, stopTime, playTime, new WeakThingCallback(this, new ThingFinishableCallback() {
            @Override
            public void onEvent(int eventType, int eventTime, int videoType, String s) {

                if (eventType == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value()) {
                    StringLogger.appendAndLog(new StringBuilder()
                            .append(mDevID)
                            .append(" startPlayBack onEvent eventType:")
                            .append(eventType)
                            .append("videoType:"), videoType, TAG);
                    if (mSlicePlayStartCallBack != null) {
                        JSONObject object = new JSONObject();
                        object.put("videoType", videoType);
                        mSlicePlayStartCallBack.onSuccess(sessionId, 0, object.toJSONString());
                    }
                }

            }

            @Override
            public void onFinished(String str, int errCode) {
                if (errCode >= 0) {
                    StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" finishPlayBack success ").append(str).append(" errCode:"), errCode, TAG);
                    if (callBack2 != null) {
                        if (errCode == 1) {
                            sendCameraLinkLog("app_playback_fragment_over", 2, "");
                            callBack2.onSuccess(IPCThingP2PCamera.this.sessionId, 0, "FragmentEnd");
                        } else {
                            sendCameraLinkLog("app_playback_sdk_over", 2, "");
                            callBack2.onSuccess(IPCThingP2PCamera.this.sessionId, 0, str);
                        }
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " finishPlayBack onFailure ", errCode, TAG);
                    if (callBack2 != null) {
                        callBack2.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "finishPlayBack");
            }

            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, new StringBuilder()
                            .append(mDevID)
                            .append(" startPlayBack success errCode:")
                            .append(errCode)
                            .append(" msg:")
                            .append(s)
                            .toString());
                    sendCameraLinkLog("app_playback_success", 2, "");
                    if (callBack1 != null) {
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBack onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_fail", 4, "" + errCode);
                    if (callBack1 != null) {
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBack");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBack ret =", ret, TAG);
        if (ret < 0) {
            sendCameraLinkLog("app_playback_fail", 4, "" + ret);
            if (callBack1 != null) {
                callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
    }

    /**
     * Downloads the recording between recordFrom and recordTo as an MP4 with a JPEG thumbnail.
     * Path checks run before the camera check: empty path parts fail with -1310 and an uncreatable
     * directory with -1330, both with session 0. Names are normalised, so dir out and file clip
     * give out/clip.mp4 and clip.jpg. onResponse reports the request, onProgress the progress, and
     * onFinished success returns the full MP4 path.
     */
    @Override
    public void startPlayBackDownload(int recordFrom, int recordTo, String dirPath, String fileName, OperationDelegateCallBack callBack, ProgressCallBack progressCallBack, OperationDelegateCallBack finishCallBack) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" SD Card DownLoad startTime:")
                .append(recordFrom)
                .append(", stopTime:")
                .append(recordTo)
                .append(", path:")
                .append(dirPath)
                .append("_")
                .append(fileName)
                .toString());

        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "startPlayBackDownload failed : folderPath or fileName is null");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
            }
            return;
        }
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            boolean makeSuc = dirFile.mkdirs();
            if (!makeSuc) {
                L.e(TAG, "startPlayBackDownload failed : create File");
                if (callBack != null) {
                    callBack.onFailure(0, 0, -1330);
                }
                return;
            }
        }
        // Filename contains the suffix
        String fileNameMP4 = fileName;
        if (!fileNameMP4.endsWith(".mp4")) {
            fileNameMP4 = fileNameMP4.concat(".mp4");
        }

        String folderPath = dirPath;
        if (!folderPath.endsWith("/")) {
            folderPath = folderPath.concat("/");
        }

        // Every .mp4 in the name is replaced, so the thumbnail shares the video's base name.
        String fileNameImage = fileNameMP4.replace(".mp4", ".jpg");

        final String filePath = folderPath + fileNameMP4;
        if (!isCameraCreated("startPlayBackDownload", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        final ProgressCallBack progressCallBack1 = progressCallBack;
        final OperationDelegateCallBack callBack2 = finishCallBack;
        ThingProgressiveCallback progressiveCallback = new ThingProgressiveCallback() {
            @Override
            public void onResponse(String retCode, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad success....", TAG);
                    if (callBack1 != null) {
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, retCode);
                    }
                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad failed....", TAG);
                    if (callBack1 != null) {
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBackDownload");
            }

            @Override
            public void onProgress(int progress, int errCode) {
                LogAppender.appendAndLog(new StringBuilder(), mDevID , " SD Card DownLoad progress ", progress, TAG);
                if (progressCallBack1 != null) {
                    progressCallBack1.onProgress(IPCThingP2PCamera.this.sessionId, 0, progress, this);
                }
            }

            @Override
            public void onFinished(String retCode, int errCode) {
                LogAppender.appendAndLog(new StringBuilder(), mDevID , " SD Card DownLoad finished ", errCode, TAG);
                if (callBack2 != null) {
                    if (errCode >= 0) {
                        //A successful message is returned to present the file path
                        callBack2.onSuccess(sessionId, 0, filePath);
                    } else {
                        callBack2.onFailure(sessionId, 0, errCode);
                    }
                }
                // The completion upload always carries code 0, whatever errCode was.
                StateServiceUtil.uploadCameraLog(0, "startPlayBackDownloadFinish");
            }
        };

        WeakProgressiveCallback weakProgressiveCallback = new WeakProgressiveCallback(this, progressiveCallback);

        int ret = thingCamera.startPlayBackDownload(recordFrom, recordTo, folderPath, fileNameMP4, fileNameImage, ThingCameraConstants.Rotation.Rotation_0, weakProgressiveCallback);
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBackDownload ret...", ret, TAG);
        if (ret != 0 && callBack1 != null) {
            callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Same steps as startPlayBackDownload, but calls startPlayBackDownloadV2 for encrypted
     * recordings.
     */
    @Override
    public void startPlayBackDownloadWithEncryption(int recordFrom, int recordTo, String dirPath, String fileName, OperationDelegateCallBack callBack, final ProgressCallBack progressCallBack, OperationDelegateCallBack finishCallBack) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" SD Card DownLoad startTime:")
                .append(recordFrom)
                .append(", stopTime:")
                .append(recordTo)
                .append(", path:")
                .append(dirPath)
                .append("_")
                .append(fileName)
                .toString());

        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "startPlayBackDownloadWithEncryption failed : folderPath or fileName is null");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
            }
            return;
        }
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            boolean makeSuc = dirFile.mkdirs();
            if (!makeSuc) {
                L.e(TAG, "startPlayBackDownloadWithEncryption failed : create File");
                if (callBack != null) {
                    callBack.onFailure(0, 0, -1330);
                }
                return;
            }
        }
        // Filename contains the suffix
        String fileNameMP4 = fileName;
        if (!fileNameMP4.endsWith(".mp4")) {
            fileNameMP4 = fileNameMP4.concat(".mp4");
        }

        String folderPath = dirPath;
        if (!folderPath.endsWith("/")) {
            folderPath = folderPath.concat("/");
        }

        String fileNameImage = fileNameMP4.replace(".mp4", ".jpg");

        final String filePath = folderPath + fileNameMP4;
        if (!isCameraCreated("startPlayBackDownload", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        final OperationDelegateCallBack callBack2 = finishCallBack;
        ThingProgressiveCallback progressiveCallback = new ThingProgressiveCallback() {
            @Override
            public void onResponse(String retCode, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad success....", TAG);
                    if (callBack1 != null) {
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, retCode);
                    }
                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad failed....", TAG);
                    if (callBack1 != null) {
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBackDownload");
            }

            @Override
            public void onProgress(int progress, int errCode) {
                LogAppender.appendAndLog(new StringBuilder(), mDevID , " SD Card DownLoad progress ", progress, TAG);
                if (progressCallBack != null) {
                    progressCallBack.onProgress(IPCThingP2PCamera.this.sessionId, 0, progress, this);
                }
            }

            @Override
            public void onFinished(String retCode, int errCode) {
                LogAppender.appendAndLog(new StringBuilder(), mDevID , " SD Card DownLoad finished ", errCode, TAG);
                if (callBack2 != null) {
                    if (errCode >= 0) {
                        //A successful message is returned to present the file path
                        callBack2.onSuccess(sessionId, 0, filePath);
                    } else {
                        callBack2.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(0, "startPlayBackDownloadFinish");
            }
        };

        WeakProgressiveCallback weakProgressiveCallback = new WeakProgressiveCallback(this, progressiveCallback);

        int ret = thingCamera.startPlayBackDownloadV2(recordFrom, recordTo, folderPath, fileNameMP4, fileNameImage, ThingCameraConstants.Rotation.Rotation_0, weakProgressiveCallback);
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBackDownloadWithEncryption ret...", ret, TAG);
        if (ret != 0 && callBack1 != null) {
            callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }

    /**
     * Time-range playback of encrypted recordings through startPlayBackV2; handling matches the
     * other startPlayBack forms.
     */
    @Override
    public void startPlayBackWithEncryption(int startTime, int stopTime, int playTime, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" startPlayBackWithEncryption ...startTime=")
                .append(startTime)
                .append(" stopTime=")
                .append(stopTime)
                .append(" playTime=")
                .append(playTime)
                .toString());
        sendCameraLinkLog("app_playback_start", 2, "");
        if (!isCameraCreated("startPlayBackWithEncryption", callBack)) {
            sendCameraLinkLog("app_playback_fail", 4, "-1360");
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        final OperationDelegateCallBack callBack2 = finishCallBack;
        curr = 0;
        int ret = thingCamera.startPlayBackV2(startTime, stopTime, playTime, new WeakThingCallback(this, new ThingFinishableCallback() {
            @Override
            public void onEvent(int eventType, int eventTime, int videoType, String s) {

                if (eventType == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value() && mSlicePlayStartCallBack != null) {
                    L.i(TAG, new StringBuilder()
                            .append(mDevID)
                            .append(" startPlayBack onEvent eventType:")
                            .append(eventType)
                            .append("videoType:")
                            .append(videoType)
                            .toString());
                    JSONObject object = new JSONObject();
                    object.put("videoType", videoType);
                    mSlicePlayStartCallBack.onSuccess(sessionId, 0, object.toJSONString());
                }

            }

            @Override
            public void onFinished(String str, int errCode) {
                if (errCode >= 0) {
                    StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" finishPlayBack success ").append(str).append(" errCode:"), errCode, TAG);
                    if (callBack2 != null) {
                        if (errCode == 1) {
                            sendCameraLinkLog("app_playback_fragment_over", 2, "");
                            callBack2.onSuccess(IPCThingP2PCamera.this.sessionId, 0, "FragmentEnd");
                        } else {
                            sendCameraLinkLog("app_playback_sdk_over", 2, "");
                            callBack2.onSuccess(IPCThingP2PCamera.this.sessionId, 0, str);
                        }
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " finishPlayBack onFailure ", errCode, TAG);
                    if (callBack2 != null) {
                        callBack2.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "finishPlayBack");
            }

            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, new StringBuilder()
                            .append(mDevID)
                            .append(" startPlayBack success errCode：")
                            .append(errCode)
                            .append(" msg:")
                            .append(s)
                            .toString());
                    sendCameraLinkLog("app_playback_success", 2, "");
                    if (callBack1 != null) {
                        callBack1.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBack onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_fail", 4, "" + errCode);
                    if (callBack1 != null) {
                        callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBack");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPlayBackWithEncryption ret =", ret, TAG);
        if (ret < 0) {
            sendCameraLinkLog("app_playback_fail", 4, "" + ret);
            if (callBack1 != null) {
                callBack1.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
    }

    /**
     * Starts preview at HD clarity.
     */
    @Override
    public void startPreview(OperationDelegateCallBack callBack) {

        startPreview(ThingCameraConstants.VideoClarityMode.THING_CLARITY_HD.value(), callBack);
    }


    /**
     * Starts live preview at the given clarity. A camera without a session is only logged as -1362
     * and the native call is still made; only a missing camera stops it, with -1360. A negative
     * synchronous return fails the callback at once.
     */
    @Override
    public void startPreview(int definition, final OperationDelegateCallBack callBack) {
        ThingCameraL.i(TAG,  mDevID + " startPreview ..." + definition);
        sendCameraLinkLog("app_preview_start", 2, "");
        if (!isConnecting()) {
            DpLogHelper.appendLog(new StringBuilder(), mDevID , " no need preview", TAG);
            sendCameraLinkLog("app_preview_fail", 4, "-1362");
        }
        curr = 0;
        StateServiceUtil.uploadCameraLog(0, "preview");
        if (!isCameraCreated("startPreview", callBack)) {
            sendCameraLinkLog("app_preview_fail", 4, "-1360");
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.startPreview(definition, new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            ThingCameraL.i(TAG, mDevID + " startPreview ... " + "onSuccess");
                            sendCameraLinkLog("app_preview_success", 2, "");
                            if (callBack1 != null) {
                                callBack1.onSuccess(sessionId, 0, jsonStr);
                            }
                        } else {
                            ThingCameraL.i(TAG, mDevID + " startPreview ... " + "onFailure" + ", errCode: " + errCode + ", sessionId: " + sessionId);
                            sendCameraLinkLog("app_preview_fail", 4, "" + errCode);
                            if (callBack1 != null) {
                                callBack1.onFailure(sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "preview");
                    }
                }
        ));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startPreview ret = ", ret, TAG);
        if (ret < 0) {
            sendCameraLinkLog("app_preview_fail", 4, "" + ret);
            if (callBack1 != null) {
                callBack1.onFailure(sessionId, 0, ret);
            }
        }
    }


    /**
     * Records with rotation 0.
     */
    @Override
    public int startRecordLocalMp4(String dirPath, String fileName, Context mContext, OperationDelegateCallBack callBack) {
        return startRecordLocalMp4(dirPath, fileName, mContext, 0, callBack);
    }

    /**
     * Starts a local MP4 recording and returns the native result, or -1 on early failure. After
     * the camera and path checks (-1310 for empty parts, -1330 for an uncreatable directory), the
     * file gets a .mp4 suffix and a .jpg thumbnail name. An invalid rotation falls back to
     * Rotation_0 with a log. Success stores both paths, sets mIsRecording and reports the
     * thumbnail path.
     */
    @Override
    public int startRecordLocalMp4(String dirPath, String fileName, Context mContext, int rotateOrientation, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("startRecordLocalMp4", callBack)) {
            return -1;
        }
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "startRecordLocalMp4 failed : folderPath or fileName is null");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
            }
            return -1;
        }

        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            boolean makeSuc = dirFile.mkdirs();
            if (!makeSuc) {
                L.e(TAG, "recordPath create the directory fail, videoPath is " + videoPath);
                if (callBack != null) {
                    callBack.onFailure(0, 0, -1330);
                }
                return -1;
            }
        }

        // Filename contains the suffix
        String tmepFileName = fileName;
        if (!tmepFileName.endsWith(".mp4")) {
            tmepFileName = tmepFileName.concat(".mp4");
        }

        // Contact the absolute path and file name
        String folderPath = dirPath;
        if (!folderPath.endsWith("/")) {
            folderPath = folderPath.concat("/");
        }

        String thumName = tmepFileName.replace(".mp4", ".jpg");
        //default rotate degree of record is 0
        int rotate = ThingCameraConstants.Rotation.Rotation_0.value();
        if (isCorrectOfRotateAngle(rotateOrientation)) {
            rotate = rotateOrientation;
        } else {
            L.e(TAG, "record rotateMode is error");
        }
        int ret = thingCamera.startRecordLocalMp4(folderPath, tmepFileName, thumName, rotate);
        if (ret >= 0) {
            DpLogHelper.appendLog(new StringBuilder(), mDevID , " startRecordLocalMp4 success", TAG);
            mIsRecording = true;
            thumbPath = folderPath + thumName;
            videoPath = folderPath + tmepFileName;

            if (callBack != null) {
                callBack.onSuccess(sessionId, 0, thumbPath);
            }
        } else {
            LogAppender.appendAndLog(new StringBuilder(), mDevID , " startRecordLocalMp4 failure ", ret, TAG);
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, ret);
            }
        }
        StateServiceUtil.uploadCameraLog(ret, "record");
        return ret;
    }

    @Override
    public int startRecordLocalMp4WithoutAudio(String dirPath, String fileName, Context mContext) {
        return 0;
    }

    /**
     * filePath is used as the directory and label as the file name, with no Context.
     */
    @Override
    public int startRecordWithFilePath(String filePath, String label, OperationDelegateCallBack callBack) {
        return startRecordLocalMp4(filePath, label, null, callBack);
    }


    /**
     * Starts local video capture for two-way video. Returns -1360 without a camera, otherwise the
     * native result.
     */
    @Override
    @MainThread
    public int startVideoCapture(int width, int height, int fps) {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" startVideoCapture width= ")
                .append(width)
                .append(" height= ")
                .append(height)
                .append(" frameRate=")
                .append(fps)
                .toString());
        if (!isCameraCreated("startVideoCapture")) {
            return -1360;
        }
        int ret = thingCamera.startVideoCapture(width, height, fps);
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startVideoCapture ret =", ret, TAG);
        return ret;
    }

    /**
     * Starts two-way video. A non-negative synchronous return is stored as videoTalkRequestId; a
     * negative one fails callBack. A non-negative reply replaces that id and starts sending local
     * video with it, and success is reported only if sending starts. With a null callBack the
     * reply is only logged, so neither step happens.
     */
    @Override
    public void startVideoTalk(OperationDelegateCallBack callBack) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID , " startVideoTalk ", TAG);
        if (!isCameraCreated("startVideoTalk", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.startVideoTalk(new WeakThingBaseCallback(this, (s, i) -> {
            LogAppender.appendAndLog(new StringBuilder(), mDevID , " startVideoTalk callback =", i, TAG);
            if (callBack1 != null) {
                int result = i;
                if (i >= 0) {
                    videoTalkRequestId = i;
                    StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" startSendVideoTalkData :"), videoTalkRequestId, TAG);
                    result = thingCamera.startSendVideoTalkData(videoTalkRequestId);
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " startSendVideoTalkData result:", result, TAG);
                    if (result >= 0) {
                        callBack1.onSuccess(sessionId, 0, s);
                        return;
                    }
                }
                callBack1.onFailure(sessionId, 0, result);
            }
        }));
        if (ret < 0) {
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, ret);
            }
        } else {
            videoTalkRequestId = ret;
        }
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " startVideoTalk  ret =", ret, TAG);
    }

    /**
     * Stops one-way talk synchronously and returns the native result. On success mIsTalking is
     * cleared, and the audio route is disposed when muteState is 1 or set to MODE_NORMAL
     * otherwise. Capture is stopped in every case once a camera exists.
     */
    @Override
    public int stopAudioTalk(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("stopAudioTalk", callBack)) {
            return -1;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.stopAudioTalk();
        if (ret >= 0) {
            DpLogHelper.appendLog(new StringBuilder(), mDevID , " stopAudioTalk onSuccess", TAG);
            mIsTalking = false;
            int preview_muteStatus = getMute(ICameraP2P.PLAYMODE.LIVE);
            MiddlewareUtils.getContext();
            boolean isMute = preview_muteStatus == 1;
            if (isMute) {
                AudioRouteManager.dispose();
            } else {
                AudioRouteManager.setAudioMode(AudioManager.MODE_NORMAL);
            }
            if (response != null) {
                response.onSuccess(sessionId, 0, "");
            }
        } else {
            LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopAudioTalk onFailure ", ret, TAG);
            if (response != null) {
                response.onFailure(sessionId, 0, ret);
            }
        }
        audioCloseCapature();
        StateServiceUtil.uploadCameraLog(ret, "stopTalk");
        return ret;
    }

    /**
     * Stops playback after resetting the speed to 1; that reset's outcome is not reported. A
     * non-zero synchronous return fails callBack with -1 as the second argument and uploads a log,
     * while the reply path uses 0.
     */
    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID , " stopPlayback ...", TAG);
        sendCameraLinkLog("app_playback_stop", 2, "");
        if (!isCameraCreated("stopPlayBack", callBack)) {
            return;
        }
        setPlayBackSpeed(1, null);
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.stopPlayBack(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " stopPlayback onSuccess", TAG);
                    if (callBack1 != null) {
                        callBack1.onSuccess(sessionId, 0, s);
                    }
                } else {
                    LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopPlayback onFailure ", errCode, TAG);
                    if (callBack1 != null) {
                        callBack1.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "stopPlayback");
            }
        }));

        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, -1, ret);
            L.i(TAG, mDevID + " ret != 0, onFailure");
            StateServiceUtil.uploadCameraLog(ret, "stopPlayback");
        }
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopPlayback ret =", ret, TAG);

    }

    /**
     * Stops an SD-card download, with the same reply mapping as pause and resume.
     */
    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("stopPlayBackDownload", callBack)) {
            return;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.stopPlayBackDownload(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Stop succeeded", TAG);
                    if (response != null) {
                        response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, s);
                    }
                } else {
                    DpLogHelper.appendLog(new StringBuilder(), mDevID , " SD Card DownLoad Stop failed", TAG);
                    if (response != null) {
                        response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "stopPlayBackDownload");
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopPlayBackDownload ret...", ret, TAG);
        if (ret != 0 && response != null) {
            response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
        }
    }


    /**
     * Stops preview and returns the synchronous result without passing it to callBack; the reply
     * alone decides success or failure.
     */
    @Override
    public int stopPreview(OperationDelegateCallBack callBack) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID , " stopPreview ...", TAG);
        if (!isCameraCreated("stopPreview", callBack)) {
            return -1;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.stopPreview(new WeakThingBaseCallback(this, new ThingBaseCallback() {
                    @Override
                    public void onResponse(String jsonStr, int errCode) {
                        if (errCode >= 0) {
                            DpLogHelper.appendLog(new StringBuilder(), mDevID , " stopPlay onSuccess", TAG);
                            if (response != null) {
                                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, jsonStr);
                            }
                        } else {
                            L.i(TAG, new StringBuilder()
                                    .append(mDevID)
                                    .append(" stopPlay onFailure")
                                    .append(", sessionId: ")
                                    .append(IPCThingP2PCamera.this.sessionId)
                                    .append(", errCode: ")
                                    .append(errCode)
                                    .toString());
                            if (response != null) {
                                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, errCode);
                            }
                        }
                        StateServiceUtil.uploadCameraLog(errCode, "stopPreview");
                    }
                }
        ));
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" stopPreview ret =")
                .append(ret)
                .toString());
        sendCameraLinkLog("app_preview_stop", 2, "" + ret);
        return ret;
    }


    /**
     * Stops the recording and returns the native result. Success reports the stored video path.
     * Recording state and both paths are cleared whatever the result.
     */
    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("stopRecordLocalMp4", callBack)) {
            return -1;
        }
        final OperationDelegateCallBack response = callBack;
        int ret = thingCamera.stopRecordLocalMp4();
        if (ret >= 0) {
            DpLogHelper.appendLog(new StringBuilder(), mDevID , " stopRecordLocalMp4 success", TAG);
            if (response != null) {
                response.onSuccess(IPCThingP2PCamera.this.sessionId, 0, videoPath);
            }
        } else {
            LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopRecordLocalMp4 failure ", ret, TAG);
            if (response != null) {
                response.onFailure(IPCThingP2PCamera.this.sessionId, 0, ret);
            }
        }
        mIsRecording = false;
        thumbPath = null;
        videoPath = null;
        StateServiceUtil.uploadCameraLog(ret, "stopRecord");
        return ret;
    }

    /**
     * Stops local video capture; returns -1360 without a camera.
     */
    @Override
    public int stopVideoCapture() {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" stopVideoCapture")
                .toString());
        if (!isCameraCreated("stopVideoCapture")) {
            return -1360;
        }
        return thingCamera.stopVideoCapture();
    }

    /**
     * Stops sending local video, then stops two-way video. Both steps always run, and
     * videoTalkRequestId is cleared. Success needs both results non-negative; failure reports the
     * stopVideoTalk result.
     */
    @Override
    public void stopVideoTalk(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("stopVideoTalk", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        final String devId = mDevID;
        DpLogHelper.appendLog(new StringBuilder(), devId , " stopSendVideoTalkData ", TAG);
        int result = thingCamera.stopSendVideoTalkData();
        DpLogHelper.appendLog(new StringBuilder(), devId , " stopVideoTalk ", TAG);
        int ret = thingCamera.stopVideoTalk();
        videoTalkRequestId = -1;
        if (callBack1 != null) {
            if (ret >= 0 && result >= 0) {
                callBack1.onSuccess(sessionId, 0, "" + ret);
            } else {
                callBack1.onFailure(sessionId, 0, ret);
            }
        }
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " stopVideoTalk  ret =", ret, TAG);
    }

    /**
     * Switch camera
     *
     * @return int
     */
    @Override
    @MainThread
    public int switchCamera() {
        L.i(TAG, new StringBuilder()
                .append(mDevID)
                .append(" switchCamera")
                .toString());
        // -1360 is returned directly because this method has no callback.
        if (!isCameraCreated("switchCamera")) {
            return -1360;
        }
        return thingCamera.switchCamera();
    }

    /**
     * Switches the stream channel. The reply maps to success with its JSON or to failure, and a
     * non-zero synchronous return fails callBack at once.
     */
    @Override
    public void switchChannel(int channelType, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("switchChannel", callBack)) {
            return;
        }
        final OperationDelegateCallBack callBack1 = callBack;
        int ret = thingCamera.switchChannel(channelType, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String jsonString, int code) {
                LogAppender.appendAndLog(new StringBuilder(), mDevID , " switchChannel response ", code, TAG);
                if (callBack1 != null) {
                    if (code >= 0) {
                        callBack1.onSuccess(sessionId, 0, jsonString);
                    } else {
                        callBack1.onFailure(sessionId, 0, code);
                    }
                }
            }
        }));
        LogAppender.appendAndLog(new StringBuilder(), mDevID , " switchChannel ret: ", ret, TAG);
        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }

    }

    /**
     * Clears the session id set by linkToNvr; no native call is made.
     */
    @Override
    public void unLinkToNvr() {
        L.i(TAG, "unLinkToNvr");

        sessionId = -1;
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
        this.mSlicePlayStartCallBack = null;
    }

    @Override
    public void unregisterSpeakerEchoProcessor() {
        mAudioProcessor = null;
    }

    /**
     * Deprecated host-based connect that only fails with -9999.
     */
    @Override
    @Deprecated
    public void connect(OperationDelegateCallBack callBack, String... host) {
        L.e(TAG, "this connect is Deprecated.");
        if (callBack != null) {
            callBack.onFailure(sessionId, 0, -9999);
        }
    }

    /**
     * Deprecated form that only fails with -9999; the ConfigCameraBean form does the work.
     */
    @Override
    @Deprecated
    public void createDevice(OperationDelegateCallBack callBack, int p2pType, String... initstring) {
        L.e(TAG, "this createDevice is Deprecated.");
        if (callBack != null) {
            callBack.onFailure(sessionId, 0, -9999);
        }
    }

    /**
     * Binds this object to a device. It copies ids from configCameraBean, reads the product id and
     * runs initNativeOnce. It then creates the native camera with a CameraEventListener that
     * routes native callbacks back here, and records the device id and camera in CameraRecycler. A
     * null bean fails with -1360; success is reported with session 0.
     */
    @Override
    public void createDevice(OperationDelegateCallBack callBack, ConfigCameraBean configCameraBean) {
        mBean = configCameraBean;
        if (null == mBean) {
            L.e(TAG, "createDevice configCameraBean is null.");
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, -1360);
            }
            return;
        }
        mDid = mBean.getP2pId();
        mDevID = mBean.getDevId();
        mInitString = mBean.getInitString();
        mP2PType = mBean.getP2pType();
        localId = mBean.getLocalId();
        DeviceBean devBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(mDevID);
        if (devBean != null) {
            mPid = devBean.getProductId();
        }
        clientTraceId = mBean.getClientTraceId();
        initNativeOnce(mInitString, mP2PType, localId);
        L.i(TAG, "createDevice " + mDevID + " IPCThingP2PCamera" + " " + this + " Thread" + " " + Thread.currentThread().getName() + " thingCamera =" + thingCamera);
        // The camera is created only when none exists, so a second createDevice keeps the first
        // camera even if the P2P id changed.
        if (thingCamera == null) {
            thingCamera = ThingCamera.createCamera(mDid, ThingCameraConstants.P2PType.intToEnum(mP2PType), mPid, new CameraEventListener(this));
        }
        StateServiceUtil.uploadCameraLog(0, "createDevice");
        sendCameraLinkLog("app_connect_create_device", 2, "");
        if (callBack != null) {
            // Success is reported before the CameraRecycler record is updated.
            callBack.onSuccess(0, 0, "");
        }
        CameraConfigState resInfo = CameraRecycler.getInstance().getResInfo(this);
        resInfo.devId = mDid;
        resInfo.cameraInterface = thingCamera;
    }
}
