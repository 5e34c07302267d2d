/*
 * Concrete RoomDeviceSettingActBinding. Five view ids get slots 1 to 5, and mapBindings fills a
 * six-slot array from the root. The array constructor passes the slots to the superclass and keeps
 * slot 0 as the root LinearLayout. With no variables or observable fields, the remaining overrides
 * only track one pending rebind.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RoomDeviceSettingActBindingImpl extends RoomDeviceSettingActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: header 1, talk-mode row 2, its text 3, close button 4, sure button 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_room_device_setting_top, 1);
        sViewsWithIds.put(R.id.ll_basic_functions_talk_mode, 2);
        sViewsWithIds.put(R.id.tv_basic_functions_talk_mode, 3);
        sViewsWithIds.put(R.id.btn_room_setting_close, 4);
        sViewsWithIds.put(R.id.btn_room_setting_sure, 5);
    }
    /**
     * -1 marks everything dirty until invalidateAll sets it to 1 and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public RoomDeviceSettingActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the five mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RoomDeviceSettingActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order: buttons 4 and 5 first, then row
        // 2, header 1 and text 3. The 0 means no observable fields.
        super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (LinearLayout) bindings[2]
        , (TopTitleView) bindings[1]
        , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping. setRootTag links the root to this binding, and
        // invalidateAll schedules the first pass through requestRebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing only clears the flag.
            mDirtyFlags = 0;
        }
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
        // Nothing is stored; true is returned for any variable id.
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
