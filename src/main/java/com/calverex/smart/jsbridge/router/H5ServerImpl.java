/*
 * Routes a URI to a web page, letting a registered WebRouteInterceptorService handle it first,
 * then, when WebContainerHelper's outside-URL switch is on, classifying the URI to block it or
 * show an intercept screen, and otherwise opening it through WebContainerLaunch.startBrowser. No
 * state is kept between calls.
 */
package com.calverex.smart.jsbridge.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.H5Service;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.webview.WebInterceptActivity;
import com.calverex.smart.jsbridge.utils.ThingWebUtils;
import com.calverex.smart.jsbridge.utils.WebContainerHelper;
import com.calverex.smart.thingmodule_annotation.ThingService;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.webcontainer_api.WebRouteInterceptorService;

@ThingService("com.calverex.smart.api.service.H5Service")
public class H5ServerImpl extends H5Service {

    @Override
    public void execute(Context context, String uri) {
        // A null bundle is replaced by a new Bundle further down.
        execute(context, uri, null);
    }

    @Override
    public void execute(Context context, String uri, Bundle bundle) {
        WebRouteInterceptorService webRouteInterceptorService = (WebRouteInterceptorService) MicroContext.findServiceByInterface(WebRouteInterceptorService.class.getName());
        if (webRouteInterceptorService != null) {
            // executeUrl runs only when interceptUrl returns true; if either returns false, the
            // URI continues to the checks below.
            if(webRouteInterceptorService.interceptUrl(context, uri,bundle) && webRouteInterceptorService.executeUrl(context,uri,bundle)){
                return;
            }
        }

        //开关开启的情况下才走此拦截
        if (WebContainerHelper.isUrlOutsideClosed()) {
            //非法的url 拦截
            int urlType = (int) ThingWebUtils.isSafeUrlWithType(uri).second;

            //统计信息
            WebContainerHelper.statOpenOutSideWebAct(context, uri, urlType);

            //跳转拦截提示页面
            if (urlType == 2) {
                // The intercept screen receives the rejected URI under the "interceptUrl" extra.
                Intent intent = new Intent(context, WebInterceptActivity.class);
                intent.putExtra("interceptUrl", uri);
                // Starting an activity from a non-Activity context such as an application context
                // requires FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            } else if (urlType == 1) {
                //拦截提示
                ThingToast.show(context, context.getString(R.string.thing_web_url_intercept_black_list_tip));
                return;
            }
        }

        //打开外部网页
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A caller's bundle is changed in place, and any existing "Uri" entry is overwritten. URL
        // types other than 1 and 2 also reach here.
        bundle.putString("Uri", uri);
        WebContainerLaunch.startBrowser(context, bundle);

    }
}
