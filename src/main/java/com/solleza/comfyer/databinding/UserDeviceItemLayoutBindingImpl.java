/*
 * Concrete binding for user_device_item_layout that maps six view ids plus the ConstraintLayout
 * root into a seven-slot array. It passes the six views to the parent constructor and keeps the
 * root in its own field. Pending work is tracked by one dirty flag, which executeBindings only
 * clears because the layout has no variables or expressions. The constructor ends with
 * invalidateAll, which marks the binding dirty and requests a rebind.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class UserDeviceItemLayoutBindingImpl extends UserDeviceItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the six ids use slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_user_device_live_picture, 1);
        sViewsWithIds.put(R.id.iv_user_device_live_mask, 2);
        sViewsWithIds.put(R.id.iv_user_device_goto_camera, 3);
        sViewsWithIds.put(R.id.iv_user_device_watch_live, 4);
        sViewsWithIds.put(R.id.ll_user_device_disconnect, 5);
        sViewsWithIds.put(R.id.tv_user_device_disconnect, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public UserDeviceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserDeviceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. For example, livePicture receives slot 1,
        // mapped from v_user_device_live_picture, and goToCameraImage receives slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[1]
            );
        // The parent constructor takes no root container, so the root reaches this class only
        // through slot 0. The field must be set before its tag is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; nonzero means a rebind is pending.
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
            // Reports every variable id as set while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so the rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
