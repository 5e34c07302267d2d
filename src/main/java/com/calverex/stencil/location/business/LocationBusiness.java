/*
 * Sends latitude, longitude and a type string as post data to the location lookup API, version
 * 1.0. The request is marked as not requiring a session, and the asynchronous result is handed to
 * the listener as a LocationBean.
 */
package com.calverex.stencil.location.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.stencil.bean.location.LocationBean;

public class LocationBusiness extends Business {

    public static final String API_GET_COUNTRY = "b.m.sys.location.get";

    public void getCountry(double lat, double lon, String type, final ResultListener<LocationBean> listener) {
        ThingApiParams params = new ApiParams(API_GET_COUNTRY, "1.0");
        params.putPostData("lat", lat);
        params.putPostData("lon", lon);
        params.putPostData("type", type);
        params.setSessionRequire(false);
        asyncRequest(params, LocationBean.class, listener);
    }
}
