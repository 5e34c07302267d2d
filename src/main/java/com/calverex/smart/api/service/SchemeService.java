/*
 * Abstract MicroService that UrlRouter looks up by this class's name, then delegates scheme
 * queries, URL execution, event sending and route-listener registration to. It defines only the
 * contract; the registered subclass does the parsing and dispatch.
 */
package com.calverex.smart.api.service;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.router.UrlBuilder;

/**
 * common urlRoute base service
 */
public abstract class SchemeService extends MicroService {

    public abstract String getAppScheme();

    public abstract void setScheme(String scheme);

    public abstract boolean isSchemeSupport(String scheme);

    public abstract void execute(UrlBuilder urlBuilder);

    public abstract void execute(Context context, String url, Bundle extras, int requestCode);

    public abstract void sendEvent(String scheme, Bundle params);

    public abstract void registerRouteEventListener(RouteEventListener routeEventListener);

    public abstract String getModuleClassByTarget(String target);



}
