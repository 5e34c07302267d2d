/*
 * Binds a layout holding a TopTitleView and a TextView under a root LinearLayout: a static table
 * maps two view ids to array slots, the constructor collects the views into those slots and hands
 * them to the superclass, and a single dirty flag tracks whether a rebind is pending. No variables
 * or observable fields are bound, so a rebind only clears the flag.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class DeleteAccountActBindingImpl extends DeleteAccountActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root LinearLayout, so the mapped ids take slots 1 and 2, and
        // mapBindings below needs an array of 3.
        sViewsWithIds.put(R.id.ttv_delete_account_top, 1);
        sViewsWithIds.put(R.id.tv_delete_account_sure, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeleteAccountActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DeleteAccountActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag and then tagging root with this binding lets the framework find
        // the binding from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Accepts any id and value without storing either, and reports true.
     */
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
