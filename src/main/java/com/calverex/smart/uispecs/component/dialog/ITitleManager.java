/*
 * Base for dialog header sections. The constructor inflates a layout into a content view that
 * subclasses look up and fill in. The context is held only weakly, and onDestroy clears and drops
 * that reference.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ITitleManager {

    protected WeakReference<Context> activityWeakReference;

    protected View mContentView;

    public ITitleManager(Context context, int layoutID) {
        activityWeakReference = new WeakReference<>(context);
        // Inflated without a parent, so the root's layout params are not applied here and are left
        // to whatever later adds the view.
        mContentView = LayoutInflater.from(activityWeakReference.get()).inflate(layoutID, null);
    }

    public View getContentView() {
        return mContentView;
    }

    public void onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }
}
