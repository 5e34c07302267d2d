/*
 * Concrete binding for find_bluetooth_devices that finds the views once, by id, and hands them to
 * the abstract parent's constructor in its parameter order. The layout has no binding expressions
 * or variables, so the dirty-flag methods only record whether a rebind was requested, and
 * executeBindings only clears that record.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class FindBluetoothDevicesBindingImpl extends FindBluetoothDevicesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the array built by mapBindings, with slot 0 the root:
        // img_right_close goes to slot 1 and becomes rightCloseButton, tv_add_device goes to slot
        // 5 and becomes addDeviceText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_right_close, 1);
        sViewsWithIds.put(R.id.tv_find_pump_device_num, 2);
        sViewsWithIds.put(R.id.img_find_pump_device_icon, 3);
        sViewsWithIds.put(R.id.tv_find_device_name, 4);
        sViewsWithIds.put(R.id.tv_add_device, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FindBluetoothDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size and must stay one more than the highest slot in sViewsWithIds:
        // the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FindBluetoothDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping and then calling setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to all ones; this narrows them to 0x1
        // and schedules a pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        // No observable fields are registered, since the local field count is 0.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
