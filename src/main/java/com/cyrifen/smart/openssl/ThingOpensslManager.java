/*
 * Loads the OpenSSL crypto and ssl native libraries once per process through ToolKit's library
 * loader.
 */
package com.cyrifen.smart.openssl;

import androidx.annotation.Keep;

import com.calverex.smart.avlogger.toolkit.ToolKit;

@Keep
public class ThingOpensslManager {
    private static final String TAG = "ThingOpensslManager";
    /**
     * Set only after both loads succeed; volatile, so other threads see the update.
     */
    private static volatile boolean mIsLibLoaded;

    public synchronized static void init() {
        loadLibraries();
    }

    /**
     * 加载 openssl 相关的 so 库
     */
    private static void loadLibraries() {
        ToolKit.L().i(TAG, "loadLibrary openssl libs");
        if (!mIsLibLoaded) {
            try {
                // crypto is loaded before ssl. If either load throws an Exception the flag stays
                // false, so a later init retries both.
                ToolKit.ILibLoader().loadLibrary("crypto.1.1");
                ToolKit.ILibLoader().loadLibrary("ssl.1.1");
                mIsLibLoaded = true;
            } catch (Exception e) {
                ToolKit.L().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }
}
