/*
 * Base for dialog footers: it inflates the footer layout at construction, keeps the confirm/cancel
 * listener, and records the hosting dialog when getContentView is called. FamilyDialog.show then
 * calls handleData to pass in the content manager, which subclasses read on click, so subclasses
 * that override it call super.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class IFooterManager {
    protected View mContentView;
    protected WeakReference<Context> activityWeakReference;
    protected BooleanConfirmAndCancelListener mListener;
    protected Dialog mDialog;
    protected IContentManager mContentManager;

    public IFooterManager(Context context, int mResId, BooleanConfirmAndCancelListener listener) {
        activityWeakReference = new WeakReference<>(context);
        // The layout is inflated with no parent, so the root's layout attributes are not applied
        // when it is inflated.
        mContentView = LayoutInflater.from(activityWeakReference.get()).inflate(mResId, null);
        mListener = listener;

    }

    public View getContentView(Dialog dialog) {
        mDialog = dialog;
        return mContentView;
    }

    public void handleData(IContentManager mContentManager) {
        this.mContentManager = mContentManager;
    }

    /**
     * Clears only the context reference; the listener, view and dialog fields stay set.
     */
    public void onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }
}
