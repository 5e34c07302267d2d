/*
 * Concrete binding for a dialog layout with two text views and two image views. The static table
 * gives four view ids slots 1 to 4, and the two-argument constructor has mapBindings fill a
 * five-slot array from the root view. The array constructor hands those slots to the superclass
 * and keeps slot 0 as the root RelativeLayout. No variables or observable fields exist, so the
 * dirty-flag overrides only track whether the first rebind has run.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class RemoveDeviceMilkDialogBindingImpl extends RemoveDeviceMilkDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_remove_dev_title, 1);
        sViewsWithIds.put(R.id.tv_remove_dev_msg, 2);
        sViewsWithIds.put(R.id.img_remove_back, 3);
        sViewsWithIds.put(R.id.img_remove_submit, 4);
    }

    public RemoveDeviceMilkDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RemoveDeviceMilkDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not slot order: 3 and
        // 4 (img_remove_back, img_remove_submit), then 2 and 1 (tv_remove_dev_msg,
        // tv_remove_dev_title); the 0 means no observable local fields.
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag has served its purpose once mapping is done, so it is cleared; setRootTag
        // then links the root view to this binding, and invalidateAll schedules the first
        // executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flag set by
            // invalidateAll.
            mDirtyFlags = 0;
        }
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
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
