/*
 * Holds the lifecycle listeners for one host and, on destroy, notifies each one in insertion
 * order, then clears the list so a second destroy notifies nobody.
 */
package com.calverex.smart.android.tangram.manager;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

public class ActivityFragmentLifecycle implements Lifecycle {

    List<LifecycleListener> listeners = new LinkedList<>();
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        // A listener equal to one already held is not added again, so each is notified at most
        // once per destroy.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void destroy() {
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
        listeners.clear();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
