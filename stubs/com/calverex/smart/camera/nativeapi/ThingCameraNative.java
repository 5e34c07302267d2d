// Stand-in for the camera engine's native entry points for one camera (ThingCameraNative, whose
// methods are all native and whose library is not in this build; the committed CameraImpl calls
// them with the handle that createSimpleCamera or createStationCamera hands out). What stands in
// is the engine's cloud player, under the committed ThingCloudCamera: it plays and downloads the
// cloud storage of the camera that the read authority it is given names (StandInCloudStorage: a
// camera's recordings, StandInCamera.recordings), with the camera's secret key; while it plays it
// delivers the played frames to the camera listener as the engine does
// (ThingCameraListener.onVideoFrameRecved, I420 planes, one a second at normal speed) and answers
// the start and the end of the range; it keeps the mute, the speed, the device features and the
// data tags it is given (configCloudDataTagsV2 answers the buckets that the tags' media are stored
// in), takes a snapshot of the frame shown (through the committed
// ThingCameraEngineNative.snapshotImplement) and records the frames played as an MP4 file. The
// engine's P2P session (connecting, preview, talk, the SD card, the album, video messages, the
// NVR) is the stand-in camera's session (StandInCamera) in this build: those calls answer -1, and
// the file addresses of stored media (getCloudUrls) are none, as no host serves them.
package com.calverex.smart.camera.nativeapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.StandInCamera;
import com.calverex.smart.android.camera.sdk.StandInCloudStorage;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@Keep
public class ThingCameraNative {
    /** The error of what the stand-in engine can't do. */
    private static final int FAILED = -1;
    private static final int WIDTH = 320;
    private static final int HEIGHT = 180;

    /** The cameras created, by handle. */
    private static final Map<Long, Player> CAMERAS = new HashMap<>();
    private static long lastHandle;

    /** One camera of the engine: its listener, what it keeps and what it plays. */
    private static final class Player {
        final ThingCameraListener listener;
        final Handler handler = new Handler(Looper.getMainLooper());
        String deviceFeatures;
        String dataTags;
        int mute = 1;
        int speed = 1;
        /** The camera whose storage plays, the second shown and the end of the range (s). */
        String devId;
        long second;
        long end;
        boolean paused;
        ThingFinishableCallback playCallback;
        Runnable nextFrame;
        Bitmap frame;
        Runnable download;
        /** The local recording: its folder, files and the seconds played meanwhile. */
        String recordFolder;
        String recordMp4;
        String recordThumb;
        long recordFrames;

        Player(ThingCameraListener listener) {
            this.listener = listener;
        }

        /** Delivers the frame of the current second, as the engine's player does. */
        void sendFrame() {
            frame = StandInCamera.picture(devId, WIDTH, HEIGHT, true, second * 1000);
            ByteBuffer[] planes = StandInCamera.i420(frame);
            ThingCameraVideoFrame info = new ThingCameraVideoFrame(-1, -1, 0, WIDTH, HEIGHT, speed, 1,
                    second * 1000, second, end, null);
            if (recordMp4 != null) {
                recordFrames++;
            }
            if (listener != null) {
                listener.onVideoFrameRecved(0, planes[0], planes[1], planes[2], info);
            }
        }

        void stop() {
            if (nextFrame != null) {
                handler.removeCallbacks(nextFrame);
            }
            nextFrame = null;
            playCallback = null;
            paused = false;
        }
    }

    private static Player player(long cameraPtr) {
        synchronized (CAMERAS) {
            return CAMERAS.get(cameraPtr);
        }
    }

    private static long create(ThingCameraListener listener) {
        synchronized (CAMERAS) {
            lastHandle++;
            CAMERAS.put(lastHandle, new Player(listener));
            return lastHandle;
        }
    }

    /** The camera whose storage [jsonAuthParams] lets the player read with [encryptKey], or null. */
    private static String readable(String jsonAuthParams, String encryptKey) {
        String devId = StandInCloudStorage.deviceOf(jsonAuthParams);
        return devId != null && StandInCloudStorage.keyOf(devId).equals(encryptKey) ? devId : null;
    }

