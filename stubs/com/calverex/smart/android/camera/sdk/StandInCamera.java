// Stand-in for the camera SDK's camera (P2P session, data points by code, alarm messages): a camera
// is a device of the stand-in cloud (StandInDevices). A P2P session connects while the device is
// online; its data points are the device's, by code. It stands for the native P2P layer under the
// SDK's IThingSmartCameraP2P: while previewing it makes plain generated frames (a solid picture with
// the device id and the time) and delivers them as the SDK's session does, as I420 planes, to the
// monitor handed to generateCameraView (an IRegistorIOTCListener, receiveFrameYUVData) and to the
// session's listeners; a snapshot is a JPEG of the current frame, a local recording a file of the
// frames sent while it runs. Its SD card keeps recordings by day as time slices (made while the
// camera's record_switch data point is on, or by recordOnSdCard), which the record-day and
// time-slice queries answer, and which play back and download.
package com.calverex.smart.android.camera.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.android.camera.sdk.callback.IThingIPCPTZListener;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.home.sdk.StandInDevices;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.calverex.smart.android.camera.sdk.api.ICameraStatusUpdateCallback;
import com.calverex.smart.android.camera.sdk.bean.CameraStatus;
import com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.middleware.p2p.ICameraConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executor;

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
        // In this stub the devId is ignored and each call makes a new, unbound session that learns
        // its camera only in connect, unlike the SDK, which makes the session for the device it is
        // given.
        return new P2P<>();
    }

    /** A camera's playback plays at normal and double speed, and downloads; its SD card keeps what it has. */
    @Override
    public ICameraConfigInfo getCameraConfig(String devId) {
        // In this stub every known device gets the same fixed answers, unlike the SDK, which
        // builds this config from what the camera reports; an unknown devId gives null.
        return StandInDevices.getInstance().getDeviceBean(devId) == null ? null : new ICameraConfigInfo() {
            @Override
            public List<Integer> getSupportPlaySpeedList() {
                return java.util.Arrays.asList(1, 2);
            }

            @Override
            public boolean isSupportPlaybackDelete() {
                return false;
            }

            @Override
            public boolean isSupportPlaybackDownload() {
                return true;
            }
        };
    }

    @Override
    public IThingCameraMessage createCameraMessage() {
        return new IThingCameraMessage() {
            @Override
            public void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes,
                                                     int offset, int limit,
                                                     IThingResultCallback<List<CameraMessageBean>> callback) {
                // The alarms that the camera raised (raiseAlarm), as the cloud keeps them.
                post(() -> callback.onSuccess(com.calverex.smart.home.sdk.StandInMessages.alarmPage(
                        devId, startTime, endTime, msgCodes, offset, limit)));
            }

            @Override
            public void queryMotionDaysByMonth(String devId, int year, int month, String timezoneId,
                                               IThingResultCallback<List<String>> callback) {
                post(() -> callback.onSuccess(com.calverex.smart.home.sdk.StandInMessages.alarmDays(
                        devId, year, month, timezoneId)));
            }

            @Override
            public void destroy() {
                // The stand-in's message object holds nothing to release.
            }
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
                post(() -> callback.onSuccess(0, 0, ""));
            }
        }

        @Override
        public void destroyP2P() {
            devId = null;
            listeners.clear();
            stopFrames();
        }

        // The session's state: what it shows, records and plays.
        private final Handler frames = new Handler(Looper.getMainLooper());
        private final List<OnP2PCameraListener> frameListeners = new ArrayList<>();
        private Object view;
        private Bitmap frame;
        private boolean previewing;
        private boolean talking;
        private boolean videoTalking;
        private boolean videoCapture;
        private int mute = 1;
        private int clarity = 2;
        private long frameCount;
        private File recordFile;
        private ByteArrayOutputStream recordFrames;
        private long recordStart;
        private int[] playing;
        private OperationDelegateCallBack playFinished;
        private Object cameraTag;

        /** Draws and sends the next frame while previewing or playing back, once a second. */
        private final Runnable nextFrame = new Runnable() {
            @Override
            public void run() {
                if (!previewing && playing == null) {
                    return;
                }
                if (playing != null && playing[0] + frameCount >= playing[1]) {
                    // The slice has played to its end.
                    OperationDelegateCallBack finished = playFinished;
                    playing = null;
                    playFinished = null;
                    if (finished != null) {
                        finished.onSuccess(0, 0, "");
                    }
                    return;
                }
                sendFrame();
                frames.postDelayed(this, 1000);
            }
        };

        private void startFrames() {
            frames.removeCallbacks(nextFrame);
            frames.post(nextFrame);
        }

        private void stopFrames() {
            previewing = false;
            playing = null;
            frames.removeCallbacks(nextFrame);
        }

        private void sendFrame() {
            int width = clarity == 4 ? 640 : 320;
            int height = width * 9 / 16;
            Bitmap bitmap = picture(width, height, playing != null, playing == null
                    ? System.currentTimeMillis() : (playing[0] + frameCount) * 1000L);
            frame = bitmap;
            frameCount++;
            if (recordFrames != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, recordFrames);
            }
            ByteBuffer[] planes = i420(bitmap);
            ByteBuffer y = planes[0];
            ByteBuffer u = planes[1];
            ByteBuffer v = planes[2];
            // Live frames carry the time in milliseconds; played-back frames their second of the recording.
            long timestamp = playing == null ? System.currentTimeMillis() : playing[0] + frameCount - 1;
            if (view instanceof IRegistorIOTCListener) {
                ThingVideoFrameInfo info = new ThingVideoFrameInfo(width, height, 1, 1, timestamp, 0, 0);
                ((IRegistorIOTCListener) view).receiveFrameYUVData(0, y, u, v, info, this);
                synchronized (MONITORS) {
                    MONITORS.put(devId, view);
                }
            }
            for (AbsP2pCameraListener l : new ArrayList<>(listeners)) {
                l.onReceiveFrameYUVData(0, y, u, v, width, height, 1, 1, timestamp, 0, 0, this);
            }
            for (OnP2PCameraListener l : new ArrayList<>(frameListeners)) {
                l.onReceiveFrameYUVData(0, y, u, v, width, height, 1, 1, timestamp, 0, 0, this);
            }
        }

        private Bitmap picture(int width, int height, boolean played, long millis) {
            return StandInCamera.picture(devId, width, height, played, millis);
        }

        private boolean connected() {
            DeviceBean device = devId == null ? null : StandInDevices.getInstance().getDeviceBean(devId);
            return device != null && device.isOnline();
        }

        /** Answers [callback] with success when the session is connected, else with ERR_OFFLINE. */
        private boolean answerConnected(OperationDelegateCallBack callback, String data) {
            boolean ok = connected();
            if (callback != null) {
                post(() -> {
                    if (ok) {
                        callback.onSuccess(0, 0, data);
                    } else {
                        callback.onFailure(0, 0, ERR_OFFLINE);
                    }
                });
            }
            return ok;
        }

        private static void fail(OperationDelegateCallBack callback, int errCode) {
            if (callback != null) {
                post(() -> callback.onFailure(0, 0, errCode));
            }
        }

        /** Writes the current frame as a JPEG to [file]; false when nothing was shown yet. */
        private boolean writeFrame(File file) {
            if (frame == null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return false;
            }
        }

        private void snapshotTo(File file, OperationDelegateCallBack callback) {
            if (!connected() || !writeFrame(file)) {
                fail(callback, ERR_OFFLINE);
                return;
            }
            post(() -> callback.onSuccess(0, 0, file.getAbsolutePath()));
        }

        private void startRecording(File file, OperationDelegateCallBack callback) {
            if (!connected() || (!previewing && playing == null) || recordFrames != null) {
                fail(callback, ERR_OFFLINE);
                return;
            }
            recordFile = file;
            recordFrames = new ByteArrayOutputStream();
            recordStart = System.currentTimeMillis();
            post(() -> callback.onSuccess(0, 0, file.getAbsolutePath()));
        }

        /** Ends the recording: an MP4 file box holding the JPEG frames sent while it ran. */
        private void stopRecording(OperationDelegateCallBack callback) {
            if (recordFrames == null) {
                fail(callback, -1);
                return;
            }
            if (frame != null) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, recordFrames);
            }
            File file = recordFile;
            boolean written = writeMp4(file, recordFrames.toByteArray(), System.currentTimeMillis() - recordStart);
            recordFrames = null;
            recordFile = null;
            if (callback != null) {
                post(() -> {
                    if (written) {
                        callback.onSuccess(0, 0, file.getAbsolutePath());
                    } else {
                        callback.onFailure(0, 0, -1);
                    }
                });
            }
        }

        @Override
        public void registorOnP2PCameraListener(OnP2PCameraListener callback) {
            frameListeners.add(callback);
        }

        @Override
        public void removeOnP2PCameraListener() {
            frameListeners.clear();
        }

        @Override
        public void connect(String devId, int mode, OperationDelegateCallBack callback) {
            // In this stub the mode is ignored, and so are the forced-remote flag and camera info
            // of the overloads below, so all connect the same way; the SDK uses them to choose how
            // it connects.
            connect(devId, callback);
        }

        @Override
        public void connectWithDevId(String devId, OperationDelegateCallBack callback) {
            connect(devId, callback);
        }

        @Override
        public void connect(String devId, boolean isForceRemoteConnect, OperationDelegateCallBack callback) {
            connect(devId, callback);
        }

        @Override
        public void connect(String devId, CameraInfoBean cameraInfoBean, OperationDelegateCallBack callback) {
            connect(devId, callback);
        }

        @Override
        public void startPreview(OperationDelegateCallBack callback) {
            startPreview(clarity, callback);
        }

        @Override
        public void startPreview(int clarityType, OperationDelegateCallBack callback) {
            clarity = clarityType;
            if (answerConnected(callback, null)) {
                previewing = true;
                playing = null;
                startFrames();
            }
        }

        @Override
        public void disconnect(boolean releaseP2P, OperationDelegateCallBack callback) {
            stopFrames();
            disconnect(callback);
        }

        @Override
        public void disconnectDirect(OperationDelegateCallBack callback) {
            stopFrames();
            disconnect(callback);
        }

        @Override
        public void stopPreview(OperationDelegateCallBack callback) {
            previewing = false;
            if (callback != null) {
                post(() -> callback.onSuccess(0, 0, ""));
            }
        }

        @Override
        public void setMute(ICameraP2P.PLAYMODE playMode, int mute, OperationDelegateCallBack callback) {
            setMute(mute, callback);
        }

        @Override
        public void setMute(int muteStatus, OperationDelegateCallBack callback) {
            mute = muteStatus;
            if (callback != null) {
                post(() -> callback.onSuccess(0, 0, String.valueOf(muteStatus)));
            }
        }

        @Override
        public void setRecordMute(ICameraP2P.PLAYMODE playMode) {
        }

        @Override
        public int getMute(ICameraP2P.PLAYMODE playMode) {
            return mute;
        }

        @Override
        public int getMute() {
            return mute;
        }

        @Override
        public void startAudioTalk(OperationDelegateCallBack callback) {
            // In this stub talking only sets a flag and no microphone audio is captured or sent,
            // unlike the SDK, which streams the phone's audio to the camera while a talk runs.
            if (answerConnected(callback, null)) {
                talking = true;
            }
        }

        @Override
        public void setLoudSpeakerStatus(boolean loudSpeakerStatus) {
        }

        /**
         * In this stub the audio data is dropped, as is the loudspeaker setting above, unlike the
         * SDK, which sends the audio to the camera during a talk.
         */
        @Override
        public void sendAudioTalkData(byte[] audioData, int audioType) {
        }

        @Override
        public void stopAudioTalk(OperationDelegateCallBack callback) {
            talking = false;
            if (callback != null) {
                post(() -> callback.onSuccess(0, 0, ""));
            }
        }

        @Override
        public void startVideoTalk(OperationDelegateCallBack callback) {
            if (answerConnected(callback, null)) {
                videoTalking = true;
            }
        }

        @Override
        public void stopVideoTalk(OperationDelegateCallBack callback) {
            videoTalking = false;
            if (callback != null) {
                post(() -> callback.onSuccess(0, 0, ""));
            }
        }

        @Override
        public void pauseVideoTalk(OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void resumeVideoTalk(OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void startRecordLocalMp4(String fileName, Context ctx, int channel, OperationDelegateCallBack callback) {
            startRecording(new File(fileName), callback);
        }

        @Override
        public void startRecordLocalMp4(String fileName, Context ctx, OperationDelegateCallBack callback) {
            startRecording(new File(fileName), callback);
        }

        @Override
        public void startRecordLocalMp4(String folderPath, String fileName, Context context, OperationDelegateCallBack callback) {
            startRecording(new File(folderPath, fileName), callback);
        }

        @Override
        public void stopRecordLocalMp4(OperationDelegateCallBack callback) {
            stopRecording(callback);
        }

        @Override
        public void stopRecordLocalMp4(IPCRecordConfig config, OperationDelegateCallBack callback) {
            stopRecording(callback);
        }

        @Override
        public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callback) {
            if (!connected()) {
                fail(callback, ERR_OFFLINE);
                return;
            }
            TreeSet<String> days = new TreeSet<>();
            for (long[] slice : SD_CARD.getOrDefault(devId, new ArrayList<>())) {
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(slice[0] * 1000);
                if (day.get(Calendar.YEAR) == year && day.get(Calendar.MONTH) + 1 == month) {
                    days.add(String.format(Locale.US, "%02d", day.get(Calendar.DAY_OF_MONTH)));
                }
            }
            String data;
            try {
                data = new JSONObject().put("DataDays", new JSONArray(days)).toString();
            } catch (JSONException e) {
                data = "{}";
            }
            String answer = data;
            post(() -> callback.onSuccess(0, 0, answer));
        }

        @Override
        public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callback) {
            if (!connected()) {
                fail(callback, ERR_OFFLINE);
                return;
            }
            Calendar start = Calendar.getInstance();
            start.clear();
            start.set(year, month - 1, day);
            long from = start.getTimeInMillis() / 1000;
            long to = from + 24 * 3600;
            JSONArray items = new JSONArray();
            try {
                for (long[] slice : SD_CARD.getOrDefault(devId, new ArrayList<>())) {
                    if (slice[0] < to && slice[1] > from) {
                        items.put(new JSONObject().put("startTime", slice[0]).put("endTime", slice[1])
                                .put("playTime", slice[0]));
                    }
                }
                String data = new JSONObject().put("count", items.length()).put("items", items).toString();
                post(() -> callback.onSuccess(0, 0, data));
            } catch (JSONException e) {
                fail(callback, -1);
            }
        }

        @Override
        public void queryRecordTimeSliceByDay(int year, int month, int day, int timeOutDelay, OperationDelegateCallBack callback) {
            queryRecordTimeSliceByDay(year, month, day, callback);
        }

        @Override
        public void queryEventRecordTimeSliceByDay(int year, int month, int day, int timeOutDelay, OperationDelegateCallBack callback) {
            // In this stub the timeout is ignored and every recorded slice of the day is listed,
            // not only the event recordings that the SDK's event query returns.
            queryRecordTimeSliceByDay(year, month, day, callback);
        }

        @Override
        public void queryRecordTimeSliceByDayNoEncryption(int year, int month, int day, OperationDelegateCallBack callback) {
            queryRecordTimeSliceByDay(year, month, day, callback);
        }

        /** The slice of the SD card that holds [time], or null. */
        private long[] sliceAt(long time) {
            for (long[] slice : SD_CARD.getOrDefault(devId, new ArrayList<>())) {
                if (slice[0] <= time && time < slice[1]) {
                    return slice;
                }
            }
            return null;
        }

        /**
         * In this stub any index is accepted: 4 makes sendFrame draw 640x360 frames, and every
         * other value 320x180. The SDK instead asks the camera to switch streams.
         */
        @Override
        public void setVideoClarity(int clarityIndex, OperationDelegateCallBack callback) {
            if (answerConnected(callback, String.valueOf(clarityIndex))) {
                clarity = clarityIndex;
            }
        }

        @Override
        public void getVideoClarity(OperationDelegateCallBack callback) {
            answerConnected(callback, String.valueOf(clarity));
        }

        @Override
        public void connectPlayback() {
        }

        @Override
        public void startPlayBack(int startTime, int endTime, int timeOutDelay, OperationDelegateCallBack connectCallback, OperationDelegateCallBack callback) {
            startPlayBack(startTime, endTime, (String) null, callback, connectCallback);
        }

        @Override
        public void startPlayBack(int startTime, int endTime, String dayKey, OperationDelegateCallBack callback, OperationDelegateCallBack connectCallback) {
            if (!connected() || sliceAt(startTime) == null) {
                fail(connectCallback != null ? connectCallback : callback, -1);
                return;
            }
            previewing = false;
            playing = new int[]{startTime, endTime};
            frameCount = 0;
            if (connectCallback != null) {
                post(() -> connectCallback.onSuccess(0, 0, ""));
            }
            playFinished = callback;
            startFrames();
        }

        @Override
        public void pausePlayBack(OperationDelegateCallBack delegate) {
            frames.removeCallbacks(nextFrame);
            answerConnected(delegate, null);
        }

        @Override
        public void resumePlayBack(OperationDelegateCallBack callback) {
            if (answerConnected(callback, null) && playing != null) {
                startFrames();
            }
        }

        @Override
        public void stopPlayBack(OperationDelegateCallBack delegate) {
            playing = null;
            frames.removeCallbacks(nextFrame);
            if (delegate != null) {
                post(() -> delegate.onSuccess(0, 0, ""));
            }
        }

        /**
         * In this stub the speed is ignored and played-back frames keep coming once a second,
         * unlike the SDK, which changes the playback rate.
         */
        @Override
        public void setPlayBackSpeed(int speed, OperationDelegateCallBack delegate) {
            answerConnected(delegate, null);
        }

        /**
         * Downloads the recorded seconds [startTime, endTime) of the SD card as a file of
         * [folderPath]: the frames that they play back; the progress goes up to 100.
         */
        @Override
        public void startPlayBackDownload(int startTime, int endTime, String folderPath, String fileName,
                                          OperationDelegateCallBack before, ProgressCallBack progress,
                                          OperationDelegateCallBack complete) {
            // In this stub the whole file is built at once on the calling thread before this
            // returns, with the progress and the completion posted afterwards, unlike the SDK,
            // which downloads from the camera in the background.
            if (!connected() || sliceAt(startTime) == null || endTime <= startTime) {
                fail(before, -1);
                return;
            }
            if (before != null) {
                post(() -> before.onSuccess(0, 0, ""));
            }
            // The frames that playing back these seconds shows, up to the end of the recording.
            long end = Math.min(endTime, sliceAt(startTime)[1]);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            for (long second = startTime; second < end; second++) {
                picture(320, 180, true, second * 1000L).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
                int percent = (int) ((second - startTime + 1) * 100 / (end - startTime));
                if (progress != null) {
                    post(() -> progress.onProgress(0, 0, percent, this));
                }
            }
            File file = new File(folderPath, fileName);
            boolean written = writeMp4(file, jpeg.toByteArray(), (end - startTime) * 1000L);
            post(() -> {
                if (complete == null) {
                    return;
                }
                if (written) {
                    complete.onSuccess(0, 0, file.getAbsolutePath());
                } else {
                    complete.onFailure(0, 0, -1);
                }
            });
        }

        @Override
        public void startPlayBackDownloadNoEncryption(int startTime, int endTime, String folderPath, String fileName,
                                                      OperationDelegateCallBack before, ProgressCallBack progress,
                                                      OperationDelegateCallBack complete) {
            startPlayBackDownload(startTime, endTime, folderPath, fileName, before, progress, complete);
        }

        /**
         * In this stub the download is already finished by then, so pause, resume and stop only
         * answer by connection state, unlike the SDK, where they act on a running download.
         */
        @Override
        public void pausePlayBackDownload(OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void resumePlayBackDownload(OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void stopPlayBackDownload(OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        /**
         * In this stub both deletes always fail on before with -1 and never call complete,
         * matching isSupportPlaybackDelete false; the SDK deletes recordings on cameras that
         * support it.
         */
        @Override
        public void deletePlaybackDataByDay(String dayKey, OperationDelegateCallBack before, OperationDelegateCallBack complete) {
            fail(before, -1);
        }

        @Override
        public void deletePlaybackDataByFragment(String fragmentKey, OperationDelegateCallBack before, OperationDelegateCallBack complete) {
            fail(before, -1);
        }

        /**
         * In this stub the callback is dropped and no status update ever comes, unlike the SDK,
         * which reports the camera's status changes through it.
         */
        @Override
        public void setCameraStatusUpdateCallback(ICameraStatusUpdateCallback callback) {
        }

        @Override
        public CameraStatus getCameraStatus() {
            return null;
        }

        @Override
        public String getMonthKey() {
            return null;
        }

        @Override
        public String getDayKey() {
            return null;
        }

        @Override
        public void cancelBusiness() {
        }

        @Override
        public void destroyCameraBusiness() {
        }

        @Override
        public void setIgnoreAwaking(boolean ignore) {
        }

        @Override
        public void requestCameraInfo(String devId, ICameraConfig config) {
        }

        @Override
        public void requestCameraInfo(String devId, Business.ResultListener config) {
        }

        @Override
        public void setDeviceFeatures(String deviceFeatures) {
        }

        @Override
        public void setSmartRectFeatures(String smartRectFeatures) {
        }

        @Override
        public void setPlayBackEncryption(boolean customEncryption) {
        }

        @Override
        public void setSupportAov(boolean isSupportWakeup) {
        }

        @Override
        public void snapshot(String picturePath, Context context, OperationDelegateCallBack callback) {
            snapshotTo(new File(picturePath), callback);
        }

        /**
         * In this stub a snapshot by config always fails with -1, unlike the SDK, which takes the
         * snapshot that the config describes.
         */
        @Override
        public void snapshotWithConfig(Context context, IPCSnapshotConfig config, OperationDelegateCallBack callback) {
            fail(callback, -1);
        }

        @Override
        public void snapshotSilence(String pathFile, String fileName) {
            writeFrame(new File(pathFile, fileName));
        }

        @Override
        public void snapshot(String snapshotPath, String filesName, Context context, OperationDelegateCallBack callback) {
            snapshotTo(new File(snapshotPath, filesName), callback);
        }

        @Override
        public int snapshotSilenceV2(String path, String fileName) {
            return writeFrame(new File(path, fileName)) ? 0 : -1;
        }

        @Override
        public void snapshot(String snapshotPath, Context context, ICameraP2P.PLAYMODE playMode, OperationDelegateCallBack callback) {
            snapshotTo(new File(snapshotPath), callback);
        }

        @Override
        public void snapshot(String path, Context context, ICameraP2P.PLAYMODE playMode, int quality, OperationDelegateCallBack callback) {
            snapshotTo(new File(path), callback);
        }

        /**
         * In this stub the rates are fixed figures by clarity (96 for 4, else 48, and 0 when
         * idle), unlike the SDK, which reports the measured bit rate of the stream.
         */
        @Override
        public double getVideoBitRateKbps() {
            return previewing || playing != null ? (clarity == 4 ? 96.0 : 48.0) : 0.0;
        }

        @Override
        public boolean startVideoCapture() {
            videoCapture = connected();
            return videoCapture;
        }

        @Override
        public boolean startVideoCapture(int width, int height, int dpiPx) {
            return startVideoCapture();
        }

        @Override
        public void stopVideoCapture() {
            videoCapture = false;
        }

        /**
         * In this stub no camera is switched and this only returns whether capture is on, unlike
         * the SDK, which switches between the phone's front and back cameras during a video talk.
         */
        @Override
        public boolean switchCamera() {
            return videoCapture;
        }

        @Override
        public void generateCameraView(T view) {
            this.view = view;
        }

        @Override
        public void switchChannel(int value, OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void setEnableIVA(boolean enableIVA) {
        }

        @Override
        public void setHttpProxy(IHttpProxy httpPerform) {
        }

        @Override
        public void setSync(Executor userExecutor) {
        }

        @Override
        public void clearReferenceCount() {
        }

        @Override
        public void setAudioEffect(int loudspeakerAudioCaptureMode) {
        }

        @Override
        public void enableAudioAEC(boolean enable, OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void enableAudioAGC(boolean enable, OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public void enableAudioNS(boolean enable, OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        /**
         * In this stub every album call fails with -1 on its first callback, and the progress and
         * finish callbacks are never called, unlike the SDK, which reads and deletes files on the
         * camera's album storage.
         */
        @Override
        public void cancelDownloadAlbumFile(OperationDelegateCallBack callback) {
            fail(callback, -1);
        }

        @Override
        public void startDownloadAlbumFile(String fileInfo, String path, String downloadFileName, boolean isNeedCutForOss,
                                           OperationDelegateCallBack callback, ProgressCallBack progressCallBack,
                                           FileDownLoadProgressCallBack fileProgress, FileDownloadFinishCallBack finish) {
            fail(callback, -1);
        }

        @Override
        public void deleteAlbumFile(String fileName, String localPath, OperationDelegateCallBack callback,
                                    OperationDelegateCallBack callback2) {
            fail(callback, -1);
        }

        @Override
        public void queryAlbumFileIndex(String fileName, OperationDelegateCallBack callback) {
            fail(callback, -1);
        }

        @Override
        public void registerSlicePlayStartListener(OperationDelegateCallBack callback) {
        }

        @Override
        public void unRegisterSlicePlayStartListener() {
        }

        @Override
        public void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor) {
        }

        @Override
        public void unregisterSpeakerEchoProcessor() {
        }

        /**
         * In this stub a connected session is always reported as P2P, never as any other
         * connection type the SDK can report.
         */
        @Override
        public int getCurrentConnectionType() {
            return connected() ? ThingCameraConnectionTypeP2P : ThingCameraConnectionTypeUnknown;
        }

        @Override
        public void isConnecting(OperationDelegateCallBack callback) {
            answerConnected(callback, null);
        }

        @Override
        public boolean isConnecting() {
            return connected();
        }

        @Override
        public boolean isTalking() {
            return talking;
        }

        @Override
        public boolean isRecording() {
            return recordFrames != null;
        }

        @Override
        public Executor getExecutor() {
            return command -> new Handler(Looper.getMainLooper()).post(command);
        }

        @Override
        public void setCameraTag(Object cameraTag) {
            this.cameraTag = cameraTag;
        }

        @Override
        public Object getCameraTag() {
            return cameraTag;
        }
    }

    /** A frame of camera [devId]: live (blue) or played back (purple), with the device id and the time of [millis]. */
    public static Bitmap picture(String devId, int width, int height, boolean played, long millis) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(played ? Color.rgb(96, 64, 160) : Color.rgb(32, 96, 160));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 8f);
        canvas.drawText(devId + "  " + String.format(Locale.US, "%tT", millis), height / 10f, height / 2f, paint);
        return bitmap;
    }

    /**
     * [frame] as the I420 planes that a session delivers (BT.601, studio range): Y of each pixel,
     * then U and V of each 2x2 block (the width and height are even).
     */
    public static ByteBuffer[] i420(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        ByteBuffer y = ByteBuffer.allocateDirect(width * height);
        ByteBuffer u = ByteBuffer.allocateDirect(width * height / 4);
        ByteBuffer v = ByteBuffer.allocateDirect(width * height / 4);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                y.put((byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if (row % 2 == 0 && col % 2 == 0) {
                    u.put((byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    v.put((byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        y.rewind();
        u.rewind();
        v.rewind();
        return new ByteBuffer[]{y, u, v};
    }

    /** The monitor (an IRegistorIOTCListener view) that each camera's session delivered its last frame to. */
    private static final Map<String, Object> MONITORS = new HashMap<>();

    /**
     * The monitor that a session of camera [devId] delivered its last frame to (receiveFrameYUVData),
     * or null when none has had one.
     */
    public static Object monitorOf(String devId) {
        synchronized (MONITORS) {
            return MONITORS.get(devId);
        }
    }

    /** Recordings on each camera's SD card: time slices [start, end) in epoch seconds, by device. */
    private static final Map<String, List<long[]>> SD_CARD = new HashMap<>();
    /** Where each camera's running recording started, while its record_switch data point is on. */
    private static final Map<String, Long> RECORDING = new HashMap<>();

    /**
     * The camera records [startSecond, endSecond) (epoch seconds) on its SD card, as it does while
     * its record switch is on.
     */
    public static void recordOnSdCard(String devId, long startSecond, long endSecond) {
        synchronized (SD_CARD) {
            List<long[]> slices = SD_CARD.computeIfAbsent(devId, k -> new ArrayList<>());
            slices.add(new long[]{startSecond, endSecond});
            slices.sort((a, b) -> Long.compare(a[0], b[0]));
        }
    }

    /** Empties every SD card. */
    public static void clearSdCards() {
        synchronized (SD_CARD) {
            SD_CARD.clear();
            RECORDING.clear();
        }
    }

    /** Starts or ends the recording of a camera as its record switch goes on or off. */
    private static void recordSwitch(String devId, boolean on) {
        long now = System.currentTimeMillis() / 1000;
        Long start;
        synchronized (SD_CARD) {
            start = on ? RECORDING.putIfAbsent(devId, now) : RECORDING.remove(devId);
        }
        if (!on && start != null && now > start) {
            recordOnSdCard(devId, start, now);
        }
    }

    /**
     * Writes an MP4 file: its file-type box, then a media-data box of the frames; the movie box
     * gives the duration.
     */
    private static boolean writeMp4(File file, byte[] frames, long durationMillis) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box("ftyp", "isom".getBytes(), new byte[]{0, 0, 2, 0}, "isomiso2mp41".getBytes()));
            ByteBuffer mvhd = ByteBuffer.allocate(100);
            mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) durationMillis).putInt(0x00010000)
                    .putShort((short) 0x0100);
            out.write(box("moov", box("mvhd", mvhd.array())));
            out.write(box("mdat", frames));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes());
        for (byte[] part : parts) {
            box.put(part);
        }
        return box.array();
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
            // In this stub the value is written straight into the device list, and the callback
            // and listeners are then answered on the main thread, unlike the SDK, which sends the
            // data point to the camera over the network.
            String error = StandInDevices.getInstance().setDp(devId, dpCode, value);
            post(() -> {
                if (error != null) {
                    callback.onError(error, "The data point could not be set");
                    return;
                }
                callback.onSuccess();
                if ("record_switch".equals(dpCode)) {
                    recordSwitch(devId, Boolean.TRUE.equals(value));
                }
                report(dpCode);
                if ("sd_format".equals(dpCode)) {
                    formatSdCard(devId);
                }
            });
        }

        @Override
        public <T> T getCurrentValue(String dpCode, Class<T> tClass) {
            DeviceBean device = StandInDevices.getInstance().getDeviceBean(devId);
            Object value = device == null ? null : device.getDps().get(dpCode);
            return as(value, tClass);
        }

        @Override
        public void getCurrentValueFromDevice(String dpCode) {
            // In this stub the stored value is reported to listeners without asking the device,
            // unlike the SDK, which queries the camera for it.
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

    /**
     * A camera in pairing mode whose lens is shown [qr] (the phone's pairing QR code): it reads
     * the code and joins the home that the code's token names (StandInDevices.joinByQrCode) as the
     * device devId with its name and product. Returns the device, or null when it read no code or
     * the token let it join no home.
     */
    public static DeviceBean showQrCode(Bitmap qr, String devId, String name, String productId) {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content;
        try {
            content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
        return StandInDevices.joinByQrCode(content, devId, name, productId);
    }

    /**
     * A data point's value in the type asked for, as the SDK hands it out: a primitive type means
     * its box, and a number or a boolean may also come from its text; null when it isn't one.
     */
    @SuppressWarnings("unchecked")
    static <T> T as(Object value, Class<T> type) {
        // Boolean::class.java and the like name the primitive type; its values come boxed.
        Class<?> box = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
        if (box.isInstance(value)) {
            return (T) value;
        }
        try {
            if (box == Integer.class && value != null) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString()));
            }
            if (box == String.class && value != null) {
                return (T) value.toString();
            }
            if (box == Boolean.class && ("true".equals(value) || "false".equals(value))) {
                return (T) Boolean.valueOf(value.toString());
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /** SD cards in the cameras: each card's size and what its recordings take, in KB. */
    private static final java.util.Map<String, long[]> SD_CARDS = new java.util.HashMap<>();

    /**
     * Puts an SD card of totalKb into the camera, usedKb of it taken by recordings: the camera
     * reports its state (sd_status 1, a card that works) and its capacity (sd_storge, "total|used|free"
     * in KB).
     */
    public static void insertSdCard(String devId, long totalKb, long usedKb) {
        synchronized (SD_CARDS) {
            SD_CARDS.put(devId, new long[]{totalKb, usedKb});
        }
        StandInDevices.getInstance().setDp(devId, "sd_status", 1);
        reportSdStorage(devId);
    }

    private static void reportSdStorage(String devId) {
        long[] card;
        synchronized (SD_CARDS) {
            card = SD_CARDS.get(devId);
        }
        if (card != null) {
            StandInDevices.getInstance().setDp(devId, "sd_storge", card[0] + "|" + card[1] + "|" + (card[0] - card[1]));
        }
    }

    /**
     * Formats the camera's SD card: its recordings are erased, and the camera reports its new
     * capacity and the format's progress (data point 117: 100 when done, -2002 with no card).
     */
    static void formatSdCard(String devId) {
        boolean present;
        synchronized (SD_CARDS) {
            long[] card = SD_CARDS.get(devId);
            present = card != null;
            if (present) {
                card[1] = 0;
            }
        }
        reportSdStorage(devId);
        StandInDevices.getInstance().setDp(devId, "117", present ? 100 : -2002);
    }

    private com.calverex.smart.camera.middleware.CameraBuilderImpl builder;

    /** The camera middleware's log, preferences and statistics (the committed CameraBuilderImpl). */
    @Override
    public synchronized com.calverex.smart.android.camera.sdk.api.ICameraBuilder getBuilderInstance() {
        if (builder == null) {
            builder = new com.calverex.smart.camera.middleware.CameraBuilderImpl();
        }
        return builder;
    }

    /**
     * The camera raises an alarm of kind [msgCode] ("MOVEMENT_DETECT_MSG", "ipc_bang") at [time]
     * (epoch s): it records the clip [time, time + StandInMessages.CLIP_SECONDS) on its SD card,
     * keeps a snapshot encrypted with a new key in the SDK's encrypted-image format (a 64-byte
     * header: version 2, the IV, level 3; then AES-CBC of the JPEG) and reports the event to the
     * cloud with its picture as url@key. Returns the message's id.
     */
    public static String raiseAlarm(String devId, String msgCode, String typeContent, long time) {
        recordOnSdCard(devId, time, time + com.calverex.smart.home.sdk.StandInMessages.CLIP_SECONDS);
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor("ipc_bang".equals(msgCode) ? Color.rgb(230, 140, 40) : Color.rgb(40, 150, 90));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(36)));
        }
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(key.toString().getBytes(), "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv));
            ByteBuffer header = ByteBuffer.allocate(64).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            header.putInt(2).put(iv).putInt(0).put((byte) 3);
            File dir = new File(System.getProperty("java.io.tmpdir"), "standin-camera-alarms");
            dir.mkdirs();
            File file = new File(dir, devId + "-" + time + "-" + key + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(header.array());
                out.write(cipher.doFinal(jpeg.toByteArray()));
            }
            return com.calverex.smart.home.sdk.StandInMessages.postAlarm(devId, msgCode, typeContent, time,
                    android.net.Uri.fromFile(file) + "@" + key);
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SDK's tool (ThingIPCSdk.getTool()): fetches an encrypted picture that the camera keeps
     * and decrypts it with its key as the SDK's image request does.
     */
    public com.calverex.smart.android.camera.sdk.api.IThingIPCTool tool() {
        return new com.calverex.smart.android.camera.sdk.api.IThingIPCTool() {
            @Override
            public void deliverUploadLogCmd(String productId, long devId, OperationDelegateCallBack callBack) {
                P2P.fail(callBack, -1);
            }

            @Override
            public void registerUploadLogListener(com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener listener) {
            }

            @Override
            public void unregisterUploadLogListener(com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener listener) {
            }

            @Override
            public boolean hasRespondToUploadLogCmdAbility(String devId) {
                return false;
            }

            @Override
            public void downloadEncryptedImg(String url, String key, IThingResultCallback<Bitmap> callback) {
                try {
                    // In this stub the url is read as a local file path, unlike the SDK, which
                    // fetches the picture over the network before decrypting it.
                    byte[] data = java.nio.file.Files.readAllBytes(new File(android.net.Uri.parse(url).getPath()).toPath());
                    com.calverex.imagepipeline.okhttp3.DecryptImageRequest request =
                            new com.calverex.imagepipeline.okhttp3.DecryptImageRequest(
                                    com.facebook.imagepipeline.request.ImageRequestBuilder
                                            .newBuilderWithSource(android.net.Uri.parse(url)), key.getBytes());
                    Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(
                            request.decryptStream(okhttp3.ResponseBody.create(null, data)));
                    post(() -> {
                        if (bitmap == null) {
                            callback.onError("-1530", "not an image");
                        } else {
                            callback.onSuccess(bitmap);
                        }
                    });
                } catch (Exception e) {
                    post(() -> callback.onError("-1530", e.toString()));
                }
            }
        };
    }

    /** The recordings that camera [devId] keeps: time slices [start, end) in epoch seconds, oldest first. */
    public static List<long[]> recordings(String devId) {
        synchronized (SD_CARD) {
            return new ArrayList<>(SD_CARD.getOrDefault(devId, new ArrayList<>()));
        }
    }

    /** Writes a clip of [durationMillis] of the camera's plain picture as the MP4 file [file]. */
    public static boolean writeClip(File file, long durationMillis) {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(96, 64, 160));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        return writeMp4(file, jpeg.toByteArray(), durationMillis);
    }

    /** Its sessions reach every device of the stand-in cloud, so each is a camera to it. */
    @Override
    public boolean isIPCDevice(String devId) {
        // In this stub this is true for every known device, unlike the SDK, which answers by the
        // device's product category, so a device that isn't a camera gives false there.
        return StandInDevices.getInstance().getDeviceBean(devId) != null;
    }

    /** A message's cloud video plays in the native camera engine, which is not in this build. */
    @Override
    public com.calverex.smart.camera.ipccamerasdk.msgvideo.IThingCloudVideo createVideoMessagePlayer() {
        return new com.calverex.smart.camera.middleware.VideoMessagePlayerImpl();
    }
}
