/*
 * Decides how a hybrid web container treats page navigations and resource requests, reached
 * through doAction by action id. Navigations are sorted by URL prefix and sent to external apps,
 * the app router, the dialer, intent parsing or, for https, a host match against the current
 * whitelist data that may reload the page with an added random query parameter. That parameter
 * lives in mRandomKey, is created lazily and is shared with updateOldUrl, which refuses to record
 * URLs already carrying it. Request checks only look at the host match.
 */
package com.calverex.smart.jsbridge.core;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.UrlMatchUtils;
import com.calverex.smart.jsbridge.utils.UrlUtil;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;
import com.calverex.smart.utils.ToastUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Random;

public class UrlComponent implements INativeComponent {

    public static class RandomKeyValue {
        String key;
        String value;

        public String toString() {
            return "key:" + key + " value:" + value;
        }
    }


    /**
     * Created once by touchRandomKey and kept for the component's lifetime, so every reload and
     * every updateOldUrl check compare against the same key and value.
     */
    private RandomKeyValue mRandomKey;

    /**
     * obj is cast to String for all three actions, so any other payload throws ClassCastException;
     * the update action and unknown ids return null.
     */
    @Override
    public Object doAction(HybridContext containerHost, int actionID, Object obj) {

        if (actionID == R.id.url_update_old_url_action) {
            updateOldUrl(containerHost, (String) obj);
        } else if (actionID == R.id.url_is_override_url_action) {
            String url = (String) obj;
            return shouldOverriderUrl(containerHost, url);
        } else if (actionID == R.id.url_is_intercept_url_action) {
            String url = (String) obj;
            return shouldInterceptRequest(url);
        }
        return null;
    }

    @Override
    public int getId() {
        return R.id.url_component;
    }

