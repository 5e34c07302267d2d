// Stand-in for the camera SDK's cloud camera (ThingCloudCamera, which plays and downloads a camera's
// cloud-storage recordings through the native engine, out of this build). A camera of the stand-in
// cloud keeps in its cloud storage what it records (StandInCamera's recordings, an alarm's clip
// among them), and its alarm events (StandInMessages) are its motion events. The service runs
// while the camera has stored something (10010, with a key that the storage keeps per camera) and
// is not opened otherwise (10001); the days, the time line and the events answer from what it
// keeps; a play reports its start and, once the range has played, its end; a download writes the
// range's clip file. The cloud APIs of the committed CloudBusiness (pages of the value-added
// services, secrets, AI detection) go to it, and so to the stand-in cloud, which doesn't serve
// them; the rest of the cloud camera (local recording, snapshots, deleting, the frame data of the
// native player) answers that it can't.
package com.calverex.smart.camera.ipccamerasdk.cloud;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.StandInCamera;
import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CloudFrameInfoBean;
import com.calverex.smart.camera.middleware.cloud.bean.AIDetectConfigBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.home.sdk.StandInMessages;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ThingCloudCamera implements IThingCloudCamera {
    /** Service status of a camera's cloud storage. */
    private static final int NOT_OPENED = 10001;
    private static final int RUNNING = 10010;
    /** The error of what the stand-in cloud camera can't do. */
    private static final int UNSUPPORTED = -1;
    /** The key of each camera's stored data. */
    private static final Map<String, String> KEYS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CloudBusiness business = new CloudBusiness();
    private String devId;
    private OnP2PCameraListener listener;
    private IRegistorIOTCListener view;
    private Runnable playEnd;
    private int mute = 1;

    private void post(Runnable answer) {
        handler.post(answer);
    }

    /** What the camera's cloud storage keeps of [from, to) (s): time slices, oldest first. */
    private static List<long[]> stored(String devId, long from, long to) {
        List<long[]> out = new ArrayList<>();
        for (long[] slice : StandInCamera.recordings(devId)) {
            if (slice[0] < to && slice[1] > from) {
                out.add(slice);
            }
        }
        return out;
    }

    private static String keyOf(String devId) {
        synchronized (KEYS) {
            String key = KEYS.get(devId);
            if (key == null) {
                StringBuilder made = new StringBuilder();
                SecureRandom random = new SecureRandom();
                for (int i = 0; i < 16; i++) {
                    made.append("0123456789abcdef".charAt(random.nextInt(16)));
                }
                key = made.toString();
                KEYS.put(devId, key);
            }
            return key;
        }
    }

    private <T> void cannot(IThingResultCallback<T> callback, String what) {
        if (callback != null) {
            post(() -> callback.onError(String.valueOf(UNSUPPORTED), "the stand-in cloud camera can't " + what));
        }
    }

    private int cannot(OperationDelegateCallBack callback) {
        if (callback != null) {
            post(() -> callback.onFailure(0, 0, UNSUPPORTED));
        }
        return UNSUPPORTED;
    }

    @Override
    public void queryCloudServiceStatus(String devId, IThingResultCallback<CloudStatusBean> callback) {
        boolean running = !stored(devId, 0, Long.MAX_VALUE).isEmpty();
        CloudStatusBean status = running ? new CloudStatusBean(RUNNING, keyOf(devId)) : new CloudStatusBean(NOT_OPENED);
        post(() -> callback.onSuccess(status));
    }

    @Override
    public void getCloudDays(String devId, IThingResultCallback<List<CloudDayBean>> callback) {
        getCloudDays(devId, null, callback);
    }

    /** The days (of the phone's calendar) that hold stored recordings, oldest first, with their seconds. */
    @Override
    public void getCloudDays(String devId, String timeZone, IThingResultCallback<List<CloudDayBean>> callback) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Map<String, Integer> seconds = new LinkedHashMap<>();
        for (long[] slice : stored(devId, 0, Long.MAX_VALUE)) {
            String day = format.format(slice[0] * 1000);
            seconds.put(day, seconds.getOrDefault(day, 0) + (int) (slice[1] - slice[0]));
        }
        List<CloudDayBean> days = new ArrayList<>();
        for (Map.Entry<String, Integer> day : seconds.entrySet()) {
            CloudDayBean bean = new CloudDayBean();
            bean.setUploadDay(day.getKey());
            bean.setSumDuration(day.getValue());
            bean.setTimeZoneId(timeZone);
            days.add(bean);
        }
        post(() -> callback.onSuccess(days));
    }

    @Override
    public void getTimeLineInfo(String devId, long timeFrom, long timeTo, IThingResultCallback<List<TimePieceBean>> callback) {
        List<TimePieceBean> pieces = new ArrayList<>();
        for (long[] slice : stored(devId, timeFrom, timeTo)) {
            TimePieceBean piece = new TimePieceBean();
            piece.setStartTime((int) slice[0]);
            piece.setEndTime((int) slice[1]);
            piece.setPlayTime((int) slice[0]);
            pieces.add(piece);
        }
        post(() -> callback.onSuccess(pieces));
    }

    @Override
    public void getTimeLineInfoWithPrefix(String prefixs, ArrayList<Integer> startTime, IThingResultCallback<List<TimePieceBean>> callback) {
        cannot(callback, "read media prefixes");
    }

    @Override
    public void getMotionDetectionInfo(String devId, long timeFrom, long timeTo, int pageIndex, int pageSize, IThingResultCallback<List<TimeRangeBean>> callback) {
        getMotionDetectionInfo(devId, null, timeFrom, timeTo, pageIndex, pageSize, callback);
    }

    /**
     * The camera's alarm events of [timeFrom, timeTo], a page of [pageSize] (all when it is not
     * positive) from page [pageIndex]: each its clip's time, its picture and its text.
     */
    @Override
    public void getMotionDetectionInfo(String devId, String aiCode, long timeFrom, long timeTo, int pageIndex, int pageSize, IThingResultCallback<List<TimeRangeBean>> callback) {
        int limit = pageSize > 0 ? pageSize : Integer.MAX_VALUE;
        List<TimeRangeBean> events = new ArrayList<>();
        for (CameraMessageBean alarm : StandInMessages.alarmPage(devId, timeFrom, timeTo,
                aiCode == null ? null : new String[]{aiCode}, pageIndex * (pageSize > 0 ? pageSize : 0), limit)) {
            TimeRangeBean event = new TimeRangeBean();
            event.setStartTime((int) alarm.getTime());
            event.setEndTime((int) alarm.getTime() + StandInMessages.CLIP_SECONDS);
            String picture = alarm.getAttachPics();
            event.setSnapshotUrl(picture == null || !picture.contains("@") ? picture : picture.substring(0, picture.lastIndexOf('@')));
            event.setDescribe(alarm.getMsgTypeContent());
            events.add(event);
        }
        post(() -> callback.onSuccess(events));
    }

    @Override
    public void queryCloudDiskProperty(String devId, IThingResultCallback<JSONObject> resultCallback) {
        cannot(resultCallback, "read the cloud disk");
    }

    @Override
    public void getCloudUrls(String devId, long timeFrom, long timeTo, boolean isEncrypted, IThingResultCallback<CloudUrlsBean> callback) {
        cannot(callback, "hand out file addresses");
    }

    @Override
    public void createCloudDevice(String cachePath, String devId) {
        this.devId = devId;
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener iRegistorIOTCListener) {
        view = iRegistorIOTCListener;
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener onP2PCameraListener) {
        listener = onP2PCameraListener;
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener p2pCameraListener) {
        listener = p2pCameraListener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    /**
     * Plays [startTime, endTime) when the storage keeps its start: [callback] hears the start at
     * once, [playFinishedCallBack] the end once the range has played (as the SDK's cloud camera
     * answers them, whatever the interface names them).
     */
    @Override
    public void playCloudDataWithStartTime(long startTime, long endTime, boolean muteStatus, OperationCallBack callback, OperationCallBack playFinishedCallBack) {
        handler.removeCallbacks(playEnd);
        if (devId == null || endTime <= startTime || stored(devId, startTime, startTime + 1).isEmpty()) {
            post(() -> callback.onFailure(0, 0, UNSUPPORTED, this));
            return;
        }
        mute = muteStatus ? 1 : 0;
        post(() -> callback.onSuccess(0, 0, "", this));
        playEnd = () -> playFinishedCallBack.onSuccess(0, 0, "", this);
        handler.postDelayed(playEnd, (endTime - startTime) * 1000);
    }

    @Override
    public void playCloudDataWithStartTime(long startTime, long endTime, boolean muteStatus, String authority, String encryptKey, OperationCallBack callback, OperationCallBack playFinishedCallBack) {
        playCloudDataWithStartTime(startTime, endTime, muteStatus, callback, playFinishedCallBack);
    }

    @Override
    public int stopPlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack) {
        handler.removeCallbacks(playEnd);
        if (operationDelegateCallBack != null) {
            post(() -> operationDelegateCallBack.onSuccess(0, 0, ""));
        }
        return 0;
    }

    @Override
    public int pausePlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack) {
        return cannot(operationDelegateCallBack);
    }

    @Override
    public int resumePlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack) {
        return cannot(operationDelegateCallBack);
    }

    @Override
    public int getCloudMute() {
        return mute;
    }

    @Override
    public void setCloudMute(int mute, OperationDelegateCallBack operationDelegateCallBack) {
        this.mute = mute;
        if (operationDelegateCallBack != null) {
            post(() -> operationDelegateCallBack.onSuccess(0, 0, String.valueOf(mute)));
        }
    }

    @Override
    public void setPlayCloudDataSpeed(int speed, OperationCallBack operationCallBack) {
        if (operationCallBack != null) {
            post(() -> operationCallBack.onFailure(0, 0, UNSUPPORTED, this));
        }
    }

    /**
     * Downloads [startTime, endTime) of the camera's cloud storage as the clip fileName.mp4 of the
     * folder [folderPath]; the progress goes from 0 to 100.
     */
    @Override
    public void startCloudDataDownload(long startTime, long endTime, String folderPath, String fileName, OperationCallBack startCallBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack) {
        if (devId == null || endTime <= startTime || stored(devId, startTime, endTime).isEmpty()) {
            post(() -> startCallBack.onFailure(0, 0, UNSUPPORTED, this));
            return;
        }
        post(() -> startCallBack.onSuccess(0, 0, "", this));
        File file = new File(folderPath, fileName + ".mp4");
        boolean written = StandInCamera.writeClip(file, (endTime - startTime) * 1000);
        post(() -> {
            progressCallBack.onProgress(0, 0, 100, this);
            if (written) {
                finishCallBack.onSuccess(0, 0, file.getAbsolutePath(), this);
            } else {
                finishCallBack.onFailure(0, 0, UNSUPPORTED, this);
            }
        });
    }

    @Override
    public void startCloudDataDownload(long startTime, long endTime, String devId, String videoPath, String authority, String encryptKey, OperationCallBack startCallBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack) {
        startCloudDataDownload(startTime, endTime, devId, videoPath, startCallBack, progressCallBack, finishCallBack);
    }

    @Override
    public void stopCloudDataDownload(OperationCallBack operationCallBack) {
        if (operationCallBack != null) {
            post(() -> operationCallBack.onSuccess(0, 0, "", this));
        }
    }

    @Override
    public void deinitCloudCamera() {
        handler.removeCallbacks(playEnd);
        listener = null;
        view = null;
        devId = null;
    }

    @Override
    public void destroy() {
        deinitCloudCamera();
    }

    @Override
    public void destroyCloudBusiness() {
        business.onDestroy();
    }

    // What the native player and the cloud's other areas do.

    @Override
    public int startRecordLocalMp4(String folderPath, String fileName, OperationDelegateCallBack operationDelegateCallBack) {
        return cannot(operationDelegateCallBack);
    }

    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack operationDelegateCallBack) {
        return cannot(operationDelegateCallBack);
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void getCloudFrameDownloadInfo(String devId, int startTime, int endTime, int interval, IThingResultCallback<CloudFrameInfoBean> callback) {
        cannot(callback, "read frames");
    }

    @Override
    public void deleteCloudVideo(long timeFrom, long timeTo, String zoneId, IThingResultCallback<String> callback) {
        cannot(callback, "delete recordings");
    }

    @Override
    public void deleteCloudVideo(String devId, long timeFrom, long timeTo, boolean isAllDay, String zoneId, IThingResultCallback<String> callback) {
        cannot(callback, "delete recordings");
    }

    @Override
    public int snapshot(String directory, OperationDelegateCallBack operationDelegateCallBack) {
        return cannot(operationDelegateCallBack);
    }

    @Override
    public int snapshotWithConfig(IPCSnapshotConfig config, OperationDelegateCallBack callBack) {
        return cannot(callBack);
    }

    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack operationDelegateCallBack) {
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
    }

    @Override
    public String configCloudDataTags(String tags, OperationDelegateCallBack operationDelegateCallBack) {
        cannot(operationDelegateCallBack);
        return null;
    }

    @Override
    public int configCloudDataTagsV1(String tags, OperationDelegateCallBack operationDelegateCallBack) {
        return cannot(operationDelegateCallBack);
    }

    @Override
    public void getCloudSecurityUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener) {
        business.getCloudStorageUrlConfig("", "managed_service", isSupportMini, homeId, deviceId, utmRtid, lang, resultListener);
    }

    @Override
    public void getDataRechargeServiceUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener) {
        business.getDataRechargeServiceUrlConfig(isSupportMini, homeId, deviceId, utmRtid, lang, resultListener);
    }

    @Override
    public void getVideoCheckServiceUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener) {
        business.getVideoCheckServiceUrlConfig(isSupportMini, homeId, deviceId, utmRtid, lang, resultListener);
    }

    @Override
    public void getVideoCheckUrlConfig(String reportId, long activeTime, boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> listener) {
        business.getVideoCheckUrlConfig(reportId, activeTime, isSupportMini, homeId, deviceId, utmRtid, lang, listener);
    }

    @Override
    public void getValueAddServiceUrlConfig(boolean isSupportMini, String path, String categoryCode, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener) {
        business.getCloudStorageUrlConfig(path, categoryCode, isSupportMini, homeId, deviceId, utmRtid, lang, resultListener);
    }

    @Override
    public void getCloudStorageUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener) {
        business.getCloudStorageUrlConfig("", "security_cloud_service", isSupportMini, homeId, deviceId, utmRtid, lang, resultListener);
    }

    @Override
    public void getCloudSecret(String devId, IThingResultCallback<String> callback) {
        business.getCloudSecret(devId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(com.calverex.smart.android.network.http.BusinessResponse response, JSONObject result, String api) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(com.calverex.smart.android.network.http.BusinessResponse response, JSONObject result, String api) {
                callback.onSuccess(result.getString("encryptKey"));
            }
        });
    }

    @Override
    public void getCloudStorageUrl(long timeFrom, String yourWant, IThingResultCallback<String> callback) {
        cannot(callback, "hand out storage addresses");
    }

    @Override
    public void queryAIDetectConfig(String devId, IThingResultCallback<AIDetectConfigBean> callback) {
        cannot(callback, "read the AI detection");
    }

    @Override
    public void enableAIDetect(String devId, boolean isEnable, IThingResultCallback<Boolean> callback) {
        cannot(callback, "set the AI detection");
    }

    @Override
    public void enableAIDetectEventType(String devId, String aiCode, int aiState, IThingResultCallback<Boolean> callback) {
        cannot(callback, "set the AI detection");
    }
}
