// Stand-in for the JS bridge's native component: a part of the web container (web view, tool bar,
// error page, ...) that HybridContext's component manager reaches by id and runs actions on.
package com.calverex.smart.jsbridge.base.component;

import com.calverex.smart.jsbridge.runtime.HybridContext;

public interface INativeComponent {
    Object doAction(HybridContext context, int actionID, Object obj);

    int getId();
}
