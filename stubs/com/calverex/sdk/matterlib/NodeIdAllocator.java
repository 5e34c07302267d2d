// Stand-in for the IoT SDK's NodeIdAllocator: the cloud requests of Matter pairing (a device's
// pairing info by its uuids, a product's name and icon). It asks them through Business, which the
// stand-in cloud does not serve: each callback gets Business's failure.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ThingMatterPairInfoBean;
import com.calverex.smart.sdk.bean.ThingMatterProductInfoBean;

public class NodeIdAllocator extends Business {

    public void getPairInfo(String uuids, IThingDataCallback<ThingMatterPairInfoBean> callback) {
        ThingApiParams params = new ThingApiParams("matter.device.pair.info", "1.0");
        params.putPostData("uuids", uuids);
        asyncRequest(params, ThingMatterPairInfoBean.class, listener(callback));
    }

    public void getProductInfo(String vendorId, String productId, IThingDataCallback<ThingMatterProductInfoBean> callback) {
        ThingApiParams params = new ThingApiParams("matter.product.info", "1.0");
        params.putPostData("vid", vendorId);
        params.putPostData("pid", productId);
        asyncRequest(params, ThingMatterProductInfoBean.class, listener(callback));
    }

    private static <T> ResultListener<T> listener(IThingDataCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        };
    }
}
