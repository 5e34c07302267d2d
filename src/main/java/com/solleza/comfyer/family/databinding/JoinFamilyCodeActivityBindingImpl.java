/*
 * Fills the join-family code screen binding by finding eighteen views by id and handing them to
 * the parent in its constructor order. The ConstraintLayout root is kept in mboundView0. The
 * static table assigns slots 1 to 18, and the constructor reorders them into the parent's
 * parameter sequence. No variable or observable is bound, so the dirty flag is the only state:
 * invalidateAll raises it and executeBindings clears it.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class JoinFamilyCodeActivityBindingImpl extends JoinFamilyCodeActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ttv_join_family_code_top, 1);
        sViewsWithIds.put(R.id.tv_join_family, 2);
        sViewsWithIds.put(R.id.cl_family_code_container_1, 3);
        sViewsWithIds.put(R.id.et_verify_code_input_1, 4);
        sViewsWithIds.put(R.id.cl_family_code_container_2, 5);
        sViewsWithIds.put(R.id.et_verify_code_input_2, 6);
        sViewsWithIds.put(R.id.cl_family_code_container_3, 7);
        sViewsWithIds.put(R.id.et_verify_code_input_3, 8);
        sViewsWithIds.put(R.id.cl_family_code_container_4, 9);
        sViewsWithIds.put(R.id.et_verify_code_input_4, 10);
        sViewsWithIds.put(R.id.cl_family_code_container_5, 11);
        sViewsWithIds.put(R.id.et_verify_code_input_5, 12);
        sViewsWithIds.put(R.id.cl_family_code_container_6, 13);
        sViewsWithIds.put(R.id.et_verify_code_input_6, 14);
        sViewsWithIds.put(R.id.b_line_1, 15);
        sViewsWithIds.put(R.id.tv_join_family_tips, 16);
        sViewsWithIds.put(R.id.layout_submit, 17);
        sViewsWithIds.put(R.id.view_no_click, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public JoinFamilyCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the eighteen ids above. A new id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public JoinFamilyCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the barrier first, so slot 15 leads. The containers come next as 3, 5,
        // 7, 9, 11, 13 and the inputs as 4 to 14 even, then slots 17, 1, 2, 16, 18. A wrong index
        // fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[4]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[6]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[8]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[10]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[12]
            , (com.solleza.hw.core.support.edit.BackspaceEditText) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read the views, before setRootTag ties
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, leaving the flag at 1 with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each method in this class accesses mDirtyFlags under this object's lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, from construction until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here. Clearing the flag is the whole rebind, and the
            // views keep their layout values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
