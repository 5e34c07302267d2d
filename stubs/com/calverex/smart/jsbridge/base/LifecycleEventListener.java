// Stand-in for the JS bridge's listener of the host page's lifecycle, which HybridContext tells of
// the host activity's resume, pause, stop and destroy.
package com.calverex.smart.jsbridge.base;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostStop();

    void onHostDestroy();
}
