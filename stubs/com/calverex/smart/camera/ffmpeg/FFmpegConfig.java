// Stand-in for the FFmpeg module's FFmpegConfig: the builder that FFmpegManager was built with,
// its log (else Android's) and its loader (else the app's own libraries).
package com.calverex.smart.camera.ffmpeg;

import android.util.Log;

import com.calverex.smart.camera.ffmpeg.toolkit.api.ILibLoader;
import com.calverex.smart.camera.ffmpeg.toolkit.api.ILog;

public class FFmpegConfig {
    public static FFmpegManager.Builder builder;

    public static ILog getLogger() {
        if (builder != null && builder.getILog() != null) {
            return builder.getILog();
        }
        return new ILog() {
            @Override
            public void i(String tag, String msg) {
                Log.i(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                Log.e(tag, msg);
            }
        };
    }

    public static ILibLoader getLibLoader() {
        if (builder != null && builder.getILibLoader() != null) {
            return builder.getILibLoader();
        }
        return System::loadLibrary;
    }
}
