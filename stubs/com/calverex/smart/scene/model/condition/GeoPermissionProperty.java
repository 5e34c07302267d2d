// Stand-in for the scene module's GeoPermissionProperty (not in the first commit): whether the app
// may use the phone's position, and the position, as posted to the scene cloud API.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;

public class GeoPermissionProperty implements Serializable {
    private boolean hasPositionPermission;
    private String lon;
    private String lat;

    public void setHasPositionPermission(boolean hasPositionPermission) {
        this.hasPositionPermission = hasPositionPermission;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
