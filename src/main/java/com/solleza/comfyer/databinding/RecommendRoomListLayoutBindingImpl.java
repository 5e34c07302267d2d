/*
 * Concrete binding for the room list row. Two ids map to slots 1 and 2. The constructor collects
 * those views and the root into a three-slot array and passes them to the abstract binding.
 * mDirtyFlags records whether a rebind is pending, and since there are no variables a binding pass
 * only clears it.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class RecommendRoomListLayoutBindingImpl extends RecommendRoomListLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.iv_room_choose, 2);
    }

    /**
     * The -1 start value has every bit set. The constructor's invalidateAll lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    public RecommendRoomListLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, tv_room_name at 1 and iv_room_choose at 2. The casts in the next
        // constructor depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecommendRoomListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2],
            (LinearLayout) bindings[0], (TextView) bindings[1]);
        // rootLayout was assigned by the super call from slot 0. Its layout tag is cleared here,
        // and setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value is dropped.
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
            // Nothing to update, so a pass only marks the binding clean until invalidateAll raises
            // the flag again.
            mDirtyFlags = 0;
        }
    }
}
