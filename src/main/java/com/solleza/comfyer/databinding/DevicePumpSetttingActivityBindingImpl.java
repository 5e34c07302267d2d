/*
 * Concrete binding for device_pump_settting_activity. mapBindings collects the root and ten id
 * views into an eleven-slot array. The private constructor casts each slot to its view type and
 * passes the ten views to the superclass in that constructor's parameter order. The rebind methods
 * then run a dirty-flag cycle on mDirtyFlags under synchronized(this), with nothing bound to
 * update.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for device_pump_settting_activity; 10 views with ids, no variables.
 */
public class DevicePumpSetttingActivityBindingImpl extends DevicePumpSetttingActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow this block's order, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pump_setting_top, 1);
        sViewsWithIds.put(R.id.img_btn_pump_et, 2);
        sViewsWithIds.put(R.id.setting_off_time, 3);
        sViewsWithIds.put(R.id.tv_pump_type, 4);
        sViewsWithIds.put(R.id.img_pump_icon, 5);
        sViewsWithIds.put(R.id.setting_off_time_pre, 6);
        sViewsWithIds.put(R.id.tv_lastVersion, 7);
        sViewsWithIds.put(R.id.tv_pump_name, 8);
        sViewsWithIds.put(R.id.tv_pump_remove, 9);
        sViewsWithIds.put(R.id.tv_device_version_info, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DevicePumpSetttingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 equals the root slot plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DevicePumpSetttingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order. The two AppCompatImageViews from slots 2 and 5
        // come first, the TextViews from slots 3, 4 and 6 to 9 follow, and tv_pump_setting_top
        // from slot 1 is the ninth argument, before slot 10. Changing a view's type in the layout
        // without changing its cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // The root is cast to LinearLayout. Its tag is cleared, then setRootTag records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag in the mapping below, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flags to 0.
     */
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
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so every change notification returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under one lock, so an invalidateAll that arrives later marks the
     * binding dirty again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
