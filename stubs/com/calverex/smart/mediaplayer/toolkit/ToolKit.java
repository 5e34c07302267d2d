// Stand-in for the media player's ToolKit: the log and library loader of the builder that
// ThingMediaPlayerManager was built with, else Android's log and the app's own libraries.
package com.calverex.smart.mediaplayer.toolkit;

import android.util.Log;

import com.calverex.smart.mediaplayer.ThingMediaPlayerManager;
import com.calverex.smart.mediaplayer.toolkit.api.ILibLoader;
import com.calverex.smart.mediaplayer.toolkit.api.ILog;

public class ToolKit {
    private static volatile ThingMediaPlayerManager.Builder builder;

    private static final ILog ANDROID_LOG = new ILog() {
        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void e(String tag, String msg, Throwable throwable) {
            Log.e(tag, msg, throwable);
        }
    };

    public static void setToolKitBuilder(ThingMediaPlayerManager.Builder toolKitBuilder) {
        builder = toolKitBuilder;
    }

    public static ILog L() {
        ThingMediaPlayerManager.Builder b = builder;
        return b != null && b.getILog() != null ? b.getILog() : ANDROID_LOG;
    }

    public static ILibLoader ILibLoader() {
        ThingMediaPlayerManager.Builder b = builder;
        return b != null && b.getILibLoader() != null ? b.getILibLoader() : System::loadLibrary;
    }
}
