/*
 * Declares the contract of a peer-to-peer camera session, with T as the type of view handed to
 * generateCameraView. The methods cover device creation and connection, live preview with quality
 * and mute control, two-way audio and video talk, snapshots and local MP4 recording, playback and
 * its downloads, on-device album files, NVR linking, and listener registration. Shared int
 * constants give mute flags, quality bits, playback states and connection states, and the playback
 * and connection ranges do not overlap. Many operations report through an
 * OperationDelegateCallBack. The interface also holds a single TagBean that every implementation
 * sees.
 */
package com.calverex.smart.camera.ipccamerasdk.p2p;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;

import java.util.concurrent.Executor;

@Keep
public interface ICameraP2P<T> {

    /**
     * Mute flags 0 and 1. getMute returns an int and setMute takes one, each per PLAYMODE.
     */
    int UNMUTE = 0;
    int MUTE = 1;
    /**
     * Powers of two, each a single bit (2, 4, 8), so they can be combined and tested. For example,
     * HD | UHD is 12, and 12 & HD is nonzero while 12 & STANDEND is 0.
     */
    int STANDEND = 2;
    int HD = 4;
    int UHD = 8;

    /**
     * 0xffff is 65535, with all low 16 bits set, so it shares a bit with each value above:
     * AUDIO_ONLY & HD is 4. Compare it with == rather than with a bit test.
     */
    int AUDIO_ONLY = 0xffff;


    /**
     * Playback states run from 0 to 3. The connection states below start at 4, so the two sets
     * never share a value.
     */
    int PLAY_BACK_STARTING = 0;
    int PLAY_BACK_RESUME = 1;
    int PLAY_BACK_PAUSE = 2;
    int PLAY_BACK_STOP = 3;

    int P2P_CONNECT_FAILURE = 4;
    int P2P_CONNECT_SUC = 5;
    int NO_CONNECTED = 6;

    /**
     * The value 99 sits outside both ranges above.
     */
    int UN_KNOW = 99;

    /**
     * The getValue numbers, LIVE 0 and PLAYBACK 1, equal ordinal() for both constants. getValue is
     * assigned explicitly, so it stays correct if the constants are reordered.
     */
    @Keep
    enum PLAYMODE {
        LIVE(0), PLAYBACK(1);

        int value;

        PLAYMODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Settings travel in one ConfigCameraBean instead of the deprecated form below, which takes a
     * type plus varargs.
     */
    void createDevice(OperationDelegateCallBack callBack, ConfigCameraBean configCameraBean);

    @Deprecated
    void createDevice(OperationDelegateCallBack callBack, int type, String... params);

    /**
     * The varargs overload below lets extra connection parameters be passed, while connect2 is a
     * separate entry point that takes only a callback.
     */
    void connect(OperationDelegateCallBack callBack);

    void connect(OperationDelegateCallBack callBack, String... params);

    void connect2(OperationDelegateCallBack callBack);

    void disconnect(OperationDelegateCallBack callBack);

    void disconnect(boolean disableBLETransfer, OperationDelegateCallBack callBack);


    void destroyP2P();

    void destroyCameraView();

    /**
     * The implementing class fixes T. AbsTutkCameraP2P implements the raw type, so there T is
     * erased to Object.
     */
    void generateCameraView(T view);

    int getCurrentConnectionType();

    void registerSlicePlayStartListener(OperationDelegateCallBack callBack);

    void unRegisterSlicePlayStartListener();

    //talk back
    void startAudioTalk(OperationDelegateCallBack callBack);

    /**
     * Unlike startAudioTalk, this returns an int as well as taking a callback.
     */
    int stopAudioTalk(OperationDelegateCallBack callBack);

    void startPreview(int definition, OperationDelegateCallBack callBack);

    @Deprecated
    void startPreview(OperationDelegateCallBack callBack);

    @Deprecated
    void isEchoData(boolean isEcho);

    void setEnableIVA(boolean enableIVA);

    /**
     * AbsTutkCameraP2P gives no default, so each concrete class must implement it.
     */
    void setSupportAov(boolean isSupport);
    /**
     * 打开或者关闭扬声器
     */
    void setLoudSpeakerStatus(boolean enable);

