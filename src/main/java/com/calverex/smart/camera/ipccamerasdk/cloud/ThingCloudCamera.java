/*
 * Connects a native camera object, which is created on a worker thread under a fixed session id,
 * to UI callers for cloud video playback, download, local MP4 recording, snapshots and mute. It
 * also connects them to the server calls that list recorded days, timelines, motion events,
 * AI-detection settings and cloud service status. Native calls return int or string codes or
 * answer through callback objects; a negative code, or a camera that does not exist yet, becomes
 * an onFailure carrying a code. Decoded video frames arrive through ThingCameraListener and go to
 * two registered listeners. Most server replies are re-posted through runOnMainThread, and the
 * nested listener classes turn response objects into beans and string error codes.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.ipccamerasdk.bean.CloudFrameInfoBean;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.AudioRouteManager;
import com.calverex.smart.camera.middleware.CommissioningListener;
import com.calverex.smart.camera.middleware.CameraDpHelper;
import com.calverex.smart.camera.middleware.DeviceLookup;
import com.calverex.smart.camera.middleware.DpLogHelper;
import com.calverex.smart.camera.middleware.ImageRotator;
import com.calverex.smart.camera.middleware.LogHelper;
import com.calverex.smart.camera.middleware.ManualCodeParser;
import com.calverex.smart.camera.middleware.StringBuilderUtils;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.middleware.cloud.bean.AIDetectConfigBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.camera.utils.MediaScannerUtils;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.TimeZoneUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 实现monitor的播放控制、配置项设置
 * 接收Jni中的数据转发给外层
 * 实现一些扩展方法，拍照、录像等
 */
@Keep
public class ThingCloudCamera implements ThingCameraListener, IThingCloudCamera {

    /**
     * Passed to ThingCamera.createCamera as the session id, so the native camera is keyed by this
     * fixed value and not by mDevID.
     */
    private final String mDid = "thing-ipc-cloud";

    /**
     * Handler() binds to the looper of the thread that runs the constructor, so the posted path of
     * runOnMainThread reaches the main thread only when the object is built there. destroy clears
     * this handler's queue.
     */
    private final Handler mHandler;
    /**
     * Set by createCloudDevice. It is used to look up the product id and the orientation features,
     * it is the default device for the short deleteCloudVideo overload, and it is appended to log
     * lines.
     */
    protected String mDevID;
    /**
     * Single slot: a new registration replaces the old listener, and removeOnP2PCameraListener
     * sets it to null. Unlike monitorRegistorIOTCListener, it gets a frame only when that frame's
     * timestamp differs from the previous forwarded one.
     */
    protected OnP2PCameraListener mOnP2PCameraListener;
    /**
     * Changed only inside the native setMute callback when the result code is non-negative, so
     * getCloudMute reports the last confirmed state, not the last requested one. It starts at 0.
     */
    protected int muteState; // 伴音状态, 0为打开伴音，1为关闭伴音
    /**
     * Set by generateCloudCameraView. It receives every decoded frame that has frame info,
     * including frames that repeat a timestamp.
     */
    protected IRegistorIOTCListener monitorRegistorIOTCListener;
    /**
     * One instance is created on the first frame and refilled for each later frame. A listener
     * that keeps the reference after the call returns sees the values of later frames.
     */
    private ThingVideoFrameInfo videoFrameInfo;
    private ThingAudioFrameInfo audioFrameInfo;
    /**
     * Null until the worker task in createCloudDevice stores the result. checkCameraExit tests
     * this field, so calls made before then fail, usually with -1360 in the callback.
     */
    private ThingCameraInterface thingCamera;
    /**
     * Product id of mDevID's device, or empty when no device bean is found. createCamera receives
     * it.
     */
    private String mPid = "";
    /**
     * Receives a small JSON object holding videoType on each fragment-changed playback event. It
     * is set and cleared by the register and unregister slice methods, and a later registration
     * replaces an earlier one.
     */
    private OperationDelegateCallBack mSlicePlayStartCallBack;
    /**
     * Timestamp of the last frame passed to mOnP2PCameraListener; 0 means no frame has been seen
     * since playback started. playCloudDataWithStartTime resets it to 0 before each start.
     */
    protected long curr = 0;

    /**
     * 云相机业务类
     */
    CloudBusiness mCameraBusiness;

    /**
     * Stays false until an audio frame arrives while a camera exists. The frame that sets it is
     * returned without its PCM data being read.
     */
    private boolean initAudioParams;

    private CommissioningListener drawFrameInfo;

    private static final String TAG = "ThingCloudCamera";

    /**
     * Full path of the MP4 from the last successful startRecordLocalMp4. stopRecordLocalMp4 passes
     * it to its success callback and does not clear it.
     */
    private String videoPath;
    /**
     * Thumbnail path set on a successful start and set back to null by stopRecordLocalMp4.
     */
    private String mThumbPath;
    /**
     * True after a successful native start. Set false by any stop call that reaches the native
     * camera, whether or not the stop succeeded.
     */
    private boolean mIsRecording;

    /**
     * queryCloudServiceStatus uses this to redirect the status query to the parent device's
     * identifiers.
     */
    private boolean isNvrSubDevice(DeviceBean deviceBean) {
        return CameraConstant.isNvrDVRSubDevice(deviceBean);
    }

    /**
     * 加密key
     * 对应的json字符串
     */
    String mEncryptKey, mAuthorityJson;

    public ThingCloudCamera() {
        ManualCodeParser.ensureInitialized();
        mHandler = new Handler();
    }

    /**
     * Adds a "devId_" suffix to every entry. Nested DeleteResultCallback calls this through its
     * camera field to record Delete outcomes.
     */
    final void log(String biz, String type, String result) {
        ThingCameraL.i(TAG, biz, type, result, "devId_" + mDevID);
    }

    /**
     * Runs the task inline when already on the main thread. Otherwise it posts the task to
     * mHandler, so the task runs later and is dropped if destroy clears the queue first.
     */
    final void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * Creates the business object lazily on first use, so mCameraBusiness stays null until a
     * server method runs; destroy and destroyCloudBusiness allow for that null. TimeLineListener
     * reads the field directly and relies on getTimeLineInfo having created it.
     */
    final CloudBusiness getCameraBusiness() {
        if (mCameraBusiness == null) {
            mCameraBusiness = new CloudBusiness();
        }
        return mCameraBusiness;
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener monitorRegistorIOTCListener) {
        // Only stores the frame listener. Frames reach it from onVideoFrameRecved once a camera
        // exists and playback is running.
        L.i(TAG, "generateCloudCameraView");
        this.monitorRegistorIOTCListener = monitorRegistorIOTCListener;
    }

    /**
     * Returns true once the worker task in createCloudDevice has stored a non-null camera.
     */
    private boolean checkCameraExit() {
        if (null == thingCamera) {
            return false;
        }
        return true;
    }

