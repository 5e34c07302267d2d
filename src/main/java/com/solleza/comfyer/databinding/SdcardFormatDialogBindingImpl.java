/*
 * Concrete SdcardFormatDialogBinding. The static table assigns spv_format_progress slot 1 and
 * tv_format_progress slot 2. mapBindings fills a three-slot array with the root in slot 0, and the
 * array constructor hands slots 1 and 2 to the superclass. No variables or observable fields
 * exist, so the dirty-flag overrides only record whether the first rebind has happened.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.progress.SimpleProgressView;

public class SdcardFormatDialogBindingImpl extends SdcardFormatDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spv_format_progress, 1);
        sViewsWithIds.put(R.id.tv_format_progress, 2);
    }
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public SdcardFormatDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the two mapped views plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SdcardFormatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (SimpleProgressView) bindings[1]
        , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root tag is cleared once mapping is done. setRootTag links the root view to this
        // binding, and invalidateAll requests the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
