// Stand-in for the JS bridge's launcher of activities for a result: the host page starts them, so
// that their results come back to HybridContext.
package com.calverex.smart.jsbridge.base;

import android.content.Intent;

public interface ActivityLaunchInterceptor {
    void startActivityForResult(Intent intent, int requestCode);
}
