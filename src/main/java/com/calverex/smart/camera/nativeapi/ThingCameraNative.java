/*
 * Declares JNI entry points for per-camera work: connecting, preview, talk audio and video, local
 * recording, cloud and SD-card playback and downloads, album files and audio processing. The class
 * has no fields, so on the Java side calls are tied together only by the long that the two create
 * methods return and that most methods take first as cameraPtr. Results come back as the return
 * value (mostly int, a few String or double) or later through the callback passed in, whose
 * interface is chosen per method.
 */
package com.calverex.smart.camera.nativeapi;

import androidx.annotation.Keep;

import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;

@Keep
public class ThingCameraNative {

    /**
     * Its long result has the same type as the cameraPtr parameters below.
     */
    public static native long createSimpleCamera(String ability, int channel, String uuid, ThingCameraListener listener);

    /**
     * Adds parentUuid and deviceAbilityId, and channel moves after uuid compared with
     * createSimpleCamera, so arguments must be matched by position with care.
     */
    public static native long createStationCamera(String ability, String parentUuid, String uuid, int channel, String deviceAbilityId, ThingCameraListener listener);

    /**
     * connect4ppcs has no channel or turn argument, while connect takes separate stun and turn
     * strings, a needPcsPt flag and a channel; swapping adjacent Strings such as password and
     * licenseKey still compiles.
     */
    public static native int connect4ppcs(long cameraPtr, String ability, String password, String pppStun, String licenseCode);

    public static native int connect(long cameraPtr, String p2pId, String password, String licenseKey, String pppStun, String pppTurn, boolean needPcsPt, int channel);

    public static native int disconnect(long cameraPtr, boolean closeCameraAbility);

    /**
     * Nothing on the Java side marks the long as used after destroy; any such tracking is up to
     * the caller.
     */
    public static native int destroy(long cameraPtr);

    public static native int setVideoSplitInfo(long cameraPtr, final String videoSplitInfo);

    /**
     * Static and handle-free, unlike its neighbours; the engine class declares its own
     * setRemoteOnline, and the two are separate native symbols because JNI names include the
     * class.
     */
    public static native int setRemoteOnline(String ability);

    public static native int setSmartRectFeatures(long cameraPtr, final String smartFrameFeature);

    public static native int setDeviceFeatures(long cameraPtr, final String deviceFeatures);

    /**
     * Returns a String directly; its times are longs, while startPlayBack takes int times, so
     * passing one to the other needs a narrowing cast that can overflow.
     */
    public static native String getCloudUrls(long cameraPtr, long mStartTime, long mEndTime, final boolean hasTs, final String pwd, final String secId);

    public static native int setCameraConfig(long cameraPtr, String config);

    public static native int setEncryptionInfo(long cameraPtr, final String encyptionInfo);

    /**
     * Returns only an int, so any ability data beyond that has to arrive through the
     * ThingBaseCallback.
     */
    public static native int getCameraAbilitys(long cameraPtr, ThingBaseCallback callback);

    public static native double getInstantaneousBitRateKBps(long cameraPtr);

    public static native int isAOVDevice(long cameraPtr, boolean isSupportAOV);

    /**
     * Clarity is a plain int code; setVideoClarity takes the same form, and it and getVideoClarity
     * both report through a callback.
     */
    public static native int startPreview(long cameraPtr, final int clarity, ThingBaseCallback callback);

    public static native int stopPreview(long cameraPtr, ThingBaseCallback callback);

    public static native int stopVideoTalk(long cameraPtr);

    public static native int startAudioRecord(long cameraPtr, int sampleRate, int channels);

    public static native int stopAudioRecord(long cameraPtr);

    /**
     * Seven arguments, including three consecutive ints and two consecutive Strings, so order
     * mistakes are not caught by the compiler; stopRecordLocalMp4 likewise takes orientation then
     * endState as two ints.
     */
    public static native int startRecordLocalMp4(long cameraPtr, String filePath, final String cryKey, final String encryptKey, final int encryptMode, final int expectTimes, final int closeMode);

    public static native int stopRecordLocalMp4(long cameraPtr, int orientation, int endState);

    public static native int snapshot(long cameraPtr, String filePath, final int format, final int width, final int height);

    public static native int pauseVideoTalk(long cameraPtr, ThingBaseCallback callback);

    public static native int resumeVideoTalk(long cameraPtr, ThingBaseCallback callback);

