/*
 * Fills PpwSettingItemBinding's one field, and keeps a dirty flag for pending rebinds that a
 * rebind only clears. sViewsWithIds is null because no child view is looked up by id. mapBindings
 * gets a one-slot array and puts the root TextView in slot 0, which becomes itemText.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PpwSettingItemBindingImpl extends PpwSettingItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Stays at -1 until the first executeBindings, so hasPendingBindings is true after
     * construction.
     */
    public long mDirtyFlags = -1;

    public PpwSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public PpwSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // itemText is the view from slot 0, the root. Its inflated tag is cleared before
        // setRootTag attaches this binding to root.
        this.itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
