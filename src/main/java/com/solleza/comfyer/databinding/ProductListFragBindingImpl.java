/*
 * Builds the product_list_frag binding from an inflated tree. A static table assigns nine view ids
 * to slots 1 to 9, and mapBindings fills a ten-slot array. The second constructor casts each slot
 * into the parent's fields, and keeps slot 0 as a local rootLayout. Since the layout binds no
 * variables, invalidateAll, hasPendingBindings and executeBindings only record whether a pass is
 * due and never touch a view.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class ProductListFragBindingImpl extends ProductListFragBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must match a cast below. For example, srl_device_list goes to slot 7 and
        // becomes refreshLayout, and rv_user_device_list goes to slot 8 and becomes rvDeviceList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_device_list, 1);
        sViewsWithIds.put(R.id.layout_family_select, 2);
        sViewsWithIds.put(R.id.layout_family_title, 3);
        sViewsWithIds.put(R.id.tv_family_name, 4);
        sViewsWithIds.put(R.id.img_family_arrow, 5);
        sViewsWithIds.put(R.id.img_add_product, 6);
        sViewsWithIds.put(R.id.srl_device_list, 7);
        sViewsWithIds.put(R.id.rv_user_device_list, 8);
        sViewsWithIds.put(R.id.iv_product_list_add, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductListFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine listed ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ProductListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root ConstraintLayout is held only in this class, because the parent type declares
        // no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit is enough to mark a pending pass. requestRebind then asks for
                // executeBindings to run, rather than doing the work here.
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
        // No observable fields are registered, because super was given 0 local fields, so there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
