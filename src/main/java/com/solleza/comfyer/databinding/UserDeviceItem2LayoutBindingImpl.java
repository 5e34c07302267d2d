/*
 * Concrete binding for user_device_item2_layout that locates its eleven views by id in one tree
 * walk, hands them to the parent constructor and tracks pending work with one dirty flag. The
 * layout has no variables or expressions, so setVariable and onFieldChange store nothing and
 * executeBindings only clears the flag. The constructor ends with invalidateAll, which marks the
 * binding dirty and asks ViewDataBinding to schedule a rebind.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public class UserDeviceItem2LayoutBindingImpl extends UserDeviceItem2LayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 hold the mapped view ids. Slot 0 is reserved for the root, which gives the
        // eleven-slot array requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_device_product, 1);
        sViewsWithIds.put(R.id.iv_user_device_goto_device, 2);
        sViewsWithIds.put(R.id.b_line_1, 3);
        sViewsWithIds.put(R.id.iv_device_item2_image, 4);
        sViewsWithIds.put(R.id.ll_device_item2_info, 5);
        sViewsWithIds.put(R.id.tv_user_device_series, 6);
        sViewsWithIds.put(R.id.tv_user_device_name, 7);
        sViewsWithIds.put(R.id.layout_img_content, 8);
        sViewsWithIds.put(R.id.recycler_view_img_list, 9);
        sViewsWithIds.put(R.id.img_into_more, 10);
    }

    public UserDeviceItem2LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because no included layouts are declared, so mapBindings uses only the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UserDeviceItem2LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout's view has this type; a mismatch throws ClassCastException
        // here. For example, the parent's productText parameter receives slot 1, which the table
        // maps from tv_user_device_product.
        super(bindingComponent, root, 0
            , (Barrier) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // rootLayout was already set by the parent constructor from slot 0, so its tag can be
        // cleared before setRootTag records this binding on the root.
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
            // There are no view updates to apply, so executing bindings only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
