// Stand-in for the tangram core's Lifecycle: the lifecycle of a screen that config listeners are
// bound to (ActivityFragmentLifecycle is the one the core makes).
package com.calverex.smart.android.tangram.manager;

import androidx.annotation.NonNull;

public interface Lifecycle {
    void addListener(@NonNull LifecycleListener listener);

    void removeListener(@NonNull LifecycleListener listener);
}
