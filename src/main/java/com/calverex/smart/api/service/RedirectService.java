/*
 * Abstract MicroService that defines page-navigation interception: interceptors are registered,
 * and redirectUrl takes a UrlBuilder and reports the outcome through an InterceptorCallback. It
 * also declares service lookup and registration keyed by interface name.
 */
package com.calverex.smart.api.service;

import androidx.annotation.Nullable;

import com.calverex.smart.api.router.UrlBuilder;

/**
 * 页面跳转interceptor
 */
public abstract class RedirectService extends MicroService {

    public abstract void redirectUrl(UrlBuilder builder, InterceptorCallback interceptorCallback);

    public abstract void registerUrlInterceptor(UrlInterceptor urlInterceptor);

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder builder, InterceptorCallback interceptorCallback);
    }

    public interface InterceptorCallback {
        /**
         * Receives the builder that navigation should continue with; interceptor reports that
         * navigation was stopped, and its target may be null.
         */
        void onContinue(UrlBuilder builder);

        void interceptor(@Nullable String originalTarget);
    }

    public abstract MicroService findService(String interfaceType);

    public abstract void registerService(String interfaceType, MicroService microService);

}
