/*
 * Shows or removes the container's loading view for the page-loading display action, but only when
 * the container has page loading enabled.
 */
package com.calverex.smart.jsbridge.core;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class PageLoadingNativeComponent implements INativeComponent {

    private void showOrHideLoading(HybridContext context, boolean isShow) {

        // context is used with no null check, so it must be non-null. Exceptions from showing or
        // removing the view are printed and swallowed.
        if (context.getContainerInstance().isEnablePageLoading())
            try {
                if (isShow) {
                    context.getContainerInstance().showLoadingView();
                } else {
                    context.getContainerInstance().removeLoadingView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    @Override
    public Object doAction(HybridContext context, int actionID, Object obj) {
        if (actionID == R.id.pageloading_display_action) {
            // obj is unboxed to boolean, so it must be a non-null Boolean.
            showOrHideLoading(context, (Boolean) obj);
        }
        return null;
    }

    @Override
    public int getId() {
        return R.id.pageloading_component;
    }
}
