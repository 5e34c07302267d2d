/*
 * A headless framework fragment that forwards its onDestroy to an ActivityFragmentLifecycle, so
 * listeners can be tied to a host's lifecycle and callers can check whether it is already
 * destroyed.
 */
package com.calverex.smart.android.tangram.manager;

import android.annotation.SuppressLint;
import android.app.Fragment;

@SuppressLint("ValidFragment")
public class LifecycleFragment extends Fragment {
    private ActivityFragmentLifecycle mProxy = new ActivityFragmentLifecycle();

    private boolean isDestroy;

    public Lifecycle getLifecycleManager() {
        return mProxy;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        mProxy.destroy();
    }

}
