/*
 * Concrete binding for the record settings screen. A table maps ten ids to slots 1 to 10.
 * mapBindings returns an eleven-slot array with the root at slot 0, and the constructor reorders
 * those slots into the abstract binding's parameter order. mDirtyFlags only records whether a
 * rebind is pending, because no variables are bound.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RecordSettingActBindingImpl extends RecordSettingActBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot. A new entry needs the next free number, and the count of
        // 11 given to mapBindings must grow with it.
        sViewsWithIds.put(R.id.ttv_record_setting_top, 1);
        sViewsWithIds.put(R.id.iv_record_setting_switch, 2);
        sViewsWithIds.put(R.id.ll_record_setting_loop_record, 3);
        sViewsWithIds.put(R.id.iv_record_setting_loop_record, 4);
        sViewsWithIds.put(R.id.ll_record_setting_mute_record, 5);
        sViewsWithIds.put(R.id.iv_record_setting_mute_record, 6);
        sViewsWithIds.put(R.id.ll_record_setting_mode, 7);
        sViewsWithIds.put(R.id.tv_record_setting_mode_title, 8);
        sViewsWithIds.put(R.id.tv_record_setting_mode, 9);
        sViewsWithIds.put(R.id.ll_record_setting_timing, 10);
    }

    /**
     * The all-ones start value is lowered to 1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public RecordSettingActBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 slots: the root at 0 plus ids 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RecordSettingActBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are reordered to match the parameters. For example, slot 4
        // (iv_record_setting_loop_record) becomes loopRecordIcon, slot 9 (tv_record_setting_mode)
        // becomes modeText, and slot 8 becomes modeTitleText.
        super(bindingComponent, root, 0, (ImageView) bindings[4],
            (ImageView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[3],
            (LinearLayout) bindings[7], (LinearLayout) bindings[5],
            (LinearLayout) bindings[10], (TopTitleView) bindings[1],
            (TextView) bindings[9], (TextView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root LinearLayout from slot 0. setRootTag then attaches
        // this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the single flag in use. Any non-zero value makes hasPendingBindings return
            // true.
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
        // Every variable id is accepted and its value is discarded.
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
            // A pass only clears the flag, since there are no variables or expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
