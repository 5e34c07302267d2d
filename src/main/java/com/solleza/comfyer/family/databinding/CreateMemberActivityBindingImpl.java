/*
 * Concrete binding for create_member_activity. It maps seven view ids to slots 1 through 7 of the
 * mapBindings array; slot 0 is the root LinearLayout. Those slots are cast and passed to the
 * parent in the order its constructor declares. There are no variables or observed fields, so the
 * dirty flag only tracks the first pending bind, and executeBindings clears it without changing
 * any view.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class CreateMemberActivityBindingImpl extends CreateMemberActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number selects its constructor argument. For example, tv_add_members_role
        // is slot 5, and bindings[5] is the last argument, roleText.
        sViewsWithIds.put(R.id.ttv_add_members_top, 1);
        sViewsWithIds.put(R.id.ed_add_member_nick_name, 2);
        sViewsWithIds.put(R.id.tv_add_member_country_region, 3);
        sViewsWithIds.put(R.id.ed_family_account, 4);
        sViewsWithIds.put(R.id.tv_add_members_role, 5);
        sViewsWithIds.put(R.id.add_member_cancel, 6);
        sViewsWithIds.put(R.id.add_member_ok, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CreateMemberActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CreateMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the root held so that mapBindings could find it.
        this.mboundView0.setTag(null);
        // Links the root view to this binding for later lookup.
        setRootTag(root);
        // Must follow the field assignments; it sets the dirty flag and requests a rebind.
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
        // The class keeps no variables, so it stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so no observable is registered and false is
        // always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at field initialisation, then the constructor's invalidateAll sets the
     * value to 1. executeBindings returns it to 0, after which hasPendingBindings reports false.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
