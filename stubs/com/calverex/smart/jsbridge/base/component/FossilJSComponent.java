// Stand-in for the JS bridge's base of the components that answer the older hybrid://component:x/
// action?param calls that a page makes through a JS prompt.
package com.calverex.smart.jsbridge.base.component;

import com.calverex.smart.jsbridge.runtime.HybridContext;

public abstract class FossilJSComponent extends JSComponent {
    public FossilJSComponent(HybridContext context) {
        super(context);
    }

    public abstract void execute(String action, String param);

    @Override
    public boolean isFossil() {
        return true;
    }
}
