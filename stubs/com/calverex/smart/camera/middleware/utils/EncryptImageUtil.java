// Stand-in for the camera middleware's EncryptImageUtil (which no file holds): the committed
// ThingCameraView's cover picture, an encrypted image that the committed DecryptImageView loads
// and decrypts with its key.
package com.calverex.smart.camera.middleware.utils;

import android.text.TextUtils;

import com.calverex.drawee.view.DecryptImageView;

import java.nio.charset.StandardCharsets;

public final class EncryptImageUtil {
    private EncryptImageUtil() {
    }

    /** Loads [url] into [view], decrypted with [key] when it has one; no view, or no url, shows nothing. */
    public static void showCoverImage(String url, String key, DecryptImageView view) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        view.setImageURI(url, TextUtils.isEmpty(key) ? null : key.getBytes(StandardCharsets.UTF_8));
    }
}
