// Stand-in for the IoT SDK's IThingHomeManager (what ThingHomeSdk.getHomeManagerInstance() hands
// out): the homes of the signed-in account, answered by the in-process StandInCloud.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public interface IThingHomeManager {
    void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                    IThingHomeResultCallback callback);

    void queryHomeList(IThingGetHomeListCallback callback);

    void joinHomeByInviteCode(String code, IResultCallback callback);

    void sortRoomList(long homeId, List<Long> idList, IResultCallback callback);

    /** The stand-in cloud raises no home-change events of its own: nothing to tell. */
    default void registerThingHomeChangeListener(IThingHomeChangeListener listener) {
    }

    default void queryHomeInfo(long homeId, IThingHomeResultCallback callback) {
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(callback);
    }
}
