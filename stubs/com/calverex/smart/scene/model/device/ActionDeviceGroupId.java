// Stand-in for the scene module's ActionDeviceGroupId (not in the first commit): the ids of the
// devices and groups that scene actions can use.
package com.calverex.smart.scene.model.device;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActionDeviceGroupId implements Serializable {
    private List<String> deviceIds;
    private List<Long> groupIds;
    private Map<String, Object> exts;

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public Map<String, Object> getExts() {
        return exts;
    }

    public void setExts(Map<String, Object> exts) {
        this.exts = exts;
    }
}
