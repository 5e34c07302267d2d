/*
 * Registers under the bridge name "token" and exposes no JavascriptInterface methods. It listens
 * to host lifecycle events and acts only on destroy, where it releases its BrowserBusiness if one
 * is set.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class TokenJSComponent extends JSComponent implements LifecycleEventListener {

    BrowserBusiness browserBusiness;

    public TokenJSComponent(HybridContext context) {
        super(context);
        mContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "token";
    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostDestroy() {
        // onDestroy is called only when a BrowserBusiness has been assigned to the field.
        if (browserBusiness != null) {
            browserBusiness.onDestroy();
        }
    }

    @Override
    public void onHostStop() {

    }
}
