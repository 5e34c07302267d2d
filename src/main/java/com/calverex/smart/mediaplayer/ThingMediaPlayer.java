/*
 * Wraps one player handle whose identity toward ThingMediaPlayerSDK is this object's hashCode().
 * Every control call passes that integer to a static SDK method and returns its result unchanged.
 * The player is also a MediaPlayerListener. Registering puts the object itself into the SDK's
 * player list, where SDK dispatch matches callbacks by hash code and calls onReceiveRunningInfo or
 * onReceiveVideoFrame here, which relay to the caller's listener. Without
 * regesiterMediaPlayerListener no callback reaches the caller's listener.
 */
package com.calverex.smart.mediaplayer;

import android.view.Surface;

import com.calverex.smart.mediaplayer.bean.ThingAudioFrameInfo;
import com.calverex.smart.mediaplayer.bean.ThingRunningInfo;
import com.calverex.smart.mediaplayer.bean.ThingVideoFrameInfo;
import com.calverex.smart.mediaplayer.callback.MediaPlayerListener;

import java.nio.ByteBuffer;

public class ThingMediaPlayer implements MediaPlayerListener {

    /**
     * The caller's listener, null until registration and again after unregistration; each relay
     * method checks it for null before forwarding.
     */
    public MediaPlayerListener mediaPlayerListener = null;

    public int asyncPrepare() {
        return ThingMediaPlayerSDK.asyncPrepare(this.hashCode());
    }

    public int close() {
        return ThingMediaPlayerSDK.close(this.hashCode());
    }

    public int closeSound() {
        return ThingMediaPlayerSDK.closeSound(this.hashCode());
    }

    public int createMediaPlayer() {
        // createMediaPlayer and every other SDK call key on hashCode(), which this class does not
        // override, so the same object must be used for every call on one player.
        return ThingMediaPlayerSDK.createMediaPlayer(this.hashCode());
    }

    public int destroyMediaPlayer() {
        return ThingMediaPlayerSDK.destroyMediaPlayer(this.hashCode());
    }

    public long getDuration() {
        return ThingMediaPlayerSDK.getDuration(this.hashCode());
    }

    public int isRecord() {
        return ThingMediaPlayerSDK.isRecord(this.hashCode());
    }

    public void onReceiveAudioFrame(ByteBuffer pcm, ThingAudioFrameInfo audioFrameInfo) {

    }

    public void onReceiveRunningInfo(ThingRunningInfo runningInfo) {
        if (this.mediaPlayerListener != null) {
            this.mediaPlayerListener.onReceiveRunningInfo(runningInfo);
        }
    }

    public void onReceiveVideoFrame(
        ByteBuffer y,
        ByteBuffer u,
        ByteBuffer v,
        ThingVideoFrameInfo videoFrameInfo
    ) {
        if (this.mediaPlayerListener != null) {
            this.mediaPlayerListener.onReceiveVideoFrame(y, u, v, videoFrameInfo);
        }
    }


    public int openSound() {
        return ThingMediaPlayerSDK.openSound(this.hashCode());
    }

    public int pause() {
        return ThingMediaPlayerSDK.pause(this.hashCode());
    }

    public void regesiterMediaPlayerListener(MediaPlayerListener playerListener) {
        // The SDK list holds this player rather than playerListener, so dispatch compares against
        // this object's hash code, the same one sent by every control call.
        ThingMediaPlayerSDK.registerPlayer(this);
        this.mediaPlayerListener = playerListener;
    }

    /**
     * Returns a long although the SDK's seekTo returns int, so the result is simply widened.
     */
    public long seekTo(long timestamp_in_ms) {
        return ThingMediaPlayerSDK.seekTo(this.hashCode(), timestamp_in_ms);
    }

    public int setDataSource(String url) {
        return ThingMediaPlayerSDK.setDataSource(this.hashCode(), url);
    }

    public int setMirrorStatus(boolean isMirror) {
        return ThingMediaPlayerSDK.setMirrorStatus(this.hashCode(), isMirror);
    }

    public int setProperty(String name, String value) {
        return ThingMediaPlayerSDK.setProperty(this.hashCode(), name, value);
    }

    public int setSurfaceView(Surface surface) {
        return ThingMediaPlayerSDK.setSurfaceView(this.hashCode(), surface);
    }

    public int snatShot(String name) {
        return ThingMediaPlayerSDK.snatShot(this.hashCode(), name);
    }

    public int startPlay() {
        return ThingMediaPlayerSDK.startPlay(this.hashCode());
    }

    public int startRecord(
        String path,
        String pMp4FileName,
        String pThumbnailFileName,
        int enRotaMode,
        int nMute
    ) {
        return ThingMediaPlayerSDK.startRecord(this.hashCode(), path, pMp4FileName, pThumbnailFileName, enRotaMode, nMute);
    }

    public int stopRecord() {
        return ThingMediaPlayerSDK.stopRecord(this.hashCode());
    }

    public void unRegesiterMediaPlayerListener(MediaPlayerListener playerListener) {
        // Removal uses the player object itself, so the passed playerListener does not affect
        // which entry is removed.
        ThingMediaPlayerSDK.unRegisterPlayer(this);
        this.mediaPlayerListener = null;
    }
}
