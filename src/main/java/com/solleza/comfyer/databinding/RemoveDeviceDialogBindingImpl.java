/*
 * Concrete binding for remove_device_dialog that collects five id-mapped views plus the root
 * LinearLayout into a six-slot array and hands them to the parent's fields. Construction clears
 * the root's mapping tag, links the binding to the root and marks one dirty bit. executeBindings
 * only clears that bit, since no variables or observables are bound.
 */
package com.solleza.comfyer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class RemoveDeviceDialogBindingImpl extends RemoveDeviceDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which view each constructor index receives; slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.tv_remove_dev_title, 1);
        sViewsWithIds.put(R.id.tv_remove_dev, 2);
        sViewsWithIds.put(R.id.vw_center_line, 3);
        sViewsWithIds.put(R.id.tv_remove_dev_data, 4);
        sViewsWithIds.put(R.id.img_remove_back, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RemoveDeviceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots hold the five mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RemoveDeviceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[5], from img_remove_back, becomes backLayout, and bindings[3], from
        // vw_center_line, becomes centerLine; bindings[2], [4] and [1] fill deviceText,
        // deviceDataText and titleText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // The root is cast to LinearLayout, so the layout's root element must be that type or
        // construction throws a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, leaving one pass pending until executeBindings
        // runs.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