    /**
     * 创建云相机IPC设备
     */
    @Override
    public void createCloudDevice(final String uid, final String devId) {
        L.i(TAG, "createCloudDevice devId =" + devId);
        // mDevID and mPid are assigned on the calling thread before the worker task is queued, so
        // the task reads values that are already set.
        mDevID = devId;
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(mDevID);
        if (deviceBean != null) {
            mPid = deviceBean.getProductId();
        }
        // Creation runs on the pool thread, so this method returns before thingCamera is set, and
        // any call made in between sees no camera. If creation returns null the task logs and
        // stops; otherwise it applies the orientation features at once.
        UPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                thingCamera = ThingCamera.createCamera(mDid, ThingCameraConstants.P2PType.P2P_TYPE_THING, mPid, ThingCloudCamera.this);
                L.i(TAG, "createCloudDevice ret =" + thingCamera);
                if (!checkCameraExit()) {
                    L.e(TAG, "createCloudDevice failed");
                    return;
                }
                setDeviceFeatures();
            }
        });

    }

    // 标记音频参数已初始化
    private void getAudioParams() {
        // With no camera the flag stays false, so the next audio frame tries again and is also
        // dropped.
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            return;
        }

        initAudioParams = true;

    }

    private void setDeviceFeatures() {
        // Reads the orientation feature string for mDevID. An empty string or a missing camera
        // skips the native call. playCloudDataWithStartTime calls this again so the features are
        // reapplied before each playback.
        String featur = CameraDpHelper.getOrientationDppPreview(mDevID);
        if (!TextUtils.isEmpty(featur) && checkCameraExit()) {
            L.i(TAG, "cloud camera setDeviceFeatures: " + featur);
            thingCamera.setDeviceFeatures(featur);
        }
    }

    // 计算HmacSHA256签名，失败时返回空串
    private String signByHmacsha256(String key, String prefix, int first, int second, int third) {
        // The signed text is the prefix and the three numbers joined by colons; for example,
        // prefix "k" with 1, 2 and 3 gives "k:1:2:3". Both key and text are encoded as UTF-8
        // before the MAC is computed.
        String content = prefix + ":" + first + ":" + second + ":" + third;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            byte[] bytes = mac.doFinal(content.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // OR-ing with 0x100 keeps a leading zero. Byte 0x0a becomes 0x10a, whose hex form
                // is "10a", and substring(1, 3) gives "0a". Each byte therefore yields exactly two
                // lowercase hex digits, and the 32-byte digest becomes 64 characters.
                builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void deinitCloudCamera() {
        L.i(TAG, "deinitCloudCamera ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            return;
        }
        // Releases only the native camera. The business object and the handler queue are left to
        // destroy and destroyCloudBusiness.
        thingCamera.destroy();
    }

    @Override
    public void destroy() {
        // Stops the business object first and then removes every runnable still queued on
        // mHandler. Results already posted through runOnMainThread but not yet run are never
        // delivered. The native camera is released separately by deinitCloudCamera.
        if (mCameraBusiness != null) {
            mCameraBusiness.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void destroyCloudBusiness() {
        // Unlike destroy, this keeps the handler queue, so results already posted still reach
        // their callbacks.
        if (mCameraBusiness != null) {
            mCameraBusiness.onDestroy();
        }
    }

    @Override
    public void onSessionStatusChanged(int sessionId, int sessionStatus) {
        // Session changes are only logged; no field or listener is touched.
        L.i(TAG, "onSessionStatusChanged ... " + sessionId + " sessionStatus: " + sessionStatus);
    }

    //cloud通道数据
    @Override
    public void onVideoFrameRecved(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingCameraVideoFrame frameInfo) {
        // Frames that arrive without frame info are dropped for both listeners.
        if (frameInfo != null) {
            if (videoFrameInfo == null) {
                videoFrameInfo = new ThingVideoFrameInfo();
            }

            videoFrameInfo.setTimeStamp(frameInfo.getTimeStamp());
            videoFrameInfo.setFrameRate(frameInfo.getFrameRate());
            videoFrameInfo.setIsKeyFrame(frameInfo.getIsKeyFrame());
            videoFrameInfo.setCodecId(frameInfo.getCodecId());
            videoFrameInfo.setDuration(frameInfo.getDuration());
            videoFrameInfo.setWidth(frameInfo.getWidth());
            videoFrameInfo.setHeight(frameInfo.getHeight());
            videoFrameInfo.setProgress(frameInfo.getProgress());
            videoFrameInfo.setSeiInfo(frameInfo.getSeiInfo());
            videoFrameInfo.setIndex(frameInfo.getIndex());
            videoFrameInfo.setType(frameInfo.getType());
            videoFrameInfo.setFragmentId(frameInfo.nFragmentId);
            // The rotation SEI value is logged and copied for every frame, so listeners can rotate
            // each frame by its own value.
            StringLogger.appendAndLog(new StringBuilder().append(mDevID).append(" :nRotationSei::: "), frameInfo.nRotationSei, TAG);
            videoFrameInfo.setnRotationSei(frameInfo.nRotationSei);
            // On the first frame after a reset, curr goes from 0 to 1 and the frame is flagged as
            // first. The timestamp check below then almost always forwards that frame as well,
            // because a timestamp of exactly 1 is the only value that would match.
            if (curr == 0) {
                L.i(TAG, mDevID + " onVideoFrameReceived monitorRegistorIOTCListener =" + (monitorRegistorIOTCListener != null) + " mOnP2PCameraListener =" + (mOnP2PCameraListener != null));
                videoFrameInfo.setFirstFrame(true);
                curr++;
            } else {
                videoFrameInfo.setFirstFrame(false);
            }
            // This listener is called for every frame, before the duplicate-timestamp filter that
            // applies only to mOnP2PCameraListener.
            if (monitorRegistorIOTCListener != null) {
                monitorRegistorIOTCListener.receiveFrameYUVData(sessionId, y, u, v, videoFrameInfo, ThingCloudCamera.this);
            }
            // Example after a reset, with timestamps 500, 500 and 540. The first frame moves curr
            // to 1 and then to 500 and is forwarded. The second matches 500 and is skipped. The
            // third moves curr to 540 and is forwarded.
            if (curr != videoFrameInfo.getTimeStamp()) {
                curr = videoFrameInfo.getTimeStamp();
                if (mOnP2PCameraListener != null) {
                    mOnP2PCameraListener.onReceiveFrameYUVData(sessionId, y, u, v, videoFrameInfo, ThingCloudCamera.this);
                }
            }
        }
    }

    @Override
    public void onAudioFrameRecved(int sessionId, ByteBuffer pcm, ThingCameraAudioFrame frameInfo) {

        // The first frame only marks audio as initialized through getAudioParams and returns
        // without reading pcm.
        if (!initAudioParams) {
            getAudioParams();
            return;
        }

        if (pcm == null) {
            return;
        }
        int byteSize = pcm.capacity();
        byte[] bytes = new byte[byteSize];
        pcm.get(bytes, 0, bytes.length);
    }

    @Override
    public void onAudioRecordReceived(ByteBuffer byteBuffer, int sampleRate, int channel) {

    }

    //----------------------------------------暴露给UI的方法--------------------------------------------------------------------

    /**
     * 注册Monitor Listener
     * p2p 平移用监听
     */
    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener p2PCameraListener) {
        // AbsP2pCameraListener is passed on as an OnP2PCameraListener, so both register methods
        // share the one listener slot, and either call replaces whatever the other set.
        this.registorOnP2PCameraListener(p2PCameraListener);
    }

    /**
     * 注册Monitor Listener
     * 普通业务监听
     */
    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener monitorP2PCameraListener) {
        L.i(TAG, "registorOnP2PCameraListener");
        // Frames start reaching this listener only after it is stored here; nothing is replayed
        // for frames that came earlier.
        mOnP2PCameraListener = monitorP2PCameraListener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        L.i(TAG, "removeOnP2PCameraListener");
        // Later frames still reach monitorRegistorIOTCListener, which is separate.
        mOnP2PCameraListener = null;
    }

    /**
     * 开始本地录像
     */
    @Override
    public int startRecordLocalMp4(String path, String fileName, OperationDelegateCallBack callback) {
        L.i(TAG, "startRecordLocalMp4 ... ");
        // ret starts at -1 and is returned for the missing-camera case and the empty-argument
        // case, while the callback gets -1360 or -1310. Only the directory failure returns the
        // same code it reports.
        int ret = -1;
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return ret;
        }

        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "record failed : folderPath or fileName is null");
            if (callback != null) {
                callback.onFailure(0, 0, -1310);
            }
            log("Cloud", "Record", String.valueOf(-1310));
            return ret;
        }
        // mkdirs creates any missing parent folders too. An existing path is used as it is.
        File folder = new File(path);
        if (!folder.exists()) { // Create the directory if it does not exist.
            boolean result = folder.mkdirs();
            if (!result) {
                L.e(TAG, "recordPath create the directory fail, videoPath is " + videoPath);
                if (callback != null) {
                    callback.onFailure(0, 0, -1330);
                }
                ret = -1330;
                log("Cloud", "Record", String.valueOf(ret));
                return ret;
            }
        }

        // Example: path "/rec" and fileName "clip" become "/rec/" and "clip.mp4", and the
        // thumbnail name is "clip.jpg". On success mThumbPath is "/rec/clip.jpg" and videoPath is
        // "/rec/clip.mp4".
        if (!fileName.endsWith(".mp4")) {
            fileName = fileName + ".mp4";
        }

        if (!path.endsWith("/")) {
            path = path + "/";
        }

        String imageName = fileName.replace(".mp4", ".jpg");
        // The native recorder gets the folder, the MP4 name, the thumbnail name and no rotation. A
        // negative return leaves the recording fields untouched.
        ret = thingCamera.startRecordLocalMp4(path, fileName, imageName, ThingCameraConstants.Rotation.Rotation_0.value());
        if (ret < 0) {
            LogHelper.logWithIndex("startRecordLocalMp4 failure ", ret, TAG);
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        } else {
            L.i(TAG, "startRecordLocalMp4 success");
            mIsRecording = true;
            mThumbPath = path + imageName;
            videoPath = path + fileName;
            if (callback != null) {
                // A successful start reports the thumbnail path; the video path is reported by
                // stopRecordLocalMp4.
                callback.onSuccess(0, 0, mThumbPath);
            }
        }
        // Logs native successes and native failures alike, but not the missing-camera case.
        log("Cloud", "Record", String.valueOf(ret));
        return ret;
    }

    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack callback) {
        L.i(TAG, "stopRecordLocalMp4 ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return -1;
        }
        // The native result decides which callback runs, but the lines after the branch reset the
        // recording flag and the thumbnail path in both cases.
        int ret = thingCamera.stopRecordLocalMp4();
        if (ret < 0) {
            LogHelper.logWithIndex("stopRecordLocalMp4 failure ", ret, TAG);
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        } else {
            L.i(TAG, "stopRecordLocalMp4 success");
            if (callback != null) {
                callback.onSuccess(0, 0, videoPath);
            }
        }
        mIsRecording = false;
        mThumbPath = null;
        return ret;
    }

    @Override
    public boolean isRecording() {
        // Tracks only starts and stops made through this object, not the native recorder's own
        // state.
        return mIsRecording;
    }

    @Override
    public int snapshot(String dictionary, OperationDelegateCallBack callback) {
        // Fixed settings here are zero rotation and saving to the album. No file name is set, so
        // the empty-name check in snapshotWithConfig applies to whatever name the config holds.
        IPCSnapshotConfig snapshotConfig = new IPCSnapshotConfig();
        snapshotConfig.setDictionary(dictionary);
        snapshotConfig.setRotateMode(ThingCameraConstants.Rotation.Rotation_0.value());
        snapshotConfig.setSaveToAlbum(true);
        return snapshotWithConfig(snapshotConfig, callback);
    }

    @Override
    public int snapshotWithConfig(IPCSnapshotConfig config, OperationDelegateCallBack callback) {
        DpLogHelper.appendLog(new StringBuilder(), mDevID, " snapshot ", TAG);
        int ret;
        if (!checkCameraExit()) {
            L.e(TAG, "snapshot failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return -1;
        }

        // The dictionary is the target folder. It is joined with the file name to form the output
        // path; for example, "/pics" and "a.jpg" give "/pics/a.jpg" once the slash is added below.
        String absoluteFilePath = config.getDictionary();
        String fileName = config.getFileName();
        if (TextUtils.isEmpty(absoluteFilePath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "snapshot failed : absoluteFilePath or fileName is null");
            if (callback != null) {
                callback.onFailure(0, 0, -1310);
            }
            return -1;
        }

        File folder = new File(absoluteFilePath);
        if (!folder.exists()) {
            boolean result = folder.mkdirs();
            if (!result) {
                L.e(TAG, "recordSnapshotPath create the directory fail, absoluteFilePath is " + absoluteFilePath);
                if (callback != null) {
                    callback.onFailure(0, 0, -1330);
                }
                return -1;
            }
        }

        if (!absoluteFilePath.endsWith("/")) {
            absoluteFilePath = absoluteFilePath + "/";
        }

        String path = absoluteFilePath + fileName;
        int rotateMode = config.getRotateMode();
        // The native snapshot is tried first with the rotation enum mapped from the int mode.
        ThingCameraConstants.Rotation rotation = ThingCameraConstants.Rotation.intToEnum(rotateMode);
        ret = thingCamera.snapshot(path, rotation);
        /*
         *   sdk内部不支持的角度，手动去旋转其他角度
         */
        if (ret < 0 && rotateMode > 0 && rotateMode <= 3) {
            // The rotator's result replaces the native code, so success is judged by the manual
            // rotation. Mode 0, or any value outside 1 to 3, keeps the native failure.
            ret = ImageRotator.rotateImage(rotateMode, path);
        }
        LogHelper.logWithIndex("snapshot ", ret, TAG);
        if (ret >= 0) {
            if (config.isSaveToAlbum()) {
                MediaScannerUtils utils = new MediaScannerUtils(MiddlewareUtils.getContext());
                // notifyAlbum's return value replaces path, so the success callback receives that
                // value instead of the file path written above.
                path = utils.notifyAlbum(path, "image/jpeg");
            }
            if (callback != null) {
                callback.onSuccess(0, 0, path);
            }
        } else {
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        }
        // Runs only after the native attempt. Early argument and directory failures return -1
        // without this log entry.
        log("Cloud", "Screenshot", String.valueOf(ret));
        return ret;
    }

    /**
     * start cloud data download
     */
    @Override
    public void startCloudDataDownload(long startTime, long endTime, String folderPath, final String fileName, OperationCallBack callback, ProgressCallBack progressCallBack, OperationCallBack playFinishedCallBack) {
        // Uses the stored mAuthorityJson and mEncryptKey. Empty auth fails with -2001 before the
        // camera is checked.
        if (TextUtils.isEmpty(mAuthorityJson)) {
            L.e(TAG, "playCloudDataWithStartTime auth json is null");
            if (callback != null) {
                callback.onFailure(0, 0, -2001, this);
            }
            return;
        }
        startCloudDataDownload(startTime, endTime, mAuthorityJson, mEncryptKey, folderPath, fileName, callback, progressCallBack, playFinishedCallBack);
    }

    @Override
    public void startCloudDataDownload(long startTime, long endTime, String authorizationIndex, String key, String filePath, final String fileName, OperationCallBack callback, ProgressCallBack progressCallBack, final OperationCallBack playFinishedCallBack) {
        L.i(TAG, "startCloudDataDownload ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360, this);
            }
            return;
        }

        // fileName "clip" gives "clip.mp4" for the video and "clip.jpg" for the cover. filePath is
        // passed unchanged, and DownloadProgressCallback joins it directly to the jpeg name
        // without adding a separator.
        String jpeg = fileName + ".jpg";
        String mp4 = fileName + ".mp4";
        // DownloadProgressCallback routes the native progress, response and finish events to the
        // three caller callbacks.
        int ret = thingCamera.startCloudDataDownload(startTime, endTime, authorizationIndex, key, filePath, mp4, jpeg, ThingCameraConstants.Rotation.Rotation_0, new DownloadProgressCallback(progressCallBack, playFinishedCallBack, filePath, jpeg, callback));
        LogHelper.logWithIndex("startCloudDataDownload ret ", ret, TAG);
        // Only a negative immediate return is reported here; every other outcome reaches the
        // caller through DownloadProgressCallback.
        if (ret < 0) {
            if (callback != null) {
                callback.onFailure(0, 0, ret, this);
            }
        }
    }

    /**
     * 停止云端视频下载
     */
    @Override
    public void stopCloudDataDownload(OperationCallBack callback) {
        L.i(TAG, "stopCloudDataDownload ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360, this);
            }
            return;
        }
        // The immediate return is only logged. callback is answered only from
        // StopCloudDownloadCallback.
        int ret = thingCamera.cancelCloudDataDownload(new StopCloudDownloadCallback(callback));
        LogHelper.logWithIndex("stopCloudDataDownload ret ", ret, TAG);
    }

    /**
     * 使用已保存的授权信息从开始时间播放云端视频
     */
    @Override
    public void playCloudDataWithStartTime(long startTime, long endTime, boolean isPlayback, OperationCallBack callback, OperationCallBack playFinishedCallBack) {
        // Same auth rule as the download overload: empty auth fails with -2001 before the camera
        // is checked.
        if (TextUtils.isEmpty(mAuthorityJson)) {
            L.e(TAG, "playCloudDataWithStartTime auth json is null");
            if (callback != null) {
                callback.onFailure(0, 0, -2001, this);
            }
            return;
        }
        playCloudDataWithStartTime(startTime, endTime, isPlayback, mAuthorityJson, mEncryptKey, callback, playFinishedCallBack);
    }

    /**
     * 从开始时间播放云端视频
     */
    @Override
    public void playCloudDataWithStartTime(long startTime, long endTime, boolean isPlayback, final String authorizationIndex, final String key, final OperationCallBack callback, final OperationCallBack playFinishedCallBack) {
        L.i(TAG, "playCloudDataWithStartTime --------------" + startTime);
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360, this);
            }
            return;
        }
        // clear timestamp before start play
        curr = 0;
        setDeviceFeatures();

        // The anonymous callback receives three kinds of native events: onResponse for the start
        // result, onFinished for the end of playback, and onEvent for stream events. Inside it,
        // the this passed to caller callbacks is the anonymous callback, not the camera.
        int ret = thingCamera.playCloudDataWithStartTime(startTime, endTime, isPlayback, authorizationIndex, key, new ThingFinishableCallback() {
            @Override
            public void onFinished(String msg, int retCode) {
                LogHelper.logWithIndex("playCloudDataWithStartTime onFinished ", retCode, TAG);
                if (playFinishedCallBack != null) {
                    // A negative finish code goes to onFailure with that code. Zero or a positive
                    // code goes to onSuccess with an empty string.
                    if (retCode < 0) {
                        playFinishedCallBack.onFailure(0, 0, retCode, this);
                    } else {
                        playFinishedCallBack.onSuccess(0, 0, "", this);
                    }
                }
            }

            @Override
            public void onResponse(String msg, int retCode) {
                L.i(TAG, "playCloudDataWithStartTime result: " + retCode + " msg: " + msg);
                // The start result is split by sign in the same way, and on success msg from the
                // native side is passed through.
                if (retCode < 0) {
                    if (callback != null) {
                        callback.onFailure(0, 0, retCode, this);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(0, 0, msg, this);
                    }
                }
            }

            @Override
            public void onEvent(int type, int value, int videoType, String data) {
                // Only fragment-changed events reach the slice listener, and only while one is
                // registered; other event types are dropped without logging.
                if (type == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value() && mSlicePlayStartCallBack != null) {
                    L.i(TAG, StringBuilderUtils.appendAll(new StringBuilder(), mDevID, " playCloudDataWithStartTime onEvent eventType:", type, "videoType:").append(videoType).toString());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("videoType", videoType);
                    mSlicePlayStartCallBack.onSuccess(0, 0, jsonObject.toJSONString());
                }
            }
        });
        LogHelper.logWithIndex("playCloudDataWithStartTime ret ", ret, TAG);
        // A negative immediate return is reported here as well as any later answer from
        // onResponse, so callback can receive more than one call.
        if (ret < 0) {
            if (callback != null) {
                callback.onFailure(0, 0, ret, this);
            }
        }
    }

    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack callBack) {
        // Last registration wins. The listener is read each time an event arrives, not captured
        // when playback starts.
        mSlicePlayStartCallBack = callBack;
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
        mSlicePlayStartCallBack = null;
    }

    /**
     * 暂停播放
     */
    @Override
    public int pausePlayCloudVideo(OperationDelegateCallBack callback) {
        // Returns -1 when there is no camera while the callback gets -1360. Otherwise the native
        // code is both returned and reported, and a negative value means failure.
        int ret = -1;
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return ret;
        }
        ret = thingCamera.pausePlayCloudData();
        if (ret < 0) {
            LogHelper.logWithIndex("pausePlayCloudVideo onFailure ", ret, TAG);
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        } else {
            L.i(TAG, "pausePlayCloudVideo onSuccess");
            if (callback != null) {
                callback.onSuccess(0, 0, "");
            }
        }
        return ret;
    }

    @Override
    public void queryCloudDiskProperty(String deviceId, final IThingResultCallback<JSONObject> callback) {
        // Both outcomes are re-posted to the main thread. The error passed on is the response's
        // own string code.
        getCameraBusiness().getCloudDiskProperty(deviceId, new Business.ResultListener<JSONObject>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorString) {
                L.e(TAG, "queryCloudDiskProperty failed");
                runOnMainThread(() -> {
                    if (callback != null && bizResponse != null) {
                        callback.onError(bizResponse.getErrorCode(), "queryCloudDiskProperty onFailure");
                    }
                });
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorString) {
                runOnMainThread(() -> {
                    if (callback != null) {
                        callback.onSuccess(o);
                    }
                });
            }
        });
    }

    @Override
    public void queryCloudServiceStatus(String devid, final IThingResultCallback<CloudStatusBean> callback) {
        // callback must be non-null here because every later branch calls it without checking.
        if (callback == null) {
            L.e(TAG, "queryCloudServiceStatus callback is null");
            return;
        }
        // An unknown device is reported at once as error "-1350", without any request.
        DeviceBean deviceBean = DeviceLookup.getDevice(devid);
        if (deviceBean == null) {
            callback.onError("-1350", "DeviceBean not found");
            return;
        }

        String uuid = deviceBean.getUuid();
        String productId = deviceBean.getProductId();
        String deviceId = devid;
        // For NVR sub-devices, the parent's uuid, product id and device id are used when the
        // parent bean exists; otherwise the sub-device's own values stay. The later secret fetch
        // still uses the original devid.
        if (isNvrSubDevice(deviceBean)) {
            String parentDevId = deviceBean.getParentDevId();
            DeviceBean deviceBeanParent = DeviceLookup.getDevice(parentDevId);
            if (deviceBeanParent != null) {
                uuid = deviceBeanParent.getUuid();
                productId = deviceBeanParent.getProductId();
                deviceId = deviceBeanParent.getDevId();
            }
        }
        getCameraBusiness().queryCloudStorageServiced(uuid, deviceId, productId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorString) {
                handleError(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorString) {
                handleSuccess(o);
            }

            private void handleError(BusinessResponse bizResponse) {
                runOnMainThread(() -> {
                    if (bizResponse != null) {
                        // SERVED_NOT_EXISTED becomes a success with status 10001, the same result
                        // as a service that was never opened, not an error.
                        if (bizResponse.getErrorCode().equals("SERVED_NOT_EXISTED")) {
                            callback.onSuccess(new CloudStatusBean(10001));
                        } else {
                            // A numeric code passes through; for example, "4001" is sent as
                            // "4001". Any non-numeric code falls back to -1301, and the code is
                            // always sent as a string.
                            int errorCode = -1301;
                            try {
                                errorCode = Integer.parseInt(bizResponse.getErrorCode());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callback.onError(errorCode + "", "queryCloudStorageServiced onFailure");
                        }
                    }
                });
            }

            private void handleSuccess(JSONObject o) {
                int cloudStatus;
                // running maps to 10010 and expire maps to 10011, and both fetch the secret. Any
                // other value, or a null body, gives 10001 with no secret fetch.
                boolean isGetKey = false;
                if (o != null) {
                    String isServeStatus = o.getString("servedStatus");
                    if ("running".equals(isServeStatus)) {
                        isGetKey = true;
                        cloudStatus = 10010;//正常服务
                    } else if ("expire".equals(isServeStatus)) {
                        isGetKey = true;
                        cloudStatus = 10011;//已过期
                    } else {
                        cloudStatus = 10001;//未开通
                    }
                } else {
                    cloudStatus = 10001;
                }

                if (isGetKey) {
                    // In the running and expired cases the status is not sent from here. The
                    // secret is fetched for devid, and the status rides along with the request
                    // inside EncryptKeyCallback.
                    getCloudSecret(devid, new EncryptKeyCallback(new EncryptKeyRequest(ThingCloudCamera.this, callback), cloudStatus));
                } else {
                    // Copied into an effectively final local so the lambda can capture it.
                    int finalCloudStatus = cloudStatus;
                    runOnMainThread(() -> callback.onSuccess(new CloudStatusBean(finalCloudStatus)));
                }
            }
        });
    }

    @Override
    public void getCloudSecret(String devId, final IThingResultCallback<String> callback) {
        getCameraBusiness().getCloudSecret(devId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorString) {
                L.e(TAG, "getCloudSecret failed");
                runOnMainThread(() -> {
                    if (bizResponse != null) {
                        // Same code translation as the service-status error path: a numeric code
                        // is kept, and anything else becomes -1301.
                        int errorCode = -1301;
                        try {
                            errorCode = Integer.parseInt(bizResponse.getErrorCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onError(errorCode + "", "getCloudSecret error");
                    }
                });
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorString) {
                // The key is read on the thread that delivered the response; only the delivery to
                // the caller is posted to the main thread.
                String encryptKey = o.getString("encryptKey");
                runOnMainThread(() -> callback.onSuccess(encryptKey));
            }
        });
    }

    @Override
    public void getDataRechargeServiceUrlConfig(boolean isxg, String devid, String area, String auth, String deviseType, Business.ResultListener<JSONObject> listener) {
        // The null-listener check is the only work done here. The listener receives
        // CloudBusiness's results directly, without a main-thread re-post.
        if (listener == null) {
            L.e(TAG, "getDataRechargeServiceUrlConfig callback is null");
            return;
        }
        getCameraBusiness().getDataRechargeServiceUrlConfig(isxg, devid, area, auth, deviseType, listener);
    }

    @Override
    public void getVideoCheckServiceUrlConfig(boolean isxg, String deviceId, String authKey, String ownerId, String sign, Business.ResultListener<JSONObject> listener) {
        if (listener == null) {
            L.e(TAG, "getVideoCheckServiceUrlConfig callback is null");
            return;
        }
        // Forwards the arguments unchanged after the null check; results are not re-posted.
        getCameraBusiness().getVideoCheckServiceUrlConfig(isxg, deviceId, authKey, ownerId, sign, listener);
    }

    @Override
    public void getVideoCheckUrlConfig(String devId, long timeStamp, boolean isxg, String date, String machineType, String authKey, String ownerId, Business.ResultListener<JSONObject> listener) {
        if (listener == null) {
            L.e(TAG, "getVideoCheckUrlConfig callback is null");
            return;
        }
        // timeStamp and date are both forwarded as given; nothing here converts one into the
        // other.
        getCameraBusiness().getVideoCheckUrlConfig(devId, timeStamp, isxg, date, machineType, authKey, ownerId, listener);
    }

    @Override
    public void getValueAddServiceUrlConfig(boolean isxg, String deviseType, String auth, String area, String firmware, String version, String deviceId, Business.ResultListener<JSONObject> listener) {
        if (listener == null) {
            L.e(TAG, "getValueAddServiceUrlConfig callback is null");
            return;
        }
        // The arguments are reordered for CloudBusiness: device type, auth and isxg come first,
        // then area, firmware, version and device id.
        getCameraBusiness().getCloudStorageUrlConfig(deviseType, auth, isxg, area, firmware, version, deviceId, listener);
    }

    /**
     * 暂停后恢复播放
     */
    @Override
    public int resumePlayCloudVideo(OperationDelegateCallBack callback) {
        int ret = -1;
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return ret;
        }
        // Same code handling as pausePlayCloudVideo: -1 is returned with no camera, and otherwise
        // the native code is returned and split by sign.
        ret = thingCamera.resumePlayCloudData();
        if (ret < 0) {
            LogHelper.logWithIndex("resumePlayCloudVideo onFailure ", ret, TAG);
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        } else {
            L.i(TAG, "resumePlayCloudVideo onSuccess");
            if (callback != null) {
                callback.onSuccess(0, 0, "");
            }
        }
        return ret;
    }

    /**
     * 停止播放云端视频
     */
    @Override
    public int stopPlayCloudVideo(OperationDelegateCallBack callback) {
        int ret = -1;
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return ret;
        }
        // Stopping does not reset curr; the next playCloudDataWithStartTime does that.
        ret = thingCamera.stopPlayCloudData();

        if (ret < 0) {
            LogHelper.logWithIndex("stopPlayCloudVideo onFailure ", ret, TAG);
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        } else {
            L.i(TAG, "stopPlayCloudVideo onSuccess");
            if (callback != null) {
                callback.onSuccess(0, 0, "");
            }
        }
        return ret;
    }


    /**
     * 设置云端视频声音
     *
     * @param mute     0为打开伴音，其他为关闭伴音
     */
    @Override
    public void setCloudMute(int mute, OperationDelegateCallBack callback) {

        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return;
        }
        // muteState changes only inside this native callback and only on success, so a failed call
        // leaves the old state in place.
        thingCamera.setMute(mute, new ThingBaseCallback() {
            @Override
            public void onResponse(String msg, int retCode) {
                if (retCode >= 0) {
                    muteState = mute;
                    L.i(TAG, "setMuteValue success " + mute + msg);
                    // Mute value 0 opens audio and sets route mode 0. Any other value closes audio
                    // and disposes of the route manager.
                    if (mute == 0) {
                        audioOpen();
                        MiddlewareUtils.getContext();
                        AudioRouteManager.setAudioMode(0);
                    } else {
                        audioClose();
                        MiddlewareUtils.getContext();
                        //注销AudioRoute
                        AudioRouteManager.dispose();
                    }
                    if (callback != null) {
                        // The success value is the mute setting as a string, for example "1".
                        callback.onSuccess(0, 0, String.valueOf(mute));
                    }
                } else {
                    LogHelper.logWithIndex("setMuteValue onFailure ", retCode, TAG);
                    if (callback != null) {
                        callback.onFailure(0, 0, retCode);

                    }
                }
                // Logs both outcomes with the native code.
                log("Cloud", "Mute", String.valueOf(retCode));
            }
        });
    }

    /**
     * 获取云端视频声音状态
     */
    @Override
    public int getCloudMute() {

        // Returns -1 with no camera; otherwise returns the last state confirmed by setCloudMute,
        // which starts at 0.
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            return -1;
        }

        return muteState;
    }

    private void audioOpen() {
    }

    private void audioClose() {
    }

    /**
     * 设置回放速度
     */
    @Override
    public void setPlayCloudDataSpeed(int speed, OperationCallBack callback) {
        LogHelper.logWithIndex("setPlayCloudDataSpeed ... ", speed, TAG);
        if (!checkCameraExit()) {
            if (callback != null) {
                callback.onFailure(0, 0, -1360, this);
            }
            return;
        }
        int ret = thingCamera.setPlayCloudDataSpeed(speed);

        if (callback != null) {
            // Only exactly 0 counts as success here, unlike the ret >= 0 checks elsewhere. The
            // requested speed is echoed back as a string.
            if (ret == 0) {
                callback.onSuccess(0, 0, speed + "", this);
                log("Cloud", "SetSpeed", String.valueOf(ret));
            } else {
                callback.onFailure(0, 0, ret, this);
                log("Cloud", "SetSpeed", String.valueOf(ret));
            }

        }
        LogHelper.logWithIndex("setPlayCloudDataSpeed ret ", ret, TAG);
    }

    @Override
    public void deleteCloudVideo(long startTime, long endTime, String regionCode, IThingResultCallback<String> callback) {
        // Defaults to the device from createCloudDevice and to deletion by day.
        deleteCloudVideo(mDevID, startTime, endTime, true, regionCode, callback);
    }

    @Override
    public void deleteCloudVideo(String deviceId, long startTime, long endTime, boolean isDeleteCloudDay, String regionCode, IThingResultCallback<String> callback) {
        // DeleteResultCallback wraps the caller so both outcomes are logged as Delete.
        // isDeleteCloudDay chooses the day-based or the range-based request, and both listener
        // classes translate errors the same way.
        DeleteResultCallback deleteCallback = new DeleteResultCallback(this, callback);
        if (isDeleteCloudDay) {
            getCameraBusiness().deleteCloudDataByDay(deviceId, startTime, endTime, regionCode, new DeleteCloudDayListener(deleteCallback));
        } else {
            getCameraBusiness().deleteCloudData(deviceId, startTime, endTime, regionCode, new DeleteCloudDataListener(deleteCallback));
        }
    }

    @Override
    public void getCloudDays(String devid, IThingResultCallback<List<CloudDayBean>> callback) {
        // Uses the device's default time zone id, which the overload below turns into a GMT
        // string.
        getCloudDays(devid, TimeZone.getDefault().getID(), callback);
    }

    @Override
    public void getCloudDays(String devid, String timeZoneId, final IThingResultCallback<List<CloudDayBean>> callback) {
        if (callback == null) {
            L.e(TAG, "getCloudDays callback is null");
            return;
        }
        // The zone id is converted into the GMT-form string sent with the count query.
        String timezoneToString = TimeZoneUtils.getTimezoneGCMById(timeZoneId);
        getCameraBusiness().queryCloudMediaCount(devid, timezoneToString, new Business.ResultListener<JSONArray>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONArray jsonArray, String errorString) {
                handleError(bizResponse, errorString);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONArray jsonArray, String errorString) {
                handleSuccess(jsonArray);
            }

            private void handleError(BusinessResponse bizResponse, String errorString) {
                L.e(TAG, errorString + " getCloudDays failed");
                runOnMainThread(() -> {
                    // "-1301" is used when there is no response object.
                    String errorCode = "-1301";
                    if (bizResponse != null) {
                        errorCode = bizResponse.getErrorCode();
                    }
                    callback.onError(errorCode, "getCloudDays error");
                });
            }

            private void handleSuccess(JSONArray jsonArray) {
                if (jsonArray != null) {
                    // The array is mapped to beans through a JSON string round trip.
                    // Collections.sort orders a non-empty list by CloudDayBean's natural order
                    // before delivery on the main thread.
                    List<CloudDayBean> cloudDayBeans = JSON.parseArray(jsonArray.toJSONString(), CloudDayBean.class);
                    if (cloudDayBeans != null && cloudDayBeans.size() > 0) {
                        //集合排序
                        Collections.sort(cloudDayBeans);
                    }
                    runOnMainThread(() -> callback.onSuccess(cloudDayBeans));
                }
            }
        });
    }

    @Override
    public void getCloudSecurityUrlConfig(boolean isxg, String authKey, String deviceId, String deviceType, String sign, Business.ResultListener<JSONObject> listener) {
        getCameraBusiness().getCloudStorageUrlConfig("", "managed_service", isxg, authKey, deviceId, deviceType, sign, listener);
    }

    @Override
    public void getCloudStorageUrlConfig(boolean isxg, String authKey, String deviceId, String deviceType, String sign, Business.ResultListener<JSONObject> listener) {
        if (listener == null) {
            L.e(TAG, "getCloudStorageUrlConfig callback is null");
            return;
        }
        // Passes an empty first argument and a fixed service string, followed by the caller's
        // values in the order shown.
        getCameraBusiness().getCloudStorageUrlConfig("", "security_cloud_service", isxg, authKey, deviceId, deviceType, sign, listener);
    }

    @Override
    public void getCloudUrls(String devid, long startTime, long endTime, boolean isSignal, IThingResultCallback<CloudUrlsBean> callback) {
        if (!checkCameraExit()) {
            if (callback != null) {
                callback.onError("-1360", "cloud camera is null");
            }
            return;
        }
        // Synchronous native call on the caller's thread that uses the stored auth JSON and key.
        // The result is not re-posted.
        String cloudUrls = thingCamera.getCloudUrls(startTime, endTime, isSignal, this.mAuthorityJson, this.mEncryptKey);
        try {
            CloudUrlsBean cloudUrlsBean = JSON.parseObject(cloudUrls, CloudUrlsBean.class);
            if (callback != null) {
                callback.onSuccess(cloudUrlsBean);
            }
        } catch (Exception e) {
            // Any parse exception becomes error "-2002" with the exception text as the message.
            if (callback != null) {
                callback.onError("-2002", e.toString());
            }
        }
    }

    @Override
    public void getTimeLineInfo(String devid, long startDate, long endDate, final IThingResultCallback<List<TimePieceBean>> callback) {
        if (callback == null) {
            L.e(TAG, "getTimeLineInfo callback is null");
            return;
        }
        // The dates are sent as decimal strings. TimeLineListener then fetches media prefixes for
        // the returned pieces.
        getCameraBusiness().getCloudTimeLine(devid, String.valueOf(startDate), String.valueOf(endDate), new ThingCloudCamera.TimeLineListener(this, callback, devid));
    }

    @Override
    public void getTimeLineInfoWithPrefix(String devid, ArrayList<Integer> prefixs, final IThingResultCallback<List<TimePieceBean>> callback) {
        if (callback == null) {
            L.e(TAG, "getTimeLineInfo callback is null");
            return;
        }
        // The prefixes are sent as a JSON array string; for example, 3 and 7 give "[3,7]".
        getCameraBusiness().getMediaPrefixs(devid, JSON.toJSONString(prefixs), new ThingCloudCamera.MediaPrefixListener(this, callback, devid));
    }

    /**
     * 获取移动侦测信息
     */
    @Override
    public void getMotionDetectionInfo(String devid, long startTime, long endTime, int pageNo, int pageSize, final IThingResultCallback<List<TimeRangeBean>> callback) {
        if (callback == null) {
            L.e(TAG, "getMotionDetectionInfo callback is null");
            return;
        }
        // startTime and endTime are sent as decimal strings, and pageNo and pageSize select one
        // page of results.
        getCameraBusiness().getTimeRange(devid, String.valueOf(startTime), String.valueOf(endTime), pageNo, pageSize, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
                handleError(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
                handleSuccess(jsonObject);
            }

            private void handleError(BusinessResponse bizResponse) {
                L.e(TAG, "getMotionDetectionInfo error");
                runOnMainThread(() -> {
                    String errorCode = "-1301";
                    if (bizResponse != null) {
                        errorCode = bizResponse.getErrorCode();
                    }
                    callback.onError(errorCode, "getMotionDetectionInfo error");
                });
            }

            private void handleSuccess(JSONObject jsonObject) {
                List<TimeRangeBean> timeRangeBeelist = null;
                // A totalCount of 0 or less leaves the list null, so the caller gets null and not
                // an empty list.
                Integer totalCount = jsonObject.getInteger("totalCount");
                if (totalCount > 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("datas");
                    timeRangeBeelist = JSON.parseArray(jsonArray.toJSONString(), TimeRangeBean.class);
                }
                List<TimeRangeBean> finalTimeRangeBeelist = timeRangeBeelist;
                runOnMainThread(() -> callback.onSuccess(finalTimeRangeBeelist));
            }
        });
    }

    @Override
    public String configCloudDataTags(String tag, OperationDelegateCallBack callback) {
        String ret = "";
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            return ret;
        }
        // The V2 native call returns a string. A non-empty string is both the success value and
        // the return value; an empty one gives -2000. It runs on the caller's thread, which for
        // MediaPrefixListener is the thread delivering the server response.
        ret = thingCamera.configCloudDataTagsV2(tag);
        if (!TextUtils.isEmpty(ret)) {
            L.i(TAG, "configCloudDataTags onSuccess");
            if (callback != null) {
                callback.onSuccess(0, 0, ret);
            }
        } else {
            L.i(TAG, "configCloudDataTags onFailure ");
            if (callback != null) {
                callback.onFailure(0, 0, -2000);

            }
        }
        return ret;
    }

    @Override
    public int configCloudDataTagsV1(String tag, OperationDelegateCallBack callback) {
        int ret = -1;
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (callback != null) {
                callback.onFailure(0, 0, -1360);
            }
            // With no camera this returns -1360, the same code the callback gets, instead of the
            // -1 used elsewhere.
            return -1360;
        }
        // The V1 native call returns an int code, and a non-negative code counts as success with
        // an empty message.
        ret = thingCamera.configCloudDataTags(tag);
        if (ret >= 0) {
            L.i(TAG, "configCloudDataTagsV1 onSuccess");
            if (callback != null) {
                callback.onSuccess(0, 0, "");
            }
        } else {
            L.i(TAG, "configCloudDataTagsV1 onFailure ");
            if (callback != null) {
                callback.onFailure(0, 0, ret);
            }
        }
        return ret;
    }

    @Override
    public void getCloudStorageUrl(long homeId, final String deviceId, final IThingResultCallback<String> callback) {
        if (callback == null) {
            L.e(TAG, "getCloudStorageUrl callback is null");
            return;
        }
        // homeId and deviceId go into the listener, which builds the page URL from the returned
        // domain list.
        getCameraBusiness().getCloudStorageUrl(new CloudStorageUrlListener(callback, deviceId, homeId));
    }

    @Override
    public void getCloudFrameDownloadInfo(String tsStart, int tsOffset, int duration, int playRate, IThingResultCallback<CloudFrameInfoBean> callback) {
        if (callback != null) {
            callback.onError("-2003", "Missing drawFrameInfo");
        }
    }

    @Override
    public void getMotionDetectionInfo(String deviceId, String type, long startTime, long endTime, int index, int limit, final IThingResultCallback<List<TimeRangeBean>> callback) {
        if (callback == null) {
            L.e(TAG, "getMotionDetectionInfo callback is null");
            return;
        }
        // This overload also sends an event type and pages by index and limit. The result handling
        // matches the other overload.
        getCameraBusiness().getTimeRange(deviceId, type, String.valueOf(startTime), String.valueOf(endTime), index, limit, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
                handleError(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
                handleSuccess(jsonObject);
            }

            private void handleError(BusinessResponse bizResponse) {
                L.e(TAG, "getMotionDetectionInfo error");
                runOnMainThread(() -> {
                    String errorCode = "-1301";
                    if (bizResponse != null) {
                        errorCode = bizResponse.getErrorCode();
                    }
                    callback.onError(errorCode, "getMotionDetectionInfo error");
                });
            }

            private void handleSuccess(JSONObject jsonObject) {
                List<TimeRangeBean> timeRangeBeelist = null;
                // As in the other overload, a totalCount of 0 or less gives the caller null.
                Integer totalCount = jsonObject.getInteger("totalCount");
                if (totalCount > 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("datas");
                    timeRangeBeelist = JSON.parseArray(jsonArray.toJSONString(), TimeRangeBean.class);
                }
                List<TimeRangeBean> finalTimeRangeBeelist = timeRangeBeelist;
                runOnMainThread(() -> callback.onSuccess(finalTimeRangeBeelist));
            }
        });
    }

    @Override
    public void queryAIDetectConfig(String deviceId, final IThingResultCallback<AIDetectConfigBean> callback) {
        if (callback == null) {
            L.e(TAG, "queryAITagList callback is null");
            return;
        }
        getCameraBusiness().getAIDetectConfig(deviceId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject o, String errorString) {
                handleError(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject o, String errorString) {
                handleSuccess(o);
            }

            private void handleError(BusinessResponse bizResponse) {
                L.e(TAG, "queryAITagList error");
                runOnMainThread(() -> {
                    String errorCode = "-1301";
                    if (bizResponse != null) {
                        errorCode = bizResponse.getErrorCode();
                    }
                    callback.onError(errorCode, "queryAITagList error");
                });
            }

            private void handleSuccess(JSONObject o) {
                // The whole response object is mapped to the bean through a JSON string round trip
                // and logged at debug level.
                AIDetectConfigBean aiDetectConfigBean = JSON.parseObject(o.toJSONString(), AIDetectConfigBean.class);
                L.d(TAG, "o  aiDetectConfigBean +++++ " + o);
                runOnMainThread(() -> callback.onSuccess(aiDetectConfigBean));
            }
        });
    }

    @Override
    public void enableAIDetect(String deviceId, boolean enable, final IThingResultCallback<Boolean> callback) {
        if (callback == null) {
            L.e(TAG, "updateAIDetectSwitch callback is null");
            return;
        }
        getCameraBusiness().updateAIDetectSwitch(deviceId, enable, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean ret, String errorString) {
                handleError(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean ret, String errorString) {
                handleSuccess(ret);
            }

            private void handleError(BusinessResponse bizResponse) {
                // bizResponse may be null here, as in the posted task.
                L.e(TAG, "updateAIDetectSwitch error:" + (bizResponse != null ? bizResponse.getErrorCode() : null));
                runOnMainThread(() -> {
                    String errorCode = "-1301";
                    if (bizResponse != null) {
                        errorCode = bizResponse.getErrorCode();
                    }
                    callback.onError(errorCode, "updateAIDetectSwitch error");
                });
            }

            private void handleSuccess(Boolean ret) {
                // The Boolean from the server is passed on as it is, on the main thread.
                runOnMainThread(() -> callback.onSuccess(ret));
            }
        });
    }

    @Override
    public void enableAIDetectEventType(String deviceId, String eventCode, int eventState, final IThingResultCallback<Boolean> callback) {
        if (callback == null) {
            L.e(TAG, "updateAIDetectEventSwitch callback is null");
            return;
        }
        // The event code and its int state are forwarded unchanged; the result handling matches
        // enableAIDetect.
        getCameraBusiness().updateAIDetectEventState(deviceId, eventCode, eventState, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean ret, String errorString) {
                handleError(bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean ret, String errorString) {
                handleSuccess(ret);
            }

            private void handleError(BusinessResponse bizResponse) {
                L.e(TAG, "updateAIDetectEventSwitch error:" + (bizResponse != null ? bizResponse.getErrorCode() : null));
                runOnMainThread(() -> {
                    String errorCode = "-1301";
                    if (bizResponse != null) {
                        errorCode = bizResponse.getErrorCode();
                    }
                    callback.onError(errorCode, "updateAIDetectEventSwitch error");
                });
            }

            private void handleSuccess(Boolean ret) {
                runOnMainThread(() -> callback.onSuccess(ret));
            }
        });
    }

    /**
     * Wraps the caller's callback for both delete paths. It forwards the result and then logs
     * Delete with the error code, or with 0 on success.
     */
    public static final class DeleteResultCallback implements IThingResultCallback<String> {
        public final ThingCloudCamera camera;
        public final IThingResultCallback<String> callback;

        public DeleteResultCallback(ThingCloudCamera cloudCamera, IThingResultCallback<String> resultCallback) {
            this.camera = cloudCamera;
            this.callback = resultCallback;
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            if (callback != null) {
                callback.onError(errorCode, errorMessage);
            }
            // The log entry is written even when the caller passed a null callback.
            camera.log("Cloud", "Delete", String.valueOf(errorCode));
        }

        @Override
        public void onSuccess(String result) {
            if (callback != null) {
                callback.onSuccess(result);
            }
            camera.log("Cloud", "Delete", String.valueOf(0));
        }
    }

    /**
     * Translates a day-based delete reply for DeleteResultCallback, on the thread that delivers
     * the reply, with no main-thread post. A missing response gives "-1301" with an empty message.
     */
    public static final class DeleteCloudDayListener implements Business.ResultListener<JSONObject> {
        public final IThingResultCallback callback;

        public DeleteCloudDayListener(DeleteResultCallback callback1) {
            callback = callback1;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
            String errorCode = String.valueOf(-1301); // default error code
            String errorMessage = "";
            if (bizResponse != null) {
                errorCode = bizResponse.getErrorCode();
                errorMessage = bizResponse.getErrorMsg();
            }
            callback.onError(errorCode, errorMessage);
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
            // The third parameter, not the JSON body, becomes the success string.
            callback.onSuccess(errorString);
        }
    }

    /**
     * Same translation as DeleteCloudDayListener, used for range-based deletes.
     */
    public static final class DeleteCloudDataListener implements Business.ResultListener<JSONObject> {
        public final IThingResultCallback callback;

        public DeleteCloudDataListener(DeleteResultCallback callback1) {
            callback = callback1;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
            String errorCode = String.valueOf(-1301); // default error code
            String errorMessage = "";
            if (bizResponse != null) {
                errorCode = bizResponse.getErrorCode();
                errorMessage = bizResponse.getErrorMsg();
            }
            callback.onError(errorCode, errorMessage);
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
            callback.onSuccess(errorString);
        }
    }

    /**
     * Handles the reply to getTimeLineInfoWithPrefix. It builds TimePieceBeans from the storage
     * info and passes them on through configCloudDataTags. It is distinct from the package-level
     * MediaPrefixListener that TimeLineListener uses.
     */
    public static final class MediaPrefixListener implements Business.ResultListener<JSONObject> {
        public final ThingCloudCamera camera;
        public final IThingResultCallback callback;
        public final String deviceId;

        public MediaPrefixListener(ThingCloudCamera cloudCamera, IThingResultCallback callback1, String devId) {
            camera = cloudCamera;
            callback = callback1;
            deviceId = devId;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
            handleError(bizResponse);
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String errorString) {
            handleSuccess(jsonObject);
        }

        private void handleError(BusinessResponse bizResponse) {
            L.e(TAG, "getMediaPrefixs error");
            camera.runOnMainThread(() -> {
                String errorCode = "-1301";
                if (bizResponse != null) {
                    errorCode = bizResponse.getErrorCode();
                }
                callback.onError(errorCode, "getMediaPrefixs error");
            });
        }

        private void handleSuccess(JSONObject jsonObject) {
            List<TimePieceBean> cloudDays = new ArrayList<>();
            // Each element's prefix, startTime, stopTime and segmentSize are copied into a
            // TimePieceBean, with stopTime becoming the end time.
            JSONArray jsonArray = jsonObject.getJSONArray("mediaStorageInfos");
            for (int count = 0; count < jsonArray.size(); count++) {
                JSONObject timeLineRangeBaeesJson = jsonArray.getJSONObject(count);
                TimePieceBean timePieceBean = new TimePieceBean();
                Integer prefix = timeLineRangeBaeesJson.getInteger("prefix");
                timePieceBean.setPrefix(prefix);
                Integer startTime = timeLineRangeBaeesJson.getInteger("startTime");
                timePieceBean.setStartTime(startTime);
                Integer stopTime = timeLineRangeBaeesJson.getInteger("stopTime");
                timePieceBean.setEndTime(stopTime);
                Integer segmentSize = timeLineRangeBaeesJson.getInteger("segmentSize");
                timePieceBean.setSegmentSize(segmentSize);
                cloudDays.add(timePieceBean);
            }

            String jsonWithDay = jsonObject.toString();
            // The full response JSON, not the built list, goes to configCloudDataTags, and
            // AuthorityTagsCallback receives the list. The caller hears back only through that
            // callback.
            camera.configCloudDataTags(jsonWithDay, new AuthorityTagsCallback(this, cloudDays));
        }
    }

    /**
     * Adapts native download events to the caller's three callbacks. The response callback gets
     * the start result, the progress callback gets the current position, and the finish callback
     * gets the cover path.
     */
    public static final class DownloadProgressCallback implements ThingProgressiveCallback {
        public final ProgressCallBack progressCallback;
        public final OperationCallBack playFinishedCallBack;
        public final String folderPath;
        public final String imageName;
        public final OperationCallBack responseCallback;

        public DownloadProgressCallback(ProgressCallBack progress, OperationCallBack playFinish, String filePath, String jpeg, OperationCallBack responseback) {
            progressCallback = progress;
            playFinishedCallBack = playFinish;
            folderPath = filePath;
            imageName = jpeg;
            responseCallback = responseback;
        }

        @Override
        public void onFinished(String msg, int retCode) {
            LogHelper.logWithIndex("startCloudDataDownload  playFinishedCallBack onFinished ", retCode, TAG);
            if (playFinishedCallBack != null) {
                if (retCode < 0) {
                    playFinishedCallBack.onFailure(0, 0, retCode, this);
                } else {
                    // The success value is folderPath joined directly with imageName; for example,
                    // "/dl/" and "clip.jpg" give "/dl/clip.jpg".
                    playFinishedCallBack.onSuccess(0, 0, folderPath + imageName, this);
                }
            }
        }

        @Override
        public void onProgress(int currentMillisecond, int totalMillisecond) {
            LogHelper.logWithIndex("startCloudDataDownload  onProgress ", currentMillisecond, TAG);
            if (progressCallback != null) {
                // Only the current position in milliseconds is passed on; the total is used for
                // nothing but the signature.
                progressCallback.onProgress(0, 0, currentMillisecond, this);
            }
        }

        @Override
        public void onResponse(String msg, int retCode) {
            if (responseCallback != null) {
                if (retCode < 0) {
                    responseCallback.onFailure(0, 0, retCode, this);
                } else {
                    responseCallback.onSuccess(0, 0, msg, this);
                }
            }
        }
    }

    /**
     * Turns the native cancel result into the caller's callback: a non-negative code is success
     * with msg, and a negative code is failure with that code.
     */
    public static final class StopCloudDownloadCallback implements ThingBaseCallback {
        public final OperationCallBack callback;

        public StopCloudDownloadCallback(OperationCallBack back) {
            callback = back;
        }

        @Override
        public void onResponse(String msg, int retCode) {
            if (callback != null) {
                if (retCode >= 0) {
                    L.i(TAG, "stopCloudDataDownload success ");
                    callback.onSuccess(0, 0, msg, this);
                } else {
                    LogHelper.logWithIndex("stopCloudDataDownload failed ", retCode, TAG);
                    callback.onFailure(0, 0, retCode, this);
                }
            }
        }
    }

    /**
     * Handles the timeline reply. A non-empty list triggers a second request for the pieces' media
     * prefixes, and an empty list goes straight back to the caller.
     */
    public static final class TimeLineListener implements Business.ResultListener<JSONArray> {
        public final ThingCloudCamera camera;
        public final IThingResultCallback callback;
        public final String deviceId;

        public TimeLineListener(ThingCloudCamera cloudCamera, IThingResultCallback callback1, String devId) {
            camera = cloudCamera;
            callback = callback1;
            deviceId = devId;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, JSONArray jsonArray, String errorString) {
            handleError(bizResponse);
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, JSONArray jsonArray, String errorString) {
            handleSuccess(jsonArray);
        }

        private void handleError(BusinessResponse bizResponse) {
            L.e(TAG, "getCloudTimeLine error");
            camera.runOnMainThread(() -> {
                String errorCode = "-1301";
                if (bizResponse != null) {
                    errorCode = bizResponse.getErrorCode();
                }
                callback.onError(errorCode, "getTimeLineInfo error");
            });
        }

        private void handleSuccess(JSONArray jsonArray) {
            // Parsed through a JSON string round trip into TimePieceBeans, and the raw array is
            // logged at debug level.
            List<TimePieceBean> cloudDays = JSON.parseArray(jsonArray.toJSONString(), TimePieceBean.class);
            L.d(TAG, "o  getTimeLineInfo +++++ " + jsonArray);
            if (cloudDays != null && cloudDays.size() > 0) {
                List<Integer> prefix = new ArrayList<>();
                for (int i = 0; i < cloudDays.size(); i++) {
                    TimePieceBean timePieceBean = cloudDays.get(i);
                    Integer piecePrefix = timePieceBean.getPrefix();
                    prefix.add(piecePrefix);
                }
                // mCameraBusiness is read directly, which works because getTimeLineInfo created it
                // through getCameraBusiness. The package-level MediaPrefixListener gets this
                // listener and the pieces, with one prefix per piece in list order.
                camera.mCameraBusiness.getMediaPrefixs(deviceId, JSON.toJSONString(prefix), new com.calverex.smart.camera.ipccamerasdk.cloud.MediaPrefixListener(this, cloudDays));
            } else {
                // An empty or null list skips the prefix request and is handed to the caller on
                // the main thread.
                camera.runOnMainThread(new EmptyTimeLineTask(this, cloudDays));
            }
        }
    }

    /**
     * Builds the cloud storage page URL from the returned domain list. Results are not re-posted,
     * and the callback fires once for each entry whose key is "ipc".
     */
    public static final class CloudStorageUrlListener implements Business.ResultListener<ArrayList<CloudUrlBean>> {
        public final IThingResultCallback callback;
        public final String deviceId;
        public final long homeId;

        public CloudStorageUrlListener(IThingResultCallback callback1, String devId, long id) {
            callback = callback1;
            deviceId = devId;
            homeId = id;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorString) {
            L.e("CameraCloudManager", "getCloudStorageUrl error -" + errorString);
            if (callback != null) {
                // Failure reports "-1301" with an empty message; the error text is only logged.
                callback.onError("-1301", "");
            }
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorString) {
            if (cloudUrlBeans != null) {
                Iterator<CloudUrlBean> iterator = cloudUrlBeans.iterator();
                while (iterator.hasNext()) {
                    CloudUrlBean cloudUrlBean = iterator.next();
                    if ("ipc".equals(cloudUrlBean.getKey())) {
                        String queryString = "https://" + cloudUrlBean.getAppDomain();
                        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(deviceId);
                        String rightPart = "?";
                        if (deviceBean == null) {
                            L.e("CameraCloudManager", "DeviceBean is null") ;
                            rightPart += "lang=" + Locale.getDefault().getLanguage() + "&serveType=cloud_storage&homeId=" + homeId;
                        } else {
                            rightPart += "instanceId=" + deviceBean.getUuid() + "&deviceId=" + deviceBean.getDevId() + "&lang=" + Locale.getDefault().getLanguage() + "&serveType=cloud_storage&homeId=" + homeId;
                        }
                        queryString = queryString + rightPart;
                        if (callback != null) {
                            callback.onSuccess(queryString);
                        }
                    }
                }
            }
        }
    }

    /**
     * The service-status request whose running or expired answer fetches the secret: the camera
     * that keeps the key and the caller's callback, which EncryptKeyCallback answers.
     */
    public static final class EncryptKeyRequest {
        public final ThingCloudCamera camera;
        public final IThingResultCallback<CloudStatusBean> callback;

        public EncryptKeyRequest(ThingCloudCamera cloudCamera, IThingResultCallback<CloudStatusBean> resultCallback) {
            camera = cloudCamera;
            callback = resultCallback;
        }
    }

    /**
     * Hands an empty or unparsable timeline to the caller as it is, with no prefix request.
     */
    public static final class EmptyTimeLineTask implements Runnable {
        public final TimeLineListener listener;
        public final List<TimePieceBean> pieces;

        public EmptyTimeLineTask(TimeLineListener timeLineListener, List<TimePieceBean> cloudDays) {
            listener = timeLineListener;
            pieces = cloudDays;
        }

        @Override
        public void run() {
            // pieces may be null or empty, and the caller receives it unchanged.
            listener.callback.onSuccess(pieces);
        }
    }
}
