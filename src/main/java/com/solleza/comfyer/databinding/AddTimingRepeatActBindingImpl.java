/*
 * Concrete binding for the timing-repeat layout. The one-argument constructor lets mapBindings
 * fill an eighteen-slot array from the root and seventeen id'd views, and the second constructor
 * casts each slot in the superclass parameter order. Nothing is bound from variables or
 * observables, so the binding's state is limited to mDirtyFlags being pending or clear.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddTimingRepeatActBindingImpl extends AddTimingRepeatActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar takes slot 1, and each day row then takes two slots, container before
        // icon. For example, sun is 2 and 3 and mon is 4 and 5, ending with sat at 14 and 15. The
        // buttons take 16 and 17.
        sViewsWithIds.put(R.id.ttv_add_timing_top, 1);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_sun, 2);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_sun, 3);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_mon, 4);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_mon, 5);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_tue, 6);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_tue, 7);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_web, 8);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_web, 9);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_thu, 10);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_thu, 11);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_fri, 12);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_fri, 13);
        sViewsWithIds.put(R.id.ll_add_timing_repeat_sat, 14);
        sViewsWithIds.put(R.id.iv_add_timing_repeat_sat, 15);
        sViewsWithIds.put(R.id.btn_add_timing_cancel, 16);
        sViewsWithIds.put(R.id.btn_add_timing_sure, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AddTimingRepeatActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = the root slot + seventeen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AddTimingRepeatActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by suffix to match the alphabetical parameters. The ImageViews go fri
        // 13, mon 5, sat 15, sun 3, thu 11, tue 7, web 9, and each LinearLayout takes the slot one
        // lower.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the fields and root tag are set, so the scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 rather than all ones is enough, because only zero versus non-zero is
                // ever tested.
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
        // Reports success for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock makes the clear visible to a concurrent hasPendingBindings call.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
