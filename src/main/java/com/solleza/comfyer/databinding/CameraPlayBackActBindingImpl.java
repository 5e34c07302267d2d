/*
 * Concrete binding for camera_play_back_act that maps the inflated view tree into the 27 fields of
 * CameraPlayBackActBinding. sViewsWithIds gives each child ID a slot from 1 to 27, mapBindings
 * fills an array with the root at slot 0, and the constructor casts each slot to the type its
 * field expects. Its only state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears, each under the object's lock.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class CameraPlayBackActBindingImpl extends CameraPlayBackActBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the puts below, so an added ID needs a new slot number and a
        // larger array in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_statusbar_top, 1);
        sViewsWithIds.put(R.id.ttv_play_back_top, 2);
        sViewsWithIds.put(R.id.rl_play_back_container, 3);
        sViewsWithIds.put(R.id.camera_video_view, 4);
        sViewsWithIds.put(R.id.ll_ipc_record_status_container, 5);
        sViewsWithIds.put(R.id.iv_ipc_record_status, 6);
        sViewsWithIds.put(R.id.tv_ipc_record_time, 7);
        sViewsWithIds.put(R.id.camera_mute, 8);
        sViewsWithIds.put(R.id.iv_playback_change_screen, 9);
        sViewsWithIds.put(R.id.rl_playback_no_data, 10);
        sViewsWithIds.put(R.id.iv_ipc_live_screenshot, 11);
        sViewsWithIds.put(R.id.iv_ipc_live_intercom, 12);
        sViewsWithIds.put(R.id.iv_ipc_live_take_video, 13);
        sViewsWithIds.put(R.id.iv_ipc_live_volume, 14);
        sViewsWithIds.put(R.id.b_device_line_2, 15);
        sViewsWithIds.put(R.id.ll_play_back_date_container, 16);
        sViewsWithIds.put(R.id.rv_playback_date, 17);
        sViewsWithIds.put(R.id.iv_playback_calendar_show, 18);
        sViewsWithIds.put(R.id.ttv_play_back_timeline, 19);
        sViewsWithIds.put(R.id.cl_playback_calendar_parent, 20);
        sViewsWithIds.put(R.id.tv_playback_today, 21);
        sViewsWithIds.put(R.id.iv_playback_previous_month, 22);
        sViewsWithIds.put(R.id.tv_playback_current_month, 23);
        sViewsWithIds.put(R.id.iv_playback_next_month, 24);
        sViewsWithIds.put(R.id.iv_playback_close, 25);
        sViewsWithIds.put(R.id.b_line_1, 26);
        sViewsWithIds.put(R.id.cv_playback_calendar, 27);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CameraPlayBackActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 28 is the root slot plus the 27 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public CameraPlayBackActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot's ID. Arguments follow the parent's parameter
        // order, not slot order: slot 15 (b_device_line_2) is passed first and slot 26 (b_line_1)
        // second. A wrong type at a slot throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (com.calverex.smart.camera.middleware.widget.ThingCameraView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.haibin.calendarview.CalendarView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.calverex.smart.android.camera.timeline.ThingTimelineView) bindings[19]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[1]
            );
        // The root LinearLayout has no field in the parent, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so the library can return it for that
        // view later.
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones. invalidateAll narrows it to
        // 0x1 and schedules a rebind, so hasPendingBindings is true until executeBindings runs.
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
        // Reading the flag under the same lock that invalidateAll and executeBindings use gives a
        // consistent answer across threads.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from variables, so executing bindings only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
