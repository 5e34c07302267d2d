/*
 * Wraps one native camera session behind ThingCameraInterface. Each constructor asks
 * ThingCameraNative to create a session and stores the returned long handle. Nearly every method
 * then does the same steps: check that the handle is nonzero, write a log line through the SDK
 * manager's logger, pass the handle and arguments to the native function of the same purpose, and
 * return its result unchanged. When the handle is zero, a method skips the native call and returns
 * a fixed value: -10000, -1, -10000.0 or null, depending on the method. destroy hands the handle
 * to native code and then zeroes it, so every later call takes the zero-handle path and destroy
 * should be the last call made on an instance.
 */
package com.calverex.smart.camera.p2p;

import android.os.Looper;

import androidx.annotation.MainThread;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraErrCode;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.nativeapi.ThingCameraNative;

/**
 * The only Java-side state is nativeHandle. Methods never cache results or track playback, talk or
 * download state here, so any ordering rules between start, pause, resume and stop calls come from
 * the native side and not from this class.
 */
public class CameraImpl implements ThingCameraInterface {
    /**
     * Zero means there is no usable session, either because the native factory returned 0 or
     * because destroy has run. Being public, code outside the class can read or overwrite it, and
     * whatever value it holds is what every method here forwards.
     */
    public long nativeHandle = 0;

    /**
     * Creates the native handle of a simple camera.
     */
    public CameraImpl(String devId, ThingCameraConstants.P2PType p2pType, String localKey, ThingCameraListener listener) {
        // If the factory returns 0, the object is still built but every method returns its
        // zero-handle value. p2pType must be non-null, since value() is called on it before the
        // native call.
        nativeHandle = ThingCameraNative.createSimpleCamera(devId, p2pType.value(), localKey, listener);
    }

    /**
     * Creates the native handle of a station camera.
     */
    public CameraImpl(String uuid, String uid, String initString, ThingCameraConstants.P2PType p2pType, String localKey, ThingCameraListener listener) {
        // Same rule as the simple-camera constructor: a 0 result leaves an inert object, and a
        // null p2pType throws NullPointerException while the arguments are being evaluated.
        nativeHandle = ThingCameraNative.createStationCamera(uuid, uid, initString, p2pType.value(), localKey, listener);
    }

    /**
     * Reads the handle while holding this instance's monitor. It is the single gate every
     * forwarding method checks first, and being final it cannot be replaced by a subclass.
     */
    public final boolean isHandleValid() {
        synchronized (this) {
            return nativeHandle != 0;
        }
    }

