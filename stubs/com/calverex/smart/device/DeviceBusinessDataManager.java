// Stand-in for src/main/java's device/DeviceBusinessDataManager.java, which stays out of the build
// until the SDK part brings the device business module in: the device share manager, answered by
// the stand-in cloud (StandInDeviceDetail). It goes when the real file comes in.
package com.calverex.smart.device;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.StandInDeviceDetail;

public class DeviceBusinessDataManager {
    private static final DeviceBusinessDataManager INSTANCE = new DeviceBusinessDataManager();

    /** Shares of a device or a device group (share type 1 or 2). */
    public interface DeviceShareManager {
        void querySharedCount(String resId, int shareType, Business.ResultListener<Long> listener);
    }

    public static DeviceBusinessDataManager getInstance() {
        return INSTANCE;
    }

    public DeviceShareManager getDeviceShareManager() {
        return (resId, shareType, listener) -> StandInDeviceDetail.getInstance().sharedCount(resId,
                count -> listener.onSuccess(new BusinessResponse(null, null), count, "querySharedCount"),
                (code, error) -> listener.onFailure(new BusinessResponse(code, error), null, "querySharedCount"));
    }
}
