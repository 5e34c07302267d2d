/*
 * Builds the binding for one layout by mapping eight id-marked views and the root into a nine-slot
 * array, then casting each slot into the parent's fields. Construction ends with invalidateAll,
 * which sets the dirty flag to 0x1 and asks for a rebind; executeBindings later only resets it to
 * 0, since there are no observed fields or bindings to evaluate. hasPendingBindings reports
 * whether that rebind is still outstanding.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class FamilyRoleManageActivityBindingImpl extends FamilyRoleManageActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_family_role_manage_top, 1);
        sViewsWithIds.put(R.id.family_role_manage_layout, 2);
        sViewsWithIds.put(R.id.family_role_manage_name, 3);
        sViewsWithIds.put(R.id.family_role_manage_des, 4);
        sViewsWithIds.put(R.id.family_role_manage_into, 5);
        sViewsWithIds.put(R.id.family_role_members_layout, 6);
        sViewsWithIds.put(R.id.family_role_members_name, 7);
        sViewsWithIds.put(R.id.family_role_members_des, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FamilyRoleManageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight mapped ids in slots 1 to 8 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FamilyRoleManageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first argument is slot 4 (family_role_manage_des) and its last is slot 1
        // (ttv_family_role_manage_top); each cast must match the widget type declared in the
        // layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll can be called from any thread while executeBindings runs on the UI thread
        // after requestRebind, so the lock keeps a write of 0x1 from being lost to a concurrent
        // clear.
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
        // Clearing the flag is the only work, which makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
