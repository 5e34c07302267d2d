/*
 * Concrete binding for the add-pump-device layout. The one-argument constructor maps the root plus
 * five id'd views into a six-slot array, and the second constructor hands them to the superclass
 * fields. Nothing is bound from variables, so mDirtyFlags only cycles between the 1 set by
 * invalidateAll and the 0 set by executeBindings.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddPumpDeviceActBindingImpl extends AddPumpDeviceActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 5 in layout order, and slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_pump_top, 1);
        sViewsWithIds.put(R.id.rv_device_pump_list, 2);
        sViewsWithIds.put(R.id.scan_device_layout, 3);
        sViewsWithIds.put(R.id.pb_scan_device_one, 4);
        sViewsWithIds.put(R.id.tv_add_pump_finish, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AddPumpDeviceActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = the root slot + five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AddPumpDeviceActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 4 (ProgressBar), slot 2
        // (RecyclerView), slot 3 (LinearLayout), slot 5 (TextView), then slot 1, which is
        // tv_add_pump_top and feeds ttvAddPumpTop.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must run after the fields are set, because it schedules a rebind that may run
        // against this binding.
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
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, including ids no layout declares, and keeps no reference to the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the superclass, no observable ever reaches this method,
        // and false means no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since no expressions are attached to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
