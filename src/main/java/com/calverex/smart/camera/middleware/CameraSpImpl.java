/*
 * Stores camera settings in the app-private preferences file "ipc_sharePreference" (mode 0 is
 * MODE_PRIVATE). Reads go straight to the SharedPreferences. Each write, and clear, goes through a
 * single Editor made once in the constructor and then calls commit, so the change is written to
 * disk synchronously on the calling thread before the method returns.
 */
package com.calverex.smart.camera.middleware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.android.camera.sdk.api.ICameraSp;

@SuppressLint({"ThingSharedPreferencesUse", "SystemSharedPreferencesUse"})
public final class CameraSpImpl implements ICameraSp {

    // One editor is shared by every put and clear call on this instance, so any edits staged on it
    // are written by the next commit, whichever method makes it.
    public final SharedPreferences.Editor editor;
    public final SharedPreferences sharedPreferences;

    public CameraSpImpl(Context context) {
        sharedPreferences = context.getSharedPreferences("ipc_sharePreference", 0);
        editor = sharedPreferences.edit();
    }

    @Override
    public final void clear() {
        // commit right after clear empties the whole file, not only the keys this class wrote.
        editor.clear();
        editor.commit();
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    @Override
    public final String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        // Uses commit rather than apply, so a later getBoolean on any thread sees the value as
        // soon as this returns.
        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public final void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    @Override
    public final void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    @Override
    public final void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
