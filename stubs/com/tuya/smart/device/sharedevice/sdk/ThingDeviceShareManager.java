// Stand-in for src/main/java's ThingDeviceShareManager.java (the SDK's device sharing), which stays
// out of the build with the device business module that it builds on: shares kept by the stand-in
// cloud (StandInDeviceDetail). It goes when the real file comes in.
package com.tuya.smart.device.sharedevice.sdk;

import com.calverex.smart.home.sdk.StandInDeviceDetail;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class ThingDeviceShareManager {
    /** Whether the device (resType 1) may be shared by the signed-in user. */
    public void isSupportDeviceShare(String resId, int resType, IThingResultCallback<Boolean> callback) {
        StandInDeviceDetail.getInstance().supportsShare(resId, callback::onSuccess, callback::onError);
    }

    /** Shares the device of the home with the account named (its e-mail). */
    public void shareToUser(String resId, int resType, Long homeId, String name,
                            IThingResultCallback<SharedUserInfoBean> callback) {
        StandInDeviceDetail.getInstance().share(resId, name, callback::onSuccess, callback::onError);
    }
}
