/*
 * Shows and hides a loading indicator for web pages under the bridge name "Toast". Both calls post
 * their ProgressUtil work to the UI thread and then complete the handler at once. The page's
 * callback can therefore run before the indicator actually appears or disappears.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import android.webkit.JavascriptInterface;

import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.utils.ProgressUtil;

/**
 * 对外提供的 API
 * 展示和取消 toast
 */
public class ToastJSComponent extends JSComponent {

    public ToastJSComponent(HybridContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "Toast";
    }

    @JavascriptInterface
    public void showLoading(Object msgObj, CompletionHandler<String> handler) {
        // With a null context no indicator is shown, yet the handler still completes.
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressUtil.showLoading(mContext,"");
                }
            });
        }
        handler.complete();
    }

    @JavascriptInterface
    public void hideLoading(Object msgObj, CompletionHandler<String> handler) {
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressUtil.hideLoading();
                }
            });
        }
        handler.complete();
    }


}
