// Stand-in for the IoT SDK's IThingHome (ThingHomeSdk.newHomeInstance(homeId)): one home of the
// stand-in cloud, its details and rooms.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public interface IThingHome {
    void getHomeDetail(IThingHomeResultCallback callback);

    void updateHome(String name, double lon, double lat, String geoName, List<String> rooms,
                    IResultCallback callback);

    /** As updateHome; overWriteRoom makes the named rooms the home's only rooms. */
    void updateHome(String name, double lon, double lat, String geoName, List<String> rooms,
                    boolean overWriteRoom, IResultCallback callback);

    void dismissHome(IResultCallback callback);

    void addRoom(String name, IThingRoomResultCallback callback);

    void removeRoom(long roomId, IResultCallback callback);

    void sortRoom(List<Long> idList, IResultCallback callback);

    /** The stand-in cloud raises no room or device events for a home: nothing to tell. */
    default void registerHomeDeviceRoomInfoListener(IThingHomeRoomInfoChangeListener listener) {
    }

    default void unRegisterHomeDeviceRoomInfoListener(IThingHomeRoomInfoChangeListener listener) {
    }

    /** The stand-in cloud raises no status events for a home: nothing to tell. */
    default void registerHomeStatusListener(IThingHomeStatusListener listener) {
    }

    default void unRegisterHomeStatusListener(IThingHomeStatusListener listener) {
    }

    /** A home instance holds nothing to release. */
    default void onDestroy() {
    }

    /** The stand-in cloud has no message topics to leave. */
    default void unSubscribeTopics(List<String> topics) {
    }

    /** The home as the phone keeps it: the stand-in answers from the cloud. */
    default void getHomeLocalCache(IThingHomeResultCallback callback) {
        getHomeDetail(callback);
    }

    default void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve sortDevInHome");
    }

    /** The home as the cloud keeps it, or null. */
    HomeBean getHomeBean();

    // Device groups: the stand-in cloud keeps none, so making one or listing the devices that may
    // join one is not served.
    default void createCommonGroup(com.calverex.smart.home.sdk.builder.GroupCreateBuilder builder,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<Long> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    default void createGroup(String productId, String name, List<String> devIds,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<Long> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    default void createThreadGroup(String productId, String name, List<String> devIds, String parentId,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.interior.device.bean.GroupRespBean> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    default void createZigbeeGroup(String productId, String parentId, String name,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    default void queryDeviceListToAddGroup(long groupId, String productId,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<List<com.calverex.smart.sdk.bean.GroupDeviceBean>> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    default void queryThreadGroupDeviceList(long groupId, String productId, String parentId,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<List<com.calverex.smart.sdk.bean.GroupDeviceBean>> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }

    default void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String parentId,
            com.calverex.smart.home.sdk.callback.IThingResultCallback<List<com.calverex.smart.sdk.bean.GroupDeviceBean>> callback) {
        callback.onError(com.calverex.smart.android.network.Business.API_NOT_SERVED, "the stand-in cloud keeps no groups");
    }
}
