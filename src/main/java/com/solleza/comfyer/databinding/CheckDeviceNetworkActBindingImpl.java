/*
 * Wires check_device_network_act to its eight view handles, with no data variables. sViewsWithIds
 * puts eight ids in slots 1 to 8, and mapBindings fills a nine-slot array from the inflated tree,
 * with the root LinearLayout in slot 0. The constructor reorders the slots to match the superclass
 * parameters, then clears the root tag, registers the binding on the root and invalidates. The
 * dirty-flag overrides set, check and reset one long.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class CheckDeviceNetworkActBindingImpl extends CheckDeviceNetworkActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_check_network_top, 1);
        sViewsWithIds.put(R.id.iv_connect_device_signal_status, 2);
        sViewsWithIds.put(R.id.iv_connect_device_connect_status, 3);
        sViewsWithIds.put(R.id.tv_connect_device_connect_status, 4);
        sViewsWithIds.put(R.id.tv_check_device_network, 5);
        sViewsWithIds.put(R.id.ll_device_network_info_container, 6);
        sViewsWithIds.put(R.id.tv_user_device_signal_strength, 7);
        sViewsWithIds.put(R.id.tv_user_copy_ip_address, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CheckDeviceNetworkActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight ids above; a new id needs a slot number below
        // this count, or the count must grow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CheckDeviceNetworkActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 3, 2, 6, 1, 5, 4, 8, 7 because the superclass takes ivCheckResult,
        // ivNetworkSignal, networkInfoContainer, topControl, tvCheckDeviceNetwork, tvNetworkState,
        // tvIp, tvSignal. For example, slot 8, tv_user_copy_ip_address, becomes tvIp.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Leaves the views untouched; only the pending state ends, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
