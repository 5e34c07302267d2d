/*
 * Maps the create_qr_code_act layout, whose root is a LinearLayout in slot 0, onto twelve typed
 * view references. The static table assigns each view id its slot. The constructor casts each slot
 * to its view type and passes it on to the parent class. A single lock-guarded dirty flag tracks
 * whether a rebind is pending. No data is bound, so each rebind only clears the flag.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class CreateQrCodeActBindingImpl extends CreateQrCodeActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 12 go to these ids in table order. For example, iv_create_qr_code is slot 7
        // and its FrameLayout wrapper is slot 6.
        sViewsWithIds.put(R.id.ttv_create_qr_top, 1);
        sViewsWithIds.put(R.id.layout_step_one, 2);
        sViewsWithIds.put(R.id.img_dev_set, 3);
        sViewsWithIds.put(R.id.img_dev_tip, 4);
        sViewsWithIds.put(R.id.layout_step_two, 5);
        sViewsWithIds.put(R.id.iv_create_qr_code_flayout, 6);
        sViewsWithIds.put(R.id.iv_create_qr_code, 7);
        sViewsWithIds.put(R.id.tv_code_fail, 8);
        sViewsWithIds.put(R.id.tv_create_qr_tip, 9);
        sViewsWithIds.put(R.id.iv_create_qr_demo, 10);
        sViewsWithIds.put(R.id.tv_create_qr_next, 11);
        sViewsWithIds.put(R.id.tv_create_qr_help, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CreateQrCodeActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one root slot plus twelve mapped ids. It must stay equal to the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CreateQrCodeActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 3 (img_dev_set), not slot 1. Slot 1 (the title bar) is the
        // eighth argument, matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The root tag is cleared and the binding is attached to the root view before the first
        // rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the one dirty bit. requestRebind leads to executeBindings, which resets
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
            // true is returned for any id without storing the value, because the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing ever reports a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
