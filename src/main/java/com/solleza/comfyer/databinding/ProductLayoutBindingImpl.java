/*
 * Binds the product screen layout by finding, in one pass over the view tree, the root
 * ConstraintLayout, an included top navigation binding and four views with ids, then handing them
 * to the abstract parent's fields. Dirty state lives in mDirtyFlags: bit 0x1 records a
 * whole-object change reported by the included binding, and bit 0x2 is set by invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * included binding, so the two stay in step. No layout variables exist, so a binding pass only
 * clears the flags and runs the include's bindings.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.BR;
import com.solleza.comfyer.R;

public class ProductLayoutBindingImpl extends ProductLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 is the total number of binding slots: 0 is the root, 1 the include and 2 to 5 the
        // views with ids. It must equal the 6 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, holds one include tagged "top_navi_layout", stored at slot 1 and
        // inflated from top_navi_layout.
        sIncludes.setIncludes(0, 
            new String[] {"top_navi_layout"},
            new int[] {1},
            new int[] {R.layout.top_navi_layout});
        // Maps each view id to its slot; the private constructor casts each slot back, so changing
        // an index here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.f_product_frag, 2);
        sViewsWithIds.put(R.id.rl_product_bottom_tab, 3);
        sViewsWithIds.put(R.id.iv_product_find, 4);
        sViewsWithIds.put(R.id.iv_product_menu, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 6-element array laid out by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, which
        // onFieldChange handles as localFieldId 0. Arguments follow the parent's parameter order,
        // not slot order; for example, slot 2 (the fragment container) comes first.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.solleza.comfyer.databinding.TopNaviLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Registers the include as a child binding of this one.
        this.setContainedBinding(this.iLayoutTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was only needed to locate this view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; the include keeps its own flags, so it is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        iLayoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding's own bits are set or if the include still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iLayoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so every variableId is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the include so it observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        iLayoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeILayoutTop((com.solleza.comfyer.databinding.TopNaviLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeILayoutTop(com.solleza.comfyer.databinding.TopNaviLayoutBinding ILayoutTop, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a
            // rebind; any other fieldId is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives mid-pass
            // sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iLayoutTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iLayoutTop
        flag 1 (0x2L): null
    flag mapping end*/
}
