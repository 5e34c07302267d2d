/*
 * Wires one system-permission item's views into the typed fields of SystemPermissionItemBinding.
 * mapBindings fills the array slot for each id in the static table, with the root in slot 0. The
 * constructor passes all four slots to the parent, so the root lives in the parent's rootLayout
 * field. The class binds no variables, so mDirtyFlags only goes from dirty (invalidateAll) to
 * clean (executeBindings).
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class SystemPermissionItemBindingImpl extends SystemPermissionItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take slots 1 to 3 and the root takes slot 0, which gives the size 4 used below. For
    // example, tv_permission_switch goes to slot 3 and becomes switchText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_permission_name, 1);
    sViewsWithIds.put(R.id.tv_permission_describe, 2);
    sViewsWithIds.put(R.id.tv_permission_switch, 3);
  }

  public SystemPermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public SystemPermissionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the parent's parameters: root from slot 0, then description (2), name (1) and
    // switch (3).
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root was stored by the parent constructor, so its tag is cleared through that field.
    // setRootTag then records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to the single bit and schedules the first pass.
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
    return false;
  }

  @Override
  public void executeBindings() {
    // No variables feed the views, so clearing the flags is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
