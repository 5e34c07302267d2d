/*
 * Concrete binding for add_device_success_act. It maps the three id'd views plus a
 * ConstraintLayout root in one pass, passes them to the parent, and then keeps one dirty-flag
 * word. With nothing to bind, executeBindings just clears that word.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class AddDeviceSuccessActBindingImpl extends AddDeviceSuccessActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers do not follow the parent's argument order. tv_account_register_finish sits in
    // slot 3 yet is passed second, as finishLayout, while the title in slot 2 is passed last.
    sViewsWithIds.put(R.id.iv_register_success_icon, 1);
    sViewsWithIds.put(R.id.tv_register_success_title, 2);
    sViewsWithIds.put(R.id.tv_account_register_finish, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AddDeviceSuccessActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots hold the root plus three ids. This must stay above the highest slot, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public AddDeviceSuccessActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type found under that id. A mismatch throws ClassCastException
    // when the binding is constructed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // initialize components
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping. setRootTag then ties this binding to the root view
    // so later lookups find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the binding dirty. hasPendingBindings returns true until
        // executeBindings sets the word back to 0.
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
