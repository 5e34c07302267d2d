/*
 * Concrete binding for R.layout.device_lullaby_act. mapBindings fills a 5-slot array, with the
 * root at slot 0 and four ids at slots 1 to 4. The constructor hands those slots to the parent's
 * fields a to d, keeps the root LinearLayout as rootLayout, and tags the root. Dirty-flag handling
 * uses a single bit: invalidateAll sets it, executeBindings clears it, and no variables or
 * observed fields are involved.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class DeviceLullabyActBindingImpl extends DeviceLullabyActBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ttv_device_lullaby_top, 1);
        sViewsWithIds.put(R.id.rv_about_list, 2);
        sViewsWithIds.put(R.id.iv_play_lullaby_loop, 3);
        sViewsWithIds.put(R.id.iv_play_lullaby_play, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DeviceLullabyActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots = 4 mapped ids + the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DeviceLullabyActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: a gets slot 3 (iv_play_lullaby_loop), b gets slot 4
        // (iv_play_lullaby_play), c gets slot 2 and d gets slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        // Slot 0 is the root found by mapBindings; the cast assumes the layout root is a
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the pass whose
        // executeBindings call zeroes them.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
