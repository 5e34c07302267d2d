/*
 * Abstract MicroService contract for intercepting page navigation, declaring the same abstract
 * methods as RedirectService. Its redirectUrl, registerUrlInterceptor and nested UrlInterceptor
 * are typed with RedirectService's InterceptorCallback and UrlInterceptor rather than the
 * interfaces nested here.
 */
package com.calverex.smart.api.service;

import androidx.annotation.Nullable;

import com.calverex.smart.api.router.UrlBuilder;

/**
 * 页面跳转interceptor
 */
public abstract class FlutterRouteRedirectService extends MicroService {

    public abstract void redirectUrl(UrlBuilder builder, RedirectService.InterceptorCallback interceptorCallback);

    public abstract void registerUrlInterceptor(RedirectService.UrlInterceptor urlInterceptor);

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder builder, RedirectService.InterceptorCallback interceptorCallback);
    }

    public interface InterceptorCallback {
        void onContinue(UrlBuilder builder);

        /**
         * originalTarget may be null.
         */
        void interceptor(@Nullable String originalTarget);
    }

    public abstract  MicroService findService(String interfaceType);

    public abstract void registerService(String interfaceType, MicroService microService);

}
