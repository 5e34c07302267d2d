/*
 * Collects the views of one layout into the parent's fields and tracks whether a rebind is
 * pending. The two-argument constructor walks the inflated tree once with mapBindings and passes
 * the filled array to the three-argument constructor, which casts each slot and keeps slot 0 as
 * the root LinearLayout. The dirty flag starts with all bits set, drops to 0x1 in the
 * constructor's invalidateAll, and returns to 0 when executeBindings runs; hasPendingBindings
 * reads it under the same lock.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class FamilyManageActivityBindingImpl extends FamilyManageActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot 0 is kept for the root, so the ids here take
        // slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_family_manage_top, 1);
        sViewsWithIds.put(R.id.srl_family_list, 2);
        sViewsWithIds.put(R.id.family_list_view, 3);
        sViewsWithIds.put(R.id.btn_create_family, 4);
        sViewsWithIds.put(R.id.tv_join_family, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FamilyManageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the five mapped ids plus the root slot; an id the inflated tree does not
        // contain leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FamilyManageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the exact widget types the parent expects, so a layout that changes a
        // view's type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is shared with executeBindings, which requestRebind runs later on the UI
        // thread, so reads and writes go through this lock.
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
