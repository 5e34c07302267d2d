/*
 * Declares the cloud-camera contract. It covers local MP4 recording, queries for stored days,
 * timelines and event ranges, and cloud video playback with pause, resume, mute and speed. It also
 * covers download, deletion, snapshots, listener registration, teardown, service-page URL lookups
 * and AI detection settings. Several operations come in pairs: a deprecated overload takes
 * explicit authority and encryptKey strings and the current one does not. Query methods mostly
 * report through IThingResultCallback, while player operations use OperationCallBack or
 * OperationDelegateCallBack, and some also return an int.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.annotation.OpenApi;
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
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this interface.
 */
@Keep
public interface IThingCloudCamera {
    @OpenApi
    public abstract int startRecordLocalMp4(String folderPath, String fileName, OperationDelegateCallBack operationDelegateCallBack);

    @OpenApi
    public abstract int stopRecordLocalMp4(OperationDelegateCallBack operationDelegateCallBack);

    public abstract boolean isRecording();

    /**
     * Deprecated in favour of the overload that also takes a timeZone.
     */
    @Deprecated
    public abstract void getCloudDays(String devId, IThingResultCallback<List<CloudDayBean>> iThingResultCallback);

    public abstract void getCloudDays(String devId, String timeZone, IThingResultCallback<List<CloudDayBean>> iThingResultCallback);

    public abstract void getTimeLineInfo(String devId, long timeFrom, long timeTo, IThingResultCallback<List<TimePieceBean>> iThingResultCallback);

    /**
     * Takes storage prefixes and a list of start times instead of a device id and a time range.
     */
    public abstract void getTimeLineInfoWithPrefix(String prefixs, ArrayList<Integer> startTime, IThingResultCallback<List<TimePieceBean>> callback);

    public abstract void getMotionDetectionInfo(String devId, long timeFrom, long timeTo, int pageIndex, int pageSize, IThingResultCallback<List<TimeRangeBean>> iThingResultCallback);

    /**
     * Same paged range query as the overload above, with an extra aiCode.
     */
    public abstract void getMotionDetectionInfo(String devId, String aiCode, long timeFrom, long timeTo, int pageIndex, int pageSize, IThingResultCallback<List<TimeRangeBean>> callback);

    void queryCloudDiskProperty(String devId, final IThingResultCallback<JSONObject> resultCallback);

    public abstract void getCloudUrls(String devId, long timeFrom, long timeTo, boolean isEncrypted, IThingResultCallback<CloudUrlsBean> iThingResultCallback);

    @OpenApi
    public abstract void playCloudDataWithStartTime(long startTime, long endTime, boolean muteStatus, OperationCallBack finishCallBack, OperationCallBack firstPlayCallBack);

    /**
     * Deprecated form that takes authority and encryptKey from the caller; the OpenApi overload
     * above takes neither.
     */
    @Deprecated
    public abstract void playCloudDataWithStartTime(long startTime, long endTime, boolean muteStatus, String authority, String encryptKey, OperationCallBack finishCallBack, OperationCallBack firstPlayCallBack);

