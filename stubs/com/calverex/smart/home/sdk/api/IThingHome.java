// Stand-in for the IoT SDK's IThingHome (ThingHomeSdk.newHomeInstance(homeId)): one home of the
// stand-in cloud, its details and rooms.
package com.calverex.smart.home.sdk.api;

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
}
