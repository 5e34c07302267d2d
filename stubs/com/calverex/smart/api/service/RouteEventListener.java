// Stand-in for the SDK framework's RouteEventListener: told when a page route can't be served
// (1 = no page, 2 = no module app, 3 = intercepted).
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

public interface RouteEventListener {
    void onFaild(int errorCode, UrlBuilder urlBuilder);
}
