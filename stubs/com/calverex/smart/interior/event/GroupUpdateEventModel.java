// Stand-in for the IoT SDK's GroupUpdateEventModel: the event that a home's group changed (its
// devices), posted on the SDK's event bus.
package com.calverex.smart.interior.event;

import java.util.ArrayList;

public class GroupUpdateEventModel {
    private final long homeId;
    private final long groupId;
    private final int mode;
    private ArrayList<String> devIds;

    public GroupUpdateEventModel(long homeId, long groupId, int mode) {
        this.homeId = homeId;
        this.groupId = groupId;
        this.mode = mode;
    }

    public ArrayList<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(ArrayList<String> devIds) {
        this.devIds = devIds;
    }
}
