/*
 * Stands in for an IPC camera on a virtual device by playing one encrypted video message, whose
 * URL and key come from the ConfigCameraBean given to createDevice, instead of streaming from real
 * hardware. createDevice must run first: it stores the URL and key, looks up the product id, then
 * builds the underlying camera on the executor under a fixed device id and registers it with
 * CameraRecycler before answering the callback. Calls that need that camera check isCameraCreated
 * first and return without calling back when it reports false. Many other operations only log,
 * fail with -1111 or answer with canned values. When a preview clip finishes, loopPlay starts
 * preview again so the video repeats.
 */
package com.calverex.smart.camera.ipccamerasdk.virtual;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.middleware.CameraConfigState;
import com.calverex.smart.camera.middleware.WeakThingCallback;
import com.calverex.smart.camera.middleware.CameraEventListener;
import com.calverex.smart.camera.middleware.LogHelper;
import com.calverex.smart.camera.middleware.WeakProgressiveCallback;
import com.calverex.smart.camera.middleware.CameraRecycler;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.middleware.weakref.WeakThingBaseCallback;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executor;

/**
 * 虚拟设备的 Camera 实现类
 */
@Keep
public class ThingVirtualCamera extends IPCThingP2PCamera {
    private static final String TAG = "ThingVirtualCamera";

    public static final int SUCCESS_CODE = 0;

    /**
     * Built on the first getExecutor call and reused after that; both createDevice overloads run
     * camera creation on it.
     */
    private Executor mExecutor;
    /**
     * Set by createDevice(callback, bean) even when the bean is null, so a null call clears any
     * earlier bean.
     */
    protected ConfigCameraBean mBean;
    /**
     * Fixed id given to ThingCamera.createCamera and written to the recycler state, in place of
     * mDevID, so every virtual camera shares this one id at that layer.
     */
    private final String mDid = "thing-ipc-virtual-device";

    /**
     * Both stay empty until createDevice receives a bean. While either is empty, startPreview
     * fails with -1111 and startPlayBack returns without any callback.
     */
    private String videoUrl = "";
    private String encryptKey = "";

    @Override
    public void cancelDownloadAlbumFile(OperationDelegateCallBack callback) {
        // Only logs; the callback is never invoked, so callers waiting on it get no answer.
        L.i(TAG, "virtual not support cancelDownloadAlbumFile");
    }

    @Override
    public void connect(OperationDelegateCallBack callback) {
        L.i(TAG, "connect success ... ");
        // The same sessionId value is passed to later callbacks until disconnect or deAllModules
        // sets it back to -1.
        sessionId = 1111;
        // Success is reported at once, on the calling thread, because no connection is made.
        if (null != callback) callback.onSuccess(sessionId, 0, "connect success");
    }

    @Override
    @Deprecated
    public void createDevice(OperationDelegateCallBack callback, int p2pType, String... arg) {
        // Needs at least one vararg; an empty array throws ArrayIndexOutOfBoundsException before
        // anything runs.
        mDevID = arg[0];
        Executor executor = getExecutor();
        // Creation runs on the executor, so thingCamera stays null and the callback has not fired
        // when this method returns.
        executor.execute(() -> {
            DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(mDevID);
            if (null != deviceBean) {
                mPid = deviceBean.getProductId();
            }
            thingCamera = ThingCamera.createCamera(mDid, ThingCameraConstants.P2PType.P2P_TYPE_THING, mPid, new CameraEventListener(ThingVirtualCamera.this));
            L.i(TAG, "createDevice ret = " + thingCamera);
            CameraRecycler cameraRecycler = CameraRecycler.getInstance();
            ThingCameraInterface cameraInstance = thingCamera;
            ThingVirtualCamera deviceInstance = ThingVirtualCamera.this;
            // Binds the fixed id and the new camera to the state the recycler keeps for this
            // instance.
            CameraConfigState stateWrapper = cameraRecycler.getResInfo(deviceInstance);
            stateWrapper.devId = mDid;
            stateWrapper.cameraInterface = cameraInstance;
            if (null != callback) {
                if (null != thingCamera) {
                    callback.onSuccess(0, 0, "");
                } else {
                    // Reports -1 when createCamera returned null; the recycler state was still
                    // written with that null camera.
                    callback.onFailure(0, 0, -1);
                }
            }
        });
    }

