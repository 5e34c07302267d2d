/*
 * Binds a layout whose root is a LinearLayout holding two AppCompatButton children, and it carries
 * no variables or expressions. The public constructor has mapBindings walk the view tree into a
 * three-slot array keyed by viewIdsToIndex. The array constructor then hands slots 1 and 2 to the
 * superclass and keeps slot 0 as the root. Rebind state lives only in mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.solleza.hw.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public class LayoutCancelPositionTextBindingImpl extends LayoutCancelPositionTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        // Slot 0 is kept for the root, so the cancel and ok ids take slots 1 and 2. The size 3
        // passed to mapBindings must stay one more than the highest index put here.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.dialog_btn_cancel, 1);
        viewIdsToIndex.put(R.id.dialog_btn_ok, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to 1 and
     * executeBindings lowers it to 0, and any non-zero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public LayoutCancelPositionTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdsToIndex));
    }

    public LayoutCancelPositionTextBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[1],
                (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After the lookup has read the root's tag, the tag is cleared, and setRootTag then
        // registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write uses the same lock that hasPendingBindings and executeBindings take, and
        // requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so nothing is observed, and a field change
        // never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
