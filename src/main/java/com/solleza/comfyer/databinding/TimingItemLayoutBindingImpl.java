/*
 * Binds timing_item_layout, which has no variables. mapBindings fills an eight-slot array with the
 * root LinearLayout at slot 0 and the seven ids at slots 1 to 7. The private constructor passes
 * seven of those slots to the parent in that constructor's parameter order, keeps the root as
 * mboundView0, and calls invalidateAll. mDirtyFlags is the only mutable state; invalidateAll sets
 * it and executeBindings clears it under the object's lock, without binding any view.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for timing_item_layout; 7 views with ids, no variables.
 */
public class TimingItemLayoutBindingImpl extends TimingItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array index for that id. ll_timing_task_container at 1 through
        // iv_add_timing_execution_notice_del at 7, plus the root at 0, makes the eight slots.
        sViewsWithIds.put(R.id.ll_timing_task_container, 1);
        sViewsWithIds.put(R.id.tv_timing_first, 2);
        sViewsWithIds.put(R.id.tv_timing_second, 3);
        sViewsWithIds.put(R.id.iv_add_timing_execution_notice, 4);
        sViewsWithIds.put(R.id.tv_timing_third, 5);
        sViewsWithIds.put(R.id.tv_timing_fourth, 6);
        sViewsWithIds.put(R.id.iv_add_timing_execution_notice_del, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TimingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TimingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the two ImageViews (slots
        // 4 and 7) come first, then the container at slot 1 and the four TextViews at slots 2, 3,
        // 5 and 6. Swapping two TextView slots would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root is cleared after mapping, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 makes hasPendingBindings true until executeBindings runs.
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
            // Reports any variable id as set without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable local fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is the only effect, because no view depends on a flag.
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
