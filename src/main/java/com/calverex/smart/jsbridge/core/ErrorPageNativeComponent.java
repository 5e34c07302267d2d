/*
 * Routes error-page actions to the web container. The hide action removes the error page, and the
 * show action displays it with a reload URL passed as the action's object.
 */
package com.calverex.smart.jsbridge.core;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class ErrorPageNativeComponent implements INativeComponent {


    @Override
    public Object doAction(HybridContext context, int actionID, Object obj) {

        if (actionID == R.id.error_page_hide_action) {
            hideErrorPage(context);
        } else if (actionID == R.id.error_page_show_action) {
            showErrorPageWithReloadUrl(context, (String) obj);
        }
        return null;
    }

    @Override
    public int getId() {
        return R.id.error_page_component;
    }

    public void hideErrorPage(HybridContext context) {
        if (context != null) {
            context.getContainerInstance().hideErrorPage();
        }
    }

    public void showErrorPageWithReloadUrl(HybridContext context, String url) {
        if (context != null) {
            context.getContainerInstance().showErrorPageWithReloadUrl(url, context);
        }
    }


}
