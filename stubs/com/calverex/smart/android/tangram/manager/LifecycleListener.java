// Stand-in for the tangram core's LifecycleListener: told when the screen it is bound to ends.
package com.calverex.smart.android.tangram.manager;

public interface LifecycleListener {
    void onDestroy();
}
