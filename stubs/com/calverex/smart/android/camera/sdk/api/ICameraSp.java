// Stand-in for the camera SDK's ICameraSp: the camera's preferences (the committed CameraSpImpl
// implements it).
package com.calverex.smart.android.camera.sdk.api;

public interface ICameraSp {
    void clear();

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);
}
