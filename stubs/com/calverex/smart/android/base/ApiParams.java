// Stand-in for the IoT SDK's ApiParams: the ThingApiParams that the SDK's business classes build
// their requests with.
package com.calverex.smart.android.base;

import com.calverex.smart.android.network.ThingApiParams;

public class ApiParams extends ThingApiParams {
    public ApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }
}
