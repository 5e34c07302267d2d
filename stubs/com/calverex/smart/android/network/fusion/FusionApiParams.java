// Stand-in for the IoT SDK's FusionApiParams: a request to the cloud's RESTful ("fusion") API, by
// URL path, HTTP method, query and headers.
package com.calverex.smart.android.network.fusion;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.ThingApiParams;

public class FusionApiParams extends ThingApiParams {
    private String httpMethod;
    private JSONObject queryParams;
    private JSONObject headerParams;

    public FusionApiParams(String url) {
        super(url, null);
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setQueryParams(JSONObject queryParams) {
        this.queryParams = queryParams;
    }

    public void setHeaderParams(JSONObject headerParams) {
        this.headerParams = headerParams;
    }
}
