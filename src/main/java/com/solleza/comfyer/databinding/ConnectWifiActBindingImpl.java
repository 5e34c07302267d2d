/*
 * Connects the connect_wifi_act layout to five view references through a static id-to-slot table.
 * Its root is a LinearLayout held in slot 0. The constructor fills the parent's fields from the
 * mapped slots and then queues an initial rebind. The dirty-flag methods only mark and clear a
 * pending rebind, because nothing in the layout is bound to data.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class ConnectWifiActBindingImpl extends ConnectWifiActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 5 go to the mapped ids in table order, and slot 0 holds the root. For
        // example, et_connect_wifi_password is slot 4, which the constructor passes as the
        // parent's second view.
        sViewsWithIds.put(R.id.ttv_connect_wifi_top, 1);
        sViewsWithIds.put(R.id.et_connect_wifi_name, 2);
        sViewsWithIds.put(R.id.iv_setup_password_change, 3);
        sViewsWithIds.put(R.id.et_connect_wifi_password, 4);
        sViewsWithIds.put(R.id.ll_connect_wifi_next, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ConnectWifiActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one root slot plus the five entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConnectWifiActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding is stored on the root view after its tag is cleared, so the binding can
        // later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single dirty bit. requestRebind schedules executeBindings to reset
                // it.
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
            // Every variable id is accepted and the value is ignored, because the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
