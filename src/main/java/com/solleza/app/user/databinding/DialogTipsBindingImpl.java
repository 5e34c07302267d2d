/*
 * Builds the dialog_tips binding from an inflated view tree and keeps the dirty-flag state that
 * ViewDataBinding works with, although the layout has no variables or expressions. The public
 * constructor has mapBindings collect the tree into a six-slot array. The private constructor
 * casts those slots into the parent's fields and then calls invalidateAll, which sets flag 0x1 and
 * requests a rebind. executeBindings then clears the flag without changing any view, so
 * hasPendingBindings is true only between those two calls.
 */
package com.solleza.app.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.app.user.R;

/**
 * Binding for dialog_tips; 6 views with ids, no variables.
 */
public class DialogTipsBindingImpl extends DialogTipsBinding {

    /**
     * A null value tells mapBindings that there are no included layouts to build child bindings
     * for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root view, which is why root_layout has no entry here. For example,
        // R.id.tv_ppw_content maps to 2, so bindings[2] becomes tvPpwContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ppw_title, 1);
        sViewsWithIds.put(R.id.tv_ppw_content, 2);
        sViewsWithIds.put(R.id.layout_btm, 3);
        sViewsWithIds.put(R.id.btn_ppw_cancel, 4);
        sViewsWithIds.put(R.id.btn_ppw_sure, 5);
    }
    // views

    public DialogTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5, one more than the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order: 4 and 5
        // are the Buttons, 3 and 0 the LinearLayouts, 2 and 1 the TextViews. The local field count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that marked the root for mapBindings. setRootTag then records this
        // binding on root, so a later bind or getBinding on that view returns it instead of
        // creating a new one.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with the single flag 0x1. It uses the same lock as
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only invalidateAll and executeBindings write the flags. The answer is therefore true
        // from construction until the first executeBindings, and again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the result is true for every
        // variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no localFieldId is
        // handled and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so an invalidateAll that runs concurrently
        // either lands before the read or leaves its flag set for the next pass.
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
