/*
 * Routes group work to two back ends and passes each result back unchanged through the caller's
 * callback. Standard-group queries use a device group manager taken once from the
 * DeviceBusinessDataManager singleton. Wi-Fi create, query and save calls share one lazily built
 * IThingWifiGroup, whose group id comes from whichever of those methods runs first.
 */
package com.calverex.smart.group.usecase.model;

import com.calverex.group_usecase_api.relation.ThingGroupCoreKit;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.device.group.IDeviceGroupManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingWifiGroup;
import com.calverex.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class GroupStandardWifiDeviceListModel extends BaseModel {

    private final IDeviceGroupManager deviceGroupManager;
    private IThingWifiGroup mThingWifiGroup;

    public GroupStandardWifiDeviceListModel() {
        super(null, null);
        deviceGroupManager = DeviceBusinessDataManager.getInstance().getDeviceGroupManager();
    }

    public void createWifiGroup(long homeId, String groupName, String iconUrl, List<String> devList, IThingResultCallback<Long> thingResultCallback) {
        // Built without a group id, since creating a group supplies none; an instance left by an
        // earlier query or save is reused instead.
        if (mThingWifiGroup == null) {
            mThingWifiGroup = ThingGroupCoreKit.INSTANCE.newWifiGroupInstance();
        }
        mThingWifiGroup.createWifiGroup(homeId, groupName, iconUrl, devList, thingResultCallback);
    }

    @Override
    public void onDestroy() {
        // Only the device group manager is released here; the Wi-Fi group instance is left as it
        // is.
        if (deviceGroupManager != null) {
            deviceGroupManager.onDestroy();
        }
    }

    public void queryStandardGroupDeviceList(long homeId, String nodeId, long groupId, String devId, IThingResultCallback<List<GroupDeviceBean>> thingResultCallback) {
        deviceGroupManager.queryStandardGroupDeviceList(homeId, nodeId, groupId, devId, thingResultCallback);
    }

    public void queryWifiGroupDeviceList(long homeId, String productId, long groupId, IThingResultCallback<List<GroupDeviceBean>> thingResultCallback) {
        if (mThingWifiGroup == null) {
            // A groupId of -1 means no group id: for example, 42 builds an instance bound to group
            // 42, while -1 uses the factory that takes no id.
            if (groupId != -1) {
                mThingWifiGroup = ThingGroupCoreKit.INSTANCE.newWifiGroupInstance(groupId);
            } else {
                mThingWifiGroup = ThingGroupCoreKit.INSTANCE.newWifiGroupInstance();
            }
        }
        mThingWifiGroup.queryWifiGroupDeviceList(homeId, productId, groupId, thingResultCallback);
    }

    public void saveDevicesToWifiGroup(long homeId, List<String> devIds, long groupId, IThingResultCallback<Boolean> thingResultCallback) {
        // There is no -1 check here, so groupId goes to the factory exactly as given.
        if (mThingWifiGroup == null) {
            mThingWifiGroup = ThingGroupCoreKit.INSTANCE.newWifiGroupInstance(groupId);
        }
        mThingWifiGroup.saveDevicesToWifiGroup(homeId, devIds, groupId, thingResultCallback);
    }

}
