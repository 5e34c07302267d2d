/*
 * Concrete binding for add_device_failed_act. It finds the views by id once at construction,
 * passes them to the abstract parent, and tracks pending work through a single dirty-flag word.
 * The layout binds no variables or observed fields, so executeBindings only clears the flag.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddDeviceFailedActBindingImpl extends AddDeviceFailedActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
    // so ttv_app_top lands in slot 1 and tv_add_device_retry in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttv_app_top, 1);
    sViewsWithIds.put(R.id.tv_add_device_retry, 2);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public AddDeviceFailedActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public AddDeviceFailedActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // initialize components
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so a later lookup on the same view returns it instead
    // of mapping the tree again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables. Any non-zero value makes
        // hasPendingBindings report true until executeBindings runs.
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
