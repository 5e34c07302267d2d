/*
 * Fills PpwSettingWinBinding's fields by walking the inflated view tree, and keeps a dirty flag
 * for pending rebinds that a rebind only clears. mapBindings fills a six-slot array: the root in
 * slot 0, and the five ids in sViewsWithIds in slots 1 to 5. The array constructor passes them to
 * the superclass, tags the root and marks the binding dirty.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class PpwSettingWinBindingImpl extends PpwSettingWinBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * At -1, hasPendingBindings is true until executeBindings first clears it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        // The array constructor reads these slot numbers. For example, btn_ppw_cancel in slot 4
        // becomes cancelButton, and tv_ppw_title in slot 1 becomes titleText.
        sViewsWithIds.put(R.id.tv_ppw_title, 1);
        sViewsWithIds.put(R.id.rv_ppw_list, 2);
        sViewsWithIds.put(R.id.layout_btm, 3);
        sViewsWithIds.put(R.id.btn_ppw_cancel, 4);
        sViewsWithIds.put(R.id.btn_ppw_sure, 5);
    }

    public PpwSettingWinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public PpwSettingWinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is the superclass field filled from slot 0. Its inflated tag is cleared
        // before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called last, after the root is tagged, so the rebind it schedules sees a fully
        // set binding.
        invalidateAll();
    }
}
