/*
 * Concrete binding for user_device_info_act that finds its nine views by id in one tree walk,
 * hands them to the parent constructor and tracks pending work through a single dirty flag. The
 * layout has no variables or expressions, so executeBindings only clears the flag, and setVariable
 * and onFieldChange store nothing. Construction ends with invalidateAll, which marks the binding
 * dirty and asks ViewDataBinding to schedule a rebind.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class UserDeviceInfoActBindingImpl extends UserDeviceInfoActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 8 and the array needs nine entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_device_info_top, 1);
        sViewsWithIds.put(R.id.tv_user_copy_virtual_id, 2);
        sViewsWithIds.put(R.id.tv_user_device_virtual_id, 3);
        sViewsWithIds.put(R.id.tv_user_copy_ip_address, 4);
        sViewsWithIds.put(R.id.tv_user_device_ip_address, 5);
        sViewsWithIds.put(R.id.tv_user_device_time_zone, 6);
        sViewsWithIds.put(R.id.tv_user_copy_signal_strength, 7);
        sViewsWithIds.put(R.id.tv_user_device_signal_strength, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public UserDeviceInfoActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because no included layouts are declared, so mapBindings fills the
        // nine slots from the id table alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UserDeviceInfoActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example,
        // copyIpAddressText gets slot 4, which the table maps from tv_user_copy_ip_address.
        // Passing 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TopTitleView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root container is kept only in this subclass, taken from slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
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
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so the rebind only marks the binding clean and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