    /** [frame] as NV21 (Y, then V and U interleaved), as the engine hands it to snapshotImplement. */
    private static byte[] nv21(Bitmap frame) {
        ByteBuffer[] planes = StandInCamera.i420(frame);
        int ySize = planes[0].capacity();
        int cSize = planes[1].capacity();
        byte[] out = new byte[ySize + 2 * cSize];
        planes[0].get(out, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            out[ySize + 2 * i] = planes[2].get(i);
            out[ySize + 2 * i + 1] = planes[1].get(i);
        }
        return out;
    }

    private static int writeSnapshot(Bitmap frame, String path) {
        if (frame == null || path == null) {
            return FAILED;
        }
        try {
            ThingCameraEngineNative.snapshotImplement(path, nv21(frame), frame.getWidth(), frame.getHeight());
            return 0;
        } catch (FileNotFoundException e) {
            return FAILED;
        }
    }

    public static long createSimpleCamera(String ability, int channel, String uuid, ThingCameraListener listener) {
        return create(listener);
    }

    public static long createStationCamera(String ability, String parentUuid, String uuid, int channel, String deviceAbilityId, ThingCameraListener listener) {
        return create(listener);
    }

    public static int destroy(long cameraPtr) {
        Player player;
        synchronized (CAMERAS) {
            player = CAMERAS.remove(cameraPtr);
        }
        if (player == null) {
            return FAILED;
        }
        player.stop();
        if (player.download != null) {
            player.handler.removeCallbacks(player.download);
        }
        return 0;
    }

    public static int setDeviceFeatures(long cameraPtr, String deviceFeatures) {
        Player player = player(cameraPtr);
        if (player == null) {
            return FAILED;
        }
        player.deviceFeatures = deviceFeatures;
        return 0;
    }

    public static int configCloudDataTags(long cameraPtr, String tagInfo) {
        Player player = player(cameraPtr);
        if (player == null || tagInfo == null) {
            return FAILED;
        }
        player.dataTags = tagInfo;
        return 0;
    }

    /**
     * Keeps the media storage infos of the tags ({"mediaStorageInfos": [{"bucket": ...}, ...]}) and
     * answers the buckets they are stored in, as a JSON array; empty when the tags can't be read.
     */
    public static String configCloudDataTagsV2(long cameraPtr, String tagInfo) {
        Player player = player(cameraPtr);
        if (player == null) {
            return "";
        }
        Set<String> buckets = new LinkedHashSet<>();
        try {
            JSONArray infos = JSON.parseObject(tagInfo).getJSONArray("mediaStorageInfos");
            for (int i = 0; infos != null && i < infos.size(); i++) {
                JSONObject info = infos.getJSONObject(i);
                if (info.getString("bucket") != null) {
                    buckets.add(info.getString("bucket"));
                }
            }
        } catch (RuntimeException e) {
            return "";
        }
        player.dataTags = tagInfo;
        return JSON.toJSONString(buckets);
    }

    /**
     * Plays [startTime, endTime) of the storage that [jsonAuthParams] lets it read, when the
     * storage holds its start: the callback hears the start, then a frame a second goes to the
     * listener, and onFinished the end of the range.
     */
    public static int playCloudDataWithStartTime(long cameraPtr, long startTime, long endTime, boolean isEvent, String jsonAuthParams, String encryptKey, ThingFinishableCallback callback) {
        Player player = player(cameraPtr);
        String devId = readable(jsonAuthParams, encryptKey);
        if (player == null || devId == null || endTime <= startTime
                || StandInCloudStorage.stored(devId, startTime, startTime + 1).isEmpty()) {
            return FAILED;
        }
        player.stop();
        player.devId = devId;
        player.second = startTime;
        player.end = endTime;
        player.playCallback = callback;
        player.nextFrame = new Runnable() {
            @Override
            public void run() {
                if (player.second >= player.end) {
                    ThingFinishableCallback finished = player.playCallback;
                    player.stop();
                    if (finished != null) {
                        finished.onFinished("", 0);
                    }
                    return;
                }
                player.sendFrame();
                player.second++;
                player.handler.postDelayed(this, 1000 / player.speed);
            }
        };
        player.handler.post(() -> {
            if (callback != null && player.playCallback == callback) {
                callback.onResponse("", 0);
            }
        });
        player.handler.post(player.nextFrame);
        return 0;
    }

    public static int pausePlayCloudData(long cameraPtr) {
        Player player = player(cameraPtr);
        if (player == null || player.nextFrame == null || player.paused) {
            return FAILED;
        }
        player.paused = true;
        player.handler.removeCallbacks(player.nextFrame);
        return 0;
    }

