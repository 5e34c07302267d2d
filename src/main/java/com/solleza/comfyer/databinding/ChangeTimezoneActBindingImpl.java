/*
 * Connects the change_timezone_act layout to its TopTitleView and RecyclerView handles, with no
 * data variables. The static table gives each id a slot, and mapBindings fills a three-slot array
 * whose slot 0 is the LinearLayout root. The constructor passes slots 2 and 1 in the superclass's
 * parameter order, then clears the root tag, stores the binding on the root and invalidates. The
 * dirty-flag methods only set, test and clear one long.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class ChangeTimezoneActBindingImpl extends ChangeTimezoneActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is ttv_timezone_setting_top and slot 2 is rv_change_timezone; with the root in
        // slot 0 they account for the size 3 below.
        sViewsWithIds.put(R.id.ttv_timezone_setting_top, 1);
        sViewsWithIds.put(R.id.rv_change_timezone, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChangeTimezoneActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChangeTimezoneActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView first, so slot 2 comes before slot 1; swapping
        // them would cast the TopTitleView to RecyclerView and throw.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the dirty bit here makes hasPendingBindings return true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns success whatever the id, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
