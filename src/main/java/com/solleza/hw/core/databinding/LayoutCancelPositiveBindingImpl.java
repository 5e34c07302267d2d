/*
 * Concrete binding for layout_cancel_positive, whose root is a LinearLayout holding two
 * AppCompatImageButtons, with no variables or expressions. The public constructor has mapBindings
 * collect views into a three-slot array using the id map. The array constructor then casts slots 1
 * and 2 to the cancel and ok buttons and keeps slot 0 as the root. Rebinding is only bookkeeping
 * in mDirtyFlags: invalidateAll marks it, hasPendingBindings tests it, and executeBindings zeroes
 * it without updating any view.
 */
package com.solleza.hw.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public class LayoutCancelPositiveBindingImpl extends LayoutCancelPositiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        // The cancel id maps to slot 1, which becomes cancelButton, and the ok id maps to slot 2,
        // which becomes okButton. Slot 0 is reserved for the root, so the array size is 3.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.dialog_btn_cancel, 1);
        viewIdsToIndex.put(R.id.dialog_btn_ok, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll leaves just bit 1. executeBindings
     * then clears it to 0, which is the only state hasPendingBindings reports as clean.
     */
    public long mDirtyFlags = -1L;

    public LayoutCancelPositiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdsToIndex));
    }

    public LayoutCancelPositiveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order of these two arguments must match the superclass constructor, cancel first and
        // ok second. Both have the same type, so swapping them would still compile.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the lookup is done, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not run while holding this binding's
        // monitor.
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
        // No local fields are observed (0 is passed to super), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
