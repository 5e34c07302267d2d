/*
 * Connects the device_setting_act layout to its binding fields. A static table maps 33 view ids to
 * slots 1 to 33, mapBindings fills a 34-slot array from the inflated tree, and the private
 * constructor passes the typed slots to the superclass. No variables are handled, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * flag and writes no view values.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

/**
 * Binding for device_setting_act; 33 views with ids, no variables.
 */
public class DeviceSettingActBindingImpl extends DeviceSettingActBinding {

    /**
     * No included layouts exist, so mapBindings receives null here and binds none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, so the slot number, not the id
        // value, decides the array index; for example R.id.version_info lands in slot 32. Slot 0
        // is absent from the table, and the constructor reads the root LinearLayout from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.setting_group, 2);
        sViewsWithIds.put(R.id.setting_title, 3);
        sViewsWithIds.put(R.id.ll_device_setting_info, 4);
        sViewsWithIds.put(R.id.product_describe, 5);
        sViewsWithIds.put(R.id.img_alter_dev_name, 6);
        sViewsWithIds.put(R.id.ll_device_setting_share, 7);
        sViewsWithIds.put(R.id.basic_function, 8);
        sViewsWithIds.put(R.id.ll_basic_functions_container, 9);
        sViewsWithIds.put(R.id.basic_functions_title, 10);
        sViewsWithIds.put(R.id.privacy_mode_container, 11);
        sViewsWithIds.put(R.id.iv_basic_functions_privacy_mode, 12);
        sViewsWithIds.put(R.id.ll_setting_detection_alarm, 13);
        sViewsWithIds.put(R.id.detection_alarm_title, 14);
        sViewsWithIds.put(R.id.ll_device_setting_night_vision, 15);
        sViewsWithIds.put(R.id.night_vision_title, 16);
        sViewsWithIds.put(R.id.night_vision_option, 17);
        sViewsWithIds.put(R.id.ll_device_setting_pictrue_adjustment, 18);
        sViewsWithIds.put(R.id.ll_device_setting_volune_control, 19);
        sViewsWithIds.put(R.id.ll_device_setting_msg_notification, 20);
        sViewsWithIds.put(R.id.advanced_settings, 21);
        sViewsWithIds.put(R.id.storage_settings, 22);
        sViewsWithIds.put(R.id.ll_device_storage_setting, 23);
        sViewsWithIds.put(R.id.storage_setting_title, 24);
        sViewsWithIds.put(R.id.record_settings, 25);
        sViewsWithIds.put(R.id.ll_device_record_setting, 26);
        sViewsWithIds.put(R.id.offline_setting_layout, 27);
        sViewsWithIds.put(R.id.iv_setting_offline_reminder, 28);
        sViewsWithIds.put(R.id.ll_device_setting_check_network, 29);
        sViewsWithIds.put(R.id.ll_device_upgrade, 30);
        sViewsWithIds.put(R.id.upgrade_title, 31);
        sViewsWithIds.put(R.id.version_info, 32);
        sViewsWithIds.put(R.id.btn_device_setting_remove, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceSettingActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root in slot 0 plus the 33 mapped ids, so the highest index
        // read, 33, stays in range. A view added to the table needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DeviceSettingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts follow the superclass
        // constructor's parameter order, not slot order: the first argument, bindings[21], is the
        // view mapped from R.id.advanced_settings, and the next, bindings[6], is
        // R.id.img_alter_dev_name. A view whose real type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // The root LinearLayout comes from slot 0 and is kept in this private field; its tag is
        // cleared once the views have been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups of that view return this
        // same instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0, the single flag in the mapping below, under the same lock the reads
        // use; requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because the constructor's
        // invalidateAll leaves the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled, so nothing is stored and every variable id, known or not,
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so every call
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step so that a concurrent invalidateAll is not
        // lost; with no variables there are no views to update afterwards.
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
