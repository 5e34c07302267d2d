/*
 * Binds the pump device control screen. A static table gives eleven view ids their slots. The
 * constructor has ViewDataBinding.mapBindings gather those views and the root into an array and
 * passes them to the superclass. A single dirty flag records whether a rebind is pending. The
 * layout declares no variables, so a binding pass only clears that flag and changes no view.
 */
package com.solleza.comfyer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solleza.comfyer.R;

public class PumpDeviceControlActivityBindingImpl extends PumpDeviceControlActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot the view takes in the array returned by mapBindings. Slot 0 is
        // reserved for the root view, so a new view needs the next free slot and a larger array
        // size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pump_control_top, 1);
        sViewsWithIds.put(R.id.tv_user_time, 2);
        sViewsWithIds.put(R.id.tv_user_mode, 3);
        sViewsWithIds.put(R.id.img_battery_level, 4);
        sViewsWithIds.put(R.id.pump_mode_type_1, 5);
        sViewsWithIds.put(R.id.pump_mode_type_2, 6);
        sViewsWithIds.put(R.id.img_right_tick_thumb, 7);
        sViewsWithIds.put(R.id.tickSeekBar, 8);
        sViewsWithIds.put(R.id.tvTick, 9);
        sViewsWithIds.put(R.id.hot_mode_switch, 10);
        sViewsWithIds.put(R.id.pump_off_on_switch, 11);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PumpDeviceControlActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0 plus the eleven ids at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PumpDeviceControlActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget found at that slot. For example, slot 10 holds
        // hot_mode_switch and is passed first as a Switch, and slot 8 holds tickSeekBar as a
        // TickSeekBar.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[11]
            , (com.solleza.comfyer.utils.TickSeekBar) bindings[8]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root LinearLayout. setRootTag then stores this binding on
        // root so a later lookup on that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the flag from its initial all-ones value to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here: the value is ignored, and true is returned for any id.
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
            // Clearing the flag is the whole pass. hasPendingBindings returns false until
            // invalidateAll sets it again.
            this.dirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones start value exists only
     * until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
