/*
 * Concrete binding for the record mode screen. Five ids map to slots 1 to 5. mapBindings fills a
 * six-slot array with the root at slot 0, and the constructor hands four slots to the abstract
 * binding's icon and layout fields and one to its title. With no variables, mDirtyFlags only
 * tracks whether a rebind is pending, and a binding pass just clears it.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RecordModeActBindingImpl extends RecordModeActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. Adding a view needs the next free
        // slot and a larger count passed to mapBindings.
        sViewsWithIds.put(R.id.ttv_device_setting_top, 1);
        sViewsWithIds.put(R.id.ll_record_mode_event, 2);
        sViewsWithIds.put(R.id.iv_record_mode_event, 3);
        sViewsWithIds.put(R.id.ll_record_mode_continuous, 4);
        sViewsWithIds.put(R.id.iv_record_mode_continuous, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public RecordModeActBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecordModeActBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot-to-field example: slot 5 (iv_record_mode_continuous) becomes continuousModeIcon,
        // slot 3 becomes eventModeIcon, slot 4 becomes continuousModeLayout and slot 2 becomes
        // eventModeLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
            (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[2],
            (TopTitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root LinearLayout from slot 0 has its layout tag cleared, and setRootTag then
        // records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending. 1 is the only flag this binding uses.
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
        // Any variable id is reported as set; the value is not stored.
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
            // Marks the binding clean. hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
