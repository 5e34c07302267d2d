/*
 * Handles WebChromeClient callbacks for the hybrid web container by routing them to components
 * through the HybridContext's component manager. JS prompts go to the plugin dispatch component,
 * and page titles feed the navigator. New-window requests open in a WebViewActivity unless the URL
 * component intercepts them. Full-screen custom views go to the full-page component, and alerts
 * appear as a confirm/cancel dialog. Bit 0 of the container's bit-set mask is shared with
 * ThingWebViewClient, which sets it when a load fails; onReceivedTitle reads it and clears it.
 */
package com.calverex.smart.jsbridge.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.webview.WebViewActivity;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

public class ThingChromeClient extends WebChromeClient {
    private HybridContext mContext;

    private boolean mLoadingFlag;
    /**
     * Callback from the last onShowCustomView, kept so that onHideCustomView can tell the WebView
     * the custom view is gone.
     */
    private CustomViewCallback mCallback;


    public ThingChromeClient(HybridContext context) {
        mContext = context;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {

    }

    @Override
    public boolean onJsPrompt(WebView view, String url, final String message, String defaultValue, final JsPromptResult result) {
        if (mContext!=null){
            // The dispatcher receives the url, message and default value as an Object array and
            // reports whether it handled the prompt. If it did, the prompt is confirmed with an
            // empty string so the page's prompt() call returns. If not, false is returned and the
            // WebView applies its default prompt behaviour.
            Boolean excStatus = (Boolean) mContext.getComponentManager().doAction(R.id.plugin_dispatch_component, R.id.plugin_dispatch_exe_action,new Object[]{url, message,defaultValue});
            if (excStatus){
                result.confirm("");
            }
            return excStatus;
        }
        // Without a context, the default WebChromeClient handling is used.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The new WebView never shows content; it only captures the first URL that the page tries
        // to open in a new window.
        final WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                boolean intercepted = false;

                // let the url component decide whether to handle the url itself
                if(mContext !=null) {
                    // The URL component's answer decides whether the URL is consumed. Otherwise
                    // the URL is opened in a fresh WebViewActivity under the "Uri" extra.
                    intercepted = (boolean) mContext.getComponentManager().doAction(R.id.url_component, R.id.url_is_override_url_action, url);
                }
                if (!intercepted) {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("Uri", url);
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                // The temporary WebView is destroyed right after the URL has been dispatched, so
                // it serves a single navigation.
                view.destroy();
            }
        });
        // Handing the new WebView back through the transport and sending the message completes
        // window creation. Returning true tells the WebView that a window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onReceivedTitle(final WebView view, final String title) {
        if (mContext!=null) {
            // Bit 0 is set by ThingWebViewClient.showError after a load failure. While it is
            // clear, the page title updates the navigator. When it is set, this title is skipped
            // once and the bit is cleared, so a failed page's title does not replace the bar text.
            if (!mContext.getContainerInstance().getBitSetMask().get(0)) {
                mContext.getComponentManager().doAction(R.id.navigator_component, R.id.navigator_rest_title_by_page_action, title);
            } else {
                mContext.getContainerInstance().getBitSetMask().clear(0);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        mCallback = callback;
        // The full-screen view, such as a video, is handed to the full-page component to display.
        mContext.getComponentManager().doAction(R.id.full_page_component,R.id.full_page_show_action,view);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Relies on the mCallback stored by a prior onShowCustomView. It notifies the WebView
        // first, then asks the full-page component to remove the view.
        mCallback.onCustomViewHidden();
        mContext.getComponentManager().doAction(R.id.full_page_component,R.id.full_page_hide_action,null);
    }

    @Override
    public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {

        // The alert is shown as a confirm/cancel dialog with an empty title, and whichever button
        // is pressed completes the JsResult. Returning true tells the WebView that the alert is
        // handled here.
        FamilyDialogUtils.showConfirmAndCancelDialog(view.getContext(),"", message, new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                result.confirm();
            }

            @Override
            public void onCancelClick() {
                result.cancel();
            }
        });
        return true;
    }
}
