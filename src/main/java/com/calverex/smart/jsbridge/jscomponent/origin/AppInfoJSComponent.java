/*
 * Exposes app information to web pages under the bridge name "appInfo". getAppInfo answers
 * synchronously with the app info from AppInfoUtil serialized as a JSON string. appScheme answers
 * asynchronously through the completion handler with the scheme from UrlRouter. Neither of these
 * two methods reads the message object the page sends.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.business.bean.Scheme;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.AppInfoUtil;

/**
 * 对外提供 API
 * 获取 AppInfo
 */
public class AppInfoJSComponent extends JSComponent {

    public AppInfoJSComponent(HybridContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "appInfo";
    }

    @JavascriptInterface
    public String getAppInfo(Object msgObj) {
        return JSON.toJSONString(AppInfoUtil.genAppInfo(mContext));
    }

    @JavascriptInterface
    public void appScheme(Object msgObj, CompletionHandler<String> handler) {
        Scheme scheme = new Scheme();
        Scheme.Data data = new Scheme.Data();
        data.scheme = UrlRouter.getScheme();
        scheme.data = data;
        // The handler does not get plain JSON. It gets script text that wraps the serialized
        // Scheme, whose data.scheme holds UrlRouter.getScheme(). For example, serialized text S is
        // delivered as JSON.stringify(S).
        handler.complete(String.format("JSON.stringify(%s)", JSON.toJSONString(scheme)));
    }

    @JavascriptInterface
    public void handleOpen(Object msgObj, CompletionHandler<String> handler) {

    }

    @JavascriptInterface
    public void handleRedirect(Object msgObj, CompletionHandler<String> handler) {

    }
}
