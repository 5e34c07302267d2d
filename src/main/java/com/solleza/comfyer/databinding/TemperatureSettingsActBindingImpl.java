/*
 * Concrete binding for temperature_settings_act that carries no variables. A static table maps
 * twelve view ids to array slots, the constructor casts each slot to its view type and passes the
 * views up, and the root layout is held separately as mboundView0. After construction the binding
 * is marked dirty and a rebind is requested, but executeBindings only clears the dirty flag
 * because no values are bound into the views.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class TemperatureSettingsActBindingImpl extends TemperatureSettingsActBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Slots 1 to 12 are filled from these ids and slot 0 holds the root; for example,
        // R.id.tv_temperature_setting_high lands in slot 3, which becomes
        // tvTemperatureSettingHighSwitch, and R.id.tv_temperature_setting_switch_describe lands in
        // slot 7, which becomes tvTemperatureSettingTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ttv_temperature_setting_top, 1);
        sViewsWithIds.put(R.id.ll_temperature_setting_high, 2);
        sViewsWithIds.put(R.id.tv_temperature_setting_high, 3);
        sViewsWithIds.put(R.id.ll_temperature_setting_low, 4);
        sViewsWithIds.put(R.id.tv_temperature_setting_low, 5);
        sViewsWithIds.put(R.id.ll_adjust_temperature_container, 6);
        sViewsWithIds.put(R.id.tv_temperature_setting_switch_describe, 7);
        sViewsWithIds.put(R.id.rb_temperature_setting_switch, 8);
        sViewsWithIds.put(R.id.tv_temperature_setting_value, 9);
        sViewsWithIds.put(R.id.tv_temperature_reduce, 10);
        sViewsWithIds.put(R.id.sb_temperature_setting_value, 11);
        sViewsWithIds.put(R.id.tv_temperature_add, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TemperatureSettingsActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 13 covers slot 0 plus the twelve mapped slots, so an id added at a higher
        // slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TemperatureSettingsActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the parent constructor: slot 6
        // (ll_adjust_temperature_container) goes to llTemperatureSettingContent and slot 1 goes to
        // topControl.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.SeekBar) bindings[11]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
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
        // requestRebind schedules executeBindings instead of running it at once, so
        // hasPendingBindings stays true until then.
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
