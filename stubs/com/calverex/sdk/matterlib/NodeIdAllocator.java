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

    public void allocate(com.calverex.smart.sdk.bean.DiscoveryResult result, long spaceId, IThingDataCallback<com.calverex.sdk.matter.model.bean.MatterNodeId> callback) {
        ThingApiParams params = new ThingApiParams("matter.device.node.allocate", "1.0");
        params.putPostData("spaceId", spaceId);
        params.putPostData("thingMatter", result.isThingMatter);
        asyncRequest(params, com.calverex.sdk.matter.model.bean.MatterNodeId.class, listener(callback));
    }

    public void activate(String devId, String uuid, String matterNodeId, String gwId, IThingDataCallback<Boolean> callback) {
        ThingApiParams params = new ThingApiParams("matter.thread.device.activate", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("uuid", uuid);
        params.putPostData("matterNodeId", matterNodeId);
        params.putPostData("gwId", gwId);
        asyncRequest(params, Boolean.class, listener(callback));
    }

    public void activate(long homeId, int networkType, Long powerSourceFeature, String version, int protocolType, String productId,
                         String token, String moduleVersion, int source, long nodeId, String extra,
                         IThingDataCallback<com.calverex.smart.sdk.bean.ThirdMatterActiveBean> callback) {
        ThingApiParams params = new ThingApiParams("matter.third.device.activate", "1.0");
        params.putPostData("homeId", homeId);
        params.putPostData("networkType", networkType);
        params.putPostData("powerSourceFeature", powerSourceFeature);
        params.putPostData("version", version);
        params.putPostData("protocolType", protocolType);
        params.putPostData("productId", productId);
        params.putPostData("token", token);
        params.putPostData("moduleVersion", moduleVersion);
        params.putPostData("source", source);
        params.putPostData("nodeId", nodeId);
        params.putPostData("extra", extra);
        asyncRequest(params, com.calverex.smart.sdk.bean.ThirdMatterActiveBean.class, listener(callback));
    }

    public void fetchThirdProductId(String uuid, IThingDataCallback<String> callback) {
        ThingApiParams params = new ThingApiParams("matter.third.product.id", "1.0");
        params.putPostData("uuid", uuid);
        asyncRequest(params, String.class, listener(callback));
    }

    public void fetchProductInfo(String uuid, IThingDataCallback<String> callback) {
        ThingApiParams params = new ThingApiParams("matter.device.product.info", "1.0");
        params.putPostData("uuid", uuid);
        asyncRequest(params, String.class, listener(callback));
    }

    public void requestThreadBleActive(String uuid, String productId, String spaceId, IThingDataCallback<com.calverex.smart.sdk.bean.ThreadBleActiveBean> callback) {
        ThingApiParams params = new ThingApiParams("matter.thread.ble.activate", "1.0");
        params.putPostData("uuid", uuid);
        params.putPostData("productId", productId);
        params.putPostData("spaceId", spaceId);
        asyncRequest(params, com.calverex.smart.sdk.bean.ThreadBleActiveBean.class, listener(callback));
    }

    public void saveEndpointAbility(String vendorId, String productId, String endpoints, String extra,
                                    com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.sdk.bean.MatterProductInfoBean> callback) {
        ThingApiParams params = new ThingApiParams("matter.product.endpoint.save", "1.0");
        params.putPostData("vid", vendorId);
        params.putPostData("pid", productId);
        params.putPostData("endpoints", endpoints);
        params.putPostData("extra", extra);
        asyncRequest(params, com.calverex.smart.sdk.bean.MatterProductInfoBean.class, new ResultListener<com.calverex.smart.sdk.bean.MatterProductInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, com.calverex.smart.sdk.bean.MatterProductInfoBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, com.calverex.smart.sdk.bean.MatterProductInfoBean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    public void fetchPasscode(String devId, boolean forceRefresh,
                              IThingDataCallback<com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice.MultipleFabricPasscode> callback) {
        ThingApiParams params = new ThingApiParams("matter.device.passcode", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("forceRefresh", forceRefresh);
        asyncRequest(params, com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice.MultipleFabricPasscode.class, listener(callback));
    }

    /** The data-point engine files of products (a JSON list of product ids and versions). */
    public void checkProductCloudFiles(String productIdInfo, IThingDataCallback<java.util.ArrayList<com.calverex.smart.sdk.bean.ProductCloudFileBean>> callback) {
        ThingApiParams params = new ThingApiParams("matter.product.engine.files", "1.0");
        params.putPostData("productIds", productIdInfo);
        asyncArrayList(params, com.calverex.smart.sdk.bean.ProductCloudFileBean.class, listener(callback));
    }
}
