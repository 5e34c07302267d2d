/*
 * Maps the create_account_act layout, whose root is a ConstraintLayout in slot 0, onto nine typed
 * view references. The static table assigns each view id a slot. The constructor casts each slot
 * and passes it to the parent class. The binding state is a lock-guarded dirty flag that is set by
 * invalidateAll and cleared by executeBindings. No data is bound.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class CreateAccountActBindingImpl extends CreateAccountActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow table order. For instance, et_account_input_email is slot 4, and the
        // constructor passes it as the parent's first view.
        sViewsWithIds.put(R.id.ttv_account_create_top, 1);
        sViewsWithIds.put(R.id.tv_account_create_title, 2);
        sViewsWithIds.put(R.id.ll_account_input_email, 3);
        sViewsWithIds.put(R.id.et_account_input_email, 4);
        sViewsWithIds.put(R.id.rb_user_agreement_terms, 5);
        sViewsWithIds.put(R.id.tv_user_agreement_terms, 6);
        sViewsWithIds.put(R.id.ll_account_already_have, 7);
        sViewsWithIds.put(R.id.tv_has_account, 8);
        sViewsWithIds.put(R.id.tv_account_get_code, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreateAccountActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus these nine ids. Adding an id without raising this
        // number would leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CreateAccountActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types. rb_user_agreement_terms in slot 5 has to
        // be a RadioButton, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After the tag is cleared and the binding is attached to the root view, invalidateAll
        // queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Writing it under the lock keeps it consistent
                // with hasPendingBindings.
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
            // Any variable id is reported as set and its value dropped, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can call in here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole rebind is clearing the flags, because no view has a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
