// Stand-in for the IoT SDK's ThingAutoConfigActivatorBuilder: what pairing devices by their ids
// needs (password-free and gateway-router pairing: the ids, the home's pairing token, the
// time-out and the listener).
package com.calverex.smart.home.sdk.builder;

import android.content.Context;

import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

import java.util.List;

public class ThingAutoConfigActivatorBuilder {
    private Context context;
    private List<String> devIds;
    private String token;
    private long timeOut;
    private IThingSmartActivatorListener listener;

    public ThingAutoConfigActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ThingAutoConfigActivatorBuilder setDevIds(List<String> devIds) {
        this.devIds = devIds;
        return this;
    }

    public ThingAutoConfigActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ThingAutoConfigActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ThingAutoConfigActivatorBuilder setListener(IThingSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
