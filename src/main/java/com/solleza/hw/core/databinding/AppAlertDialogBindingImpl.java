/*
 * Builds the concrete alert-dialog binding. The constructor collects the inflated views into an
 * array indexed by the numbers in sViewsWithIds, passes them to the parent constructor, and links
 * each stub proxy back to this binding. A single dirty flag records a pending rebind.
 * executeBindings clears the flag and forwards the rebind to each button row whose stub has
 * already been inflated.
 */
package com.solleza.hw.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.solleza.hw.core.R;

public class AppAlertDialogBindingImpl extends AppAlertDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root LinearLayout, and the six children with ids take indexes 1
        // to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
        sViewsWithIds.put(R.id.vs_cancel_control, 3);
        sViewsWithIds.put(R.id.vs_cancel_ok, 4);
        sViewsWithIds.put(R.id.vs_cancel_positive_control, 5);
        sViewsWithIds.put(R.id.vs_cancel_positive_control_text, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public AppAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six mapped children; any smaller count makes the array too short for
        // the bindings[6] read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AppAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Content comes from bindings[2] and title from bindings[1], matching tv_dialog_content →
        // 2 and tv_dialog_title → 1 in the static block.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's inflation tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Each proxy is told its containing binding so it can reach this binding when its stub is
        // inflated later.
        this.cancelControl.setContainingBinding(this);
        this.cancelOkControl.setContainingBinding(this);
        this.cancelPositiveControl.setContainingBinding(this);
        this.cancelPositiveControlText.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty at the end of construction so the first rebind request runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a field change never requests a rebind
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock before the stub pass means an invalidate that
            // arrives during the pass sets it again instead of being lost.
            mDirtyFlags = 0;
        }
        // A proxy returns a binding only after its stub has been inflated, so rows that were never
        // shown are skipped.
        if (cancelControl.getBinding() != null) {
            executeBindingsOn(cancelControl.getBinding());
        }
        if (cancelOkControl.getBinding() != null) {
            executeBindingsOn(cancelOkControl.getBinding());
        }
        if (cancelPositiveControl.getBinding() != null) {
            executeBindingsOn(cancelPositiveControl.getBinding());
        }
        if (cancelPositiveControlText.getBinding() != null) {
            executeBindingsOn(cancelPositiveControlText.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
