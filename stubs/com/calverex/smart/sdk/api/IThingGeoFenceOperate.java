// Stand-in for the IoT SDK's IThingGeoFenceOperate: adds and removes the geofences registered on
// this phone.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.LocationInfo;
import com.calverex.smart.sdk.bean.ThingGeoFence;

import java.util.List;

public interface IThingGeoFenceOperate {
    void addAllGeoFence(List<ThingGeoFence> geoFenceList, int initialTrigger);

    void addGeoFence(int type, int initialTrigger, LocationInfo info, OnThingGeoFenceStatusListener listener);

    void removeAllGeoFence(OnThingGeoFenceStatusListener listener);

    void removeGeoFence(String geoFenceId, OnThingGeoFenceStatusListener listener);

    void addAllGeoFence(List<ThingGeoFence> geoFenceList);

    void addGeoFence(int type, LocationInfo info, OnThingGeoFenceStatusListener listener);

    int getGeoFenceCount();
}
