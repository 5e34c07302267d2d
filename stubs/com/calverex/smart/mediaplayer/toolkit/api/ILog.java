// Stand-in for the media player's ILog (ThingMediaPlayerManager's builder).
package com.calverex.smart.mediaplayer.toolkit.api;

public interface ILog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
