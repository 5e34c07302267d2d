/*
 * Concrete binding for talk_mode_act with no variables or expressions: it maps the layout's view
 * ids to slots in a bindings array, passes those views to the parent constructor and keeps only a
 * dirty flag. Creating an instance walks the root once through mapBindings, marks the binding
 * dirty and requests a rebind. executeBindings then just clears the flag, since no values are
 * pushed into the views.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class TalkModeActBindingImpl extends TalkModeActBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Each id is mapped to a fixed slot, and slot 0 is left for the root; for example
        // R.id.iv_talk_mode_double goes to slot 5, which the constructor below reads as
        // ivTalkModeDouble.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_talk_mode_top, 1);
        sViewsWithIds.put(R.id.ll_talk_mode_single, 2);
        sViewsWithIds.put(R.id.iv_talk_mode_single, 3);
        sViewsWithIds.put(R.id.ll_talk_mode_double, 4);
        sViewsWithIds.put(R.id.iv_talk_mode_double, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TalkModeActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must stay larger than the highest slot (5) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TalkModeActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever mDirtyFlags holds, including its all-ones starting value, with
                // a single bit, so hasPendingBindings reports true until executeBindings sets it
                // back to 0.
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
