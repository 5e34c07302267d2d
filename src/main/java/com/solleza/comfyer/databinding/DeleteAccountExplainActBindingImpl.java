/*
 * Collects the three identified views of the explain layout, plus its root LinearLayout, into an
 * array and passes them to the superclass constructor. A single dirty flag tracks pending rebinds;
 * no variables or observable fields are bound, so executeBindings only clears that flag.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class DeleteAccountExplainActBindingImpl extends DeleteAccountExplainActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 3 and slot 0 is the root, which is why mapBindings is given a size
        // of 4.
        sViewsWithIds.put(R.id.ttv_delete_account_top, 1);
        sViewsWithIds.put(R.id.tv_delete_account_real_time, 2);
        sViewsWithIds.put(R.id.tv_delete_account_goto, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeleteAccountExplainActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeleteAccountExplainActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order: the goto view sits at slot 3 and the real-time view
        // at slot 2, matching the superclass parameter order topTitle, gotoText, realTimeText.
        super(bindingComponent, root, 0
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 so hasPendingBindings reports true until executeBindings resets it to
                // 0.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
