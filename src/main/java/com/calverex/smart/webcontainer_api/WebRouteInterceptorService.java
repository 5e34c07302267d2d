/*
 * Abstract micro-service with two URL hooks. Each takes a context, the URL and an optional bundle,
 * and returns a boolean.
 */
package com.calverex.smart.webcontainer_api;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calverex.smart.api.service.MicroService;

public abstract class WebRouteInterceptorService extends MicroService {

    public abstract boolean executeUrl(
            Context context, String url, @Nullable Bundle bundle);

    public abstract boolean interceptUrl(
            Context context, String url, @Nullable Bundle bundle);
}
