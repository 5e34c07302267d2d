/*
 * Tracks the page-load lifecycle of the hybrid WebView and drives the container's components from
 * it. Each start, finish, error and render-process-gone event is first passed to every
 * UrlActiveListener registered with WebContainerService, then turned into component actions that
 * run on the UI thread. onPageStarted shows the loading indicator, resets the navigator, and
 * injects the JS components only for white-listed https hosts or in debug builds. onReceivedError
 * and onReceivedSslError mark the load as failed. onPageFinished hides the loading indicator, sets
 * the title, shows the error page on failure and fires the ready event. The isPageLoading and
 * isLoadFail flags, together with bits 0 and 2 of the container's bit-set mask, carry state
 * between these callbacks.
 */
package com.calverex.smart.jsbridge.client;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Pair;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.AppInfoUtil;
import com.calverex.smart.jsbridge.utils.BaseWebViewClient;
import com.calverex.smart.jsbridge.utils.UrlMatchUtils;
import com.calverex.smart.jsbridge.utils.WebLog;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;
import com.calverex.smart.webcontainer_api.UrlActiveListener;
import com.calverex.smart.webcontainer_api.WebContainerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThingWebViewClient extends BaseWebViewClient {
    private final HybridContext mContext;
    /**
     * Set in onPageStarted and cleared at the end of onPageFinished. The finish runnable reads it
     * to decide whether to hide the loading indicator.
     */
    private boolean isPageLoading;
    /**
     * Set by showError when a network or SSL error arrives. The finish runnable resets it after
     * deciding whether to show the error page.
     */
    private boolean isLoadFail;

    private void showError(){
        if (mContext!=null) {
            // Bit 0 tells ThingChromeClient.onReceivedTitle to skip the next title. Without a
            // context neither flag is set, so no error page follows.
            mContext.getContainerInstance().getBitSetMask().set(0);
            isLoadFail = true;
        }
    }

    public ThingWebViewClient(HybridContext context) {
        mContext = context;
    }

    public List<UrlActiveListener> getUrlActiveListener() {
        // The service is looked up on every call rather than cached. With no service registered an
        // empty list is returned, so the listener loops do nothing.
        WebContainerService containerService = (WebContainerService) MicroContext.getServiceManager().findServiceByInterface(WebContainerService.class.getName());
        if (containerService != null) {
            return containerService.getUrlActiveListener();
        }
        return new ArrayList<>();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean result = super.onRenderProcessGone(view, detail);
        for (UrlActiveListener listener : getUrlActiveListener()) {
            listener.onRenderProcessGone(detail);
        }
        // When an activity is available, the renderer loss is handled by backing out of that
        // activity, and true tells the WebView it was handled. Otherwise the base class's answer
        // is returned.
        if (mContext != null && mContext.getCurrentActivity() != null) {
            mContext.getCurrentActivity().onBackPressed();
            return true;
        }
        return result;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        for (UrlActiveListener listener : getUrlActiveListener()) {
            listener.onPageFinished(url);
        }
        WebLog.i("page load finish "+url);

        if(mContext !=null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // A failed load gets an empty title instead of the error document's title.
                    String preTitle = !isLoadFail? view.getTitle():"";

                    if(isPageLoading){
                        mContext.getComponentManager().doAction(R.id.pageloading_component, R.id.pageloading_display_action, Boolean.FALSE);
                    }
                    mContext.getComponentManager().doAction(R.id.navigator_component, R.id.navigator_rest_title_by_page_action, preTitle);
                    mContext.getComponentManager().doAction(R.id.url_component, R.id.url_update_old_url_action, url);
                    mContext.getComponentManager().doAction(R.id.error_page_component, R.id.error_page_hide_action, null);
                    // Bit 2 asks for the history to be cleared once the next page finishes, so
                    // back navigation cannot return to earlier pages. The bit is then cleared so
                    // this happens only once.
                    if (mContext.getContainerInstance().getBitSetMask().get(2)){
                        view.clearHistory();
                        mContext.getContainerInstance().getBitSetMask().clear(2);
                    }
                    if(isLoadFail) {
                        mContext.getComponentManager().doAction(R.id.error_page_component, R.id.error_page_show_action, url);
                    }
                    // The canGoBack() result is passed to the navigator as the flag controlling
                    // whether the close icon is shown.
                    boolean isHome = mContext.getContainerInstance().canGoBack();
                    mContext.getComponentManager().doAction(R.id.navigator_component,R.id.navigator_close_icon_display_action,isHome);
                    mContext.getComponentManager().doAction(R.id.fire_event_component, R.id.fire_event_ready_action,url);

                    // Resetting here, after the error-page decision, lets the next load start
                    // without a leftover failure.
                    isLoadFail = false;
                }
            });
        }
        isPageLoading = false;
    }

    @Override
    public void onPageStarted(WebView view, final String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        isPageLoading = true;
        for (UrlActiveListener listener : getUrlActiveListener()) {
            listener.onPageStarted(url,favicon);
        }

        if(mContext !=null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.getComponentManager().doAction(R.id.pageloading_component, R.id.pageloading_display_action, Boolean.TRUE);
                    // Bit 1 is cleared for every new page. The navigator's right-hand URL action
                    // is reset to an empty string and null, and the title enters its start-of-load
                    // state for this URL.
                    mContext.getContainerInstance().getBitSetMask().clear(1);
                    mContext.getComponentManager().doAction(R.id.navigator_component, R.id.navigator_set_righturl_clickurl_action, new Object[]{"", null});
                    mContext.getComponentManager().doAction(R.id.navigator_component, R.id.navigator_start_title_page_action, url);
                }
            });


            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            WebLog.i("page start "+uri);
            // remove the javascript interfaces exposed by the system webview
            mContext.getContainerInstance().removeJavascriptInterface("searchBoxJavaBridge_");
            // These names have been exposed by the system WebView on some Android versions. They
            // are removed on every page start, before any component is injected.
            mContext.getContainerInstance().removeJavascriptInterface("accessibility");
            mContext.getContainerInstance().removeJavascriptInterface("accessibilityTraversal");

            // match checks the host against the current white list and returns two booleans.
            // Injection needs both to be true and the scheme to be exactly "https"; debug builds
            // skip every check. For example, a white-listed host loaded over http gets no JS
            // components.
            Pair<Boolean, Boolean> urlMacting = UrlMatchUtils.match(WhiteListDataManageUtils.getCurrentWhiteListData(), host);
            //必须为https
            if(AppInfoUtil.isDebug() || (urlMacting.first && urlMacting.second && "https".equals(uri.getScheme()))) {
                WebLog.i("inject js components");
                // Every registered JSComponent is added as a JavaScript object on each qualifying
                // page start.
                for (Map.Entry<String, JSComponent> component : mContext.getJSComponentManager().getAllComponent().entrySet()) {
                    mContext.getContainerInstance().addJavaScriptObject(component.getValue());
                }
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        for (UrlActiveListener listener : getUrlActiveListener()) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
        WebLog.e("load "+failingUrl+" because "+description);
        // Errors only set flags here; the error page itself is shown later by onPageFinished.
        showError();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP errors are only logged and, unlike network and SSL errors, do not mark the load as
        // failed.
        WebLog.e("receive http error "+ (errorResponse != null ? errorResponse.toString():"unknown"));
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler is passed to the base class and to every listener; this method itself
        // neither proceeds with nor cancels it.
        super.onReceivedSslError(view, handler, error);
        for (UrlActiveListener listener : getUrlActiveListener()) {
            listener.onReceivedSslError(handler,error);
        }
        WebLog.e("receive ssl error in page "+ (error != null ? error.toString():"unknown"));
        showError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean excStatus = super.shouldOverrideUrlLoading(view, url);
        if(mContext !=null){
            // With a context, the URL component alone decides and the base result is overwritten;
            // the base result is used only without a context. True means the WebView does not load
            // the URL itself.
            excStatus =  (boolean) mContext.getComponentManager().doAction(R.id.url_component, R.id.url_is_override_url_action,url);
        }
        WebLog.i("override url "+excStatus+" "+url);
        return excStatus;
    }
}
