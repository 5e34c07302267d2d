/*
 * Concrete data binding for motion_area_setting_act, with no variables. sViewsWithIds assigns slot
 * numbers 1 to 14 to views with ids, and mapBindings collects the inflated tree into a 15-slot
 * array with the root at slot 0. The private constructor passes all fifteen slots to the
 * superclass, the root included as a ConstraintLayout. After construction only mDirtyFlags
 * changes, under this object's lock: invalidateAll sets bit 0, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for motion_area_setting_act; 15 views with ids, no variables.
 */
public class MotionAreaSettingActBindingImpl extends MotionAreaSettingActBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot the constructor reads it from, so changing a number here means
        // changing the matching bindings index there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.draw_area, 3);
        sViewsWithIds.put(R.id.overlay_view, 4);
        sViewsWithIds.put(R.id.linear_layout, 5);
        sViewsWithIds.put(R.id.first_relative_layout, 6);
        sViewsWithIds.put(R.id.first_image, 7);
        sViewsWithIds.put(R.id.btn_device_disconnect_view_help, 8);
        sViewsWithIds.put(R.id.rl_motion_area_reset, 9);
        sViewsWithIds.put(R.id.iv_motion_area_switch, 10);
        sViewsWithIds.put(R.id.btn_motion_area_clear, 11);
        sViewsWithIds.put(R.id.rl_motion_area_sure, 12);
        // For example, btn_motion_area_setting maps to 13, and bindings[13] becomes the third
        // Button argument.
        sViewsWithIds.put(R.id.btn_motion_area_setting, 13);
        sViewsWithIds.put(R.id.text_view, 14);
    }
    // views

    public MotionAreaSettingActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root at 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MotionAreaSettingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: Buttons from slots 8, 11 and
        // 13, then camera view 2, root 0, draw area 3, images 7 and 10, linear layout 5, relative
        // layouts 6, 9 and 12, title 1, text 14 and overlay 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (com.calverex.smart.camera.middleware.widget.ThingCameraView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solleza.hw.core.support.area.DrawArea) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[4]
            );
        this.e.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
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
            // Returns true for any variableId and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are zero observed fields, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and resetting under one lock keeps a concurrent invalidateAll
            // pending; there is nothing to write to views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
