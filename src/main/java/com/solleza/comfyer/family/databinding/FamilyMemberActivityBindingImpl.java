/*
 * Finds the nine id-mapped views of one layout plus its root in a single tree walk and fills the
 * parent's fields with them. mapBindings returns a ten-slot array indexed by sViewsWithIds, and
 * the three-argument constructor casts those slots in the parent's parameter order, which differs
 * from slot order. No fields are observed, so onFieldChange reports no change and executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class FamilyMemberActivityBindingImpl extends FamilyMemberActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_family_members_top, 1);
        sViewsWithIds.put(R.id.tv_family_photo, 2);
        sViewsWithIds.put(R.id.tv_family_nick_name, 3);
        sViewsWithIds.put(R.id.tv_family_members_info_user, 4);
        sViewsWithIds.put(R.id.tv_family_members_role, 5);
        sViewsWithIds.put(R.id.tv_family_members_del, 6);
        sViewsWithIds.put(R.id.layout_invitation, 7);
        sViewsWithIds.put(R.id.tv_family_members_invitation_agin, 8);
        sViewsWithIds.put(R.id.tv_family_members_invitation_remove, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FamilyMemberActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids in slots 1 to 9 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FamilyMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is slot 7
        // (layout_invitation) and the last is slot 2 (tv_family_photo), so reordering one side
        // without the other swaps or miscasts views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognize the root, leaving the view's tag free for
        // other use.
        this.rootLayout.setTag(null);
        // Stores this binding on root so that later lookups of the binding from that view return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, since invalidateAll
            // leaves the flag at 0x1.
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
