/*
 * Concrete RepeatDayActBinding. Its static table gives fifteen view ids slots 1 to 15, and the
 * two-argument constructor has mapBindings collect those views plus the root into a sixteen-slot
 * array. The array constructor then reorders the slots into the superclass's parameter order. The
 * layout declares no variables or observable fields, so executeBindings, invalidateAll and
 * hasPendingBindings only manage a single dirty bit.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class RepeatDayActBindingImpl extends RepeatDayActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots come in pairs per day, row layout first and icon next: sun takes 2 and 3, mon 4
        // and 5, and so on up to sat with 14 and 15. The header takes 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_add_dnd_top, 1);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_sun, 2);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_sun, 3);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_mon, 4);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_mon, 5);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_tue, 6);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_tue, 7);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_web, 8);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_web, 9);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_thu, 10);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_thu, 11);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_fri, 12);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_fri, 13);
        sViewsWithIds.put(R.id.ll_add_dnd_repeat_sat, 14);
        sViewsWithIds.put(R.id.iv_add_dnd_repeat_sat, 15);
    }
    /**
     * Starts at -1 so every bit is set; invalidateAll in the constructor narrows it to 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public RepeatDayActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the largest slot, 15, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public RepeatDayActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example mapping: fridayIcon takes slot 13 (iv_add_dnd_repeat_fri), wednesdayIcon slot 9
        // (iv_add_dnd_repeat_web) and wednesdayLayout slot 8. A view added to the layout needs a
        // new slot, a larger count above and a matching position here.
        super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (ImageView) bindings[5]
        , (ImageView) bindings[15]
        , (ImageView) bindings[3]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (TopTitleView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag lets later lookups from the root
        // view find this binding, and invalidateAll requests the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // Returns false because the superclass was given zero local fields, so no observable field
        // is ever registered.
        return false;
    }
}
