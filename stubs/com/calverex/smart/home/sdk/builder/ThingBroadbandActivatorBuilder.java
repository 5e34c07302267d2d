// Stand-in for the IoT SDK's ThingBroadbandActivatorBuilder: what a broadband router's pairing
// needs (the home's pairing token, the router found on the LAN, the time-out and the listener).
package com.calverex.smart.home.sdk.builder;

import android.content.Context;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

public class ThingBroadbandActivatorBuilder {
    private Context context;
    private String token;
    private HgwBean hgwBean;
    private long timeOut;
    private IThingSmartActivatorListener listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void setListener(IThingSmartActivatorListener listener) {
        this.listener = listener;
    }
}
