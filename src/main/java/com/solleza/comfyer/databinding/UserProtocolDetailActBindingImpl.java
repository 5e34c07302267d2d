/*
 * Concrete binding for user_protocol_detail_act that declares no variables, so its work is limited
 * to locating views and tracking one dirty flag. The two-argument constructor has mapBindings fill
 * a four-slot array from the view tree. The three-argument constructor casts those slots and hands
 * them to the superclass. mDirtyFlags is read and written under synchronized(this) and starts with
 * all bits set. invalidateAll sets it to 1, executeBindings only clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class UserProtocolDetailActBindingImpl extends UserProtocolDetailActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the array that mapBindings fills, and slot 0 is left
        // for the root. The second constructor reads the same slots, so ll_webview_mask goes to
        // slot 3, is cast to RelativeLayout and is passed as llWebviewMask.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_app_top, 1);
        sViewsWithIds.put(R.id.wv_privacy_web, 2);
        sViewsWithIds.put(R.id.ll_webview_mask, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public UserProtocolDetailActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserProtocolDetailActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the inflated root carried, and setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first pass runs executeBindings.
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
     * Returns true for every variableId and keeps nothing.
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
