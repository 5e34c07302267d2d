/*
 * Builds the feedback_submit_act binding from an inflated tree and keeps the one dirty flag that
 * ViewDataBinding expects, because the layout declares no variables or expressions. The public
 * constructor has mapBindings gather the tree into a fifteen-slot array. The private constructor
 * casts fourteen slots into the parent's fields, holds the id-less root LinearLayout in
 * mboundView0 and calls invalidateAll. That sets 0x1 and requests a rebind. executeBindings later
 * clears the flag and touches no view, so hasPendingBindings is true only in the window between
 * those calls.
 */
package com.solleza.app.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.app.user.R;

/**
 * Binding for feedback_submit_act; 14 views with ids, no variables.
 */
public class FeedbackSubmitActBindingImpl extends FeedbackSubmitActBinding {

    /**
     * Null tells mapBindings there are no included layouts to create separate bindings for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 14 in the order the ids are listed; slot 0 is the root. For example,
        // R.id.ed_feedback_content maps to 10, so bindings[10] becomes edFeedbackContent, and
        // R.id.addFlayout maps to 13, which becomes addFlayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_statusbar_top, 1);
        sViewsWithIds.put(R.id.ttv_app_top, 2);
        sViewsWithIds.put(R.id.to_history_feedback, 3);
        sViewsWithIds.put(R.id.ll_feedback_type, 4);
        sViewsWithIds.put(R.id.tv_select_report_type, 5);
        sViewsWithIds.put(R.id.ll_feedback_time, 6);
        sViewsWithIds.put(R.id.tv_feedback_time, 7);
        sViewsWithIds.put(R.id.ll_feedback_contact, 8);
        sViewsWithIds.put(R.id.tv_feedback_contact, 9);
        sViewsWithIds.put(R.id.ed_feedback_content, 10);
        sViewsWithIds.put(R.id.tv_ed_error_tips, 11);
        sViewsWithIds.put(R.id.ll_pic_list, 12);
        sViewsWithIds.put(R.id.addFlayout, 13);
        sViewsWithIds.put(R.id.iv_submit_feedback, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeedbackSubmitActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 gives slots 0 to 14: the root plus fourteen ids. It must stay one above the
        // largest value put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FeedbackSubmitActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical field order, not slot order. So 13
        // (FrameLayout) comes first and 1 (the plain View vStatusbarTop) comes last, with TextView
        // slots 14, 3, 11, 9, 7 and 5 scattered between. Each cast must match the view type that
        // the layout puts at that slot.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // The root LinearLayout has no id, so it is kept here from slot 0 rather than as a public
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to spot the root. setRootTag then records
        // this binding on root for later bind or getBinding calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) replaces the all-ones initial value. The write is locked together
                // with the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind requested by the constructor or by invalidateAll has not
            // yet gone through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables in this layout, so the value is not stored anywhere and the
        // return is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables (field count 0), no localFieldId is matched and the
        // result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, so a concurrent invalidateAll cannot have its
        // flag wiped without it being seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
