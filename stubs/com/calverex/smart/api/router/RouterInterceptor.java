// Stand-in for the SDK framework's RouterInterceptor: may rewrite a route before it is opened.
package com.calverex.smart.api.router;

public interface RouterInterceptor {
    UrlBuilder intercept(UrlBuilder urlBuilder);
}
