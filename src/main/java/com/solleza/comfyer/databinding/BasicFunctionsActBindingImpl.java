/*
 * Concrete binding for basic_functions_act that turns the inflated view tree into the fields
 * declared by BasicFunctionsActBinding. A static table gives each child view ID a slot,
 * mapBindings fills an array by those slots, and the constructor casts each slot into the parent's
 * fields. The only state it keeps is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears, each under the object's lock.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class BasicFunctionsActBindingImpl extends BasicFunctionsActBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, so the seven child IDs take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_device_setting_top, 1);
        sViewsWithIds.put(R.id.iv_basic_func_indicator_lights, 2);
        sViewsWithIds.put(R.id.iv_basic_func_screen_flip, 3);
        sViewsWithIds.put(R.id.iv_basic_func_time_watermark, 4);
        sViewsWithIds.put(R.id.ll_basic_functions_talk_mode, 5);
        sViewsWithIds.put(R.id.tv_basic_functions_talk_mode, 6);
        sViewsWithIds.put(R.id.ll_basic_functions_camera_calibration, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BasicFunctionsActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root slot plus the seven mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BasicFunctionsActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields. Arguments follow the parent constructor's
        // order, not slot order: the title view is in slot 1 but is passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The root LinearLayout has no field in the parent class, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be recovered from the
        // view later.
        setRootTag(root);
        // The field initializer ran after super returned and set mDirtyFlags to all ones.
        // invalidateAll narrows it to 0x1 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings runs.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables here, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
