/*
 * Concrete binding for register_frag that maps fourteen slots, the root plus thirteen views with
 * ids, in one pass, then passes them to the parent in the parent's parameter order. It has no
 * variables, no includes and no observed fields, so its single dirty bit 0x1 only marks that a
 * pass is pending, and executeBindings just clears it.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class RegisterFragBindingImpl extends RegisterFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Each id maps to the slot the private constructor reads back; changing a slot number here
        // needs the matching cast changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_reg_title, 1);
        sViewsWithIds.put(R.id.tv_login_reg_item_email, 2);
        sViewsWithIds.put(R.id.et_login_reg_input_email, 3);
        sViewsWithIds.put(R.id.cl_login_reg_container_verify, 4);
        sViewsWithIds.put(R.id.tv_login_reg_item_verify, 5);
        sViewsWithIds.put(R.id.tv_login_reg_item_getverify, 6);
        sViewsWithIds.put(R.id.et_login_reg_input_verify, 7);
        sViewsWithIds.put(R.id.cl_login_reg_container_psw, 8);
        sViewsWithIds.put(R.id.tv_login_reg_item_password, 9);
        sViewsWithIds.put(R.id.et_login_reg_input_password, 10);
        sViewsWithIds.put(R.id.tv_login_reg_user_manual, 11);
        sViewsWithIds.put(R.id.tv_login_reg_reg, 12);
        sViewsWithIds.put(R.id.tv_login_reg_has_account, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RegisterFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 is the root and 1 to 13 come from sViewsWithIds, so the count must
        // stay above the highest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RegisterFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slots are reordered to fit the parent: its first
        // parameter clLoginRegContainerPsw takes slot 8, the slot mapped to
        // cl_login_reg_container_psw.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was only needed to find the root view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a pending pass.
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
        // No variables exist, so every variableId is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no views take bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
