// Stand-in for the IoT SDK family module's FamilyChangeListener: hears the changes of the user's
// homes that the family change track passes on.
package com.calverex.smart.family.callback;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public interface FamilyChangeListener {
    void onFamilyAdded(long homeId);

    void onFamilyInfoChanged(long homeId);

    void onFamilyInvite(long homeId, String homeName);

    void onFamilyRemoved(long homeId, boolean isBySelfRemoved);

    void onFamilyShift(long homeId, String homeName);

    void onServerConnectSuccess();

    void onSharedDeviceList(List<DeviceBean> sharedDeviceList);

    void onSharedGroupList(List<GroupBean> sharedGroupList);
}
