/*
 * Exposes app-level queries to web pages as JavascriptInterface methods, each returning a
 * ResponseData marked successful. getInfo and getScheme pass through values from AppInfoUtil and
 * UrlRouter. isMiniAppAvailable reports whether the service manager holds a mini-app service.
 * score may launch a rating guide, but only when a remote config switch is on.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.gzl.smart.gzlminiapp.open.api.AbsMiniAppService;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.google.comment.api.ThingGoogleCommentService;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.AppInfoUtil;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.thingtangramapi.TangramApiService;

/**
 * 应用相关分配
 */
public class AppJSComponent extends JSComponent {
    public AppJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.app";
    }

    @JavascriptInterface
    public ResponseData getInfo(Object param) {
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        res.setData(AppInfoUtil.genAppInfo(mContext));
        return res;
    }

    /**
     * Reads the serviceSwitch flag under the googleComment:config path of the Tangram service.
     * When that service is absent or the key is missing the result is false, so score launches
     * nothing.
     */
    private boolean isReport() {
        TangramApiService tangramService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());
        if (tangramService != null) {
            return tangramService.path("googleComment:config").valueBoolean("serviceSwitch", false);
        }
        return false;
    }

    @JavascriptInterface
    public ResponseData score(Object param) {
        ResponseData res = new ResponseData();
        // score reports success whether or not the guide is launched, so the page cannot tell from
        // the response if anything was shown.
        if (isReport()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            ThingGoogleCommentService googleCommentService = (ThingGoogleCommentService) MicroContext.getServiceManager().findServiceByInterface(ThingGoogleCommentService.class.getName());
            if (googleCommentService != null) {
                // The application context, not the page's hybrid context, is handed to the guide,
                // and nothing happens if the comment service is not registered.
                googleCommentService.LaunchGoogleCommentGuide(ThingSdk.getApplication().getApplicationContext(), bundle);
            }
        }
        res.setSuccess(true);
        return res;
    }

    @JavascriptInterface
    public ResponseData getScheme(Object param) {
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        res.setData(UrlRouter.getScheme());
        return res;
    }

    @JavascriptInterface
    public ResponseData isMiniAppAvailable(Object param) {
        // Availability means only that an AbsMiniAppService is registered; no method is called on
        // it.
        boolean b = MicroContext.getServiceManager().findServiceByInterface(AbsMiniAppService.class.getName()) != null;
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        res.setData(b);
        return res;
    }
}