    /**
     * On Android R and above the package manager is not queried: a new VIEW intent with the
     * BROWSABLE category is built from the parsed data string, and market search is tried only if
     * starting it throws. Below R, resolveActivity chooses between launching and market search.
     * Any exception returns false, so the caller can still try a plain VIEW of the raw URL.
     */
    private boolean handleIntentScheme(HybridContext containerHost, String url) {

        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);//自定义scheme跳转
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent data = new Intent("android.intent.action.VIEW", Uri.parse(intent.getDataString()));
                data.addCategory("android.intent.category.BROWSABLE");
                data.addFlags(0);
                try {
                    containerHost.startActivity(data);
                } catch (Exception e) {
                    if (searchInMarket(containerHost, intent.getPackage()))
                        return true;
                    return false;
                }
                return true;
            } else {
                ResolveInfo info = containerHost.getPackageManager().resolveActivity(intent, 0);
                if (info != null) {
                    Intent data = new Intent("android.intent.action.VIEW", Uri.parse(intent.getDataString()));
                    containerHost.startActivity(data);
                    return true;
                } else {
                    if (searchInMarket(containerHost, intent.getPackage()))
                        return true;
                    return false;
                }
            }
        } catch (Exception e) {
            L.e("hybird", e.getMessage());
            return false;
        }
    }

    /**
     * Only https URLs are examined; plain http returns false and the WebView keeps loading it. If
     * the first flag of the match is false, the navigation is consumed and nothing loads. If both
     * flags are true, the page is reloaded with the marker. A true first flag with a false second
     * flag returns false.
     */
    private boolean maybeInterceptHead(HybridContext containerHost, String url) {
        if (url.startsWith("https")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Pair<Boolean, Boolean> result = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
            if (!result.first) {
                return true;
            } else if (result.first && result.second) {
                touchRandomKey();
                // The parameter is appended only when it is missing, so a URL that already has the
                // key never gets a second copy.
                if (TextUtils.isEmpty(uri.getQueryParameter(mRandomKey.key))) {
                    uri = uri.buildUpon()
                            .appendQueryParameter(mRandomKey.key, mRandomKey.value)
                            .build();
                }

                // Loading goes to the webview component with the URL passed through
                // UrlUtil.appendPrimeColor; returning true cancels the original navigation.
                containerHost.getComponentManager().doAction(R.id.webview_component, R.id.webview_load_url_action, UrlUtil.appendPrimeColor(uri.toString()));
                return true;
            }
        }
        return false;
    }

    /**
     * A null package name leaves nothing to search for, so false lets the caller try its next
     * fallback.
     */
    private static boolean searchInMarket(HybridContext containerHost, String pn) {
        if (pn != null) {
            containerHost.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pname:" + pn)));
            return true;
        }
        return false;
    }

    /**
     * Returns false only when the URL parses and the first match flag is false. A malformed URL
     * such as "foo" is logged and falls through to true.
     */
    private boolean shouldInterceptRequest(String url) {
        try {
            URL targetUrl = new URL(url);
            String host = targetUrl.getHost();
            Pair<Boolean, Boolean> result = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
            if (!result.first)
                return false;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return true;
    }

    private boolean shouldOverriderUrl(HybridContext containerHost, String url) {

        if (containerHost == null)
            return false;

        // Prefix order matters: "http" also covers https, and tel must be tested before the
        // generic non-http branch. Only the router scheme comparison ignores case.
        if (url.startsWith("weixin")) {
            try {
                containerHost.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                ToastUtil.shortToast(containerHost, containerHost.getString(R.string.thingHybrid_download_latest_wechat));
            }
            return true;
        } else if (url.startsWith("alipay")) {
            try {
                containerHost.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                ToastUtil.shortToast(containerHost, containerHost.getString(R.string.thingHybrid_alipay_app_no_find_download));
            }
            return true;
        } else if (url.toLowerCase().startsWith(UrlRouter.getScheme().toLowerCase())) {

            if (containerHost.getContainerInstance().routeExecute(url)) {

                return true;
            }


            UrlRouter.execute(containerHost, url.replaceFirst("^(?i)thingsmart[^:]*", UrlRouter.getScheme()));
            return true;

        } else if (url.startsWith("tel")) {
            String urlString = url.replace("//", "");
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));
            try {
                containerHost.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (!url.startsWith("http")) {
            // When intent handling fails, control falls through to a plain VIEW of the raw URL;
            // false comes back only if that also throws.
            if (url.startsWith("intent:")) {
                if (handleIntentScheme(containerHost, url)) {
                    return true;
                }
            }
            try {
                Intent browseInt = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                containerHost.startActivity(browseInt);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } else {
            return maybeInterceptHead(containerHost, url);
        }
    }

    /**
     * Key and value are each the decimal text of abs(nextInt()) followed by one character of
     * source picked by index. For example, 4096 with index 1 gives "40967".
     */
    private void touchRandomKey() {
        if (mRandomKey == null) {
            mRandomKey = new RandomKeyValue();

            Random random = new SecureRandom();
            String source = "271828182845904523";
            mRandomKey.key = new StringBuffer()
                    .append(Math.abs(random.nextInt()))
                    .append(source.charAt(Math.abs(random.nextInt() % source.length())))
                    .toString();
            mRandomKey.value = new StringBuffer()
                    .append(Math.abs(random.nextInt()))
                    .append(source.charAt(Math.abs(random.nextInt() % source.length())))
                    .toString();
        }
    }

    /**
     * An http(s) URL whose key parameter equals the stored value is one of the reloads issued by
     * maybeInterceptHead, so it is skipped and the earlier old URL stays. Non-http URLs are always
     * recorded, and a null host does nothing.
     */
    private void updateOldUrl(HybridContext containerHost, String url) {
        if (containerHost != null) {
            touchRandomKey();
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                if (mRandomKey.value.equals(uri.getQueryParameter(mRandomKey.key))) {
                    return;
                }
            }
            containerHost.getContainerInstance().setOldUrl(url);
        }
    }
}
