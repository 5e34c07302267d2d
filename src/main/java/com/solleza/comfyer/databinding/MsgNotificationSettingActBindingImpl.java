/*
 * Binds msg_notification_setting_act, which has no variables. mapBindings fills an eleven-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 10 come from sViewsWithIds. The private
 * constructor reorders those slots into the parent's alphabetical parameter list, keeps the root
 * as mboundView0, and finishes with invalidateAll. mDirtyFlags is the only mutable state.
 * invalidateAll and executeBindings set and clear it under the object's lock, and executeBindings
 * touches no view.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for msg_notification_setting_act; 10 views with ids, no variables.
 */
public class MsgNotificationSettingActBindingImpl extends MsgNotificationSettingActBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array index mapBindings fills for that id. Index 0 is reserved for the
        // root, so ten ids need eleven slots.
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.iv_device_notification_switch, 2);
        sViewsWithIds.put(R.id.iv_device_alarm_switch, 3);
        sViewsWithIds.put(R.id.iv_device_setting_center_family, 4);
        sViewsWithIds.put(R.id.ll_msg_notification_add_dnd, 5);
        sViewsWithIds.put(R.id.add_dnd_title, 6);
        sViewsWithIds.put(R.id.add_dnd_switch, 7);
        sViewsWithIds.put(R.id.ll_msg_notification_system, 8);
        sViewsWithIds.put(R.id.system_notice_title, 9);
        sViewsWithIds.put(R.id.system_option_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MsgNotificationSettingActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must equal the highest slot number above plus one, or mapBindings has no room for a
        // mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MsgNotificationSettingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the parent parameter it fills. For example,
        // addDndLayout takes slot 5 (ll_msg_notification_add_dnd) and topTitle takes slot 1
        // (top_title). A slot of the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has read it. setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the single flag. Any nonzero value means a rebind is pending.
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
            // Any variable id is reported as set; the value is not kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always returns false, since no observable field is registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are captured and zeroed under the lock. With nothing to bind, the zeroing
            // is all that ends the pending state.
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
