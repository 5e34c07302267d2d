/*
 * Creates the message_image_act binding: mapBindings places the root and four id-mapped views into
 * an array, and the constructor passes those views to the parent while keeping the root as a
 * LinearLayout. A single dirty flag tracks whether a rebind is pending. invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it, since no variable or field is bound.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MessageImageActBindingImpl extends MessageImageActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids take slots 1 through 4.
        sViewsWithIds.put(R.id.v_statusbar_top, 1);
        sViewsWithIds.put(R.id.ivt_show_photo, 2);
        sViewsWithIds.put(R.id.ttv_view_image_top, 3);
        sViewsWithIds.put(R.id.iv_view_image_download, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MessageImageActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MessageImageActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 4, iv_view_image_download, becomes
        // downloadIcon, slot 2 becomes photoView, and slot 1, v_statusbar_top, becomes
        // statusBarView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (it.sephiroth.android.library.imagezoom.ImageViewTouch) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so a later bind of that view can return it.
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used as the pending marker.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variableId or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there are no observed fields, and false means no rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect is clearing the flag, under the same lock as invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
