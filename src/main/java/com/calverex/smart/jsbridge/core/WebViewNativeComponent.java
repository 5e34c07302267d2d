/*
 * Maps web-view action IDs onto the container: show, hide or make invisible, history queries,
 * reload, and loading a URL or the current URL with headers. Loads are gated by the whitelist. If
 * the host fails the first flag of UrlMatchUtils.match, the error-page component is asked through
 * the component manager to show its page with that URL. Only the first flag is checked here, and
 * no https scheme is required.
 */
package com.calverex.smart.jsbridge.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.UrlMatchUtils;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;

import java.util.Map;

public class WebViewNativeComponent implements INativeComponent {


    @Override
    public Object doAction(HybridContext containerHost, int actionID, Object obj) {

        if (actionID == R.id.webview_shwow_action) {
            showWebView(containerHost);

        } else if (actionID == R.id.webview_hide_action) {
            hideWebView(containerHost);
        } else if (actionID == R.id.webview_invisiable_action) {
            inVisibleWebView(containerHost);
        } else if (actionID == R.id.webview_load_url_action) {
            loadUrl(containerHost, (String) obj);
        } else if (actionID == R.id.webview_can_forward_action) {
            // The history query actions return a Boolean; every other action returns null.
            return canForward(containerHost);
        } else if (actionID == R.id.webview_can_go_back_action) {
            return canGoBack(containerHost);
        } else if (actionID == R.id.webview_go_page_action) {
            // obj is unboxed into goPage's int, so it must be a non-null Integer.
            return goPage(containerHost, (Integer) obj);
        } else if (actionID == R.id.webview_load_header_action) {
            loadHeader(containerHost, (Map<String, String>) obj);
        } else if (actionID == R.id.webbview_reload_action) {
            // Reload uses containerHost directly, without the null check the helper methods apply.
            containerHost.getContainerInstance().reload(containerHost);
        }

        return null;
    }

    @Override
    public int getId() {
        return R.id.webview_component;
    }

    public void showWebView(HybridContext containerHost) {
        if (containerHost != null) {
            containerHost.getContainerInstance().showWebView();
        }
    }

    public void hideWebView(HybridContext containerHost) {
        if (containerHost != null) {
            containerHost.getContainerInstance().hideWebView();
        }
    }

    private void inVisibleWebView(HybridContext containerHost) {
        if (containerHost != null) {
            containerHost.getContainerInstance().invisibleWebView();
        }
    }

    public void loadUrl(HybridContext containerHost, String url) {
        // A null context or an empty URL is ignored without showing the error page.
        if (containerHost != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Pair<Boolean, Boolean> pair = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
            if (pair.first) {
                containerHost.getContainerInstance().loadUrl(containerHost, url);
            } else {
                // The rejected URL is handed to the error page as its reload URL.
                containerHost.getComponentManager().doAction(R.id.error_page_component, R.id.error_page_show_action, url);
            }
        }
    }

    public boolean goPage(HybridContext containerHost, int page) {
        if (containerHost != null) {
            // goPage, canGoBack and canForward all report false when the context is null.
            return containerHost.getContainerInstance().goToPage(page);
        }
        return false;
    }


    public boolean canGoBack(HybridContext containerHost) {

        if (containerHost != null) {
            return containerHost.getContainerInstance().canGoBack();
        }
        return false;
    }

    public boolean canForward(HybridContext containerHost) {
        if (containerHost != null) {
            return containerHost.getContainerInstance().canForward();
        }
        return false;
    }

    public void loadHeader(HybridContext context, Map<String, String> headers) {
        if (context != null) {
            // Headers are applied to the URL the container currently holds, so the whitelist check
            // runs on that URL's host. WhiteListComponent triggers this after its whitelist
            // request ends.
            String url = context.getContainerInstance().getUrl();
            Uri uri = Uri.parse(url);

            Pair<Boolean, Boolean> result = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), uri.getHost());
            if (result.first) {
                context.getContainerInstance().webViewLoad(context, headers);
            } else {
                context.getComponentManager() .doAction(R.id.error_page_component, R.id.error_page_show_action, url);
            }
        }
    }
}
