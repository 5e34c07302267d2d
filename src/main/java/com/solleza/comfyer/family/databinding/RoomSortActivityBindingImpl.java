/*
 * Concrete binding for room_sort_activity: construction resolves the layout's views by id into a
 * three-slot array, passes slots 2 and 1 to the parent constructor as the list and title, and then
 * invalidates itself. No variables or observed fields exist. Any setVariable call returns true,
 * onFieldChange returns false, and executeBindings only resets the dirty flag. All reads and
 * writes of mDirtyFlags happen under the instance lock.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RoomSortActivityBindingImpl extends RoomSortActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ttv_room_sort_top goes to slot 1 and room_sort_list_view to slot 2; slot 0 is kept for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_room_sort_top, 1);
        sViewsWithIds.put(R.id.room_sort_list_view, 2);
    }

    /**
     * Non-zero means a rebind is pending; invalidateAll sets it to 1 and executeBindings sets it
     * to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public RoomSortActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RoomSortActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes listView and slot 1 becomes topTitle, which is the reverse of the slot
        // order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TopTitleView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flag to 1 and calling requestRebind makes hasPendingBindings report true
        // until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
