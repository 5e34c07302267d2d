/*
 * Concrete binding for the add-timing layout. The one-argument constructor maps the root and
 * sixteen id'd views into a seventeen-slot array, and the second constructor casts each slot into
 * the superclass field list. No variables or observables are bound, so a rebind only resets
 * mDirtyFlags from the 1 written by invalidateAll back to 0.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddTimingActBindingImpl extends AddTimingActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: the title bar at 1, the two wheels at 2 and 3, then
        // each row's container followed by its text. The exception is slot 8, an ImageView with no
        // container of its own. The buttons take slots 15 and 16.
        sViewsWithIds.put(R.id.ttv_device_setting_top, 1);
        sViewsWithIds.put(R.id.wv_start_time_hours, 2);
        sViewsWithIds.put(R.id.wv_start_time_minutes, 3);
        sViewsWithIds.put(R.id.ll_add_timing_day, 4);
        sViewsWithIds.put(R.id.tv_add_timing_day, 5);
        sViewsWithIds.put(R.id.ll_add_timing_remark, 6);
        sViewsWithIds.put(R.id.tv_add_timing_remark, 7);
        sViewsWithIds.put(R.id.iv_add_timing_execution_notice, 8);
        sViewsWithIds.put(R.id.ll_add_timing_motion_detected, 9);
        sViewsWithIds.put(R.id.tv_add_timing_motion_detected, 10);
        sViewsWithIds.put(R.id.ll_add_timing_sound_detected, 11);
        sViewsWithIds.put(R.id.tv_add_timing_sound_detection, 12);
        sViewsWithIds.put(R.id.ll_add_timing_record_switch, 13);
        sViewsWithIds.put(R.id.tv_add_timing_record_switch, 14);
        sViewsWithIds.put(R.id.btn_add_timing_cancel, 15);
        sViewsWithIds.put(R.id.btn_add_timing_sure, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AddTimingActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = slot 0 for the root + sixteen ids; changing the table means changing this size too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public AddTimingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters, not the slots. For example, cancelButton
        // gets slot 15 (btn_add_timing_cancel), topView gets slot 1 (ttv_device_setting_top), and
        // the wheels get slots 2 and 3 last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.contrarywind.view.WheelView) bindings[2]
            , (com.contrarywind.view.WheelView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Runs after super so the root is no longer reached through its tag; setRootTag then links
        // the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the lock, so the lock is held only while the flag is
        // written.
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
        // Any variable id returns true, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist (the count passed to super is 0), so this never requests a rebind.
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
