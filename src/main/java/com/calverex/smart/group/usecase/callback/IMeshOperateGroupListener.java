package com.calverex.smart.group.usecase.callback;

import com.calverex.group_usecase_api.bean.MeshGroupFailBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

/**
 * 创建或修改Mesh设备，网关与设备及设备间的关联结果
 */
public interface IMeshOperateGroupListener {

    /**
     * 创建Mesh组网的成功回调
     *
     * @param deviceBean,设备信息
     * @param groupId,组网id
     */
    void operateSuccess(DeviceBean deviceBean, int groupId);

    /**
     * 创建或者修改组网的失败回调
     */
    void operateFail(DeviceBean deviceBean, int failReason);

    /**
     * 创建Mesh组网或修改Mesh组网成功后，调用网关与设备、设备间的关联请求的回调
     *
     * @param failBeans, 返回关联失败的设备信息列表
     */
    void operateFinish(ArrayList<MeshGroupFailBean> failBeans);
}
