/*
 * Binds the email-change verify-password layout to typed view references and has no data
 * variables. The static table gives each view with an id a slot, and mapBindings fills an
 * eight-slot array from the inflated tree. The second constructor passes those slots to the
 * superclass, then clears the root's tag, stores the binding on the root and marks itself dirty.
 * After that, invalidateAll sets one long of dirty bits and requests a rebind, hasPendingBindings
 * tests them, and executeBindings clears them.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class ChangeEmailVerifyPswActBindingImpl extends ChangeEmailVerifyPswActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root ConstraintLayout, so the highest slot, 7,
        // plus the root gives the array size of 8 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_verify_psw_top, 1);
        sViewsWithIds.put(R.id.tv_change_email_title, 2);
        sViewsWithIds.put(R.id.tv_change_email_describe, 3);
        sViewsWithIds.put(R.id.rl_change_email_psw_container, 4);
        sViewsWithIds.put(R.id.et_change_email_verify_password, 5);
        sViewsWithIds.put(R.id.rl_email_detailed_verify_psw, 6);
        sViewsWithIds.put(R.id.tv_change_email_forget_psw, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChangeEmailVerifyPswActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChangeEmailVerifyPswActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not table order: the EditText
        // et_change_email_verify_password in slot 5 goes first, and tv_change_email_title in slot
        // 2 goes last. Renumbering the table without updating these indices would cast a view to
        // the wrong type and throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Ignores the id and value and reports success even for ids this layout does not
            // declare.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
