// Stand-in for the IoT SDK's IGetOtaInfoCallback: answers a device's firmware upgrade information.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IGetOtaInfoCallback {
    void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans);

    void onFailure(String errorCode, String errorMessage);
}
