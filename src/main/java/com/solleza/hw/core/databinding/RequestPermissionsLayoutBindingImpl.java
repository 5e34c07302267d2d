/*
 * Concrete binding for request_permissions_layout, whose LinearLayout root holds title and
 * description TextViews plus cancel and sure RelativeLayouts. There are no variables or
 * expressions. mapBindings fills a five-slot array from viewIdsToIndex. The constructor then maps
 * each slot onto the superclass's parameter order and keeps slot 0 as the root. mDirtyFlags alone
 * tracks pending rebinds, and executeBindings clears it without changing any view.
 */
package com.solleza.hw.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public class RequestPermissionsLayoutBindingImpl extends RequestPermissionsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        viewIdsToIndex = new SparseIntArray();
        // Slot 0 is the root, so these ids fill slots 1 to 4, and 5 is passed to mapBindings as
        // the array size.
        viewIdsToIndex.put(R.id.tv_agree_dialog_title, 1);
        viewIdsToIndex.put(R.id.tv_agree_dialog_describe, 2);
        viewIdsToIndex.put(R.id.rl_agree_dialog_cancel, 3);
        viewIdsToIndex.put(R.id.rl_agree_dialog_sure, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at all bits set, is lowered to 1 by invalidateAll in the constructor, and cleared by
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public RequestPermissionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts,
                viewIdsToIndex));
    }

    public RequestPermissionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots are reordered to match the superclass's parameters. For example, slot 3 (the
        // cancel layout) goes first and slot 1 (the title) goes last. Swapping the two
        // RelativeLayout slots or the two TextView slots would still compile, but the fields would
        // hold the wrong views.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the lookup has read it, and setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means pending, which is true from construction until
            // executeBindings first runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
