/*
 * Sends navigation-bar actions to the navigator component through the component manager's
 * doAction, always posted to the UI thread. Each helper does nothing when the context is null.
 */
package com.calverex.smart.jsbridge.jscomponent.util;

import android.text.TextUtils;
import android.view.View;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class NavUtil {

    public static void setTitle(final HybridContext context, final String title) {
        // An empty or null title is ignored. setToolbarBgColor, by contrast, forwards whatever
        // color it is given.
        if (context == null || TextUtils.isEmpty(title)) {
            return;
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                context.getComponentManager()
                        .doAction(R.id.navigator_component, R.id.navigator_set_title_action, title);
            }
        });
    }

    public static void setToolbarBgColor(final HybridContext context, final String color) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.getComponentManager()
                            .doAction(R.id.navigator_component, R.id.navigator_set_toolbar_bg_color_action, color);
                }
            });
        }
    }

    public static void setRightTitleWithAction(final HybridContext context,
                                               final String title,
                                               final View.OnClickListener clickListener) {
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The payload is a two-element array, with the title first and the listener
                // second.
                context.getComponentManager()
                        .doAction(R.id.navigator_component, R.id.navigator_set_righturl_clickurl_action,
                                new Object[]{title, clickListener});
            }
        });
    }
}
