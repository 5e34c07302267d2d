/*
 * Wires the system notification screen's views into the typed fields of
 * SystemNotificationActBinding. The static id table decides which slot of the mapBindings array
 * each view fills, and the constructor casts those slots into the parent's fields. The class binds
 * no variables, so its cycle only sets mDirtyFlags in invalidateAll and clears it in
 * executeBindings, with hasPendingBindings reporting the state in between.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class SystemNotificationActBindingImpl extends SystemNotificationActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 are assigned here with slot 0 for the root, which makes the size 5 used below.
    // For example, wv_start_time_minutes goes to slot 4 and becomes startMinutesWheel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttv_device_setting_top, 1);
    sViewsWithIds.put(R.id.iv_add_timing_execution_notice, 2);
    sViewsWithIds.put(R.id.wv_start_time_hours, 3);
    sViewsWithIds.put(R.id.wv_start_time_minutes, 4);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public SystemNotificationActBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SystemNotificationActBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: image from slot 2, title from 1, then the hour wheel
    // from 3 and the minute wheel from 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (com.contrarywind.view.WheelView) bindings[3]
        , (com.contrarywind.view.WheelView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then stores this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to the single bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings only checks for nonzero, so one bit suffices.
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
      // With no variables to apply, clearing the flags completes the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
