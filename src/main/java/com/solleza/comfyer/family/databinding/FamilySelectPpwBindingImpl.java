/*
 * Turns one inflated tree into the parent's three view fields plus a root LinearLayout by mapping
 * ids into a four-slot array and casting each slot. After construction the dirty flag is 0x1 and a
 * rebind is requested; executeBindings then only clears the flag, since no fields are observed and
 * no expressions are evaluated. hasPendingBindings reports true until that happens.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class FamilySelectPpwBindingImpl extends FamilySelectPpwBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.family_recycle_view, 1);
        sViewsWithIds.put(R.id.btm_line, 2);
        sViewsWithIds.put(R.id.family_manage_layout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FamilySelectPpwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root in 0, family_recycle_view in 1, btm_line in 2, family_manage_layout in
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FamilySelectPpwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the line first, so the order passed is slot 2, then 3, then 1; only
        // slot 1 must be a MaxHeightRecyclerView, while slot 2 accepts any View.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solleza.comfyer.family.ui.view.MaxHeightRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this lock because executeBindings runs later on the UI thread after
        // requestRebind and also writes the flag.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
