/*
 * Screens URLs before a web view loads them and checks whether a system WebView package exists.
 * For http and https URLs, the host's status comes from a domain-check service found through
 * MicroContext. Positive statuses are cached per host until logout clears the cache. File URLs
 * containing ../ are refused and reported as a stat event, and canUseWebView reports its failure
 * reason to the stat service.
 */
package com.calverex.smart.jsbridge.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.webkit.WebViewCompat;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.audit.api.AbsCheckDomainService;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.statapi.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThingWebUtils {
    private static final List<String> mUnSafeHost = new ArrayList<>();
    /**
     * Maps each host to its positive status from the domain check. Zero results are never stored,
     * so such hosts are checked again on every call.
     */
    private static final ConcurrentHashMap<String, Integer> mGrayBlackHosts = new ConcurrentHashMap<>();
    private static AbsCheckDomainService mCheckDomainService;

    /**
     * Also drops the service reference, so the next check looks the service up again.
     */
    public static void clearUnSafeHostListWhenLogout() {
        mGrayBlackHosts.clear();
        mCheckDomainService = null;
    }

    /**
     * The first value says whether loading may proceed and the second carries the status. Only a
     * file URL with ../ gives false, -1, while an empty URL, another scheme or an unavailable
     * service gives true, 0. For example, a host first checked with status 2 later returns true, 2
     * from the cache without calling the service.
     */
    public static Pair<Boolean, Integer> isSafeUrlWithType(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) {
                String host = uri.getHost();
                if (mGrayBlackHosts.containsKey(host)) {
                    return new Pair<>(true, mGrayBlackHosts.get(host));
                }

                if (mCheckDomainService == null) {
                    mCheckDomainService = (AbsCheckDomainService) MicroContext.getServiceManager()
                            .findServiceByInterface(AbsCheckDomainService.class.getName());
                }

                if (mCheckDomainService != null) {
                    int status = mCheckDomainService.checkDomain(uri.getHost());
                    if (status > 0) {
                        mGrayBlackHosts.put(host, status);
                        if (status == 1) {
                            L.e("!!!ThingWebUtils!!!", "url is not loadable: " + url);
                        }
                    }
                    return new Pair<>(true, status);
                }
            } else if ("file".equals(uri.getScheme()) && url.contains("../")) {
                L.e("!!!ThingWebUtils!!!", "url exists path traversal: " + url);
                Map<String, String> params = new HashMap<>();
                params.put("url", url);
                StatService service = (StatService) MicroContext.findServiceByInterface(StatService.class.getName());
                if (service != null) {
                    service.event("thing_5lts61xh4zpqappl5guwxxq7t2p1otgd", params);
                }
                return new Pair<>(false, -1);
            }
        }
        return new Pair<>(true, 0);
    }

    public static boolean canUseWebView(Context context) {
        String errorMsg = "";
        try {
            // Any Throwable from the lookup, not only an Exception, counts as WebView unavailable,
            // and its message becomes the reported error.
            PackageInfo packageInfo = WebViewCompat.getCurrentWebViewPackage(context);
            if (null != packageInfo) {
                return true;
            }
            errorMsg = "PackageInfo is null";
        } catch (Throwable throwable) {
            L.e("ThingWebUtils", "WebView is Not available " + throwable.getMessage());
            errorMsg = throwable.getMessage();
        }
        Map<String, String> params = new HashMap<>();
        params.put("web_load_error_msg", errorMsg);
        L.e("ThingWebUtils", "WebView is Not available");
        StatService service = (StatService) MicroContext.findServiceByInterface(StatService.class.getName());
        if (service != null) {
            service.event("thing_lpdxft497epmsfhe53g812y18jostnop", params);
        }
        return false;
    }
}
