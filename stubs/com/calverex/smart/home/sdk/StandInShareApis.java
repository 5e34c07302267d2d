// Part of the stand-in cloud: the share APIs that the SDK's device share business
// (device.share.DeviceShareBusiness) asks through Business, answered from the shares that the
// cloud keeps per device (StandInDeviceDetail): whether the session's user may share a device
// (thing.m.share.resources.permit) and how many accounts it is shared with
// (thing.m.sharing.resource.surplus.count). Business answers every other API with API_NOT_SERVED.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;

public final class StandInShareApis {
    private StandInShareApis() {
    }

    /** Answers the request when it is a share API that the cloud serves; false otherwise. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean serve(ThingApiParams params, Business.ResultListener listener) {
        String api = params.getApiName();
        Object resId = params.getPostData().get("resId");
        if ("thing.m.share.resources.permit".equals(api)) {
            StandInDeviceDetail.getInstance().supportsShare(String.valueOf(resId),
                    ok -> listener.onSuccess(new BusinessResponse(null, null), ok, api),
                    (code, error) -> listener.onFailure(new BusinessResponse(code, error), null, api));
            return true;
        }
        if ("thing.m.sharing.resource.surplus.count".equals(api)) {
            StandInDeviceDetail.getInstance().sharedCount(String.valueOf(resId),
                    count -> listener.onSuccess(new BusinessResponse(null, null), count, api),
                    (code, error) -> listener.onFailure(new BusinessResponse(code, error), null, api));
            return true;
        }
        return false;
    }
}
