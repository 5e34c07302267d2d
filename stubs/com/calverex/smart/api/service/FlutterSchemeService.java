// Stand-in for the SDK framework's FlutterSchemeService: takes routes to Flutter pages; returns
// whether it took the route.
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

public abstract class FlutterSchemeService extends MicroService {
    public abstract boolean routeFlutterPage(UrlBuilder urlBuilder);
}
