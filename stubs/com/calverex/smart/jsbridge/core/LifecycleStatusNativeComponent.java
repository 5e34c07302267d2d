// Stand-in for the JS bridge's native component that keeps whether a page is yet to be shown the
// first time (the lifecycle component reports it once, as "initial").
package com.calverex.smart.jsbridge.core;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class LifecycleStatusNativeComponent implements INativeComponent {
    private boolean firstShow = true;

    @Override
    public Object doAction(HybridContext context, int actionID, Object obj) {
        if (actionID == R.id.lifecycle_status_is_first_show_action) {
            return firstShow;
        } else if (actionID == R.id.lifecycle_status_first_show_off_action) {
            firstShow = false;
        }
        return null;
    }

    @Override
    public int getId() {
        return R.id.lifecycle_status_component;
    }
}
