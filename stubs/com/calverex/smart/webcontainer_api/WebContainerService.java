// Stand-in for the web container's service API: the host's web container registers it with the
// service manager to give the JS bridge its request parameters and extra user agents. No web
// container is in this build, so the lookups find none and the bridge uses its own defaults.
package com.calverex.smart.webcontainer_api;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.api.service.MicroService;

import java.util.List;
import java.util.Map;

public abstract class WebContainerService extends MicroService {

    /** User-agent segments to add to each web view's default. */
    public abstract List<String> getUserAgents();

    public abstract ApiParams getWebTokenApiParams();

    public abstract ApiParams getWebPluginApiParams();

    public abstract ApiParams getWebCacheApiParams();

    /** Listeners of each web page's loading. */
    public abstract List<UrlActiveListener> getUrlActiveListener();

    /** Cookies, by name, to set for each web page's host. */
    public abstract Map<String, String> getCookies();

    private final Map<String, String> headers = new java.util.concurrent.ConcurrentHashMap<>();

    /** A header that the web container sends with each page request. */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
