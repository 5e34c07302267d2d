/*
 * Binds the room management screen by finding its title bar, add-room layout and room list by id
 * and passing them to the parent. The LinearLayout root is kept in mboundView0. The table places
 * the title at slot 1, the add-room layout at 2 and the list at 3, and the constructor reorders
 * these. No data is bound, so invalidateAll and executeBindings only raise and clear the dirty
 * flag.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.family.R;

public class RoomManageActivityBindingImpl extends RoomManageActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ttv_room_manage_top, 1);
        sViewsWithIds.put(R.id.layout_top_add_room, 2);
        sViewsWithIds.put(R.id.room_name_list_view, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RoomManageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RoomManageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        // Slot 0 is cast to LinearLayout, so the layout's root must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read the views, before setRootTag ties
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initializer's all-bits value into 1 and requests a first rebind.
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
            // Nonzero means pending, until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, nothing is registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a rebind does, so the list and title keep whatever state
        // callers give them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
