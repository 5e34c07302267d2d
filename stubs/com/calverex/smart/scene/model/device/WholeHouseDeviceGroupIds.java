// Stand-in for the scene module's WholeHouseDeviceGroupIds (not in the first commit): the devices
// and groups of a home that scenes can use, each id with its category id.
package com.calverex.smart.scene.model.device;

import java.io.Serializable;
import java.util.Map;

public class WholeHouseDeviceGroupIds implements Serializable {
    private Map<String, String> deviceIds;
    private Map<Long, String> groupIds;
    private Map<String, Object> exts;

    public Map<String, String> getDeviceIds() {
        return deviceIds;
    }

    public Map<Long, String> getGroupIds() {
        return groupIds;
    }

    public Map<String, Object> getExts() {
        return exts;
    }
}
