// Stand-in for the camera SDK's BusinessRequest: the cloud requests of the committed IpcPtzManager
// (collection points), asked through the SDK's Business, whose listener hears the result as it
// comes.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class BusinessRequest {
    private final Business business = new CloudBusinessRequest();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void asyncRequest(ThingApiParams params, Class<?> type, Business.ResultListener<Object> listener) {
        business.asyncRequest(params, (Class) type, (Business.ResultListener) listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void asyncArrayList(ThingApiParams params, Class<?> type, Business.ResultListener<Object> listener) {
        business.asyncArrayList(params, (Class) type, (Business.ResultListener) listener);
    }
}
