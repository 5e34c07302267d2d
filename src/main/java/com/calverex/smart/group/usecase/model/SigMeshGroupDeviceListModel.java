/*
 * Supplies ids for SIG mesh groups: it requests the mesh group local id with type argument "1" and
 * turns the returned hex string into a four-digit hex group address.
 */
package com.calverex.smart.group.usecase.model;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.group.usecase.callback.IMeshGetEnableGroupCallback;

public class SigMeshGroupDeviceListModel extends MeshGroupDeviceListModel {

    @Override
    public void getEnableGroupId(String groupId, IMeshGetEnableGroupCallback callback) {
        DeviceBusinessDataManager.getInstance().getDeviceGroupManager().getMeshGroupLocalId(groupId, "1", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                callback.onFail(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                // Adds 0x4000 to the hex value and formats the sum as at least four lowercase hex
                // digits; for example, "0a" gives 0x400a, returned as "400a". A string that is not
                // hex makes parseInt throw.
                callback.onSuccess(String.format("%04x", 0x4000 + Integer.parseInt(s, 16)));
            }
        });
    }
}