    @Override
    public void deAllModules() {
        // Stays -1 in the log when no camera was ever created.
        int destroy = -1;
        if (null != thingCamera) {
            destroy = thingCamera.destroy();
        }
        L.e(TAG, " onDestroy:" + destroy);
        sessionId = -1;
    }

    @Override
    public void deleteAlbumFile(String startTime, String endTime,
                                OperationDelegateCallBack operationDelegateCallBack,
                                OperationDelegateCallBack progressCallback) {
        L.i(TAG, "virtual not support deleteAlbumFile");
    }

    @Override
    public void deletePlaybackDataByDay(String date, OperationDelegateCallBack operationDelegateCallBack, OperationDelegateCallBack resultCallback) {
        L.i(TAG, "deletePlaybackDataByDay ...");
        // Playback deletion is not available here: the first callback always fails with -1111 and
        // resultCallback is never called.
        if (null != operationDelegateCallBack) operationDelegateCallBack.onFailure(sessionId, 0, -1111);
    }

    @Override
    public void deletePlaybackDataByFragments(String items, OperationDelegateCallBack operationDelegateCallBack, OperationDelegateCallBack resultCallback) {
        L.i(TAG, "deletePlaybackDataByFragments ...");
        if (null != operationDelegateCallBack) operationDelegateCallBack.onFailure(sessionId, 0, -1111);
    }

    @Override
    public void disconnect(OperationDelegateCallBack callback) {
        L.i(TAG, "disconnect ... ");
        // The callback fires before the reset, so it receives 0 as its session argument; sessionId
        // is -1 afterwards.
        if (null != callback) callback.onSuccess(0, 0, "success");
        sessionId = -1;
    }