    @Deprecated
    void setEchoData(boolean isEcho);

    void enableAudioAEC(boolean enable, OperationDelegateCallBack callBack);

    void enableAudioAGC(boolean enable, OperationDelegateCallBack callBack);

    void enableAudioNS(boolean enable, OperationDelegateCallBack callBack);

    void sendAudioTalkData(byte[] pcm, int len);

    //snapshot
    int snapshot(String path, String defName, Context context, OperationDelegateCallBack successDelegate);

    /**
     * These overloads take a PLAYMODE that selects LIVE or PLAYBACK, and photographingTime adds a
     * timing value.
     */
    int snapshot(String path, Context context, PLAYMODE playmode, OperationDelegateCallBack successDelegate);

    int snapshot(String path, Context context, PLAYMODE playmode, int photographingTime, OperationDelegateCallBack successDelegate);

    /**
     * Unlike the other snapshot methods, this one takes no callback or Context, so the int return
     * is its only result.
     */
    int snapshotSilence(String dirPath, String imageName);

    int snapshotWithConfig(Context context, IPCSnapshotConfig config, OperationDelegateCallBack successDelegate);

    //record video
    int startRecordLocalMp4(String path, String defName, Context context, OperationDelegateCallBack successDelegate);

    int startRecordLocalMp4(String path, String defName, Context context, int duration, OperationDelegateCallBack successDelegate);

    int startRecordLocalMp4WithoutAudio(String path, String defName, Context context);

    int stopRecordLocalMp4(OperationDelegateCallBack successDelegate);

    int stopPreview(OperationDelegateCallBack successDelegate);

    @MainThread
    int startVideoCapture(int width, int height, int fps);

    int stopVideoCapture();

    //silence
    int getMute(PLAYMODE playmode);

    void setMute(PLAYMODE playmode, int mute, OperationDelegateCallBack successDelegate);

    void setRecordMute(PLAYMODE playmode);


    @MainThread
    int switchCamera();


    //playback
    String getDayKey();

    String getMonthKey();

    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack);

    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    void queryRecordTimeSliceByDay(int year, int month, int day, int trackNumber, OperationDelegateCallBack callBack);

    void queryEventRecordTimeSliceByDay(int year, int month, int day, int date, OperationDelegateCallBack callBack);

    void queryRecordTimeSliceByDayWithEncryption(int year, int month, int day, OperationDelegateCallBack callBack);

    boolean getLinkedToNvr();

    /**
     * Java binds arguments by position, so the differently named parameters in AbsTutkCameraP2P
     * (camDevId, nvrDevId, nvrMode, sessionID, pwd, mRtspUrl) fill these same slots in this order.
     */
    void linkToNvr(String targetBusinessId, String nvrInfo, int type, int sessionId, String authKey, String subcriberName, OperationDelegateCallBack callBack);

    void unLinkToNvr();

    /**
     * The overloads differ after the time range: one takes a definition int, the other a display
     * name plus a needProcess flag. The WithEncryption variant keeps the definition form.
     */
    void startPlayBack(int startTime, int endTime, int definition, OperationDelegateCallBack successCallback, OperationDelegateCallBack failCallback);

    void startPlayBack(int startTime, int endTime, String displayName, boolean needProcess, OperationDelegateCallBack successCallback, OperationDelegateCallBack failCallback);

    void startPlayBackWithEncryption(int startTime, int endTime, int definition, OperationDelegateCallBack successCallback, OperationDelegateCallBack failCallback);

    void startPlayBackDownload(int startTime, int stopTime, String folder, String fileName, OperationDelegateCallBack successDelegate, ProgressCallBack progressDelegate, OperationDelegateCallBack finishDelegate);

    void pausePlayBackDownload(OperationDelegateCallBack callBack);

    void resumePlayBackDownload(OperationDelegateCallBack callBack);

    void stopPlayBackDownload(OperationDelegateCallBack callBack);

    void startPlayBackDownloadWithEncryption(int startTime, int stopTime, String folder, String fileName, OperationDelegateCallBack successDelegate, ProgressCallBack progressDelegate, OperationDelegateCallBack finishDelegate);

