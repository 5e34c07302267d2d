// Stand-in for the IoT SDK's IThingGroup: commands to one device group and its listener.
package com.calverex.smart.sdk.api;

public interface IThingGroup {
    void publishDps(String dps, IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    /** The stand-in cloud keeps no groups: dismissing one is not served. */
    default void dismissGroup(IResultCallback callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    /** The stand-in cloud keeps no groups: changing one's devices is not served. */
    default void updateDeviceList(java.util.List<String> devIds, IResultCallback callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }
}
