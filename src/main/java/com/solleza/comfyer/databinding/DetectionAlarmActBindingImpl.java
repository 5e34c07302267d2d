/*
 * Fills the DetectionAlarmActBinding fields from the inflated detection_alarm_act hierarchy. The
 * static table gives each of eight view ids a slot, mapBindings fills a nine-element array with
 * the root in slot 0, and the constructor casts each slot to its view type. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind was requested.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class DetectionAlarmActBindingImpl extends DetectionAlarmActBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indexes read in the constructor; adding a view needs a
        // new slot and a larger size passed to mapBindings.
        sViewsWithIds.put(R.id.ttv_detection_alarm_top, 1);
        sViewsWithIds.put(R.id.tv_ipc_motion_title, 2);
        sViewsWithIds.put(R.id.iv_detection_alarm_switch, 3);
        sViewsWithIds.put(R.id.ll_detection_alarm_sensitivity, 4);
        sViewsWithIds.put(R.id.tv_detection_alarm_sensitivity, 5);
        sViewsWithIds.put(R.id.iv_detection_alarm_move_tracking, 6);
        sViewsWithIds.put(R.id.iv_detection_alarm_check_voice, 7);
        sViewsWithIds.put(R.id.ll_detection_alarm_timer, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DetectionAlarmActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DetectionAlarmActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order: 7, 6, 3, 4, 8, 1,
        // 5, 2. So slot 7 (the check-voice icon id) becomes checkVoiceIcon and slot 2 (the motion
        // title id) becomes motionTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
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
        // Returns false because the binding listens to no observable fields.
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
