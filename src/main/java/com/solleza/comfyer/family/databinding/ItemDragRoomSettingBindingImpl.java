/*
 * Concrete binding for item_drag_room_setting. sViewsWithIds gives the six views with ids slots 1
 * to 6, and mapBindings fills a seven-entry array whose slot 0 is the root RelativeLayout. The
 * second constructor casts each slot into its field, including slot 0 as rootLayout, so there is
 * no separate root field. A long dirty flag marks pending passes: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.solleza.comfyer.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class ItemDragRoomSettingBindingImpl extends ItemDragRoomSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.img_remove_dev_room takes slot 1, which the constructor passes as imgRemoveDevRoom,
        // and R.id.img_drag_room_setting takes slot 6 for imgDragRoomSetting.
        sViewsWithIds.put(R.id.img_remove_dev_room, 1);
        sViewsWithIds.put(R.id.img_add_dev_room, 2);
        sViewsWithIds.put(R.id.frl_dev_type, 3);
        sViewsWithIds.put(R.id.img_dev_type, 4);
        sViewsWithIds.put(R.id.tv_dev_mode, 5);
        sViewsWithIds.put(R.id.img_drag_room_setting, 6);
    }

    public ItemDragRoomSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDragRoomSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout is the root view, so this clears the root's own tag before setRootTag tags it
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a pass is pending right after construction.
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
        // Reads the flag under the same lock as the writers.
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
