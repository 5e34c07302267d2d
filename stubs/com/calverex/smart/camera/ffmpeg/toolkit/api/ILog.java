// Stand-in for the FFmpeg module's ILog (FFmpegManager's builder).
package com.calverex.smart.camera.ffmpeg.toolkit.api;

public interface ILog {
    void i(String tag, String msg);

    void e(String tag, String msg);
}
