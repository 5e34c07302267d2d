// Stand-in for the JS bridge's base of the components that answer a page's JS calls: each is made
// with the page's HybridContext and exposed to the page under its name. A wrapped component goes
// through the DWebView bridge (addJavascriptObject), any other as a plain JS interface; a fossil
// one answers the older hybrid:// prompt calls.
package com.calverex.smart.jsbridge.base.component;

import com.calverex.smart.jsbridge.runtime.HybridContext;

public abstract class JSComponent {
    protected HybridContext mContext;

    public JSComponent(HybridContext context) {
        mContext = context;
    }

    public abstract String getName();

    public boolean isWrap() {
        return true;
    }

    public boolean isFossil() {
        return false;
    }
}
