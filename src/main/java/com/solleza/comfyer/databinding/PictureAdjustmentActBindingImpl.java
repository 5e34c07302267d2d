/*
 * Fills PictureAdjustmentActBinding's fields by walking the inflated view tree, and keeps a dirty
 * flag for pending rebinds that a rebind only clears. mapBindings fills a six-slot array: the root
 * goes in slot 0 and the five ids in sViewsWithIds go in slots 1 to 5. The array constructor casts
 * those slots into the fields, tags the root and marks the binding dirty.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class PictureAdjustmentActBindingImpl extends PictureAdjustmentActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings sets it to
     * 0.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slots follow this id list, not the field order. The contrast bar lands in slot 5 and the
        // picture bar in slot 3, and the array constructor reads them back by those numbers.
        sViewsWithIds.put(R.id.ttv_picture_adjustment_top, 1);
        sViewsWithIds.put(R.id.tv_setting_picture_adjustment, 2);
        sViewsWithIds.put(R.id.sb_setting_picture_adjustment, 3);
        sViewsWithIds.put(R.id.tv_setting_contrast_adjustment, 4);
        sViewsWithIds.put(R.id.sb_setting_contrast_adjustment, 5);
    }

    public PictureAdjustmentActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    public PictureAdjustmentActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 5 (the contrast bar) comes
        // first and slot 2 (the picture title) comes last.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout. It is kept here because the superclass has no field for
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