    int startRecordWithFilePath(String folder, String filename, OperationDelegateCallBack successDelegate);

    void setHttpProxy(IHttpProxy iHttpProxy);

    void queryAlbumFileIndex(String date, OperationDelegateCallBack operationDelegateCallBack);

    /**
     * May be null, since AbsTutkCameraP2P returns null by default.
     */
    Executor getExecutor();

    /**
     * fileNumberList is a plain String, and deleteAlbumFile takes the same form; both are keyed by
     * date.
     */
    void startDownloadAlbumFile(String date, String fileBasePath, String fileNumberList, boolean needProcess, OperationDelegateCallBack downloadStartDelegate, ProgressCallBack downloadingDelegate, FileDownLoadProgressCallBack downloadProgressDelegate, FileDownloadFinishCallBack downloadFinishDelegate);

    void cancelDownloadAlbumFile(OperationDelegateCallBack operationDelegateCallBack);

    void downloadPlaybackEventImage(int startTime, int stopTime, String fileBasePath, String cloudStorageFileName, OperationDelegateCallBack successCallBack);

    void deleteAlbumFile(String date, String fileNumberList, OperationDelegateCallBack successCallBack, OperationDelegateCallBack errorCallBack);

    double getVideoBitRateKbps();

    void stopPlayBack(OperationDelegateCallBack callBack);

    void pausePlayBack(OperationDelegateCallBack callBack);

    /**
     * 批量删除本地指定日期的文件
     *
     * @param dayOfMonth      指定日期
     * @param successDelegate 回调
     * @param failDelegate    回调
     */
    void deletePlaybackDataByDay(String dayOfMonth, OperationDelegateCallBack successDelegate, OperationDelegateCallBack failDelegate);

    /**
     * 删除多个任意文件
     *
     * @param successDelegate 回调
     * @param failDelegate    回调
     */
    void deletePlaybackDataByFragments(String dayOfMonth, OperationDelegateCallBack successDelegate, OperationDelegateCallBack failDelegate);

    void resumePlayBack(OperationDelegateCallBack callBack);

    void getVideoClarity(OperationDelegateCallBack callBack);

    void setVideoClarity(int definition, OperationDelegateCallBack callBack);

    void pauseVideoTalk(OperationDelegateCallBack callback);

    void resumeVideoTalk(OperationDelegateCallBack callback);

    void startVideoTalk(OperationDelegateCallBack callback);

    void stopVideoTalk(OperationDelegateCallBack callBack);

    void setSmartRectFeatures(String smartRectFeatures);

    void setDeviceFeatures(String deviceFeatures);

    /**
     * State queries with no defaults in AbsTutkCameraP2P.
     */
    boolean isConnecting();

    boolean isRecording();

    boolean isTalking();

    @Deprecated
    void removeOnP2PCameraListener();

    /**
     * Takes the listener to remove. The default in AbsTutkCameraP2P ignores it and calls the
     * deprecated no-argument form.
     */
    void removeOnP2PCameraListener(AbsP2pCameraListener listener);

    @Deprecated
    void registorOnP2PCameraListener(OnP2PCameraListener mOnP2PCameraListener);

    void registerP2PCameraListener(AbsP2pCameraListener l);

    void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor);

    void unregisterSpeakerEchoProcessor();

    /**
     * Mutable holder: tag is public and non-final, so any code may replace the object it carries.
     */
    @Keep
    public static class TagBean {
        public Object tag;

        public TagBean(Object tag) {
            this.tag = tag;
        }
    }

    /**
     * Interface fields are implicitly public static final, so this is one TagBean shared by every
     * implementation and caller. The reference is fixed but its tag can change, so a value set
     * through one camera is read by all the others.
     */
    TagBean tag = new TagBean(null);

    void deAllModules();

    /**
     * Despite its name, failCallback is the only callback this method takes.
     */
    void switchChannel(int channelId,OperationDelegateCallBack failCallback);
    void setPlayBackSpeed(int speed, OperationDelegateCallBack callback);
    /**
     * connectPlayback takes no callback, and setAudioEffect takes a plain int mode; neither has a
     * default in AbsTutkCameraP2P.
     */
    void connectPlayback();
    void setAudioEffect(int voiceChangeMode);
}
