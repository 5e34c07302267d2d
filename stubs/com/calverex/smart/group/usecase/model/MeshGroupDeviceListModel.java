// Stand-in for the IoT SDK group module's MeshGroupDeviceListModel: adds and removes the devices of
// a mesh group one after another (each reported as progress, failures gathered for the end), finds
// a free local id for a new group and lists the devices that may join, through the module's device
// group manager (type 1: a SIG mesh).
package com.calverex.smart.group.usecase.model;

import android.content.Context;

import com.calverex.group_usecase_api.bean.MeshGroupFailBean;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup;
import com.calverex.smart.android.device.bean.GroupDeviceRespBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.device.group.IDeviceGroupManager;
import com.calverex.smart.group.usecase.callback.IMeshGetEnableGroupCallback;
import com.calverex.smart.group.usecase.callback.IMeshOperateGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MeshGroupDeviceListModel {
    public static final String ERR_NOT_MESH_GROUP = "NOT_MESH_GROUP";

    protected Context mContext;
    protected final ArrayList<MeshGroupFailBean> operateFailDeviceList = new ArrayList<>();
    protected final IDeviceGroupManager deviceGroupManager =
            DeviceBusinessDataManager.getInstance().getDeviceGroupManager();

    public void addDeviceToGroup(DeviceBean device, IThingGroup group, IResultCallback callback) {
        if (group instanceof IThingBlueMeshGroup) {
            ((IThingBlueMeshGroup) group).addDevice(device.getDevId(), callback);
        } else {
            callback.onError(ERR_NOT_MESH_GROUP, "no mesh group to add " + device.getDevId() + " to");
        }
    }

    public void removeDeviceFromGroup(DeviceBean device, IThingGroup group, IResultCallback callback) {
        if (group instanceof IThingBlueMeshGroup) {
            ((IThingBlueMeshGroup) group).removeDevice(device.getDevId(), callback);
        } else {
            callback.onError(ERR_NOT_MESH_GROUP, "no mesh group to remove " + device.getDevId() + " from");
        }
    }

    public void operateDevice(IThingGroup group, ArrayList<DeviceBean> addBeans, ArrayList<DeviceBean> removeBeans,
            IMeshOperateGroupListener listener) {
        operateFailDeviceList.clear();
        operateDevice(group, addBeans, removeBeans, 0, listener);
    }

    private void operateDevice(IThingGroup group, ArrayList<DeviceBean> addBeans, ArrayList<DeviceBean> removeBeans,
            int num, IMeshOperateGroupListener listener) {
        if (num >= addBeans.size() + removeBeans.size()) {
            listener.operateFinish(operateFailDeviceList);
            return;
        }
        boolean add = num < addBeans.size();
        DeviceBean device = add ? addBeans.get(num) : removeBeans.get(num - addBeans.size());
        IResultCallback next = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                listener.operateFail(device, num + 1);
                MeshGroupFailBean bean = new MeshGroupFailBean(device.getName(), error, device.getIconUrl(), code);
                bean.setDevId(device.getDevId());
                operateFailDeviceList.add(bean);
                operateDevice(group, addBeans, removeBeans, num + 1, listener);
            }

            @Override
            public void onSuccess() {
                listener.operateSuccess(device, num + 1);
                operateDevice(group, addBeans, removeBeans, num + 1, listener);
            }
        };
        if (add) {
            addDeviceToGroup(device, group, next);
        } else {
            removeDeviceFromGroup(device, group, next);
        }
    }

    public void getEnableGroupId(String meshId, IMeshGetEnableGroupCallback callback) {
        deviceGroupManager.getMeshGroupLocalId(meshId, "0", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String apiName) {
                callback.onFail(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }

    public void queryMeshDeviceListToAddGroup(long relationId, String devId, String meshId, String categoryCode,
            List<String> codeList, List<String> pccList, Business.ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        deviceGroupManager.queryZigbeeOrSigMeshGroupDeviceList(1, relationId, devId, meshId,
                categoryCode, codeList, pccList, listener);
    }

    public void onDestroy() {
        deviceGroupManager.onDestroy();
    }
}