    /**
     * The callback is passed to native code untouched. Nothing in this class invokes it, so when
     * and whether it fires depends on ThingCameraNative.
     */
    @Override
    public int startAudioTalk(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startAudioTalk() called");
            int ret = ThingCameraNative.startAudioTalk(nativeHandle, callback);
            return ret;
        }
        // -10000 is the zero-handle result shared by most methods in this class. The
        // record-fragment V1, first playback, playback-download V1 and encryption methods return
        // -1, the bit-rate getter returns -10000.0, and the String getters return null.
        return -10000;
    }

    /**
     * The handle check comes before the thread check. A zero handle therefore returns -10000 even
     * when called off the main thread. With a valid handle, an off-main call returns
     * kThingErrCode_Thread_ISNOT_MAINTHREAD without reaching native code.
     */
    @Override
    @MainThread
    public int switchCamera() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "switchCamera() ");
            // only allowed on the main thread
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                return ThingCameraErrCode.kThingErrCode_Thread_ISNOT_MAINTHREAD;
            }
            int ret = ThingCameraNative.switchCamera(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * width, height and frameRate are logged and then forwarded unchecked; for example, 1280, 720
     * and 15 reach native code exactly as given. The main-thread gate runs after the log line, so
     * a rejected call still leaves its arguments in the log.
     */
    @Override
    @MainThread
    public int startVideoCapture(int width, int height, int frameRate) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl",
                    "startVideoCapture() called with : width=[" + width + "] height=[" + height + "] fr=["
                            + frameRate + "]");

            // only allowed on the main thread
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                return ThingCameraErrCode.kThingErrCode_Thread_ISNOT_MAINTHREAD;
            }
            int ret = ThingCameraNative.startVideoCapture(nativeHandle, width, height, frameRate);
            return ret;
        }
        return -10000;
    }

    /**
     * Unlike startVideoCapture and switchCamera, there is no main-thread check here, so a stop can
     * be issued from any thread as long as the handle is nonzero.
     */
    @Override
    public int stopVideoCapture() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopVideoCapture() ");
            int ret = ThingCameraNative.stopVideoCapture(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Counterpart of startAudioTalk. It takes no callback, so the native return code is the only
     * result the caller gets.
     */
    @Override
    public int stopAudioTalk() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopAudioTalk() called");
            int ret = ThingCameraNative.stopAudioTalk(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Results reach the caller only through the callback handed to native code. The int returned
     * is the native call's immediate code.
     */
    @Override
    public int getAudioTalkParams(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getAudioTalkParams() called ");
            int ret = ThingCameraNative.getAudioTalkParams(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * The one forwarding method that writes no log line. audioDataLen is passed separately from
     * the array and is not compared with audioData.length here, so the caller must keep the two
     * consistent.
     */
    @Override
    public int sendAudioTalkData(byte[] audioData, int audioDataLen) {
        if (isHandleValid()) {
            int ret = ThingCameraNative.sendAudioTalkData(nativeHandle, audioData, audioDataLen);
            return ret;
        }
        return -10000;
    }

    /**
     * Logs at error level, together with the raw handle value, rather than at debug level.
     * stopPreview and destroy do the same, so these three calls can be found in logs filtered to
     * errors.
     */
    @Override
    public int startPreview(int previewType, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().e("ThingCameraImpl", " startPreview " + nativeHandle);
            int ret = ThingCameraNative.startPreview(nativeHandle, previewType, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Same error-level logging as startPreview. The callback goes to native code, and the int
     * result is returned directly.
     */
    @Override
    public int stopPreview(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().e("ThingCameraImpl", " stopPreview " + nativeHandle);
            int ret = ThingCameraNative.stopPreview(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Uses the same native entry as getRecordFragmentsByDay. The only difference in the forwarded
     * call is the third argument, 1 here versus 0 there. A zero handle yields -10000 here but -1
     * from the V1 method.
     */
    @Override
    public int getRecordFragmentsByDayV2(String day, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getRecordFragmentsByDayV2() called with: day = [" + day + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.getRecordFragmentsByDay(nativeHandle, day,1, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Forwards 0 as the third native argument. The day string is passed verbatim, with no format
     * check in this class.
     */
    @Override
    public int getRecordFragmentsByDay(String day, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getRecordFragmentsByDay() called with: day = [" + day + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.getRecordFragmentsByDay(nativeHandle, day, 0,callback);
            return ret;
        }
        // Returns -1 rather than the -10000 that its V2 counterpart returns, so callers that
        // switch between the two must accept either value for a missing handle.
        return -1;
    }

    /**
     * pageId is forwarded as given, with no lower bound or range check here, and day is passed
     * verbatim.
     */
    @Override
    public int getRecordFragmentsByDayAndPageId(String day, int pageId, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getRecordFragmentsByDayAndPageId() called with: day = [" + day + "], pageId = [" + pageId + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.getRecordFragmentsByDayAndPageId(nativeHandle, day, pageId, callback);
            return ret;
        }
        return -10000;

    }

    /**
     * Same argument order as getRecordFragmentsByDayAndPageId but a separate native entry: day,
     * pageId, then callback.
     */
    @Override
    public int getRecordEventFragmentsByDayAndPageId(String day, int pageId, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getRecordEventFragmentsByDayAndPageId() called with: day = [" + day + "], pageId = [" + pageId + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.getRecordEventFragmentsByDayAndPageId(nativeHandle, day, pageId, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * The month string is forwarded as is; the yyyyMM shape suggested by the parameter name is not
     * validated here.
     */
    @Override
    public int getRecordDaysByMonth(String yyyyMM, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getRecordDaysByMonth() called with: queryMonth = [" + yyyyMM + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.getRecordDaysByMonth(nativeHandle, yyyyMM, callback);
            return ret;
        }

        return -10000;
    }

    /**
     * Passes 0 as the extra native argument before the callback, where startPlayBackV2 passes 1.
     * Returns -1, not -10000, when the handle is zero. In the log line the speed value is printed
     * under the label playTime.
     */
    @Override
    public int startPlayBack(int startTime, int endTime, int speed, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startPlayBack() called with: startTime = [" + startTime + "], stopTime = [" + endTime + "], playTime = [" + speed + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startPlayBack(nativeHandle, startTime, endTime, speed, 0,callback);
            return ret;
        }
        return -1;
    }

    /**
     * Identical to startPlayBack except that it forwards 1 as the extra argument and returns
     * -10000 on a zero handle.
     */
    @Override
    public int startPlayBackV2(int startTime, int endTime, int speed, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startPlayBackV2() called with: startTime = [" + startTime + "], stopTime = [" + endTime + "], playTime = [" + speed + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startPlayBack(nativeHandle, startTime, endTime, speed,1, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Only this stop call takes a callback among the playback controls. pause and resume return
     * just the native code.
     */
    @Override
    public int stopPlayBack(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopPlayBack() called");
            int ret = ThingCameraNative.stopPlayBack(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * No callback and no arguments besides the handle; the native int is the whole result.
     */
    @Override
    public int pausePlayBack() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pausePlayBack() called");
            int ret = ThingCameraNative.pausePlayBack(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Mirror of pausePlayBack, with the same zero-handle value.
     */
    @Override
    public int resumePlayBack() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumePlayBack() called");
            int ret = ThingCameraNative.resumePlayBack(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * speed is forwarded without range checks, and the log line does not include its value, so the
     * chosen speed is not visible in logs from this method.
     */
    @Override
    public int setPlayBackSpeed(int speed, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setPlayBackSpeed() called");
            int ret = ThingCameraNative.setPlayBackSpeed(nativeHandle, speed, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Logs only the call itself. The native stop takes just the handle.
     */
    @Override
    public int stopAudioRecord() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopAudioRecord() called");
            int ret = ThingCameraNative.stopAudioRecord(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * encKeyNumber and type go to native code in that order. In logs they appear under the labels
     * sampleRate and channel, which is worth knowing when matching log lines to calls.
     */
    @Override
    public int startAudioRecord(int encKeyNumber, int type) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startRecord() called with: sampleRate= [" + encKeyNumber + "] , channel= [" + type + "]");
            int ret = ThingCameraNative.startAudioRecord(nativeHandle, encKeyNumber, type);
            return ret;
        }
        return -10000;
    }

    /**
     * channel is forwarded as given. stopSendVideoTalkData takes no channel, so the stop does not
     * name which channel it ends.
     */
    @Override
    public int startSendVideoTalkData(int channel) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startSendVideoTalkData() ");
            int ret = ThingCameraNative.startSendVideoTalkData(nativeHandle, channel);
            return ret;
        }
        return -10000;
    }

    @Override
    public int stopSendVideoTalkData() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopSendVideoTalkData() ");
            int ret = ThingCameraNative.stopSendVideoTalkData(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * The only double-returning method. On a zero handle it returns -10000.0, so a negative value
     * must be handled before treating the result as a rate.
     */
    @Override
    public double getInstantaneousBitRateKBps() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getInstantaneousBitRateKBps() called");
            double ret = ThingCameraNative.getInstantaneousBitRateKBps(nativeHandle);
            return ret;
        }
        return -10000.0;
    }

    /**
     * The handle is checked but not forwarded: native setRemoteOnline receives only the response
     * string. A zero handle still blocks the call with -10000.
     */
    @Override
    public int setRemoteOnline(String response) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setRemoteOnline() called did=[" + response + "]");
            int ret = ThingCameraNative.setRemoteOnline(response);
            return ret;
        }
        return -10000;
    }

    /**
     * The encryption info is masked as *** in the log. Returns -1 rather than -10000 on a zero
     * handle.
     */
    @Override
    public int setEncryptionInfo(String info) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setEncryptionInfo() called with: encrypt=***");
            int ret = ThingCameraNative.setEncryptionInfo(nativeHandle, info);
            return ret;
        }
        return -1;
    }

    /**
     * All four audio-processing toggles (AEC, NS, AGC and effect) share this form: a boolean
     * forwarded with the handle, and the native int returned.
     */
    @Override
    public int enableAudioAEC(boolean isEnable) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "enableAudioAEC() called with: enable = [" + isEnable + "]");
            int ret = ThingCameraNative.enableAudioAEC(nativeHandle, isEnable);
            return ret;
        }
        return -10000;
    }

    /**
     * Same form as enableAudioAEC. The flag value appears in the log.
     */
    @Override
    public int enableAudioNS(boolean isEnable) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "enableAudioNS() called with: enable = [" + isEnable + "]");
            int ret = ThingCameraNative.enableAudioNS(nativeHandle, isEnable);
            return ret;
        }
        return -10000;
    }

    /**
     * Same form as enableAudioAEC. The flag value appears in the log.
     */
    @Override
    public int enableAudioAGC(boolean isEnable) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "enableAudioAGC() called with: enable = [" + isEnable + "]");
            int ret = ThingCameraNative.enableAudioAGC(nativeHandle, isEnable);
            return ret;
        }
        return -10000;
    }

    /**
     * Turns the effect chain on or off. The parameters themselves are set separately through
     * setAudioEffectParameters.
     */
    @Override
    public int enableAudioEffect(boolean isEnable) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "enableAudioEffect() called with: enable = [" + isEnable + "]");
            int ret = ThingCameraNative.enableAudioEffect(nativeHandle, isEnable);
            return ret;
        }
        return -10000;
    }

    /**
     * Only volumeAdaptive is printed, under the label robotizationSupported. volume, eqRock,
     * reverb and echo are forwarded in that order with no range checks, so values outside native
     * expectations are not caught here.
     */
    @Override
    public int setAudioEffectParameters(boolean volumeAdaptive, float volume, float eqRock, float reverb, float echo) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setAudioEffectParameters() called with: robotizationSupported = [" + volumeAdaptive + "]");
            int ret = ThingCameraNative.setAudioEffectParameters(nativeHandle, volumeAdaptive, volume, eqRock, reverb, echo);
            return ret;
        }
        return -10000;
    }

    /**
     * Reports the outcome through the callback on the calling thread. ret 0 gives
     * onResponse("success", 0), and any other ret, say 5, gives onResponse("failed", 5). The
     * method itself returns 0 whenever the handle is valid, so the outcome is visible only in the
     * callback. A null callback throws NullPointerException after the native call has already run.
     */
    @Override
    public int resumeCloudDataDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumeCloudDataDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.resumeCloudDataDownload(nativeHandle);
            callback.onResponse(ret == 0 ? "success" : "failed", ret);
            return 0;
        }
        return -10000;
    }

    /**
     * Same synchronous callback form as resumeCloudDataDownload: native code gets only the handle,
     * the callback gets "success" or "failed" with ret, and the method returns 0.
     */
    @Override
    public int pauseCloudDataDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pauseCloudDataDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.pauseCloudDataDownload(nativeHandle);
            callback.onResponse(ret == 0 ? "success" : "failed", ret);
            return 0;
        }
        return -10000;
    }

    /**
     * mute is an int forwarded unchanged. As with the cloud download controls, the result goes to
     * callback.onResponse and the method returns 0 on a valid handle.
     */
    @Override
    public int setMute(int mute, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setMute() called with: mute = [" + mute + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.setMute(nativeHandle, mute);
            callback.onResponse(ret == 0 ? "success" : "failed", ret);
            return 0;
        }
        return -10000;
    }

    /**
     * Arguments reach native code in declared order: relativeTime, absoluteTime, fileName,
     * dstPath, then the callback. The log prints them under the labels startTime, stopTime, folder
     * and savaFilename.
     */
    @Override
    public int downloadPlaybackImage(int relativeTime, int absoluteTime, String fileName, String dstPath, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "downloadPlaybackImage() called with: startTime = [" + relativeTime + "], stopTime = [" + absoluteTime + "], folder = [" + fileName + "], savaFilename = [" + dstPath + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.downloadPlaybackImage(nativeHandle, relativeTime, absoluteTime, fileName, dstPath, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * The callback is passed to native code. In the log this call appears as startVideoTalk, as
     * does resumeVideoTalk.
     */
    @Override
    public int pauseVideoTalk(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startVideoTalk() ");
            int ret = ThingCameraNative.pauseVideoTalk(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Counterpart of pauseVideoTalk, forwarding its callback to native code.
     */
    @Override
    public int resumeVideoTalk(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startVideoTalk() ");
            int ret = ThingCameraNative.resumeVideoTalk(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Opens video talk through native code with the given callback. stopVideoTalk takes none.
     */
    @Override
    public int startVideoTalk(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startVideoTalk() ");
            int ret = ThingCameraNative.startVideoTalk(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Takes no callback, so the returned int is the only report of the stop.
     */
    @Override
    public int stopVideoTalk() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopVideoTalk() ");
            int ret = ThingCameraNative.stopVideoTalk(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * channelNo is forwarded without a range check, and the callback goes to native code.
     */
    @Override
    public int switchChannel(int channelNo, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "switchChannel() called with: channel = [" + channelNo + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.switchChannel(nativeHandle, channelNo, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Returns the native mode value directly. A zero handle gives -10000 instead, so that value
     * should be told apart from real modes.
     */
    @Override
    public int getConnectionMode() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getConnectionMode() ");
            int ret = ThingCameraNative.getConnectionMode(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * The JSON string is forwarded verbatim; it appears in logs under the label jsonFeatures.
     */
    @Override
    public int setVideoSplitInfo(String defination) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setVideoSplitInfo() called with jsonFeatures=[" + defination + "]");
            int ret = ThingCameraNative.setVideoSplitInfo(nativeHandle, defination);
            return ret;
        }
        return -10000;
    }

    /**
     * This overload passes -1 for both width and height, while the four-argument overload forwards
     * the caller's size. rotation must be non-null because value() is called on it inside the
     * native call's argument list.
     */
    @Override
    public int snapshot(String path, ThingCameraConstants.Rotation rotation) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "snapshot() called with: absoluteFilePath = [" + path + "], rotation = [" + rotation + "]");
            int ret = ThingCameraNative.snapshot(nativeHandle, path, rotation.value(), -1, -1);
            return ret;
        }
        return -10000;

    }

    /**
     * Same as the two-argument snapshot but with an explicit width and height. The log line does
     * not include the size.
     */
    @Override
    public int snapshot(String path, ThingCameraConstants.Rotation rotation, int width, int height) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "snapshot() called with: absoluteFilePath = [" + path + "], rotation = [" + rotation + "]");
            int ret = ThingCameraNative.snapshot(nativeHandle, path, rotation.value(), width, height);
            return ret;
        }
        return -10000;
    }

    /**
     * key is masked as *** in the log, while message and outputDir are printed. The progressive
     * callback is handed to native code.
     */
    @Override
    public int startConvertIFrameToImageForVideoMessage(String message, String key, String outputDir, ThingProgressiveCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startConvertIFrameToImageForVideoMessage() called with: videoUrl = [" + message + "], encryptKey = [***], folderPath = [" + outputDir + "], playFinishedCallBack = [" + callback + "]");
            int ret = ThingCameraNative.startConvertIFrameToImageForVideoMessage(nativeHandle, message, key, outputDir, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * path is forwarded as the album name, and results arrive through the callback.
     */
    @Override
    public int queryAlbumFileIndex(String path, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "queryAlbuminFileIndex() called with: albumName = [" + path + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.queryAlbumFileIndex(nativeHandle, path, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * queryFile is logged under the label thumbnail. The five arguments reach native code in
     * declared order, followed by the download callback.
     */
    @Override
    public int startDownloadAlbumFile(String path, String saveDirectory, String json, boolean queryFile, ThingFileDownloadCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startDownloadAlbumFile() called with: albumName = [" + path + "], savedFolder = [" + saveDirectory + "], jsonFiles = [" + json + "], thumbnail = [" + queryFile + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startDownloadAlbumFile(nativeHandle, path, saveDirectory, json, queryFile, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * json names the files to delete and is printed in full in the log. Completion is reported
     * through the finishable callback.
     */
    @Override
    public int deleteAlbumFile(String path, String json, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "deleteAlbumFile() called with: albumName = [" + path + "], jsonFiles = [" + json + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.deleteAlbumFile(nativeHandle, path, json, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Cancels through native code. The callback is passed on and not invoked here.
     */
    @Override
    public int cancelDownloadAlbumFile(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "cancelDownloadAlbumFile() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.cancelDownloadAlbumFile(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Takes no callback, unlike cancelDownloadAlbumFile, and returns the native code directly.
     */
    @Override
    public int cancelConvertIFrameToImageForVideoMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "cancelConvertIFrameToImageForVideoMessage() called");
            int ret = ThingCameraNative.cancelConvertIFrameToImageForVideoMessage(nativeHandle);
            return ret;
        }
        return -10000;

    }

    /**
     * Forwards the boolean and returns the native int.
     */
    @Override
    public int enableIVA(boolean iVA) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "enableIVA() called with: enableIVA = [" + iVA + "]");
            int ret = ThingCameraNative.enableIVA(nativeHandle, iVA);
            return ret;
        }
        return -10000;
    }

    /**
     * Pauses cloud playback. Unlike pauseCloudDataDownload, it returns the native code directly
     * and uses no callback.
     */
    @Override
    public int pausePlayCloudData() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pausePlayCloudData() called");
            int ret = ThingCameraNative.pausePlayCloudData(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Counterpart of pausePlayCloudData, with the same direct return.
     */
    @Override
    public int resumePlayCloudData() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumePlayCloudData() called");
            int ret = ThingCameraNative.resumePlayCloudData(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * start and end are longs here, while the P2P playback methods take ints. rsaPrivateKey and
     * context are masked in the log, and accessToken is printed under the label isEvent.
     */
    @Override
    public int playCloudDataWithStartTime(long start, long end, boolean accessToken, String rsaPrivateKey, String context, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "playCloudDataWithStartTime() called with: startTime = [" + start + "], endTime = [" + end + "], isEvent = [" + accessToken + "], jsonAuthParams = [***], encryptKey = [***], callback = [" + callback + "]");
            int ret = ThingCameraNative.playCloudDataWithStartTime(nativeHandle, start, end, accessToken, rsaPrivateKey, context, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * speed is forwarded without validation, and its value is included in the log.
     */
    @Override
    public int setPlayCloudDataSpeed(int speed) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setPlayCloudDataSpeed() called with: speed = [" + speed + "]");
            int ret = ThingCameraNative.setPlayCloudDataSpeed(nativeHandle, speed);
            return ret;
        }
        return -10000;
    }

    /**
     * Stops cloud playback with only the handle.
     */
    @Override
    public int stopPlayCloudData() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopPlayCloudData() called");
            int ret = ThingCameraNative.stopPlayCloudData(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * The callback goes to native code. The int returned is the immediate native code.
     */
    @Override
    public int cancelVideoMessageDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "cancelVideoMessageDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.cancelVideoMessageDownload(nativeHandle, callback);
            return ret;
        }
        return -10000;

    }

    /**
     * Equivalent to disconnect(false). It does not clear nativeHandle, so the instance can still
     * be used, including for another connect.
     */
    @Override
    public int disconnect() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "disconnect() ");
            int ret = ThingCameraNative.disconnect(nativeHandle, false);
            return ret;
        }
        return -10000;
    }

    /**
     * force is forwarded as given. Neither disconnect overload changes the Java-side handle.
     */
    @Override
    public int disconnect(boolean force) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "disconnect() ");
            int ret = ThingCameraNative.disconnect(nativeHandle, force);
            return ret;
        }
        return -10000;
    }

    /**
     * configInfo is forwarded verbatim and printed in full in the log.
     */
    @Override
    public int setCameraConfig(String configInfo) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setCameraConfig() called with jsonFeatures=[" + configInfo + "]");
            int ret = ThingCameraNative.setCameraConfig(nativeHandle, configInfo);
            return ret;
        }
        return -10000;
    }

    /**
     * The JSON string goes to native code unchanged.
     */
    @Override
    public int setDeviceFeatures(String features) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setDeviceFeatures() called with jsonFeatures=[" + features + "]");
            int ret = ThingCameraNative.setDeviceFeatures(nativeHandle, features);
            return ret;
        }
        return -10000;
    }

    /**
     * Same form as setDeviceFeatures, with a separate native entry.
     */
    @Override
    public int setSmartRectFeatures(String features) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setSmartRectFeatures() called with jsonFeatures=[" + features + "]");
            int ret = ThingCameraNative.setSmartRectFeatures(nativeHandle, features);
            return ret;
        }
        return -10000;
    }

    /**
     * Forwards 0 as the extra argument after rotation.value(), and returns -1 on a zero handle.
     * rotation must be non-null.
     */
    @Override
    public int startPlayBackDownload(int startTime, int stopTime, String folderPath, String mp4FileName, String thumbFileName, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startPlayBackDownload() called with: startTime = [" + startTime + "], stopTime = [" + stopTime + "], folderPath = [" + folderPath + "], mp4FileName = [" + mp4FileName + "], thumbFileName = [" + thumbFileName + "], rotation = [" + rotation + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startPlayBackDownload(nativeHandle, startTime, stopTime, folderPath, mp4FileName, thumbFileName, rotation.value(),0, callback);
            return ret;
        }
        return -1;
    }

    /**
     * Same as startPlayBackDownload except that the extra argument is 1 and the zero-handle result
     * is -10000. It logs under the name startPlayBackDownload.
     */
    @Override
    public int startPlayBackDownloadV2(int startTime, int stopTime, String folderPath, String mp4FileName, String thumbFileName, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startPlayBackDownload() called with: startTime = [" + startTime + "], stopTime = [" + stopTime + "], folderPath = [" + folderPath + "], mp4FileName = [" + mp4FileName + "], thumbFileName = [" + thumbFileName + "], rotation = [" + rotation + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startPlayBackDownload(nativeHandle, startTime, stopTime, folderPath, mp4FileName, thumbFileName, rotation.value(), 1, callback);
            return ret;
        }
        return -10000;
    }


    /**
     * Download stop, pause and resume each take a callback that is passed to native code.
     */
    @Override
    public int stopPlayBackDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopPlayBackDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.stopPlayBackDownload(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Forwards the callback. The int returned is the native call's immediate code.
     */
    @Override
    public int pausePlayBackDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pausePlayBackDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.pausePlayBackDownload(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Counterpart of pausePlayBackDownload.
     */
    @Override
    public int resumePlayBackDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumePlayBackDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.resumePlayBackDownload(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Forwards to the native method spelled getCameraAbilitys.
     */
    @Override
    public int getCameraAbilities(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getCameraAbilities() called ");
            int ret = ThingCameraNative.getCameraAbilitys(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Returns the native String as is, or null when the handle is zero, so callers must
     * null-check. token and context are masked in the log.
     */
    @Override
    public String getCloudUrls(long start, long end, boolean accessToken, String token, String context) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getCloudUrls() called with: startTime = [" + start + "], endTime = [" + end + "], isEvent = [" + accessToken + "], jsonAuthParams = [***], encryptKey = [***]");
            String ret = ThingCameraNative.getCloudUrls(nativeHandle, start, end, accessToken, token, context);
            return ret;
        }
        return null;
    }

    /**
     * Like the cloud pause and resume methods, it reports ret through callback.onResponse and
     * returns 0. For example, a native -3 becomes onResponse("failed", -3) and a return value of
     * 0. rotation must be non-null. The log prints stam under folderPath and masks token and path.
     */
    @Override
    public int startCloudDataDownload(long st, long et, String token, String path, String stam, String mp4, String beta, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startCloudDataDownload() called with: startTime = [" + st + "], stopTime = [" + et + "], jsonAuthParams = [***], encryptKey = [***], folderPath = [" + stam + "], mp4FileName = [" + mp4 + "], thumbnailName = [" + beta + "], rotation = [" + rotation + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startCloudDataDownload(nativeHandle, st, et, token, path, stam, mp4, beta, rotation.value(), callback);
            callback.onResponse(ret == 0 ? "success" : "failed", ret);
            return 0;
        }
        return -10000;
    }

    /**
     * The native cancel takes only the handle. The callback then receives "success" or "failed"
     * with ret, and the method returns 0.
     */
    @Override
    public int cancelCloudDataDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "cancelCloudDataDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.cancelCloudDataDownload(nativeHandle);
            callback.onResponse(ret == 0 ? "success" : "failed", ret);
            return 0;
        }
        return -10000;

    }

    /**
     * Returns the native int code, while configCloudDataTagsV2 returns a String.
     */
    @Override
    public int configCloudDataTags(String jsonTag) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "configCloudDataTags() called with: jsonCloudDataTags = [" + jsonTag + "]");
            int ret = ThingCameraNative.configCloudDataTags(nativeHandle, jsonTag);
            return ret;
        }
        return -10000;
    }

    /**
     * Returns null on a zero handle. Otherwise the native String is passed back unchanged.
     */
    @Override
    public String configCloudDataTagsV2(String jsonTags) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "configCloudDataTagsV2() called with: jsonCloudDataTags = [" + jsonTags + "]");
            String ret = ThingCameraNative.configCloudDataTagsV2(nativeHandle, jsonTags);
            return ret;
        }
        return null;
    }

    /**
     * Passes -1 for width and height. The two-argument overload forwards the caller's size
     * instead.
     */
    @Override
    public int stopRecordLocalMp4() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopRecordLocalMp4() called");
            int ret = ThingCameraNative.stopRecordLocalMp4(nativeHandle, -1, -1);
            return ret;
        }
        return -10000;
    }

    /**
     * Same as the no-argument stop except that width and height come from the caller. The log line
     * omits them.
     */
    @Override
    public int stopRecordLocalMp4(int width, int height) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopRecordLocalMp4() called");
            int ret = ThingCameraNative.stopRecordLocalMp4(nativeHandle, width, height);
            return ret;
        }
        return -10000;
    }

    /**
     * Forwards -1 for width and height after source. Arguments are logged under the labels
     * folderPath, mp4FileName, thumbFileName and rotate.
     */
    @Override
    public int startRecordLocalMp4(String video, String destinationName, String sourceName, int source) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startRecordLocalMp4() called with: folderPath = [" + video + "], mp4FileName = [" + destinationName + "], thumbFileName = [" + sourceName + "], rotate = [" + source + "]");
            int ret = ThingCameraNative.startRecordLocalMp4(nativeHandle, video, destinationName, sourceName, source, -1, -1);
            return ret;
        }
        return -10000;
    }

    /**
     * Same as the four-argument start, with the caller's width and height in place of -1 and -1.
     */
    @Override
    public int startRecordLocalMp4(String video, String destinationName, String sourceName, int source, int width, int height) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startRecordLocalMp4() called with: folderPath = [" + video + "], mp4FileName = [" + destinationName + "], thumbFileName = [" + sourceName + "], rotate = [" + source + "]");
            int ret = ThingCameraNative.startRecordLocalMp4(nativeHandle, video, destinationName, sourceName, source, width, height);
            return ret;
        }
        return -10000;
    }

    /**
     * Uses native startPlayBackWithPlayTime, a different entry from the time-range startPlayBack
     * overloads. jsonFragments is forwarded verbatim.
     */
    @Override
    public int startPlayBack(int playTime, int mode, String jsonFragments, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startPlayBack() called with: playTime = [" + playTime + "], mode = [" + mode + "], jsonFragments = [" + jsonFragments + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startPlayBackWithPlayTime(nativeHandle, playTime, mode, jsonFragments, callback);

            return ret;
        }
        return -10000;
    }

    /**
     * uid and devId are ints here. token and password are forwarded but not written to the log,
     * whose line reads stopAudioRecord() called.
     */
    @Override
    public int linkToNvr(int uid, int devId, String token, String password, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopAudioRecord() called");
            int ret = ThingCameraNative.linkToNvr(nativeHandle, uid, devId, token, password, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Results reach the caller through the callback passed to native code.
     */
    @Override
    public int getVideoClarity(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "getVideoClarity() called ");
            int ret = ThingCameraNative.getVideoClarity(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * mode is forwarded without a range check.
     */
    @Override
    public int setVideoClarity(int mode, ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "setVideoClarity() called ");
            int ret = ThingCameraNative.setVideoClarity(nativeHandle, mode, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * timeOffset is forwarded as given and key is masked in the log. The finishable callback goes
     * to native code.
     */
    @Override
    public int playVideoMessage(String message, int timeOffset, String key, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "playVideoMessage() called with: videoUrl = [" + message + "], startTime = [" + timeOffset + "], encryptKey = [***], callback = [" + callback + "]");
            int ret = ThingCameraNative.playVideoMessage(nativeHandle, message, timeOffset, key, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Stop, pause and resume for video messages take only the handle and return the native code.
     */
    @Override
    public int stopVideoMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopVideoMessage() called");
            int ret = ThingCameraNative.stopVideoMessage(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * No callback; returns the native code.
     */
    @Override
    public int pauseVideoMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pauseVideoMessage() called");
            int ret = ThingCameraNative.pauseVideoMessage(nativeHandle);
            return ret;
        }
        return -10000;

    }

    /**
     * Counterpart of pauseVideoMessage.
     */
    @Override
    public int resumeVideoMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumeVideoMessage() called");
            int ret = ThingCameraNative.resumeVideoMessage(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Audio-message controls mirror the video-message ones: handle only, native code returned.
     */
    @Override
    public int pauseAudioMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pauseAudioMessage() called");
            int ret = ThingCameraNative.pauseAudioMessage(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Counterpart of pauseAudioMessage.
     */
    @Override
    public int resumeAudioMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumeAudioMessage() called");
            int ret = ThingCameraNative.resumeAudioMessage(nativeHandle);
            return ret;
        }
        return -10000;

    }

    /**
     * rotation must be non-null. key is masked in the log, and the remaining arguments reach
     * native code in declared order.
     */
    @Override
    public int startVideoMessageDownload(String message, String key, String downloadPath, String mp4FileName, String thumbnailName, ThingCameraConstants.Rotation rotation, ThingProgressiveCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "startVideoMessageDownload() called with: videoUrl = [" + message + "], encryptKey = [***], folderPath = [" + downloadPath + "], mp4FileName = [" + mp4FileName + "], thumbnailName = [" + thumbnailName + "], rotation = [" + rotation + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.startVideoMessageDownload(nativeHandle, message, key, downloadPath, mp4FileName, thumbnailName, rotation.value(), callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Forwards the callback. The returned int is the immediate native code.
     */
    @Override
    public int pauseVideoMessageDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "pauseVideoMessageDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.pauseVideoMessageDownload(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Counterpart of pauseVideoMessageDownload.
     */
    @Override
    public int resumeVideoMessageDownload(ThingBaseCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "resumeVideoMessageDownload() called with: callback = [" + callback + "]");
            int ret = ThingCameraNative.resumeVideoMessageDownload(nativeHandle, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * startTimeInMS is forwarded unchanged and key is masked in the log.
     */
    @Override
    public int playAudioMessage(String audioUrl, int startTimeInMS, String key, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "playAudioMessage() called with: audioUrl = [" + audioUrl + "], startTimeInMS = [" + startTimeInMS + "], encryptKey = [***], callback = [" + callback + "]");
            int ret = ThingCameraNative.playAudioMessage(nativeHandle, audioUrl, startTimeInMS, key, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Takes only the handle and returns the native code.
     */
    @Override
    public int stopAudioMessage() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "stopAudioMessage() called");
            int ret = ThingCameraNative.stopAudioMessage(nativeHandle);
            return ret;
        }
        return -10000;
    }

    /**
     * Takes a boolean and forwards it to native code, returning the native int. In the log it
     * appears as enableIVA with an aov label.
     */
    @Override
    public int isAOVDevice(boolean isAOVDevice) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "enableIVA() called with: aov = [" + isAOVDevice + "]");
            int ret = ThingCameraNative.isAOVDevice(nativeHandle, isAOVDevice);
            return ret;
        }
        return -10000;
    }

    /**
     * day is forwarded verbatim, and completion arrives through the finishable callback.
     */
    @Override
    public int deletePlaybackDataByDay(String day, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "deletePlaybackDataByDay() called with: day = [" + day + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.deletePlaybackDataByDay(nativeHandle, day, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * fragments is a string forwarded unchanged and printed in full in the log.
     */
    @Override
    public int deletePlaybackDataByFragments(String fragments, ThingFinishableCallback callback) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "deletePlaybackDataByFragments() called with: fragmentJson = [" + fragments + "], callback = [" + callback + "]");
            int ret = ThingCameraNative.deletePlaybackDataByFragments(nativeHandle, fragments, callback);
            return ret;
        }
        return -10000;
    }

    /**
     * Uses native connect4ppcs, a separate entry from the other two connect overloads, and
     * forwards four strings.
     */
    @Override
    public int connect(String uid, String p2pId, String skill, String token) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "connect() called for shangyun p2p");
            int ret = ThingCameraNative.connect4ppcs(nativeHandle, uid, p2pId, skill, token);
            return ret;
        }
        return -10000;
    }

    /**
     * Same as the seven-argument connect with preferTunnel fixed at 1.
     */
    @Override
    public int connect(String p2pId, String initString, String p2pKey, String token, String authKey, boolean p2pConfig) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "connect() called for thing p2p");
            int ret = ThingCameraNative.connect(nativeHandle, p2pId, initString, p2pKey, token, authKey, p2pConfig, 1);
            return ret;
        }
        return -10000;
    }

    /**
     * preferTunnel is forwarded as given, without a range check.
     */
    @Override
    public int connect(String p2pId, String initString, String p2pKey, String token, String authKey, boolean p2pConfig, int preferTunnel) {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().d("ThingCameraImpl", "connect() called for thing p2p");
            int ret = ThingCameraNative.connect(nativeHandle, p2pId, initString, p2pKey, token, authKey, p2pConfig, preferTunnel);
            return ret;
        }
        return -10000;
    }

    /**
     * Passes the handle to native destroy and then zeroes it. A second destroy therefore returns
     * -10000 without reaching native code, and every other method falls back to its zero-handle
     * value.
     */
    @Override
    public int destroy() {
        if (isHandleValid()) {
            ThingCameraSDKManager.Builder().getILog().e("ThingCameraImpl", " destroy " + nativeHandle);
            int ret = ThingCameraNative.destroy(nativeHandle);
            // Cleared whatever ret is, so even a failed native destroy leaves this instance inert.
            // Without this line, later calls would keep passing a handle already given to native
            // destroy.
            nativeHandle = 0;
            return ret;
        }
        return -10000;

    }
}
