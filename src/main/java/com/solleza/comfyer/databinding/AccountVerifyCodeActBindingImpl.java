/*
 * Concrete binding for account_verify_code_act with no variables, so it only finds views and keeps
 * one dirty flag. The first constructor has mapBindings walk the view tree into a 21-slot array,
 * with the root at 0 and the 20 ids from sViewsWithIds at slots 1 to 20. The second constructor
 * picks the slots out in the parent's field order and casts each to its view type. invalidateAll
 * sets the dirty bit and requests a rebind, and executeBindings only clears it.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AccountVerifyCodeActBindingImpl extends AccountVerifyCodeActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each container's slot comes just before its input's: container n sits at 4+2n and input
        // n at 5+2n, so container 1 is at 6, input 1 at 7, and input 6 at 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_account_verify_top, 1);
        sViewsWithIds.put(R.id.llyout_verify_code_email, 2);
        sViewsWithIds.put(R.id.tv_verify_code_hint, 3);
        sViewsWithIds.put(R.id.tv_verify_code_title, 4);
        sViewsWithIds.put(R.id.tv_change_email_new_email, 5);
        sViewsWithIds.put(R.id.cl_verify_code_container_1, 6);
        sViewsWithIds.put(R.id.et_verify_code_input_1, 7);
        sViewsWithIds.put(R.id.cl_verify_code_container_2, 8);
        sViewsWithIds.put(R.id.et_verify_code_input_2, 9);
        sViewsWithIds.put(R.id.cl_verify_code_container_3, 10);
        sViewsWithIds.put(R.id.et_verify_code_input_3, 11);
        sViewsWithIds.put(R.id.cl_verify_code_container_4, 12);
        sViewsWithIds.put(R.id.et_verify_code_input_4, 13);
        sViewsWithIds.put(R.id.cl_verify_code_container_5, 14);
        sViewsWithIds.put(R.id.et_verify_code_input_5, 15);
        sViewsWithIds.put(R.id.cl_verify_code_container_6, 16);
        sViewsWithIds.put(R.id.et_verify_code_input_6, 17);
        sViewsWithIds.put(R.id.b_line_1, 18);
        sViewsWithIds.put(R.id.tv_change_email_resend_code, 19);
        sViewsWithIds.put(R.id.tv_change_email_not_received_code, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AccountVerifyCodeActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the 20 mapped ids; an added id needs a map entry and a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public AccountVerifyCodeActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order; for example bLine1 comes from slot 18, and
        // tvChangeEmailNotReceivedCode from slot 20 comes before tvChangeEmailResendCode from slot
        // 19.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[7]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[9]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[11]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[13]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[15]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as accepted and nothing is stored, because the layout defines
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