    public static native int pauseCloudDataDownload(long cameraPtr);

    public static native int resumeCloudDataDownload(long cameraPtr);

    public static native int cancelCloudDataDownload(long cameraPtr);

    public static native int startAudioTalk(long cameraPtr, ThingBaseCallback callback);

    /**
     * data and len are passed separately, and nothing on the Java side checks len against
     * data.length.
     */
    public static native int sendAudioTalkData(long cameraPtr, byte[] data, int len);

    public static native int stopAudioTalk(long cameraPtr);

    public static native int configCloudDataTags(long cameraPtr, String tagInfo);

    /**
     * The longest signature here, with ten arguments including two long times, five Strings and an
     * int timeOut; progress goes through a ThingProgressiveCallback, and the pause, resume and
     * cancel calls above take only the handle.
     */
    public static native int startCloudDataDownload(long cameraPtr, final long mStartTime, final long mEndTime, String url, String filePath, String password, final String secId, final String deviceId, final int timeOut, ThingProgressiveCallback downloadCallback);

    public static native int setMute(long cameraPtr, final int mixMode);

    public static native int getMute(long cameraPtr);

    /**
     * Reports through a ThingFinishableCallback; the pause, resume, stop and speed calls that
     * follow take only the handle (speed adds an int) and carry no callback.
     */
    public static native int playCloudDataWithStartTime(long cameraPtr, final long startTime, final long duration, final boolean hasTs, final String deviceId, final String secId, ThingFinishableCallback shouldHelpFinishMethodCallback);

    public static native int pausePlayCloudData(long cameraPtr);

    public static native int resumePlayCloudData(long cameraPtr);

    public static native int stopPlayCloudData(long cameraPtr);

    public static native int setPlayCloudDataSpeed(long cameraPtr, final int speed);

    public static native int getConnectionMode(long cameraPtr);

    public static native int enableIVA(long cameraPtr, boolean enable);

    public static native int getAudioTalkParams(long cameraPtr, ThingBaseCallback callback);

    public static native int setVideoClarity(long cameraPtr, final int clarity, ThingBaseCallback callback);

    public static native int getVideoClarity(long cameraPtr, ThingBaseCallback callback);

    /**
     * Takes the same tagInfo as configCloudDataTags but returns a String instead of an int.
     */
    public static native String configCloudDataTagsV2(long cameraPtr, String tagInfo);

    public static native int playAudioMessage(long cameraPtr, String filePath, final int sampleRate, final String password, ThingFinishableCallback fragmentPlayFinishCallback);

    public static native int stopAudioMessage(long cameraPtr);

    public static native int pauseAudioMessage(long cameraPtr);

    public static native int resumeAudioMessage(long cameraPtr);

    public static native int getRecordFragmentsByDay(long cameraPtr, String day, final int page, ThingBaseCallback fragmentCallback);

    public static native int getRecordFragmentsByDayAndPageId(long cameraPtr, String day, final int pageID, ThingBaseCallback fragmentCallback);

    public static native int getRecordDaysByMonth(long cameraPtr, String month, ThingBaseCallback dataFlagCallback);

    public static native int getRecordEventFragmentsByDayAndPageId(long cameraPtr, String day, final int pageID, ThingBaseCallback fragmentCallback);

    /**
     * p2pType is an int here, in linkToNvr and in startPlayBackDownload; this class gives no
     * meaning to its values.
     */
    public static native int downloadPlaybackImage(long cameraPtr, int p2pType, final int time, String sdFileName, String url, ThingBaseCallback thingBaseCallback);

    public static native int startConvertIFrameToImageForVideoMessage(long cameraPtr, String tmpSpxFilePath, String iframeFilePath, String outputImagePath, ThingProgressiveCallback thingProgressiveCallback);

    public static native int cancelConvertIFrameToImageForVideoMessage(long cameraPtr);

    public static native int startVideoMessageDownload(long cameraPtr, String tmpSpxFilePath, String url, String seektime, String param4, String password, final int pDuration, ThingProgressiveCallback thingProgressiveCallback);

    public static native int setPlayBackSpeed(long cameraPtr, int speed, ThingBaseCallback thingBaseCallback);

    public static native int linkToNvr(long cameraPtr, int p2pType, final int lockType, String version, String eventType, ThingBaseCallback nvrBackInfoCallback);

