// Stand-in for the IoT SDK's ApiParams: the cloud API request parameters of ThingApiParams under
// the name that most modules use.
package com.calverex.smart.android.base;

import com.calverex.smart.android.network.ThingApiParams;

public class ApiParams extends ThingApiParams {
    public ApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }

    private boolean locationRequire;

    /** Whether the request carries the phone's location. */
    public void setLocationRequire(boolean locationRequire) {
        this.locationRequire = locationRequire;
    }

    private boolean throwCache;

    /** Whether the answer may be served from the request cache. */
    public boolean isThrowCache() {
        return throwCache;
    }

    public void setThrowCache(boolean throwCache) {
        this.throwCache = throwCache;
    }
}
