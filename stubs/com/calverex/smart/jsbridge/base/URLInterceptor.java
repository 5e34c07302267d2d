// Stand-in for the JS bridge's interceptor of the app-scheme URLs a page opens; true when it
// routed the URL itself.
package com.calverex.smart.jsbridge.base;

public interface URLInterceptor {
    boolean routeExecute(String url);
}
