/*
 * Forwards every typed read, write, remove and clear call to one per-user preference store built
 * in the constructor, so each getter returns the store's value or the caller's default, and
 * whether values are encrypted is decided only by the flag handed to that store.
 */
package com.calverex.stencil.utils;

import android.content.Context;

import com.calverex.smart.android.sec.storage.ThingSecuritySharePreference;

@Deprecated
public class SecuritySharePreferencesUtil {

    /**
     * Created once in the constructor and never replaced, so every call on this instance reaches
     * the same store for the same user name.
     */
    private ThingSecuritySharePreference mSecuritySP;

    public SecuritySharePreferencesUtil(Context context, String userName) {
        // The two-argument form passes false as the encrypt flag.
        this(context, userName, false);
    }

    public SecuritySharePreferencesUtil(Context context, String userName, boolean encrypt) {
        mSecuritySP = new ThingSecuritySharePreference(context, userName, encrypt);
    }

    public void clear() {
        mSecuritySP.clear();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return mSecuritySP.getBooleanValue(key, defValue);
    }

    public int getIntValue(String key, int defValue) {
        return mSecuritySP.getIntValue(key, defValue);
    }

    public long getLongValue(String key, long defValue) {
        return mSecuritySP.getLongValue(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return mSecuritySP.getStringValue(key, defValue);
    }

    public void putBooleanValue(String key, boolean value) {
        mSecuritySP.putBooleanValue(key, value);
    }

    public void putIntValue(String key, int value) {
        mSecuritySP.putIntValue(key, value);
    }

    public void putLongValue(String key, long value) {
        mSecuritySP.putLongValue(key, value);
    }

    public void putStringValue(String key, String value) {
        mSecuritySP.putStringValue(key, value);
    }

    public void remove(String key) {
        mSecuritySP.remove(key);
    }
}
