/*
 * Concrete binding for add_dnd_act. It looks up all nineteen id'd views plus the LinearLayout root
 * in a single pass over the tree, casts each to its type, and passes them to the parent in the
 * parent's argument order. No variables or observed fields exist, so the only state is one
 * dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddDndActBindingImpl extends AddDndActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slots in the bindings array, with 0 kept for the root. For
    // example, wv_start_time_hours maps to 14, and bindings[14] is then passed as the third wheel
    // argument, startHoursWheel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttv_add_dnd_top, 1);
    sViewsWithIds.put(R.id.ll_msg_notification_add_dnd, 2);
    sViewsWithIds.put(R.id.tv_message_dnd_device_title, 3);
    sViewsWithIds.put(R.id.tv_select_devices, 4);
    sViewsWithIds.put(R.id.ll_add_dnd_repeat_day, 5);
    sViewsWithIds.put(R.id.tv_add_timing_day, 6);
    sViewsWithIds.put(R.id.tv_do_not_disturb_period_group, 7);
    sViewsWithIds.put(R.id.tv_dnd_today, 8);
    sViewsWithIds.put(R.id.tv_dnd_tomorrow, 9);
    sViewsWithIds.put(R.id.tv_dnd_start_time, 10);
    sViewsWithIds.put(R.id.tv_dnd_end_time, 11);
    sViewsWithIds.put(R.id.tv_dnd_start_time_tag, 12);
    sViewsWithIds.put(R.id.tv_dnd_end_time_tag, 13);
    sViewsWithIds.put(R.id.wv_start_time_hours, 14);
    sViewsWithIds.put(R.id.wv_start_time_minutes, 15);
    sViewsWithIds.put(R.id.wv_end_time_hours, 16);
    sViewsWithIds.put(R.id.wv_end_time_minutes, 17);
    sViewsWithIds.put(R.id.btn_add_dnd_cancel, 18);
    sViewsWithIds.put(R.id.btn_add_dnd_sure, 19);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public AddDndActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots hold the root plus nineteen ids. This must stay larger than the highest slot, 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public AddDndActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read out of order to fit the parent's parameters. Slots 18 and 19, the cancel
    // and confirm buttons, come first, and the end-time wheels in slots 16 and 17 come before the
    // start-time wheels in 14 and 15. Each cast must match the real view type, or
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[19]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.contrarywind.view.WheelView) bindings[16]
        , (com.contrarywind.view.WheelView) bindings[17]
        , (com.contrarywind.view.WheelView) bindings[14]
        , (com.contrarywind.view.WheelView) bindings[15]
        );
    // initialize components
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping. setRootTag then stores this binding on the root so
    // lookups for this view return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices with no variables. Any non-zero value keeps hasPendingBindings true
        // until executeBindings runs.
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
