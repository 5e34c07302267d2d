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
}
