/*
 * Concrete binding for room_setting_activity: it resolves the layout's views into a six-slot
 * array, hands them to the parent constructor and then marks itself dirty so that a rebind is
 * requested. No variables or observed fields are kept. setVariable accepts any id, onFieldChange
 * never asks for a rebind, and executeBindings only clears the dirty flag. mDirtyFlags is read and
 * written under the instance lock, so hasPendingBindings stays consistent with invalidateAll and
 * executeBindings across threads.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RoomSettingActivityBindingImpl extends RoomSettingActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example ttv_room_setting_top
        // goes to slot 1, which the constructor casts to TopTitleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_room_setting_top, 1);
        sViewsWithIds.put(R.id.tv_room_setting_name, 2);
        sViewsWithIds.put(R.id.room_list_device_view, 3);
        sViewsWithIds.put(R.id.tv_no_in_room_title, 4);
        sViewsWithIds.put(R.id.room_list_add_device_view, 5);
    }

    /**
     * A non-zero value means bindings are pending; it starts with every bit set and drops to 0
     * after executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public RoomSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RoomSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: slot 5 (room_list_add_device_view) becomes addDeviceView
        // and slot 3 (room_list_device_view) becomes deviceView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (RecyclerView) bindings[3], (TopTitleView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag is set only after the root's own tag has been cleared, so the two calls
        // must stay in this order.
        setRootTag(root);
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
