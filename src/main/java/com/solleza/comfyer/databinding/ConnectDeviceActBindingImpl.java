/*
 * Connects the device-connection screen layout to fifteen typed view references. The static table
 * gives each view id its slot in the bindings array. The constructor casts the slots and passes
 * them to the parent class in that class's parameter order, not in slot order. Binding state is a
 * single dirty flag: invalidateAll raises it, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class ConnectDeviceActBindingImpl extends ConnectDeviceActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers follow the order of the ids in this table. Slot 0 is reserved for the
        // root ConstraintLayout, so these fifteen entries take slots 1 to 15.
        sViewsWithIds.put(R.id.ttv_connect_device_top, 1);
        sViewsWithIds.put(R.id.tv_connect_device_title, 2);
        sViewsWithIds.put(R.id.tv_connect_device_describe, 3);
        sViewsWithIds.put(R.id.cl_outer_ring_container, 4);
        sViewsWithIds.put(R.id.iv_outer_ring_container, 5);
        sViewsWithIds.put(R.id.iv_inner_ring_container, 6);
        sViewsWithIds.put(R.id.tv_connect_device_time, 7);
        sViewsWithIds.put(R.id.iv_connect_device_step1, 8);
        sViewsWithIds.put(R.id.v_connect_device_line1, 9);
        sViewsWithIds.put(R.id.iv_connect_device_step2, 10);
        sViewsWithIds.put(R.id.v_connect_device_line2, 11);
        sViewsWithIds.put(R.id.iv_connect_device_step3, 12);
        sViewsWithIds.put(R.id.tv_connect_device_step1, 13);
        sViewsWithIds.put(R.id.tv_connect_device_step2, 14);
        sViewsWithIds.put(R.id.tv_connect_device_step3, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConnectDeviceActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one root slot plus fifteen mapped ids. If an id is added to the table,
        // this count must grow with it, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ConnectDeviceActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are read out of slot order. For example, the first one is slot 4
        // (cl_outer_ring_container) and the second is slot 8 (the first step icon). Each cast must
        // match the view type declared in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared on the root layout, and setRootTag attaches this binding to the root
        // view. invalidateAll then queues the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock, so a concurrent hasPendingBindings sees either
                // the old or the new value, never a torn long.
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
        // true is returned for every variableId and the value is discarded, because the layout
        // declares nothing to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables to watch, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After this call, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
