/*
 * Concrete binding for user_setting_act with no variables or expressions. Construction runs
 * mapBindings once over the inflated tree to fill thirteen slots: slot 0 holds the root
 * LinearLayout, and slots 1 to 12 come from sViewsWithIds. Each slot is then cast to the
 * superclass's parameter type. The binding's only state is mDirtyFlags, guarded by
 * synchronized(this). invalidateAll sets it to 1 and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings tests it for nonzero.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class UserSettingActBindingImpl extends UserSettingActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that mapBindings uses for that id, and the casts in the
        // three-argument constructor read the same numbers. For example, ll_television_unit is not
        // used; ll_temperature_unit_change at slot 6 becomes the first superclass argument,
        // llTemperatureUnitChange, and tv_user_setting_app_language at slot 9 becomes the last.
        // Adding a view means adding a new slot here, passing a larger count to mapBindings and
        // writing a matching cast.
        sViewsWithIds.put(R.id.ttv_user_setting_top, 1);
        sViewsWithIds.put(R.id.ll_user_setting_user_profile, 2);
        sViewsWithIds.put(R.id.ll_user_setting_account_safe, 3);
        sViewsWithIds.put(R.id.ll_user_setting_push_message, 4);
        sViewsWithIds.put(R.id.ll_user_setting_app_theme, 5);
        sViewsWithIds.put(R.id.ll_temperature_unit_change, 6);
        sViewsWithIds.put(R.id.tv_temperature_unit_change, 7);
        sViewsWithIds.put(R.id.ll_user_setting_app_language, 8);
        sViewsWithIds.put(R.id.tv_user_setting_app_language, 9);
        sViewsWithIds.put(R.id.ll_user_setting_user_about, 10);
        sViewsWithIds.put(R.id.ll_user_privacy_permissions, 11);
        sViewsWithIds.put(R.id.ll_user_privacy_list, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public UserSettingActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 covers the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public UserSettingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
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
        // No observable fields are tracked, so a change is never acted on.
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
