// Stand-in for the SDK framework's PageRouteService: resolves a route path to its page class and
// opens it.
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

public abstract class PageRouteService extends MicroService {
    public abstract Class<?> resolvePath(String path);

    public abstract Object routePage(UrlBuilder urlBuilder);
}