    public static native int playVideoMessage(long cameraPtr, String tmpSpxFilePath, final int sampleRate, String spxPath, ThingFinishableCallback callback);

    public static native int stopVideoMessage(long cameraPtr);

    public static native int pauseVideoMessage(long cameraPtr);

    public static native int resumeVideoMessage(long cameraPtr);

    public static native int pauseVideoMessageDownload(long cameraPtr, ThingBaseCallback thingBaseCallback);

    public static native int resumeVideoMessageDownload(long cameraPtr, ThingBaseCallback thingBaseCallback);

    public static native int cancelVideoMessageDownload(long cameraPtr, ThingBaseCallback thingBaseCallback);

    public static native int queryAlbumFileIndex(long cameraPtr, String albumName, ThingBaseCallback thingBaseCallback);

    /**
     * The only method here using ThingFileDownloadCallback; isVideo is passed alongside both
     * photoName and videoName.
     */
    public static native int startDownloadAlbumFile(long cameraPtr, String photoName,
                                                    String videoName, String password, boolean isVideo, ThingFileDownloadCallback clibCallback);

    /**
     * Its long is named id rather than cameraPtr, and nothing in this class ties it to the create
     * methods' result.
     */
    public static native int cancelDownloadAlbumFile(long id, ThingBaseCallback cancelCallback);

    /**
     * startTime is an int while endTime is a String, so the two ends of the range are passed in
     * different forms.
     */
    public static native int startPlayBackDownload(long cameraPtr, int monitorOverTime, final int startTime, String endTime, String pPlayBack, String url, final int p2pType, final int cameraMode, ThingProgressiveCallback exportByDPCallBack);

    public static native int pausePlayBackDownload(long cameraPtr, ThingBaseCallback exportByDPCallBack);

    public static native int resumePlayBackDownload(long cameraPtr, ThingBaseCallback exportByDPCallBack);

    public static native int stopPlayBackDownload(long cameraPtr, ThingBaseCallback exportByDPCallBack);

    /**
     * A boolean followed by four positional floats, so a float order mistake compiles; the enable
     * switches below each take one boolean per feature.
     */
    public static native int setAudioEffectParameters(long cameraPtr, boolean defaultAiDenosie, float decibel, float noiseDecibel, float highVolumeCufThr, float highVolumeCutRate);

    public static native int setAudioCapability(long cameraPtr, int audioCapability);

    public static native int enableAudioEffect(long cameraPtr, boolean enable);

    public static native int enableAudioAEC(long cameraPtr, boolean enable);

    public static native int enableAudioAGC(long cameraPtr, boolean enable);

    public static native int enableAudioNS(long cameraPtr, boolean enable);

    public static native int startVideoTalk(long cameraPtr, ThingBaseCallback thingBaseCallback);

    public static native int deleteAlbumFile(long cameraPtr, String deletePath, String killUrl, ThingFinishableCallback callback);

    public static native int deletePlaybackDataByDay(long cameraPtr, String handler, ThingFinishableCallback callback);

    public static native int deletePlaybackDataByFragments(long cameraPtr, String handler, ThingFinishableCallback callback);

    /**
     * The two start variants differ in that the second replaces playTime and speed with a String
     * playInfo; both report through ThingFinishableCallback, while stopPlayBack uses
     * ThingBaseCallback.
     */
    public static native int startPlayBack(long cameraPtr, int startTime, int stopTime, int playTime, int speed, ThingFinishableCallback callback);

    public static native int startPlayBackWithPlayTime(long cameraPtr, int startTime, int stopTime, String playInfo, ThingFinishableCallback callback);

    public static native int pausePlayBack(long cameraPtr);

    public static native int resumePlayBack(long cameraPtr);

    public static native int stopPlayBack(long cameraPtr, ThingBaseCallback callback);

    public static native int startSendVideoTalkData(long cameraPtr, final int clarity);

    public static native int stopSendVideoTalkData(long cameraPtr);

    /**
     * This method and the three after it take a long named channelNo, cameraId or id instead of
     * cameraPtr; the shown code does not say whether it is the same value.
     */
    public static native int switchChannel(long channelNo, int slaveType, ThingBaseCallback switchChannelResultCallback);

    public static native int switchCamera(long cameraId);

    public static native int startVideoCapture(long id, int videoSource, int captureType, int captureSize);

    public static native int stopVideoCapture(long id);
}
