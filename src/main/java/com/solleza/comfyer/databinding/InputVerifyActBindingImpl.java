/*
 * Concrete data binding for input_verify_act, with ten views that have ids and no variables.
 * sViewsWithIds maps each view id to a slot, and mapBindings walks the inflated tree into an
 * 11-slot array with the root ConstraintLayout at 0. The private constructor then hands slots 1 to
 * 10 to the superclass fields. After that only mDirtyFlags changes: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the object's lock.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for input_verify_act; 10 views with ids, no variables.
 */
public class InputVerifyActBindingImpl extends InputVerifyActBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 10 must match the indexes read in the private constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_verify_code_top, 1);
        sViewsWithIds.put(R.id.tv_verify_code_email, 2);
        // The six code inputs take the consecutive slots 3 to 8, which become codeInput1 to
        // codeInput6.
        sViewsWithIds.put(R.id.et_verify_code_input_1, 3);
        sViewsWithIds.put(R.id.et_verify_code_input_2, 4);
        sViewsWithIds.put(R.id.et_verify_code_input_3, 5);
        sViewsWithIds.put(R.id.et_verify_code_input_4, 6);
        sViewsWithIds.put(R.id.et_verify_code_input_5, 7);
        sViewsWithIds.put(R.id.et_verify_code_input_6, 8);
        sViewsWithIds.put(R.id.tv_verify_code_resend, 9);
        sViewsWithIds.put(R.id.tv_verify_code_not_received, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InputVerifyActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids, and the array must be that size for index 10 to
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InputVerifyActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: codes from slots 3 to 8, then email 2,
        // not-received 10, resend 9 and top view 1.
        super(bindingComponent, root, 0
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[3]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[4]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[5]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[6]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[7]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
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
            // Returns true for every variableId with nothing stored, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0, so no observable change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll from another thread
            // either comes before the reset or stays pending after it; there are no expressions to
            // apply.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
