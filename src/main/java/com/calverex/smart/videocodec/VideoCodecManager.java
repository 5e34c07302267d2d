/*
 * Loads two native libraries through the toolkit's library loader and keeps an application context
 * in a public static field that other classes read. Both init overloads trigger loading, but only
 * the one taking a Context sets that field.
 */
package com.calverex.smart.videocodec;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.smart.avlogger.toolkit.ToolKit;
import com.calverex.smart.avlogger.toolkit.api.ILibLoader;

@Keep
public class VideoCodecManager {

    private static final String TAG = "VideoCodecManager";

    public static Context appContext;

    private static volatile boolean mIsLibLoaded = false;

    private static void loadLibraries() {
        ToolKit.L().i(TAG, "loadLibrary videoCodecSDK libs");
        // Loading is skipped after a success; a failure leaves the flag false, so the next init
        // call tries both libraries again.
        if (!mIsLibLoaded) {
            try {
                ILibLoader libLoader = ToolKit.ILibLoader();
                libLoader.loadLibrary("openh264");
                libLoader.loadLibrary("ThingVideoCodecSDK");
                mIsLibLoaded = true;
            } catch (Exception exception) {
                ToolKit.L().e(TAG, "loadLibrary failed :" + exception.getMessage());
                mIsLibLoaded = false;
            }
        }
    }

    public static void init(Context context) {
        appContext = context;
        loadLibraries();
    }

    public static void init() {
        loadLibraries();
    }

}
