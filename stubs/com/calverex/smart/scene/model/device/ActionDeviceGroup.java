// Stand-in for the scene module's ActionDeviceGroup (not in the first commit): the devices and
// groups that scene actions can use, resolved from their ids.
package com.calverex.smart.scene.model.device;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActionDeviceGroup implements Serializable {
    private final List<DeviceBean> devices;
    private final List<GroupBean> groups;
    private final Map<String, Object> exts;

    public ActionDeviceGroup(List<DeviceBean> devices, List<GroupBean> groups, Map<String, Object> exts) {
        this.devices = devices;
        this.groups = groups;
        this.exts = exts;
    }
}
