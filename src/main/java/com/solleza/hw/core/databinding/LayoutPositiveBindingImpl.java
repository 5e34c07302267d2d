/*
 * Concrete binding for layout_positive, whose root view is itself the positive
 * AppCompatImageButton. With no id map, mapBindings yields a one-slot array that holds only that
 * root. The constructor hands the root to the superclass as positiveButton. Pending-binding state
 * is a single flag that invalidateAll sets, hasPendingBindings tests and executeBindings clears,
 * and no view is updated.
 */
package com.solleza.hw.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPositiveBindingImpl extends LayoutPositiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        // No child ids are mapped, because the only view bound is the root, which takes slot 0.
        viewIdsToIndex = null;
    }

    /**
     * Starts at all bits set, then drops to 1 when the constructor calls invalidateAll, and to 0
     * after executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LayoutPositiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 1 matches the single root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts,
                viewIdsToIndex));
    }

    public LayoutPositiveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[0]
        );
        // positiveButton and the root are the same view, so this clears the root's tag before
        // setRootTag registers the binding on it.
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, whether the initial -1 or the 1 from invalidateAll, reports
            // pending until executeBindings runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
