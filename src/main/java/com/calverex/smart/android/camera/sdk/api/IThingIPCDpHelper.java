package com.calverex.smart.android.camera.sdk.api;

import androidx.annotation.NonNull;

import com.calverex.smart.android.camera.sdk.callback.IQueryDpsCallback;
import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * IPC dp ability
 *
 */
public interface IThingIPCDpHelper {

    /**
     * Takes the SDK's generic IDevListener. Remove it through removeWeakRefDevListener with the
     * same instance.
     */
    void addWeakRefDevListener(IDevListener devListener);

    /**
     * Only undoes addWeakRefDevListener. Listeners added through addDevListener are not affected.
     */
    void removeWeakRefDevListener(IDevListener devListener);

    /**
     * Takes the camera-specific OnDeviceChangedListener, a type separate from IDevListener. Each
     * kind must be removed through its own method.
     */
    void addDevListener(OnDeviceChangedListener listener);

    /**
     * Only undoes addDevListener.
     */
    void removeDevListener(OnDeviceChangedListener listener);

    /**
     * Lifecycle hook for a helper that ThingIPCSdk creates per device id through
     * createIPCDpHelper.
     */
    void onDestroy();

    /**
     * Get dp's current value from local cache
     *
     * @param dpCode dpcode
     * @param cls    cls
     * @param <T>
     * @return T
     */
    <T> T getCurrentValue(final String dpCode, @NonNull Class<T> cls);

    /**
     * query dp value from device
     *
     * @param dpCode dpcode
     */
    void getCurrentValueFromDevice(final String dpCode);

    /**
     * query dp value from cloud
     *
     * @param dpCode        dpcode
     * @param expiredTimeMs expired milliseconds
     * @param callback      callback
     * @param cls           cls
     * @param <T>
     */
    <T> void queryDpValueFromRemote(final String dpCode, long expiredTimeMs, IQueryDpsCallback<T> callback, final Class<T> cls);

    /**
     * query dp value from remote
     *
     * @param dpCode   dpcode
     * @param callback callback
     * @param cls      cls
     * @param <T>
     */
    <T> void queryDpValueFromRemote(final String dpCode, IQueryDpsCallback<T> callback, final Class<T> cls);

    /**
     * get dpcode by dpid
     *
     * @param dpId dpid
     * @return dpcode
     */
    String getDPCodeById(String dpId);

    /**
     * @param dpCode dpcode
     * @return dpid
     */
    String getDPIdByCode(String dpCode);

    /**
     * publish dp value
     *
     * @param dpCode dpcode
     * @param value  value
     * @param cb   callback
     */
    void publishDps(String dpCode, Object value, IResultCallback cb);

    /**
     * generate publish data
     */
    String generatePublishDps(String dpCode,Object value);

    /**
     * check if support by dpcode
     *
     * @param dpCode dpcode
     * @return true: support; false:not support
     */
    boolean querySupportByDPCode(String dpCode);

    /**
     * check if support by dpcode
     *
     * @param dpCodes dpcode list
     * @return true: support; false:not support
     */
    boolean querySupportByDPCodes(String... dpCodes);

    /**
     * parse a dp value
     *
     * @param dpCode dpcode
     * @param value  value
     * @param cls    cls
     * @param <T>
     * @return T
     */
    <T> T parseObject(String dpCode, Object value, @NonNull Class<T> cls);


    /**
     * device has low power ability or not
     */
    boolean hasLowPowerAbility();

    /**
     * support dp offline  or not
     *
     * @return boolean
     */
    boolean isSupportDPOffline();

    /**
     * publish dp by low power
     */
    void publishDPForLowPower(String dpCode, IResultCallback ccb);

    /**
     * publish dp offline
     *
     * @param dp  dp
     * @param ccb callback
     */
    void publishDPForOfflineDp(String dp, IResultCallback ccb);

    /**
     * get dp unit
     *
     * @param code dpcode
     * @param def  default value
     * @return unit
     */
    String getDpUnit(String code, String def);

    /**
     * get scale of the dp
     *
     * @param code dpcode
     * @return scale
     */
    int getDPScale(String code);

    /**
     * max or min of the dp value
     *
     * @param code dpcode
     * @param max  max or min
     * @return max or min of the dp value
     */
    int getDpLimitValue(String code, boolean max);

    /**
     * Step of the dp value, read by code like getDPScale and getDpLimitValue.
     */
    int getDpStep(String code);

    <T> T getSchemaProperty(String code, @NonNull Class<T> cls);
}
