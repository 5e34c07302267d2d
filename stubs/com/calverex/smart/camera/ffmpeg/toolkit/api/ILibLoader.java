// Stand-in for the FFmpeg module's ILibLoader (FFmpegManager's builder): loads a native library.
package com.calverex.smart.camera.ffmpeg.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
