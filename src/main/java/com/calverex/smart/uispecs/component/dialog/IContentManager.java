/*
 * Base for dialog content: it holds a view that is either given or inflated from a layout, a weak
 * reference to the context, and the dialog that hosts the view. FamilyDialog.show calls
 * getContentView with the new dialog. The footers later read getData, which returns null unless a
 * subclass overrides it.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class IContentManager {
    protected View mContentView;
    protected WeakReference<Context> activityWeakReference;
    protected Dialog mDialog;

    /**
     * A non-null contentView is used as is, and the resource id is then ignored.
     */
    public IContentManager(Context context, int mResId, View contentView) {
        activityWeakReference = new WeakReference<>(context);
        if (contentView != null) {
            mContentView = contentView;
        } else {
            mContentView = LayoutInflater.from(activityWeakReference.get()).inflate(mResId, null);
        }

    }

    public WeakReference<Context> getActivityWeakReference() {
        return activityWeakReference;
    }

    public View getContentView(Dialog dialog) {
        this.mDialog = dialog;
        return mContentView;
    }

    /**
     * Clears only the context reference; the view and dialog fields are kept.
     */
    public void onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public Object getData() {
        return null;
    }
}
