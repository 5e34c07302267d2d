// Stand-in for the media player's MediaPlayerLogListener: the native player's statistics and log
// lines (ThingMediaPlayerSDK hands them on).
package com.calverex.smart.mediaplayer.callback;

public interface MediaPlayerLogListener {
    void onReceiveApLog(String eventName, String jsonBuffer);

    void onReceiveFullLinkLog(String eventName, String trackType, String traceId, String jsonPublic,
                              String jsonPrivate, long timeout);

    void onReceiveNativeLog(String logContent);
}
