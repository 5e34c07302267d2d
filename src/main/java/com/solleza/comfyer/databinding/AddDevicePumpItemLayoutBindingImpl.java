/*
 * Concrete binding for one add_device_pump_item_layout item. The constructor maps all eight id'd
 * views plus the root in one pass over the view tree, hands them to the parent, then marks the
 * binding dirty. With no variables or observed fields, a rebind sets no view values, and
 * executeBindings only resets the dirty word.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddDevicePumpItemLayoutBindingImpl extends AddDevicePumpItemLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are indexes into the bindings array, with 0 kept for the root. For example,
    // img_et_pump_info maps to 7, so bindings[7] becomes editPumpInfoButton below.
    sViewsWithIds.put(R.id.add_pump_title, 1);
    sViewsWithIds.put(R.id.rl_add_pump_info, 2);
    sViewsWithIds.put(R.id.img_pump_icon, 3);
    sViewsWithIds.put(R.id.add_pump_name, 4);
    sViewsWithIds.put(R.id.tv_add_pump_status_position, 5);
    sViewsWithIds.put(R.id.tv_add_pump_status, 6);
    sViewsWithIds.put(R.id.img_et_pump_info, 7);
    sViewsWithIds.put(R.id.progress_bar_add_pump, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public AddDevicePumpItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots hold the root plus eight ids. This size must stay larger than the highest slot
    // number above, 8, or that view has no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public AddDevicePumpItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the real view type at that slot. A mismatch throws ClassCastException
    // while the binding is being built.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (android.view.View) bindings[5]
        );
    // initialize components
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared first, then setRootTag records this binding on the root so lookups
    // for this view return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it at once, so hasPendingBindings
    // stays true until that pass runs.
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
