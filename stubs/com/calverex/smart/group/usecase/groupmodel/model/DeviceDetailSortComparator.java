// Stand-in for the IoT SDK group module's DeviceDetailSortComparator: the devices of a group
// first, then those online.
package com.calverex.smart.group.usecase.groupmodel.model;

import com.calverex.group_usecase_api.bean.GroupDeviceDetailBean;

import java.util.Comparator;

public class DeviceDetailSortComparator implements Comparator<GroupDeviceDetailBean> {
    @Override
    public int compare(GroupDeviceDetailBean a, GroupDeviceDetailBean b) {
        if (a.isChecked() != b.isChecked()) {
            return a.isChecked() ? -1 : 1;
        }
        return Boolean.compare(b.isOnline(), a.isOnline());
    }
}
