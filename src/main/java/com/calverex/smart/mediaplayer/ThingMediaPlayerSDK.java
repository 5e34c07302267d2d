/*
 * Static bridge between Java players and the native player library. Control methods are native and
 * take a player's hash code. Static callbacks route frames and status back to the registered
 * MediaPlayerListener whose hashCode() equals that code. A second list fans log events out to
 * every MediaPlayerLogListener. Both lists are copy-on-write, so registration under the lock can
 * run while a dispatch loop iterates a snapshot, and the static initializer creates the lock and
 * lists before any method here can run.
 */
package com.calverex.smart.mediaplayer;

import android.view.Surface;

import com.calverex.smart.mediaplayer.bean.ThingAudioFrameInfo;
import com.calverex.smart.mediaplayer.bean.ThingRunningInfo;
import com.calverex.smart.mediaplayer.bean.ThingVideoFrameInfo;
import com.calverex.smart.mediaplayer.callback.MediaPlayerListener;
import com.calverex.smart.mediaplayer.callback.MediaPlayerLogListener;
import com.calverex.smart.mediaplayer.toolkit.ToolKit;
import com.calverex.smart.mediaplayer.toolkit.api.ILibLoader;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ThingMediaPlayerSDK {

    private static final String TAG = "ThingMediaPlayerSDK";

    private long nativeMediaPlayer;

    /**
     * Guards only add and remove on the two lists; dispatch and broadcast loops iterate without
     * taking it.
     */
    public static ReentrantLock lock = null;
    private static List<MediaPlayerLogListener> mediaPlayerLogListeners = null;
    private static List<MediaPlayerListener> mMediaPlayerList;

    private static volatile boolean mIsLibLoaded;

    static {
        if (!mIsLibLoaded) {
            ToolKit.L().i(TAG,"loadLibrary ThingMediaPlayerSDK libs");
            // On an exception the remaining loads are skipped and only the message is logged;
            // class setup still continues.
            try {
                ILibLoader iLibLoader = ToolKit.ILibLoader();
                iLibLoader.loadLibrary("openh264");
                iLibLoader.loadLibrary("yuv");
                iLibLoader.loadLibrary("ThingVideoCodecSDK");
                iLibLoader.loadLibrary("ThingMediaPlayerSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                ToolKit.L().e(TAG,"loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
        // The lock and lists are created after the load attempt whatever its outcome, so
        // registration and dispatch work either way.
        lock = new ReentrantLock();
        mediaPlayerLogListeners = new CopyOnWriteArrayList<>();
        mMediaPlayerList = new CopyOnWriteArrayList<>();
    }

    public static void onAudioFrameRecved(
            int nHashCode,
            ByteBuffer pcm,
            ThingAudioFrameInfo audioFrameInfo
    ) {
        for (MediaPlayerListener listener : mMediaPlayerList) {
            if (listener != null) {
                if (listener.hashCode() == nHashCode) {
                    break;
                }
            }
        }
    }

    /**
     * Each native control call takes the player's hash code as its handle, and its result is
     * passed straight back to the ThingMediaPlayer caller.
     */
    public static native int asyncPrepare(
            int nHashCode
    );

    public static native int close(
            int nHashCode
    );

    public static native int closeSound(
            int nHashCode
    );

    public static native int createMediaPlayer(
            int nHashCode
    );

    public static native int destroyMediaPlayer(
            int nHashCode
    );

    public static native long getDuration(
            int nHashCode
    );

    public static native int initialize();

    public static native int isRecord(
            int nHashCode
    );

    public static native int openSound(
            int nHashCode
    );

    public static native int pause(
            int nHashCode
    );

    public static void onRunningInfoRecved(
            int nHashCode,
            ThingRunningInfo runningInfo
    ) {
        // Linear scan in registration order: the first entry whose hash code equals nHashCode gets
        // the info and the scan stops, so if two players share a code only the earlier one is
        // called. A code with no registered match is dropped silently.
        for (MediaPlayerListener listener : mMediaPlayerList) {
            if (listener != null) {
                if (listener.hashCode() == nHashCode) {
                    listener.onReceiveRunningInfo(runningInfo);
                    break;
                }
            }
        }
    }

    public static void onVideoFrameRecved(
            int nHashCode,
            ByteBuffer y,
            ByteBuffer u,
            ByteBuffer v,
            ThingVideoFrameInfo videoFrameInfo
    ) {
        // Uses the same match rule as running info, and the three buffers are passed on as
        // received.
        for (MediaPlayerListener listener : mMediaPlayerList) {
            if (listener != null) {
                if (listener.hashCode() == nHashCode) {
                    listener.onReceiveVideoFrame(y, u, v, videoFrameInfo);
                    break;
                }
            }
        }
    }

    public static void registerPlayer(MediaPlayerListener iotPlayer) {
        lock.lock();
        // There is no duplicate check, so registering twice adds two entries and one
        // unRegisterPlayer removes only the first.
        mMediaPlayerList.add(iotPlayer);
        lock.unlock();
    }

    /**
     * 添加接口到列表中
     */
    public static void registerPlayerLogListener(MediaPlayerLogListener logListener) {
        lock.lock();
        mediaPlayerLogListeners.add(logListener);
        lock.unlock();
    }

    /**
     * 发送一个apm日志
     * @param eventName 事件名
     * @param jsonBuffer 属性
     */
    public static void sendApmLog(String eventName, String jsonBuffer) {
        // Every non-null listener receives the event in registration order; unlike player
        // dispatch, there is no early stop.
        for (MediaPlayerLogListener mediaPlayerLogListener : mediaPlayerLogListeners) {
            if (mediaPlayerLogListener != null) {
                mediaPlayerLogListener.onReceiveApLog(eventName, jsonBuffer);
            }
        }
    }

    /**
     * 全链路事件
     */
    public static void sendFullLinkLog(String eventName,String trackType,String traceId,String jsonPublic,String jsonPrivate,long timeout) {
        // Arguments are forwarded unchanged to every listener, and timeout is not interpreted
        // here.
        for (MediaPlayerLogListener mediaPlayerLogListener : mediaPlayerLogListeners) {
            if (mediaPlayerLogListener != null) {
                mediaPlayerLogListener.onReceiveFullLinkLog(eventName,trackType,traceId,jsonPublic,jsonPrivate,timeout);
            }
        }
    }

    /**
     * 转发 native 层日志
     */
    public static void sendNativeLog(String logContent) {
        for (MediaPlayerLogListener mediaPlayerLogListener : mediaPlayerLogListeners) {
            if (mediaPlayerLogListener != null) {
                mediaPlayerLogListener.onReceiveNativeLog(logContent);
            }
        }
    }

    public static void unRegisterPlayer(MediaPlayerListener iotPlayer) {
        lock.lock();
        mMediaPlayerList.remove(iotPlayer);
        lock.unlock();
    }

    public static void unRegisterPlayerLogListener(MediaPlayerLogListener logListener) {
        // Removes the first listener equal to logListener, so a listener registered twice keeps
        // one entry.
        lock.lock();
        mediaPlayerLogListeners.remove(logListener);
        lock.unlock();
    }

    public static native int seekTo(
            int nHashCode,
            long timestamp_in_ms
    );

    public static native int setSurfaceView(
            int nHashCode,
            Surface surface
    );

    public static native int startPlay(
            int nHashCode
    );

    public static native int setDataSource(
            int nHashCode,
            String url
    );

    public static native int setMirrorStatus(
            int nHashCode,
            boolean isMirror
    );

    public static native int setProperty(
            int nHashCode,
            String name,
            String value
    );

    public static native int snatShot(
            int nHashCode,
            String name
    );

    public static native int startRecord(
            int nHashCode,
            String path,
            String pMp4FileName,
            String pThumbnailFileName,
            int enRotaMode,
            int nMute
    );

    public static native int stopRecord(
            int nHashCode
    );

}
