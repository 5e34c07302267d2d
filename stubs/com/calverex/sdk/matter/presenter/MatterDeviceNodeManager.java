// Stand-in for the IoT SDK's MatterDeviceNodeManager: the Matter nodes of the home's devices, asked of the
// cloud (through Business, which the stand-in cloud does not serve) and kept in the device cache.
package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.Set;

import chip.devicecontroller.ChipClusters;

public class MatterDeviceNodeManager extends Business {
    private static final MatterDeviceNodeManager INSTANCE = new MatterDeviceNodeManager();

    public static MatterDeviceNodeManager getInstance() {
        return INSTANCE;
    }

    public void queryDeviceNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        ThingApiParams params = new ThingApiParams("matter.device.node.list", "1.0");
        params.putPostData("devIds", String.join(",", devIds));
        asyncArrayList(params, DeviceNodeBean.class, new ResultListener<ArrayList<DeviceNodeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceNodeBean> bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceNodeBean> bizResult, String apiName) {
                for (DeviceNodeBean node : bizResult) {
                    ThingMatterDeviceBean bean = new ThingMatterDeviceBean();
                    bean.setDevId(node.devId);
                    bean.setNodeId(node.nodeId);
                    bean.setFabricId(node.fabricId);
                    MatterDeviceCache.getInstance().put(bean);
                }
                callback.onSuccess(bizResult);
            }
        });
    }

    public void saveDeviceInfo(DeviceBean deviceBean, ThingMatterDeviceBean matterDeviceBean) {
        matterDeviceBean.setDevId(deviceBean.getDevId());
        MatterDeviceCache.getInstance().put(matterDeviceBean);
    }

    public void removeDeviceNode(String devId) {
        MatterDeviceCache.getInstance().remove(devId);
    }

    /** Grants the home's controller access to a device of another maker. */
    public void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback) {
        ThingMatterDeviceBean bean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
        if (bean == null) {
            if (callback != null) {
                callback.onError("3028", "Matter device uninitialized or be removed");
            }
            return;
        }
        ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(bean.getFabricId(), bean.getNodeId(), new ConnectedDeviceCallback() {
            @Override
            public void onDeviceConnected(long devicePointer) {
                MatterClustersOperate.writeAccessControlAcl(devicePointer, new ArrayList<>(), new ChipClusters.DefaultClusterCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        if (callback != null) {
                            callback.onError("3010", error.toString());
                        }
                    }
                });
            }

            @Override
            public void onConnectionFailure(long nodeId, String error) {
                if (callback != null) {
                    callback.onError("3036", error);
                }
            }
        });
    }
}
