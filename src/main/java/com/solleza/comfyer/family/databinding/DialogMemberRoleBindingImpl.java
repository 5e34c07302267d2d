/*
 * Concrete binding for dialog_member_role. It maps nine view ids to slots 1 through 9 of the array
 * that mapBindings fills; slot 0 is the root FrameLayout. The constructor passes the slots to the
 * parent as typed fields, keeping the admin group in slots 2 to 5 and the member group in slots 6
 * to 9. With no variables or observed fields, executeBindings only clears the pending flag.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class DialogMemberRoleBindingImpl extends DialogMemberRoleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order decides the constructor arguments. For example, iv_admin_selected is slot
        // 5 and becomes adminSelectedIcon, while iv_member_selected is slot 9 and becomes
        // memberSelectedIcon.
        sViewsWithIds.put(R.id.tv_member_role_title, 1);
        sViewsWithIds.put(R.id.relayout_admin_select, 2);
        sViewsWithIds.put(R.id.tv_member_role_admin, 3);
        sViewsWithIds.put(R.id.tv_member_role_admin_des, 4);
        sViewsWithIds.put(R.id.iv_admin_selected, 5);
        sViewsWithIds.put(R.id.relayout_member_select, 6);
        sViewsWithIds.put(R.id.tv_member_role_setting_member, 7);
        sViewsWithIds.put(R.id.tv_member_role_setting_member_des, 8);
        sViewsWithIds.put(R.id.iv_member_selected, 9);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogMemberRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogMemberRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root held so that mapBindings could locate it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        // Follows the field assignments; it sets the dirty flag and requests a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent got zero local fields, so no observable change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialised with every bit set, then set to 1 by the constructor. It is cleared to 0 by
     * executeBindings, and every access locks this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
