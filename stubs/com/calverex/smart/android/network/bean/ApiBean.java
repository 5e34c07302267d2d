// Stand-in for the IoT SDK's ApiBean: one API call of a batch request (its name, version and post
// data, sent as JSON).
package com.calverex.smart.android.network.bean;

import com.calverex.smart.android.network.ThingApiParams;

public class ApiBean {
    private final ThingApiParams params;

    public ApiBean(ThingApiParams params) {
        this.params = params;
    }

    public String getApi() {
        return params.getApiName();
    }

    public String getVersion() {
        return params.getApiVersion();
    }
}
