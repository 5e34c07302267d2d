/*
 * Builds the request parameters for the web container's network calls and sends each one
 * asynchronously to a caller-supplied ResultListener. The calls cover the token, host white list,
 * cache host list, config host, call-service count and queue query. For the token, white list and
 * cache list, parameters supplied by the registered WebContainerService take priority. Only when
 * that service or its parameters are absent does the class build its own ApiParams with version
 * "1.0". The service is looked up lazily and kept in a field, so calls after a successful lookup
 * reuse it.
 */
package com.calverex.smart.jsbridge.business;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.webcontainer_api.WebContainerService;

public class BrowserBusiness extends Business {

    private static final String API_TOKEN_GET = "thing.m.token.get";
    private static final String API_URL_GET_CONFIG_HOST = "thing.m.client.url.conf.get";
    private static final String API_GET_CONFIG_HOST = "thing.m.client.conf.get";
    private static final String API_URL_GET_CACHE_HOST = "thing.m.client.cache.config.list";

    private static final String API_STORAGE_UPLOAD_SIGN = "thing.m.storage.upload.sign";

    //获取拨打电话信息
    private static final String API_SERVICE_MOBILE_VOICE_TIMES_COUNT = "thing.m.mobile.voice.times.count";

    //获取拨打电话信息 排队、呼叫中心电话
    private static final String API_DOMAIN_QUERY = "thing.ia.app.domain.query";

    /**
     * Cached result of the lookup in getService(). It stays null while no implementation is
     * registered, so the lookup is repeated on the next call.
     */
    private WebContainerService service;

    /**
     * Convenience overload that forwards to the base class's four-argument asyncRequest, passing
     * clazz as the result type and null as the third argument.
     */
    public <T> void asyncRequest(ApiParams apiParams, Class<T> clazz, ResultListener<T> listener) {
        asyncRequest(apiParams, clazz, null, listener);
    }

    public void getToken(ResultListener<JSONObject> resultListener){
        ApiParams apiParams = null;
        // getService() is called twice here: the first call may perform the lookup and the second
        // reuses the cached field. Unlike the two list requests, this fallback does not mark the
        // request as needing a session.
        if (getService() != null && getService().getWebTokenApiParams() != null){
            apiParams = getService().getWebTokenApiParams();
        }else{
            apiParams = new ApiParams(API_TOKEN_GET, "1.0");
        }
        asyncRequest(apiParams, resultListener);
    }

    /**
     * @param resultListener 回调
     *            白名单
     */
    public void getHostWhiteList(ResultListener<WhiteListData> resultListener) {
        ApiParams apiParams = null;
        if (getService() != null && getService().getWebPluginApiParams() != null) {
            apiParams = getService().getWebPluginApiParams();
        } else {
            apiParams = new ApiParams(API_URL_GET_CONFIG_HOST, "1.0");
            // Only the locally built fallback is flagged as requiring a session; parameters
            // supplied by the service are used as given.
            apiParams.setSessionRequire(true);
        }
        asyncRequest(apiParams, WhiteListData.class, resultListener);
    }

    public void getCacheHostList(ResultListener<String> resultListener){
        ApiParams apiParams = null;
        if (getService() != null && getService().getWebCacheApiParams() != null){
            apiParams = getService().getWebCacheApiParams();
        }else{
            apiParams = new ApiParams(API_URL_GET_CACHE_HOST, "1.0");
            apiParams.setSessionRequire(true);
        }
        // String is passed as the result type, so the listener is typed to receive a String.
        asyncRequest(apiParams,String.class,resultListener);
    }

    public void getConfigHost(ResultListener<JSONObject> resultListener){
        // No service override exists for this request: it always uses the local config API and
        // always requires a session.
        ThingApiParams apiParams = new ApiParams(API_GET_CONFIG_HOST, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, resultListener);
    }

    public WebContainerService getService() {
        if (service == null) {
            service = (WebContainerService) MicroContext.getServiceManager().findServiceByInterface(WebContainerService.class.getName());
        }
        return service;
    }

    public void getTelServiceCount(ResultListener<JSONObject>  resultListener) {
        ApiParams apiParams = new ApiParams(API_SERVICE_MOBILE_VOICE_TIMES_COUNT, "1.0");
        asyncRequest(apiParams, resultListener);

    }


    public void getBuyTelServiceQueue(ResultListener<JSONObject> resultListener) {
        ThingApiParams apiParams = new ApiParams(API_DOMAIN_QUERY, "1.0");
        // Sends bizCode "mobile_alarm" as post data with the domain query.
        apiParams.putPostData("bizCode", "mobile_alarm");
        asyncRequest(apiParams, resultListener);
    }
}
