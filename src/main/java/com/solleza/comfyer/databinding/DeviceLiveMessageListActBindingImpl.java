/*
 * Binds device_live_message_list_act with no variables or expressions. On construction mapBindings
 * walks the inflated tree into a 26-slot array, placing each view at the index sViewsWithIds gives
 * its id. The constructor then hands the matching slots to the parent's fields. mDirtyFlags, read
 * and written only while synchronized on the instance, is the one state its methods share:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class DeviceLiveMessageListActBindingImpl extends DeviceLiveMessageListActBinding  {

    /**
     * Null because the layout is treated as having no included sub-layouts for mapBindings to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and is not listed,
     * so the indices run from 1 to 25.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_app_top, 1);
        sViewsWithIds.put(R.id.iv_del_close, 2);
        sViewsWithIds.put(R.id.tv_del_select_all, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.tv_date_select, 5);
        sViewsWithIds.put(R.id.tv_type_select, 6);
        sViewsWithIds.put(R.id.srl_message_list, 7);
        sViewsWithIds.put(R.id.rv_message_list, 8);
        sViewsWithIds.put(R.id.ll_no_data, 9);
        // Slot 10 becomes noDataText in the parent class, even though the id is no_data_tv.
        sViewsWithIds.put(R.id.no_data_tv, 10);
        sViewsWithIds.put(R.id.calendarLayout, 11);
        sViewsWithIds.put(R.id.calendarView, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.icon_up_down, 14);
        sViewsWithIds.put(R.id.tv_current_data_select, 15);
        sViewsWithIds.put(R.id.tv_all_data_select, 16);
        sViewsWithIds.put(R.id.ll_show_type, 17);
        sViewsWithIds.put(R.id.fl_all_select, 18);
        sViewsWithIds.put(R.id.iv_select_all, 19);
        sViewsWithIds.put(R.id.fl_motion_select, 20);
        sViewsWithIds.put(R.id.iv_select_motion, 21);
        sViewsWithIds.put(R.id.fl_sound_select, 22);
        sViewsWithIds.put(R.id.iv_select_sound, 23);
        sViewsWithIds.put(R.id.select_type_empty, 24);
        sViewsWithIds.put(R.id.ll_del_view, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceLiveMessageListActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the 25 listed ids plus the root at slot 0; a view added to sViewsWithIds would
        // need this size and the cast list below raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public DeviceLiveMessageListActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each cast reads the slot that
        // sViewsWithIds gave that id, for example calendarLayout was put at 11 and is read from
        // bindings[11], so the two lists must stay in step.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) bindings[11]
            , (com.haibin.calendarview.CalendarView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.solleza.comfyer.utils.CenterDrawableEndTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.solleza.comfyer.utils.CenterDrawableEndTextView) bindings[6]
            );
        // The root LinearLayout always sits at slot 0 of the array from mapBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag on the next line then associates this
        // binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables are bound. This replaces the
                // all-ones value from the field initializer, which is already set when the
                // constructor calls this method.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; the lock matches the one used by
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for every id but stores nothing, since the layout declares no variables
            // to hold.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; with no expressions there are no view updates to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