    public static int resumePlayCloudData(long cameraPtr) {
        Player player = player(cameraPtr);
        if (player == null || player.nextFrame == null || !player.paused) {
            return FAILED;
        }
        player.paused = false;
        player.handler.post(player.nextFrame);
        return 0;
    }

    public static int stopPlayCloudData(long cameraPtr) {
        Player player = player(cameraPtr);
        if (player == null) {
            return FAILED;
        }
        player.stop();
        return 0;
    }

    /** Plays at [speed] times normal speed (a positive whole number). */
    public static int setPlayCloudDataSpeed(long cameraPtr, int speed) {
        Player player = player(cameraPtr);
        if (player == null || speed <= 0) {
            return FAILED;
        }
        player.speed = speed;
        return 0;
    }

    public static int setMute(long cameraPtr, int mute) {
        Player player = player(cameraPtr);
        if (player == null) {
            return FAILED;
        }
        player.mute = mute;
        return 0;
    }

    public static int getMute(long cameraPtr) {
        Player player = player(cameraPtr);
        return player == null ? FAILED : player.mute;
    }

    /**
     * Downloads [startTime, endTime) of the storage that [jsonAuthParams] lets it read as the MP4
     * file [mp4FileName] of [folderPath], with the range's first frame as the picture
     * [thumbnailName]: the callback hears the progress (ms) and then the end.
     */
    public static int startCloudDataDownload(long cameraPtr, long startTime, long endTime, String jsonAuthParams, String encryptKey, String folderPath, String mp4FileName, String thumbnailName, int rotation, ThingProgressiveCallback callback) {
        Player player = player(cameraPtr);
        String devId = readable(jsonAuthParams, encryptKey);
        if (player == null || devId == null || endTime <= startTime || player.download != null
                || StandInCloudStorage.stored(devId, startTime, endTime).isEmpty()) {
            return FAILED;
        }
        int total = (int) (endTime - startTime) * 1000;
        player.download = () -> {
            player.download = null;
            boolean written = StandInCamera.writeClip(new File(folderPath, mp4FileName), total)
                    && writeSnapshot(StandInCamera.picture(devId, WIDTH, HEIGHT, true, startTime * 1000),
                    new File(folderPath, thumbnailName).getPath()) == 0;
            if (callback != null) {
                callback.onProgress(total, total);
                callback.onFinished(new File(folderPath, mp4FileName).getPath(), written ? 0 : FAILED);
            }
        };
        player.handler.post(player.download);
        return 0;
    }

    public static int cancelCloudDataDownload(long cameraPtr) {
        Player player = player(cameraPtr);
        if (player == null || player.download == null) {
            return FAILED;
        }
        player.handler.removeCallbacks(player.download);
        player.download = null;
        return 0;
    }

    /** Writes the frame shown as a JPEG to [filePath]. */
    public static int snapshot(long cameraPtr, String filePath, int rotation, int width, int height) {
        Player player = player(cameraPtr);
        return player == null ? FAILED : writeSnapshot(player.frame, filePath);
    }

    /** Records what plays from now as the MP4 file [mp4FileName] of [folderPath], with the picture [thumbFileName]. */
    public static int startRecordLocalMp4(long cameraPtr, String folderPath, String mp4FileName, String thumbFileName, int rotation, int width, int height) {
        Player player = player(cameraPtr);
        if (player == null || player.nextFrame == null || player.recordMp4 != null) {
            return FAILED;
        }
        player.recordFolder = folderPath;
        player.recordMp4 = mp4FileName;
        player.recordThumb = thumbFileName;
        player.recordFrames = 0;
        return 0;
    }

    /** Ends the recording: a file of the frames played meanwhile (a second each) and its picture. */
    public static int stopRecordLocalMp4(long cameraPtr, int width, int height) {
        Player player = player(cameraPtr);
        if (player == null || player.recordMp4 == null) {
            return FAILED;
        }
        File mp4 = new File(player.recordFolder, player.recordMp4);
        String thumb = new File(player.recordFolder, player.recordThumb).getPath();
        long frames = player.recordFrames;
        player.recordMp4 = null;
        boolean written = frames > 0 && StandInCamera.writeClip(mp4, frames * 1000)
                && writeSnapshot(player.frame, thumb) == 0;
        return written ? 0 : FAILED;
    }

