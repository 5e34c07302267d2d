// Stand-in for the FFmpeg module's FFmpegConfig: the builder that FFmpegManager was built with,
// its log (else Android's) and its loader (else none: the native libraries are not part of this
// build, so loading one fails with an exception that FFmpegManager catches and logs).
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
        return name -> {
            throw new UnsupportedOperationException("native library " + name + " is not part of this build");
        };
    }
}
