/*
 * Wraps a key-value store (ICameraSp) that every instance of this class shares, and adds a
 * per-instance suffix to keys. The first constructor call creates the store, from the camera
 * instance's builder when one exists; later constructors reuse it whatever Context they pass.
 * Typed get/put calls suffix the key with name and lock on the store. The per-device config and
 * active-time methods use fixed device keys without the suffix or the lock.
 */
package com.calverex.smart.camera.utils.chaos;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraSp;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.camera.middleware.CameraSpImpl;

public class SDKSharePreferencesUtil {
    private final String name;
    private static final String TAG = "SDKSharePreferencesUtil";
    /**
     * Static and volatile so that the double-checked locking in the constructor publishes a fully
     * built store to other threads.
     */
    private volatile static ICameraSp cameraSp = null;

    public SDKSharePreferencesUtil(@NonNull Context context, String name) {
        if (cameraSp == null) {
            synchronized (SDKSharePreferencesUtil.class) {
                if (cameraSp == null) {
                    IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
                    // With no camera instance, the store is the builder's default one, over the
                    // same preferences file.
                    if (cameraInstance != null) {
                        cameraSp = cameraInstance.getBuilderInstance().getSp(context);
                    } else {
                        cameraSp = new CameraSpImpl(context);
                    }
                }
            }
        }
        // Logs through L, which prints nothing until a camera instance exists.
        L.i(TAG,"init: "+cameraSp.toString()+" name: "+name);
        this.name = name;
    }

    private String wrapKey(String key) {
        // Appends name with no separator, so key "volume" with name "dev1" becomes "volumedev1".
        return key + name;
    }

    public void clearAll() {
        // clear is invoked on the single shared store, not only on this instance's suffixed keys.
        synchronized (cameraSp){
            cameraSp.clear();
        }
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        synchronized (cameraSp){
            return cameraSp.getBoolean(wrapKey(key), defaultValue);
        }
    }

    public String getConfigInFoByDevice(String devId) {
        // The key is devId plus "_ipc_config"; an absent entry yields the empty string.
        return cameraSp.getString(devId + "_ipc_config", "");
    }

    public int getIntValue(String key, int defaultValue) {
        synchronized (cameraSp){
            return cameraSp.getInt(wrapKey(key), defaultValue);
        }
    }

    public long getLongValue(String key, long defaultValue) {
        synchronized (cameraSp){
            return cameraSp.getLong(wrapKey(key), defaultValue);
        }
    }

    public long getNetworkActiveTime(String devId) {
        // The key is devId plus "_ipc_active_time"; an absent entry yields 0.
        return cameraSp.getLong(devId + "_ipc_active_time", 0L);
    }

    public String getStringValue(String key, String defaultValue) {
        synchronized (cameraSp){
            return cameraSp.getString(wrapKey(key), defaultValue);
        }
    }

    public void putBooleanValue(String key, boolean value) {
        synchronized (cameraSp){
            cameraSp.putBoolean(wrapKey(key), value);
        }

    }

    public void putIntValue(String key, int value) {

        synchronized (cameraSp){
            cameraSp.putInt(wrapKey(key), value);
        }
    }

    public void putLongValue(String key, long value) {
        synchronized (cameraSp){
            cameraSp.putLong(wrapKey(key), value);
        }
    }

    public void putStringValue(String key, String value) {
        synchronized (cameraSp){
            cameraSp.putString(wrapKey(key), value);
        }
    }

    public void setConfigInfoByDevice(String devId, String configJson) {
        cameraSp.putString(devId + "_ipc_config", configJson);
    }

    public void setNetworkActiveTime(String devId, long activeTime) {
        cameraSp.putLong(devId + "_ipc_active_time", activeTime);
    }
}
