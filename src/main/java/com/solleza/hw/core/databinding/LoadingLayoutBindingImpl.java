/*
 * Concrete binding for loading_layout, whose RelativeLayout root contains one ImageView. There are
 * no variables or expressions. mapBindings fills a two-slot array: slot 0 is the root and slot 1
 * is the image found through viewIdsToIndex. The constructor passes the image to the superclass
 * and keeps the root in rootLayout. mDirtyFlags records whether a rebind is pending;
 * executeBindings only clears it.
 */
package com.solleza.hw.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public class LoadingLayoutBindingImpl extends LoadingLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        viewIdsToIndex = new SparseIntArray();
        // The image id takes slot 1 because slot 0 is the root; this is why the array size passed
        // to mapBindings is 2.
        viewIdsToIndex.put(R.id.iv_loading_img, 1);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Begins at -1, becomes 1 during construction through invalidateAll, and returns to 0 only in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                viewIdsToIndex));
    }

    public LoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the lookup has read it, and setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, after the flag has been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 local fields), so this always declines to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
