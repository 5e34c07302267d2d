/*
 * Wraps gateway Zigbee group operations. Adding or removing device ids goes through a new Zigbee
 * group instance from ThingGroupCoreKit. Listing candidate devices and saving a group's device
 * list go through the shared device group manager, which onDestroy releases.
 */
package com.calverex.smart.group.usecase.model;

import com.calverex.group_usecase_api.relation.ThingGroupCoreKit;
import com.calverex.smart.android.device.bean.GroupDeviceRespBean;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.device.group.IDeviceGroupManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeControllerGroupModel extends BaseModel {

    /**
     * Taken from the singleton data manager when the model is built; the list query and the save
     * below both use it.
     */
    private final IDeviceGroupManager deviceGroupManager = DeviceBusinessDataManager.getInstance().getDeviceGroupManager();

    public ZigbeeControllerGroupModel() {
        super(null);
    }

    public void addGateWayZigbeeGroup(String networkID, String serialNumber, List<String> groupAdd, IThingResultCallback<ZigbeeGroupCreateResultBean> resultBeanIThingResultCallback) {
        // A null or empty list returns without calling the callback, so a caller waiting on it
        // gets no reply.
        if (groupAdd == null || groupAdd.size() == 0) {
            return;
        }
        // A new Zigbee group instance is created on every call.
        ThingGroupCoreKit.INSTANCE.newZigbeeGroupInstance().addDeviceToGroup(networkID, groupAdd, serialNumber, resultBeanIThingResultCallback);
    }

    public void delGateWayZigbeeGroup(String networkID, String serialNumber, List<String> groupAdd, IThingResultCallback<ZigbeeGroupCreateResultBean> resultBeanIThingResultCallback) {
        if (groupAdd == null || groupAdd.size() == 0) {
            return;
        }
        ThingGroupCoreKit.INSTANCE.newZigbeeGroupInstance().delDeviceToGroup(networkID, groupAdd, serialNumber, resultBeanIThingResultCallback);
    }

    @Override
    public void onDestroy() {
        deviceGroupManager.onDestroy();
    }

    public void queryZigbeeDeviceListToAddGroup(long bizId, String bizType, String groupId, final String localMeshId, List<String> mCachedGroupIds, Business.ResultListener<ArrayList<GroupDeviceRespBean>> resultListener) {
        // Type argument 0 and a new empty list are fixed here; results come back through
        // resultListener.
        deviceGroupManager.queryZigbeeOrSigMeshGroupDeviceList(0, bizId, bizType, groupId, localMeshId, mCachedGroupIds, new ArrayList<>(),resultListener);
    }

    public void saveZigbeeDeviceListToGroup(long bizId, String bizType, List<String> zigbeeDeviceIds, String groupId, final Business.ResultListener<Boolean> resultListener) {
        // Only bizId, bizType, zigbeeDeviceIds and groupId come from the caller; the other
        // arguments are fixed.
        deviceGroupManager.updateZigbeeOrSigMeshGroupDeviceList(0, bizId, bizType, zigbeeDeviceIds, groupId,0,true,resultListener);
    }
}