    /** The stored media's file addresses: none, as no host serves them here. */
    public static String getCloudUrls(long cameraPtr, long startTime, long endTime, boolean isEvent, String jsonAuthParams, String encryptKey) {
        return null;
    }

    // The engine's P2P session, which is the stand-in camera's (StandInCamera) in this build.

    public static int connect4ppcs(long cameraPtr, String ability, String password, String pppStun, String licenseCode) {
        return FAILED;
    }

    public static int connect(long cameraPtr, String p2pId, String password, String licenseKey, String pppStun, String pppTurn, boolean needPcsPt, int channel) {
        return FAILED;
    }

    public static int disconnect(long cameraPtr, boolean closeCameraAbility) {
        return FAILED;
    }

    public static int setVideoSplitInfo(long cameraPtr, String videoSplitInfo) {
        return FAILED;
    }

    public static int setRemoteOnline(String ability) {
        return FAILED;
    }

    public static int setSmartRectFeatures(long cameraPtr, String smartFrameFeature) {
        return FAILED;
    }

    public static int setCameraConfig(long cameraPtr, String config) {
        return FAILED;
    }

    public static int setEncryptionInfo(long cameraPtr, String encyptionInfo) {
        return FAILED;
    }

    public static int getCameraAbilitys(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static double getInstantaneousBitRateKBps(long cameraPtr) {
        return 0;
    }

    public static int isAOVDevice(long cameraPtr, boolean isSupportAOV) {
        return FAILED;
    }

    public static int startPreview(long cameraPtr, int clarity, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int stopPreview(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int stopVideoTalk(long cameraPtr) {
        return FAILED;
    }

    public static int startAudioRecord(long cameraPtr, int sampleRate, int channels) {
        return FAILED;
    }

    public static int stopAudioRecord(long cameraPtr) {
        return FAILED;
    }

    public static int pauseVideoTalk(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int resumeVideoTalk(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int pauseCloudDataDownload(long cameraPtr) {
        return FAILED;
    }

    public static int resumeCloudDataDownload(long cameraPtr) {
        return FAILED;
    }

    public static int startAudioTalk(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int sendAudioTalkData(long cameraPtr, byte[] data, int len) {
        return FAILED;
    }

    public static int stopAudioTalk(long cameraPtr) {
        return FAILED;
    }

    public static int getConnectionMode(long cameraPtr) {
        return FAILED;
    }

    public static int enableIVA(long cameraPtr, boolean enable) {
        return FAILED;
    }

    public static int getAudioTalkParams(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int setVideoClarity(long cameraPtr, int clarity, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int getVideoClarity(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int playAudioMessage(long cameraPtr, String filePath, int sampleRate, String password, ThingFinishableCallback fragmentPlayFinishCallback) {
        return FAILED;
    }

    public static int stopAudioMessage(long cameraPtr) {
        return FAILED;
    }

    public static int pauseAudioMessage(long cameraPtr) {
        return FAILED;
    }

    public static int resumeAudioMessage(long cameraPtr) {
        return FAILED;
    }

    public static int getRecordFragmentsByDay(long cameraPtr, String day, int page, ThingBaseCallback fragmentCallback) {
        return FAILED;
    }

    public static int getRecordFragmentsByDayAndPageId(long cameraPtr, String day, int pageID, ThingBaseCallback fragmentCallback) {
        return FAILED;
    }

    public static int getRecordDaysByMonth(long cameraPtr, String month, ThingBaseCallback dataFlagCallback) {
        return FAILED;
    }

    public static int getRecordEventFragmentsByDayAndPageId(long cameraPtr, String day, int pageID, ThingBaseCallback fragmentCallback) {
        return FAILED;
    }

    public static int downloadPlaybackImage(long cameraPtr, int p2pType, int time, String sdFileName, String url, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int startConvertIFrameToImageForVideoMessage(long cameraPtr, String tmpSpxFilePath, String iframeFilePath, String outputImagePath, ThingProgressiveCallback thingProgressiveCallback) {
        return FAILED;
    }

    public static int cancelConvertIFrameToImageForVideoMessage(long cameraPtr) {
        return FAILED;
    }

    public static int startVideoMessageDownload(long cameraPtr, String tmpSpxFilePath, String url, String seektime, String param4, String password, int pDuration, ThingProgressiveCallback thingProgressiveCallback) {
        return FAILED;
    }

    public static int setPlayBackSpeed(long cameraPtr, int speed, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int linkToNvr(long cameraPtr, int p2pType, int lockType, String version, String eventType, ThingBaseCallback nvrBackInfoCallback) {
        return FAILED;
    }

    public static int playVideoMessage(long cameraPtr, String tmpSpxFilePath, int sampleRate, String spxPath, ThingFinishableCallback callback) {
        return FAILED;
    }

    public static int stopVideoMessage(long cameraPtr) {
        return FAILED;
    }

    public static int pauseVideoMessage(long cameraPtr) {
        return FAILED;
    }

    public static int resumeVideoMessage(long cameraPtr) {
        return FAILED;
    }

    public static int pauseVideoMessageDownload(long cameraPtr, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int resumeVideoMessageDownload(long cameraPtr, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int cancelVideoMessageDownload(long cameraPtr, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int queryAlbumFileIndex(long cameraPtr, String albumName, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int startDownloadAlbumFile(long cameraPtr, String photoName, String videoName, String password, boolean isVideo, ThingFileDownloadCallback clibCallback) {
        return FAILED;
    }

    public static int cancelDownloadAlbumFile(long id, ThingBaseCallback cancelCallback) {
        return FAILED;
    }

    public static int startPlayBackDownload(long cameraPtr, int monitorOverTime, int startTime, String endTime, String pPlayBack, String url, int p2pType, int cameraMode, ThingProgressiveCallback exportByDPCallBack) {
        return FAILED;
    }

    public static int pausePlayBackDownload(long cameraPtr, ThingBaseCallback exportByDPCallBack) {
        return FAILED;
    }

    public static int resumePlayBackDownload(long cameraPtr, ThingBaseCallback exportByDPCallBack) {
        return FAILED;
    }

    public static int stopPlayBackDownload(long cameraPtr, ThingBaseCallback exportByDPCallBack) {
        return FAILED;
    }

    public static int setAudioEffectParameters(long cameraPtr, boolean defaultAiDenosie, float decibel, float noiseDecibel, float highVolumeCufThr, float highVolumeCutRate) {
        return FAILED;
    }

    public static int setAudioCapability(long cameraPtr, int audioCapability) {
        return FAILED;
    }

    public static int enableAudioEffect(long cameraPtr, boolean enable) {
        return FAILED;
    }

    public static int enableAudioAEC(long cameraPtr, boolean enable) {
        return FAILED;
    }

    public static int enableAudioAGC(long cameraPtr, boolean enable) {
        return FAILED;
    }

    public static int enableAudioNS(long cameraPtr, boolean enable) {
        return FAILED;
    }

    public static int startVideoTalk(long cameraPtr, ThingBaseCallback thingBaseCallback) {
        return FAILED;
    }

    public static int deleteAlbumFile(long cameraPtr, String deletePath, String killUrl, ThingFinishableCallback callback) {
        return FAILED;
    }

    public static int deletePlaybackDataByDay(long cameraPtr, String handler, ThingFinishableCallback callback) {
        return FAILED;
    }

    public static int deletePlaybackDataByFragments(long cameraPtr, String handler, ThingFinishableCallback callback) {
        return FAILED;
    }

    public static int startPlayBack(long cameraPtr, int startTime, int stopTime, int playTime, int speed, ThingFinishableCallback callback) {
        return FAILED;
    }

    public static int startPlayBackWithPlayTime(long cameraPtr, int startTime, int stopTime, String playInfo, ThingFinishableCallback callback) {
        return FAILED;
    }

    public static int pausePlayBack(long cameraPtr) {
        return FAILED;
    }

    public static int resumePlayBack(long cameraPtr) {
        return FAILED;
    }

    public static int stopPlayBack(long cameraPtr, ThingBaseCallback callback) {
        return FAILED;
    }

    public static int startSendVideoTalkData(long cameraPtr, int clarity) {
        return FAILED;
    }

    public static int stopSendVideoTalkData(long cameraPtr) {
        return FAILED;
    }

    public static int switchChannel(long channelNo, int slaveType, ThingBaseCallback switchChannelResultCallback) {
        return FAILED;
    }

    public static int switchCamera(long cameraId) {
        return FAILED;
    }

    public static int startVideoCapture(long id, int videoSource, int captureType, int captureSize) {
        return FAILED;
    }

    public static int stopVideoCapture(long id) {
        return FAILED;
    }
}
