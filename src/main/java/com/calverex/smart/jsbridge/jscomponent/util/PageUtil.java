/*
 * Page-level actions for the hybrid container: finishing the current activity, sending a navigator
 * action with no payload, opening a URL in another app, and routing a URL through UrlRouter. Each
 * method returns early when the context is null and does its work on the UI thread. Failures while
 * launching are caught and dropped, so callers get no result.
 */
package com.calverex.smart.jsbridge.jscomponent.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class PageUtil {

    public static void finishActivity(final HybridContext context) {
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is checked again on the UI thread, because by then it may no longer
                // be current.
                if (null != context.getCurrentActivity()) {
                    context.getCurrentActivity().finish();
                }
            }
        });
    }

    /**
     * Any navigator action id can be passed in; it is sent with a null payload.
     */
    public static void setHidden(final HybridContext context, final int navigator_hide_toolbar_action) {
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.getComponentManager().doAction(R.id.navigator_component, navigator_hide_toolbar_action, null);
            }
        });
    }

    public static void openExternalLink(final HybridContext context, final String url) {
        // The preconditions are checked on the calling thread, and the activity is fetched again
        // inside run().
        if (TextUtils.isEmpty(url) || context == null || context.getCurrentActivity() == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the viewer start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getCurrentActivity().startActivity(intent);
                } catch (Exception e) {

                }

            }
        });
    }

    public static void openRouter(final HybridContext context, final String url) {
        if (TextUtils.isEmpty(url) || context == null || context.getCurrentActivity() == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String routerUrl = url;
                //将 thingsmart 开头的 scheme 替换为当前路由 scheme
                if (!routerUrl.startsWith("thingsmartiot") && !routerUrl.startsWith("thingsmartlifeiot")) {
                    routerUrl = routerUrl.replaceFirst("^(?i)thingsmart", UrlRouter.getScheme());
                }
                try {
                    UrlRouter.execute(context.getCurrentActivity(), routerUrl);
                } catch (Exception e) {

                }
            }
        });
    }
}
