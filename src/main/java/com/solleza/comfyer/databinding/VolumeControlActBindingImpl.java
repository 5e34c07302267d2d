/*
 * View binding for a layout whose root is a LinearLayout holding a TopTitleView, a TextView and a
 * SeekBar, with no data variables. The one-argument constructor has mapBindings walk the root into
 * a four-slot array, with slot 0 for the root and slots 1 to 3 as listed in sViewsWithIds. The
 * array constructor then hands those views to the superclass. A single dirty mask carries all
 * state: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class VolumeControlActBindingImpl extends VolumeControlActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the array slot the array constructor reads, so changing a number here
        // means changing the matching cast there.
        sViewsWithIds.put(R.id.ttv_volume_control_top, 1);
        sViewsWithIds.put(R.id.tv_setting_volume_adjustment, 2);
        sViewsWithIds.put(R.id.sb_setting_volume_adjustment, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public VolumeControlActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VolumeControlActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order, so the slots are
        // read as 3, 1, 2; the 0 means no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the mask from its all-ones start value to bit 0, the only bit this
                // binding uses, so hasPendingBindings stays true until executeBindings runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
