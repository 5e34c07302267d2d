/*
 * Fills PlaybackDateItemBinding's fields by walking the inflated view tree, and keeps a dirty flag
 * for pending rebinds that a rebind only clears. mapBindings fills a three-slot array: the root in
 * slot 0, and the big and small date texts in slots 1 and 2. The array constructor passes them to
 * the superclass, tags the root and marks the binding dirty.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class PlaybackDateItemBindingImpl extends PlaybackDateItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Stays at -1 until executeBindings first runs, so hasPendingBindings is true right after
     * construction.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_playback_date_big, 1);
        sViewsWithIds.put(R.id.tv_playback_date_small, 2);
    }

    public PlaybackDateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    public PlaybackDateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // This reads the superclass field that the super call filled from slot 0, so this class
        // keeps no root field of its own.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
