/*
 * Concrete binding for dialog_family_join_tips. Five view ids are mapped to slots 1 through 5, and
 * the root RelativeLayout in slot 0 is passed straight to the parent as dialogLayout instead of
 * being kept in a separate field. The binding has no variables or observed fields, so
 * executeBindings only clears the pending flag and sets no view.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class DialogFamilyJoinTipsBindingImpl extends DialogFamilyJoinTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, tv_ppw_title is slot 1, and bindings[1] is passed last, as titleText.
        sViewsWithIds.put(R.id.tv_ppw_title, 1);
        sViewsWithIds.put(R.id.tv_ppw_content, 2);
        sViewsWithIds.put(R.id.layout_btm, 3);
        sViewsWithIds.put(R.id.btn_ppw_cancel, 4);
        sViewsWithIds.put(R.id.btn_ppw_sure, 5);
    }

    public DialogFamilyJoinTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogFamilyJoinTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is already held as dialogLayout, so its mapping tag is cleared through that
        // field.
        this.dialogLayout.setTag(null);
        // Stores the binding on the root view.
        setRootTag(root);
        // Runs after construction; it flags the binding dirty and requests a rebind.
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, then becomes 1 in the constructor; 0 after executeBindings means
     * no bind is pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
