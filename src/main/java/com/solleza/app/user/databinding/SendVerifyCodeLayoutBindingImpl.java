/*
 * Concrete binding for send_verify_code_layout that locates the 22 views plus the root once, by
 * id, and passes them to the parent's constructor. The static id table assigns each view id a
 * slot, mapBindings fills an array of that size, and the constructor casts each slot to its view
 * type in the parent's parameter order. No binding variables exist, so invalidateAll only sets a
 * dirty bit and schedules a rebind, and executeBindings just clears that bit under the object's
 * lock.
 */
package com.solleza.app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;

public class SendVerifyCodeLayoutBindingImpl extends SendVerifyCodeLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_statusbar_top, 1);
        sViewsWithIds.put(R.id.ttv_app_top, 2);
        sViewsWithIds.put(R.id.llyout_verify_code_email, 3);
        sViewsWithIds.put(R.id.tv_verify_code_hint, 4);
        sViewsWithIds.put(R.id.tv_verify_code_title, 5);
        sViewsWithIds.put(R.id.tv_change_email_new_email, 6);
        sViewsWithIds.put(R.id.cl_verify_code_container_1, 7);
        sViewsWithIds.put(R.id.et_verify_code_input_1, 8);
        sViewsWithIds.put(R.id.cl_verify_code_container_2, 9);
        sViewsWithIds.put(R.id.et_verify_code_input_2, 10);
        sViewsWithIds.put(R.id.cl_verify_code_container_3, 11);
        sViewsWithIds.put(R.id.et_verify_code_input_3, 12);
        sViewsWithIds.put(R.id.cl_verify_code_container_4, 13);
        sViewsWithIds.put(R.id.et_verify_code_input_4, 14);
        sViewsWithIds.put(R.id.cl_verify_code_container_5, 15);
        sViewsWithIds.put(R.id.et_verify_code_input_5, 16);
        sViewsWithIds.put(R.id.cl_verify_code_container_6, 17);
        sViewsWithIds.put(R.id.et_verify_code_input_6, 18);
        sViewsWithIds.put(R.id.b_line_1, 19);
        sViewsWithIds.put(R.id.ll_account_verify_container, 20);
        sViewsWithIds.put(R.id.tv_change_email_resend_code, 21);
        sViewsWithIds.put(R.id.tv_change_email_not_received_code, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SendVerifyCodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once to fill the slot array, then delegates to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The parent's parameter order differs from the slot order, so each cast names its slot. For
     * example, slot 19 (b_line_1) goes first as the Barrier. The containers use the odd slots 7 to
     * 17 and the inputs the even slots 8 to 18. A wrong type at any slot throws ClassCastException
     * here.
     */
    public SendVerifyCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[8]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[10]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[12]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[14]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[16]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root itself, kept only in this class's own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind on the same tree finds it.
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value before the
            // first invalidateAll.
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
        // With no expressions to evaluate, clearing the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
