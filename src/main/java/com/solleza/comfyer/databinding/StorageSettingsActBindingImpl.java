/*
 * Wires the storage settings screen's views into the typed fields of StorageSettingsActBinding.
 * mapBindings places each view with an id into the array slot given by the static table, and the
 * constructor casts those slots in the parent's parameter order. The class binds no variables, so
 * its rebind cycle only marks mDirtyFlags dirty in invalidateAll and clears it in executeBindings.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class StorageSettingsActBindingImpl extends StorageSettingsActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 5 are assigned here with slot 0 for the root, which makes 6 slots in all. For
    // example, tv_device_total_capacity goes to slot 2 and becomes totalCapacityText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttv_storage_settings_top, 1);
    sViewsWithIds.put(R.id.tv_device_total_capacity, 2);
    sViewsWithIds.put(R.id.tv_device_used_capacity, 3);
    sViewsWithIds.put(R.id.tv_device_remaining_capacity, 4);
    sViewsWithIds.put(R.id.btn_storage_sdcard_format, 5);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public StorageSettingsActBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public StorageSettingsActBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order is button (slot 5), title (1), then remaining (4), total (2) and used (3), matching
    // the parent constructor rather than the table.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the single bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true.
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
