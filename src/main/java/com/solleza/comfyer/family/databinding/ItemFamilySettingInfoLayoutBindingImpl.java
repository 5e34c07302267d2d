/*
 * Binds the family settings info item's views to a fixed array of slots and hands seven of them to
 * the parent binding. The static table maps seven view ids to slots 1 to 7, and the constructor
 * takes the root layout from slot 0. No variables or observed fields are involved, so a rebind
 * only clears the dirty flag. Construction ends in invalidateAll, which leaves a rebind pending
 * until executeBindings runs.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class ItemFamilySettingInfoLayoutBindingImpl extends ItemFamilySettingInfoLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_family_name, 1);
        sViewsWithIds.put(R.id.tv_family_name, 2);
        sViewsWithIds.put(R.id.ly_family_room, 3);
        sViewsWithIds.put(R.id.tv_room_count, 4);
        sViewsWithIds.put(R.id.ly_family_role_manage, 5);
        sViewsWithIds.put(R.id.tv_family_manage, 6);
        sViewsWithIds.put(R.id.tv_family_members, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemFamilySettingInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: slot 0 for the root plus the seven ids above. Adding an id
        // without raising this number would leave no room for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemFamilySettingInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order: 1, 5, 3,
        // 6, 7, 2, 4. Each cast must match the view type at that id, and a local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag once mapBindings has read the views; setRootTag then
        // ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag goes from every bit set to 1 and a
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method here reads or writes mDirtyFlags under this object's lock, so the flag stays
        // consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. It is true from construction or invalidateAll
            // until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set and nothing is stored, so callers get true whatever
        // they pass.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared, so hasPendingBindings returns false afterwards and the views
        // keep the values the layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
