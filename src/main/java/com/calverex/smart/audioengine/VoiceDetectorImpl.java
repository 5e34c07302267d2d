/*
 * Wraps a native voice detector reached through a handle. create switches the device audio mode to
 * communication, saving the earlier mode, and replaces any old handle with a new one. initialize
 * configures that handle, and start and stop run detection with a listener. destroy frees the
 * handle and restores the saved audio mode. Calls are expected in the order create, initialize,
 * start, stop, destroy. Each call returns -1 when no handle exists.
 */
package com.calverex.smart.audioengine;

import android.content.Context;
import android.media.AudioManager;

import com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface;
import com.calverex.smart.audioengine.callback.ThingVoiceDetectorListener;
import com.calverex.smart.audioengine.jni.ThingVoiceDetectorJni;

import java.util.concurrent.locks.ReentrantLock;

public class VoiceDetectorImpl implements ThingVoiceDetectorInterface {

    /**
     * Zero means no native detector exists, and every call then returns -1.
     */
    public  long nativeHandle = 0;
    /**
     * A fair lock, so waiting threads get it in arrival order.
     */
    public  ReentrantLock lock = new ReentrantLock(true);
    public static VoiceDetectorImpl sInstance = null;
    /**
     * Copied from the manager at construction. If init(Context) had not run by then, it is null
     * and the audio mode is never touched.
     */
    public final Context appContext = ThingAudioEngineManager.context;
    public int savedAudioMode = 0;
    private boolean audioModeSaved = false;

    @Override
    public int create() {
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl", "create VAD engine .this =" + this + " Context=" + appContext + " =============");
        if (appContext != null) {
            AudioManager audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
            // Saves only the first mode until destroy. Otherwise a second create would record
            // communication mode as the mode to restore.
            if (!audioModeSaved) {
                savedAudioMode = audioManager.getMode();
                audioModeSaved = true;
            }
            AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl", "set audio mode. Context:" + appContext);
            AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl", "set audio mode communication...");
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        lock.lock();
        // A repeat create stops and frees the old detector before making the new one, so only one
        // handle is held.
        if (nativeHandle != 0) {
            ThingVoiceDetectorJni.stop(nativeHandle);
            ThingVoiceDetectorJni.destroy(nativeHandle);
            nativeHandle = 0;
        }
        nativeHandle = ThingVoiceDetectorJni.create();
        // On a failed native create the handle stays 0, so later calls return -1.
        if (nativeHandle == 0) {
            lock.unlock();
            return -1;
        }
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl","create VAD engine .this =" + this + " nativeHandle=" + nativeHandle + " =============");
        lock.unlock();
        return 0;
    }

    @Override
    public int destroy() {
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl"," destroy .this = " + this + " nativeHandle=" + nativeHandle);
        // Stays -1 when there was no handle to destroy.
        int ret = -1;
        lock.lock();
        if (nativeHandle != 0) {
            ret = ThingVoiceDetectorJni.destroy(nativeHandle);
            nativeHandle = 0;
        }
        lock.unlock();
        if (appContext != null) {
            AudioManager audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
            // Restores the saved mode and clears the flag, so the next create saves the mode
            // afresh.
            audioManager.setMode(savedAudioMode);
            audioModeSaved = false;
        }
        return ret;
    }

    @Override
    public int initialize(int sampleRate, int channels, int bitsPerSample, int frameDurationMs) {
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl","initialize sampleRate:" + sampleRate + " channels:" +  channels + ". this =" + this + " nativeHandle=" + nativeHandle);
        int ret = -1;
        // Runs without the lock. The short form passes codec 0 and a 600 ms timeout to the native
        // call.
        if (nativeHandle != 0) {
            ret = ThingVoiceDetectorJni.initialize(nativeHandle, sampleRate, channels, 0, bitsPerSample, frameDurationMs, 600);
        }
        return ret;
    }

    @Override
    public int initialize(int sampleRate, int channels, int codec, int bitsPerSample, int frameDurationMs, int timeoutMs) {
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl"," initialize sampleRate:" + sampleRate + " codec:" +  codec
        + " channels:" + channels + ". this =" + this + " nativeHandle=" + nativeHandle);
        int ret = -1;
        if (nativeHandle != 0) {
            ret = ThingVoiceDetectorJni.initialize(nativeHandle, sampleRate, channels, codec, bitsPerSample, frameDurationMs, timeoutMs);
        }
        return ret;
    }

    /**
     * These calls hold the lock while using nativeHandle, so they cannot overlap create or destroy.
     */
    @Override
    public int start(ThingVoiceDetectorListener cb) {
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl", " start .this = " + this + " nativeHandle=" + nativeHandle);
        int ret = -1;
        lock.lock();
        if (nativeHandle != 0) {
            // The listener goes straight to native code, which reports detection results through
            // it.
            ret = ThingVoiceDetectorJni.start(nativeHandle, cb);
        }
        lock.unlock();
        return ret;
    }

    @Override
    public int stop() {
        AudioEngineLogger.getInstance().i("ThingVoiceDetectorImpl", " stop .this = " + this + " nativeHandle=" + nativeHandle);
        int ret = -1;
        lock.lock();
        if (nativeHandle != 0) {
            ret = ThingVoiceDetectorJni.stop(nativeHandle);
        }
        lock.unlock();
        return ret;
    }

}