    @OpenApi
    public abstract int pausePlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack);

    @OpenApi
    public abstract int resumePlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack);

    @OpenApi
    public abstract int stopPlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack);

    @OpenApi
    public abstract int getCloudMute();

    @OpenApi
    public abstract void setCloudMute(int mute, OperationDelegateCallBack operationDelegateCallBack);

    public abstract void setPlayCloudDataSpeed(int speed, OperationCallBack operationCallBack);

    /**
     * Takes int start and end times plus an interval, unlike the long times used by playback and
     * download.
     */
    public abstract void getCloudFrameDownloadInfo(String devId, int startTime, int endTime, int interval, IThingResultCallback<CloudFrameInfoBean> iThingResultCallback);

    @OpenApi
    public abstract void startCloudDataDownload(long startTime, long endTime, String devId, String videoPath, OperationCallBack startCallBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack);

    /**
     * Deprecated form that takes authority and encryptKey explicitly, like the deprecated playback
     * overload.
     */
    @Deprecated
    public abstract void startCloudDataDownload(long startTime, long endTime, String devId, String videoPath, String authority, String encryptKey, OperationCallBack startCallBack, ProgressCallBack progressCallBack, OperationCallBack finishCallBack);

    /**
     * Deprecated overload without devId or isAllDay; the overload below takes both.
     */
    @OpenApi
    @Deprecated
    public abstract void deleteCloudVideo(long timeFrom, long timeTo, String zoneId, IThingResultCallback<String> iThingResultCallback);

    @OpenApi
    public abstract void deleteCloudVideo(String devId, long timeFrom, long timeTo, boolean isAllDay, String zoneId, IThingResultCallback<String> iThingResultCallback);

    @OpenApi
    public abstract int snapshot(String directory, OperationDelegateCallBack operationDelegateCallBack);

    /**
     * Snapshot variant driven by an IPCSnapshotConfig instead of a target directory.
     */
    public abstract int snapshotWithConfig(IPCSnapshotConfig config, OperationDelegateCallBack callBack);

    @OpenApi
    public abstract void removeOnP2PCameraListener();

    @OpenApi
    public abstract void registerP2PCameraListener(AbsP2pCameraListener p2pCameraListener);

    /**
     * Deprecated counterpart of registerP2PCameraListener that takes an OnP2PCameraListener
     * instead of an AbsP2pCameraListener.
     */
    @Deprecated
    public abstract void registorOnP2PCameraListener(OnP2PCameraListener onP2PCameraListener);

    /**
     * Paired with unRegisterSlicePlayStartListener, which takes no argument.
     */
    public abstract void registerSlicePlayStartListener(OperationDelegateCallBack operationDelegateCallBack);

    public abstract void unRegisterSlicePlayStartListener();

    public abstract void destroy();

    public abstract void destroyCloudBusiness();

    @OpenApi
    public abstract void generateCloudCameraView(IRegistorIOTCListener iRegistorIOTCListener);

    @OpenApi
    public abstract void createCloudDevice(String cachePath, String devId);

    @OpenApi
    public abstract void deinitCloudCamera();

    /**
     * Returns a String, whereas the deprecated V1 form returns an int.
     */
    public abstract String configCloudDataTags(String tags, OperationDelegateCallBack operationDelegateCallBack);

    @Deprecated
    @OpenApi
    public abstract int configCloudDataTagsV1(String tags, OperationDelegateCallBack operationDelegateCallBack);

    /**
     * These URL-config lookups all report through a Business.ResultListener of JSONObject rather
     * than an IThingResultCallback. getValueAddServiceUrlConfig is the only one that takes path
     * and categoryCode from the caller.
     */
    public abstract void getCloudSecurityUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener);

    public abstract void getDataRechargeServiceUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener);

    public abstract void getVideoCheckServiceUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener);

    public abstract void getVideoCheckUrlConfig(String reportId, long activeTime, boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> listener);

    public abstract void getValueAddServiceUrlConfig(boolean isSupportMini, String path, String categoryCode, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener);

    public abstract void getCloudStorageUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> resultListener);

    /**
     * Reports the secret to the callback as a String.
     */
    public abstract void getCloudSecret(String devId, IThingResultCallback<String> callback);

    public abstract void getCloudStorageUrl(long timeFrom, String yourWant, IThingResultCallback<String> callback);

    @OpenApi
    public abstract void queryCloudServiceStatus(String devId, IThingResultCallback<CloudStatusBean> callback);

    @OpenApi
    public abstract void queryAIDetectConfig(String devId, final IThingResultCallback<AIDetectConfigBean> callback);

    @OpenApi
    public abstract void enableAIDetect(String devId, boolean isEnable, IThingResultCallback<Boolean> callback);

    /**
     * aiState is a plain int; the interface places no limit on its values.
     */
    @OpenApi
    public abstract void enableAIDetectEventType(String devId, String aiCode, int aiState, IThingResultCallback<Boolean> callback);

    /**
     * Takes a single OperationCallBack, where startCloudDataDownload takes separate start,
     * progress and finish callbacks.
     */
    @OpenApi
    public abstract void stopCloudDataDownload(OperationCallBack operationCallBack);
}
