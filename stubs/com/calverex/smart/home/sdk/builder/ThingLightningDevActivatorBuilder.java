// Stand-in for the IoT SDK's ThingLightningDevActivatorBuilder: what a lightning pairing needs.
package com.calverex.smart.home.sdk.builder;

import com.calverex.smart.home.sdk.bean.LightningSearchBean;
import com.calverex.smart.sdk.api.IThingDevActivatorListener;

import java.util.List;

public class ThingLightningDevActivatorBuilder {
    private List<LightningSearchBean> lightningSearchBeanList;
    private long timeOut;
    private String token;
    private IThingDevActivatorListener listener;

    public ThingLightningDevActivatorBuilder setLightningSearchBeanList(List<LightningSearchBean> lightningSearchBeanList) {
        this.lightningSearchBeanList = lightningSearchBeanList;
        return this;
    }

    public ThingLightningDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ThingLightningDevActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ThingLightningDevActivatorBuilder setListener(IThingDevActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
