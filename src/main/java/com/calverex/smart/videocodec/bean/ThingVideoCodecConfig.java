/*
 * Stores integer settings in a private SharedPreferences file through the context kept by
 * VideoCodecManager. Without that context both methods return 0 and store nothing.
 */
package com.calverex.smart.videocodec.bean;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.calverex.smart.videocodec.VideoCodecManager;

@Keep
public class ThingVideoCodecConfig {

    private static String TAG = "ThingVideoCodecProperties";

    public static int getPropertyInt(String name) {
        if (VideoCodecManager.appContext == null) {
            return 0;
        }

        SharedPreferences preferences = VideoCodecManager.appContext.getSharedPreferences("video-codec-config",
                Context.MODE_PRIVATE);
        // A stored -1 counts as unset, so setPropertyInt(name, -1) followed by a read turns the
        // value into 1.
        int val = preferences.getInt(name, -1);

        // unset properties default to 1
        if (val == -1) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(name, 1);
            // commit writes synchronously, so the re-read below sees the stored 1.
            editor.commit();
        }

        val = preferences.getInt(name, -1);

        return val;
    }

    public static int setPropertyInt(String name, int val) {
        if (VideoCodecManager.appContext == null) {
            return 0;
        }

        SharedPreferences preferences = VideoCodecManager.appContext.getSharedPreferences("video-codec-config",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(name, val);
        editor.commit();
        // Returns the value read back after commit rather than the argument.
        return preferences.getInt(name, -1);
    }

}
