/*
 * Lets a web page control its own navigation and top bar under the bridge name "nav". Most calls
 * parse the message as JSON and read one field. They pass that field to PageUtil, NavUtil or the
 * component manager, then complete the handler. Work that touches views is posted with
 * runOnUiThread, because Android calls JavascriptInterface methods on a background thread rather
 * than the UI thread.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.NavUtil;
import com.calverex.smart.jsbridge.jscomponent.util.PageUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;

/**
 * h5 内部
 * 碰到页面跳转
 */
public class NavigatorJSComponent extends JSComponent implements LifecycleEventListener {


    public NavigatorJSComponent(HybridContext context) {
        super(context);
        // The context must be non-null here, since it is dereferenced directly, even though later
        // methods check mContext for null.
        context.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "nav";
    }

    @JavascriptInterface
    public void backToPage(Object msgObj, CompletionHandler<String> handler) {
        // A null message returns before handler.complete(), so the page receives no reply for that
        // call.
        if (msgObj == null) {
            return;
        }
        JSONObject msg = JSON.parseObject(msgObj.toString());
        // getIntValue yields 0 when "page" is absent, so a message without that field sends 0 to
        // the webview go-page action.
        final int page = msg.getIntValue("page");
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.getComponentManager().doAction(R.id.webview_component, R.id.webview_go_page_action, page);

                }
            });
        }
        // The handler completes as soon as the page change is posted, which can be before the UI
        // thread has run it.
        handler.complete();

    }


    @JavascriptInterface
    public void cancelButtonTap(Object msgObj, CompletionHandler<String> handler) {
        // The message is not read, so any call finishes the current activity through PageUtil.
        PageUtil.finishActivity(mContext);
        handler.complete();
    }


    @JavascriptInterface
    public void gotoRouter(Object msgObj, CompletionHandler<String> handler) {
        if (msgObj == null) {
            return;
        }
        JSONObject msg = JSON.parseObject(msgObj.toString());
        // getString returns null when "router" is missing, and that null is passed to
        // PageUtil.openRouter unchanged.
        String router = msg.getString("router");
        PageUtil.openRouter(mContext, router);
        handler.complete();

    }

    @JavascriptInterface
    public void hideTopBar(Object msgObj, CompletionHandler<String> handler) {
        // hideTopBar and showTopBar both go through PageUtil.setHidden and differ only in the
        // action id they pass.
        PageUtil.setHidden(mContext, R.id.navigator_hide_toolbar_action);
        handler.complete();
    }


    @JavascriptInterface
    public void showTopBar(Object msgObj, CompletionHandler<String> handler) {
        PageUtil.setHidden(mContext, R.id.navigator_show_toolbar_action);
        handler.complete();

    }

    /**
     * This method takes no completion handler, so the page gets no reply.
     */
    @JavascriptInterface
    public void setRightUrlButton(Object obj) {
        JSONObject msg = JSON.parseObject(obj.toString());
        final String titleParse = msg.getString("title");
        final String urlParse = msg.getString("url");

        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The navigator action receives a two-element array: the button title, then a
                    // click listener. When the button is tapped, the listener loads the captured
                    // url into the webview component. Either value is null if its field was
                    // missing from the message.
                    Object[] params = new Object[]{titleParse, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.getComponentManager()
                                    .doAction(R.id.webview_component, R.id.webview_load_url_action, urlParse);
                        }
                    }
                    };
                    mContext.getComponentManager().doAction(R.id.navigator_component, R.id.navigator_set_righturl_clickurl_action, params);

                }
            });
        }
    }

    @JavascriptInterface
    public void title(Object msgObj, CompletionHandler<String> handler) {
        // title and topBarBgColor each read one string field and pass it straight to NavUtil, so a
        // missing field arrives there as null.
        JSONObject msg = JSON.parseObject(msgObj.toString());
        String title = msg.getString("title");
        NavUtil.setTitle(mContext, title);
        handler.complete();
    }

    @JavascriptInterface
    public void topBarBgColor(Object msgObj, CompletionHandler<String> handler) {
        JSONObject msg = JSON.parseObject(msgObj.toString());
        String color = msg.getString("color");
        NavUtil.setToolbarBgColor(mContext, color);
        handler.complete();

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostDestroy() {

    }

    @Override
    public void onHostStop() {

    }
}