    @Override
    public Executor getExecutor() {
        // Lazily created on the first call and returned unchanged on later calls.
        if (null == mExecutor) {
            mExecutor = UPThreadPoolManager.createIPCSDKExecutor(this);
        }
        return mExecutor;
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "getVideoClarity ...");
        if (null != operationDelegateCallBack) {
            // Always reports clarity "4"; setVideoClarity only echoes its argument and stores
            // nothing, so this value never changes.
            operationDelegateCallBack.onSuccess(sessionId, 0, String.valueOf(4));
        }
    }

    @Override
    public void linkToNvr(String subDeviceId, String nvrDeviceId, int channel, int recvDataCB_userData, String config, String configStr, OperationDelegateCallBack callback) {
        L.i(TAG, "virtual not support linkToNvr");
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack operationDelegateCallBack) {
        // Returns without calling the callback when the underlying camera is not yet created.
        if (!isCameraCreated("pausePlayBack")) {
            return;
        }
        L.i(TAG, "pausePlayBack ...");
        // A 0 return counts as success; any other value is passed on unchanged as the failure
        // code.
        int ret = thingCamera.pauseVideoMessage();
        L.e(TAG, "pauseVideo:" + ret);
        if (null != operationDelegateCallBack) {
            if (ret == 0) {
                operationDelegateCallBack.onSuccess(sessionId, 0, "SUCCESS");
            } else {
                operationDelegateCallBack.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public void pausePlayBackDownload(OperationDelegateCallBack callback) {
        L.i(TAG, "pausePlayBackDownload ret...");
        // Download pausing always fails with -1111.
        if (null != callback) callback.onFailure(sessionId, 0, -1111);
    }

    @Override
    public void queryAlbumFileIndex(String times, OperationDelegateCallBack callback) {
        L.i(TAG, "virtual not support queryAlbumFileIndex");
    }

    @Override
    public void queryEventRecordTimeSliceByDay(int year, int month, int day, int recordType, OperationDelegateCallBack operationDelegateCallBack) {
        // Always succeeds with an empty string, so no event slices are reported for any day.
        if (null != operationDelegateCallBack) operationDelegateCallBack.onSuccess(sessionId, 0, "");
    }

    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack operationDelegateCallBack) {
        if (null != operationDelegateCallBack) {
            // Only the current month reports data, and its day list holds today alone: if today is
            // day 7, the payload is {"DataDays":["7"]}. For any other year or month the callback
            // is never called.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar months count from 0, so 1 is added to compare with the 1-based month
            // argument.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            if (year == currentYear && month == currentMonth) {
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                operationDelegateCallBack.onSuccess(sessionId, 0, "{\"DataDays\":[\"" + currentDay + "\"]}");
            }
        }
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, int localVideo, OperationDelegateCallBack operationDelegateCallBack) {
        if (null != operationDelegateCallBack) {
            // Builds year plus two-digit month and day: month 3 and day 5 become "03" and "05" and
            // are appended to the year digits.
            String keyBuilder = String.valueOf(year) +
                    (month < 10 ? "0" + month : String.valueOf(month)) +
                    (day < 10 ? "0" + day : String.valueOf(day));
            // Stored in the inherited day key field, the only state this query changes.
            mDayKey = keyBuilder;

            // Canned answer of one slice whose start and end times are both 0, whatever day is
            // asked for.
            String json = "{\"count\":1,\"items\":[{\"type\":0,\"startTime\":0,\"endTime\":0}]}";
            // Any positive localVideo value sends an empty string instead of the canned slice.
            if (localVideo > 0) {
                json = "";
            }
            operationDelegateCallBack.onSuccess(sessionId, 0, json);
        }
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("resumePlayBack")) {
            return;
        }
        L.i(TAG, "resumePlayBack ...");
        // Same result handling as pausePlayBack: 0 is success and any other value is the failure
        // code.
        int ret = thingCamera.resumeVideoMessage();
        L.e(TAG, "resumeVideo:" + ret);
        if (null != operationDelegateCallBack) {
            if (ret == 0) {
                operationDelegateCallBack.onSuccess(sessionId, 0, "SUCCESS");
            } else {
                operationDelegateCallBack.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public void resumePlayBackDownload(OperationDelegateCallBack callback) {
        L.i(TAG, "resumePlayBackDownload ...");
        if (null != callback) {
            // Download resuming always fails with -1111.
            callback.onFailure(sessionId, 0, -1111);
        }
    }

    @Override
    public void sendAudioTalkData(byte[] data, int length) {
        // Talk audio is dropped; only the fixed id is logged.
        L.i(TAG, "sendAudioTalkData " + mDid);
    }

    @Override
    public void setAudioEffect(int effect) {
        // Only logs; the effect value is ignored.
        L.i(TAG, "sendAudioTalkData not support" + mDid);
    }

    @Override
    public void setHttpProxy(IHttpProxy proxy) {
        // Only logs; the proxy is not kept.
        L.i(TAG, "virtual not support setHttpProxy");
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE playmode, int mute, OperationDelegateCallBack callback) {
        // The playmode argument is not used; mute is applied to the underlying camera directly.
        if (!isCameraCreated("setMute")) {
            return;
        }
        // The result is relayed through a WeakThingBaseCallback bound to this instance, so the
        // outcome arrives asynchronously.
        thingCamera.setMute(mute, new WeakThingBaseCallback(this,
                new ThingBaseCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        // A non-negative code counts as success: muteState is recorded, mute 0
                        // opens audio and any other value closes it, then the callback gets the
                        // mute value as a string.
                        if (i >= 0) {
                            ThingVirtualCamera.this.muteState = mute;
                            StringLogger.appendAndLog(new StringBuilder("setMuteValue success ==="), mute, TAG);
                            if (mute == 0) {
                                ThingVirtualCamera.this.audioOpen();
                            } else {
                                ThingVirtualCamera.this.audioClose();
                            }
                            if (null != callback) {
                                callback.onSuccess(sessionId, 0, String.valueOf(mute));
                            }
                            // Both branches upload a camera log under "mute", with code 0 on
                            // success or the error code on failure.
                            StateServiceUtil.uploadCameraLog(0, "mute");
                        } else {
                            LogHelper.logWithIndex("setMuteValue onFailure ", i, TAG);
                            if (null != callback) {
                                callback.onFailure(sessionId, 0, i);
                            }
                            // On failure muteState keeps its previous value.
                            StateServiceUtil.uploadCameraLog(i, "mute");
                        }
                    }
                }));
    }

    @Override
    public void setPlayBackSpeed(int speed, OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "setPlayBackSpeed virtual...");
        // The speed is echoed back as a string and never applied to the playing video.
        if (null != operationDelegateCallBack) operationDelegateCallBack.onSuccess(sessionId, 0, "" + speed);
    }

    @Override
    public void setVideoClarity(int clarity, OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "setVideoClarity ...");
        // The clarity is echoed back as a string and not stored anywhere in this class.
        if (null != operationDelegateCallBack) operationDelegateCallBack.onSuccess(sessionId, 0, "" + clarity);
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callback) {
        L.i(TAG, "startAudioTalk start");
        if (null != callback) callback.onSuccess(sessionId, 0, "");
        // The flag is set after the callback fires, even though no talk channel is ever opened.
        mIsTalking = true;
    }

    @Override
    public void startDownloadAlbumFile(String startTime, String endTime, String filePath, boolean overwrite,
                                       OperationDelegateCallBack operationDelegateCallBack, ProgressCallBack progressCallBack,
                                       FileDownLoadProgressCallBack downloadProgressCallBack, FileDownloadFinishCallBack finishCallBack) {
        // Only logs; none of the four callbacks is invoked.
        L.i(TAG, "virtual not support startDownloadAlbumFile");
    }

    @Override
    public void startPlayBack(int time, int year, int month, OperationDelegateCallBack startCallback, OperationDelegateCallBack finishCallback) {
        if (!isCameraCreated("startPlayBack")) {
            return;
        }
        L.i(TAG, "startPlayBack ...");
        // Unlike startPreview, a missing URL or key returns here without calling either callback.
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(encryptKey)) {
            L.i(TAG, "playUrl or encryptKey is null");
            return;
        }
        int i = thingCamera.playVideoMessage(
                videoUrl,
                0,
                encryptKey,
                new WeakThingCallback(this,
                        new ThingFinishableCallback() {
                            @Override
                            public void onFinished(String s, int code) {
                                LogHelper.logWithIndex("finishPlayBack onFinished ", code, TAG);
                                if (null != finishCallback) {
                                    if (code >= 0) {
                                        // On success the finish callback receives the video URL as
                                        // its data. The failure branch passes 0 rather than
                                        // sessionId as the session argument.
                                        finishCallback.onSuccess(sessionId, 0, videoUrl);
                                    } else {
                                        finishCallback.onFailure(0, 0, code);
                                    }
                                }
                            }

                            @Override
                            public void onResponse(String s, int code) {
                                if (code >= 0) {
                                    L.i(TAG, "startPlayBack success ");
                                    if (null != startCallback) {
                                        startCallback.onSuccess(sessionId, 0, s);
                                    }
                                } else {
                                    LogHelper.logWithIndex("startPlayBack onFailure ", code, TAG);
                                    if (null != startCallback) {
                                        startCallback.onFailure(sessionId, 0, code);
                                    }
                                }
                            }
                        }));
        // The return value is only logged; a non-zero value does not reach startCallback from
        // here.
        LogHelper.logWithIndex("startPlayBack ret =", i, TAG);
    }

    @Override
    public void startPlayBackDownload(int startTime, int endTime, String path, String tempName, OperationDelegateCallBack callback, ProgressCallBack progress, OperationDelegateCallBack finish) {
        if (!isCameraCreated("startPlayBackDownload")) {
            return;
        }
        L.i(TAG, "startVideoMessageDownload path:" + path + "_" + tempName);
        File dir = new File(path);
        // A failure to create the folder is only logged; the download is still attempted.
        if ((!dir.exists() && !dir.mkdirs())) {
            L.e(TAG, "startVideoMessageDownload create folder fail, folderPath: " + path);
        }
        int ret = thingCamera.startVideoMessageDownload(
                videoUrl,
                encryptKey,
                path,
                tempName,
                null,
                ThingCameraConstants.Rotation.Rotation_0,
                new WeakProgressiveCallback(
                        ThingVirtualCamera.this,
                        new ThingProgressiveCallback() {
                            @Override
                            public void onProgress(int i, int total) {
                                // The anonymous callback passes itself as the last argument of
                                // each progress report.
                                if (null != progress)
                                    progress.onProgress(sessionId, 0, i, this);
                            }

                            @Override
                            public void onFinished(String s, int code) {
                                if (null != finish) {
                                    if (code >= 0) {
                                        // The reported path is path plus tempName with no
                                        // separator added, so path needs a trailing separator:
                                        // "/a/b/" and "x.mp4" give "/a/b/x.mp4".
                                        finish.onSuccess(sessionId, 0, path + tempName);
                                    } else {
                                        finish.onFailure(sessionId, 0, code);
                                    }
                                }
                            }

                            @Override
                            public void onResponse(String s, int code) {
                                if (code >= 0) {
                                    if (null != callback) {
                                        callback.onSuccess(sessionId, 0, s);
                                    }
                                } else {
                                    if (null != callback) {
                                        callback.onFailure(sessionId, 0, code);
                                    }
                                }
                            }
                        }));
        LogHelper.logWithIndex("startPlayBackDownload ret...", ret, TAG);
        // A non-zero immediate return also fails the callback, on top of any failure the async
        // response reports.
        if (0 != ret) {
            if (null != callback) callback.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void startPreview(OperationDelegateCallBack startCallback) {
        // Defaults to HD clarity; clarity is not otherwise used in the preview path.
        startPreview(ThingCameraConstants.VideoClarityMode.THING_CLARITY_HD.value(), startCallback);
    }

    @Override
    public int stopAudioTalk(OperationDelegateCallBack callback) {
        L.i(TAG, "stopAudioTalk onSuccess");
        if (null != callback) callback.onSuccess(sessionId, 0, "");
        mIsTalking = false;
        // Returns -1 even though the callback has already been told the talk stopped.
        return -1;
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callback) {
        if (!isCameraCreated("stopPlayBack")) {
            return;
        }
        // The callback is never invoked, and the return value is discarded; this uses the same
        // stop call as stopPreview.
        thingCamera.stopVideoMessage();
    }

    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack callback) {
        if (!isCameraCreated("stopPlayBackDownload")) {
            return;
        }
        // Passes a plain ThingBaseCallback rather than a weak wrapper; both a negative async code
        // and a non-zero immediate return end in onFailure.
        int ret = thingCamera.cancelVideoMessageDownload(
                new ThingBaseCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        if (i >= 0) {
                            L.i(TAG, "SD Card DownLoad Stop succeeded");
                            if (null != callback) callback.onSuccess(sessionId, 0, s);
                        } else {
                            L.i(TAG, "SD Card DownLoad Stop failed");
                            if (null != callback) callback.onFailure(sessionId, 0, i);
                        }
                    }
                });
        LogHelper.logWithIndex("stopPlayBackDownload ret...", ret, TAG);
        if (0 != ret) {
            if (null != callback) callback.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public int stopPreview(OperationDelegateCallBack callback) {
        if (!isCameraCreated("stopPreview")) {
            // Returns -1 without calling the callback when no camera exists.
            return -1;
        }
        L.i(TAG, "stopPreview ...");
        int ret = thingCamera.stopVideoMessage();
        LogHelper.logWithIndex("stopVideo:", ret, TAG);
        if (null != callback) {
            if (ret == 0) {
                callback.onSuccess(sessionId, 0, "SUCCESS");
            } else {
                callback.onFailure(sessionId, 0, ret);
            }
        }
        return ret;
    }

    @Override
    public void switchChannel(int channel, OperationDelegateCallBack callback) {
        L.i(TAG, "virtual not support switchChannel");
    }

    @Override
    @Deprecated
    public void connect(OperationDelegateCallBack callback, String... arg) {
        // The varargs are ignored; this only delegates to connect(callback).
        connect(callback);
    }

    @Override
    public void createDevice(OperationDelegateCallBack callback, ConfigCameraBean mBean) {
        this.mBean = mBean;
        // With a null bean the callback is never answered and the URL, key and device id keep
        // their earlier values.
        if (null == mBean) {
            L.e(TAG, "createDevice configCameraBean is null.");
            return;
        }
        videoUrl = mBean.getVirtualCameraUrl();
        encryptKey = mBean.getVirtualCameraEncryptKey();

        mDevID = mBean.getDevId();

        // Product id lookup runs on the calling thread here, unlike the deprecated overload which
        // does it on the executor.
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(mDevID);
        if (null != deviceBean) {
            mPid = deviceBean.getProductId();
        }

        // Same creation and recycler registration as the deprecated overload, and likewise
        // finishes after this method returns.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                thingCamera = ThingCamera.createCamera(mDid, ThingCameraConstants.P2PType.P2P_TYPE_THING, mPid, new CameraEventListener(ThingVirtualCamera.this));
                L.i(TAG, "createDevice ret = " + thingCamera);
                CameraRecycler cameraRecycler = CameraRecycler.getInstance();
                ThingCameraInterface cameraInstance = thingCamera;
                ThingVirtualCamera deviceInstance = ThingVirtualCamera.this;
                CameraConfigState stateWrapper = cameraRecycler.getResInfo(deviceInstance);
                stateWrapper.devId = mDid;
                stateWrapper.cameraInterface = cameraInstance;
                if (null != callback) {
                    if (null != thingCamera) {
                        callback.onSuccess(0, 0, "");
                    } else {
                        callback.onFailure(0, 0, -1);
                    }
                }
            }
        });
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack operationDelegateCallBack) {
        // Passes localVideo 0, so the canned one-slice answer is returned.
        queryRecordTimeSliceByDay(year, month, day, 0, operationDelegateCallBack);
    }

    @Override
    public void startPreview(int clarity, OperationDelegateCallBack startCallback) {
        L.i(TAG, "startPreview ...");
        // The URL and key are checked before the camera, so a missing config reports -1111 even
        // when the camera exists.
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(encryptKey)) {
            L.i(TAG, "playUrl or encryptKey is null");
            if (null != startCallback) {
                startCallback.onFailure(sessionId, 0, -1111);
            }
            return;
        }
        // An absent camera returns here without calling startCallback.
        if (!isCameraCreated("startPreview")) {
            return;
        }
        // Recorded on the calling thread so that the looping restart can run on a thread with the
        // same name.
        String threadName = Thread.currentThread().getName();
        int i = thingCamera.playVideoMessage(
                videoUrl,
                0,
                encryptKey,
                new WeakThingCallback(
                        this,
                        new ThingFinishableCallback() {
                            @Override
                            public void onFinished(String s, int code) {
                                L.i(TAG, "finishPreview success ");
                                // Any finish code, including a negative one, restarts preview;
                                // startCallback is not invoked again for the restart.
                                loopPlay(threadName);
                            }

                            @Override
                            public void onResponse(String s, int code) {
                                if (code >= 0) {
                                    L.i(TAG, "startPreview success ");
                                    if (null != startCallback) {
                                        startCallback.onSuccess(sessionId, 0, s);
                                    }
                                } else {
                                    LogHelper.logWithIndex("startPreview onFailure ", code, TAG);
                                    if (null != startCallback) {
                                        startCallback.onFailure(sessionId, 0, code);
                                    }
                                }
                            }
                        }));
        // The return value is only logged; a non-zero value does not fail startCallback.
        LogHelper.logWithIndex("startPreview ret = ", i, TAG);
    }

    // 播放结束后重新开始预览，循环播放
    private void loopPlay(String threadName) {
        // Local MP4 recording is stopped at the end of the clip, then the recording flag is set
        // back to true, so the flag stays set across the restart.
        if ( isRecording() ){
            stopRecordLocalMp4(null);
            mIsRecording = true;
        }
        // Preview restarts on a new thread with no callback and HD clarity; that run ends here
        // again when its clip finishes, so the loop keeps going until playback is stopped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPreview(null);
            }
        }, threadName).start();
    }
}
