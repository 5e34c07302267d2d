/*
 * Switches an activity window between full-screen and normal. It also builds and checks paths for
 * downloaded web-page bundles kept under an h5 folder of the deletable cache directory. Each
 * bundle is a folder named by its id, with index.html as its start file.
 */
package com.calverex.stencil.utils;

import android.app.Activity;
import android.view.WindowManager;

import java.io.File;

@Deprecated
public class WebViewUtils {

    private final static String TAG = "WebViewUtils";

    public static void fullScreen(Activity a, boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = a.getWindow().getAttributes();
            // Enabling also lets the layout extend past the screen insets; disabling clears both
            // flags, so the two branches undo each other.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            a.getWindow().setAttributes(lp);
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = a.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            a.getWindow().setAttributes(attrs);
            a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public static String h5UIStartPath(String uiid) {
        return uiid + File.separator + "index.html";
    }

    public static String h5UIStoragePath(String uiid) {
        return h5UIStoragePath() + File.separator + uiid;
    }

    public static boolean isH5UIExists(String uiid) {
        // Only the presence of index.html is tested, so an empty file still counts as an existing
        // UI.
        String path = localHtmlStoragePath() + File.separator + h5UIStartPath(uiid);
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public static String localHtmlStoragePath() {
        return StorageUtil.getThingDeletableCacheDirectory() + "h5";
    }

    public static String h5UIStoragePath() {
        return StorageUtil.getThingDeletableCacheDirectory() + "h5";
    }
}
