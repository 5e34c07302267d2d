/*
 * Concrete binding for video_quality_win that defines no variables, so it only finds views and
 * tracks a dirty flag. mapBindings fills a three-slot array with the root LinearLayout at slot 0
 * and the two TextViews at the slots given in sViewsWithIds. The second constructor passes slots 1
 * and 2 to the superclass. mDirtyFlags, shared under synchronized(this), is set to 1 by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class VideoQualityWinBindingImpl extends VideoQualityWinBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_resolution_hd goes to slot 1 and tv_resolution_sd goes to slot 2. The casts below
        // read the same slots, so the two must change together.
        sViewsWithIds.put(R.id.tv_resolution_hd, 1);
        sViewsWithIds.put(R.id.tv_resolution_sd, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public VideoQualityWinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root plus the two id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VideoQualityWinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
            // Returns true for every variableId without storing the value.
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
