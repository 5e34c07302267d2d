/*
 * Creates the new_help_center_act binding. mapBindings fills a 3-slot array from root using the id
 * table, and the constructor passes slot 0 (the root LinearLayout) and the two id slots to the
 * parent. There are no variables or observed fields, so mDirtyFlags only records that a rebind was
 * requested, and executeBindings clears it.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

//实现类
public class NewHelpCenterActBindingImpl extends NewHelpCenterActBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The status bar view gets slot 1 and the web view slot 2; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.v_statusbar_top, 1);
    sViewsWithIds.put(R.id.dwebView, 2);
  }

  public NewHelpCenterActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root slot plus two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public NewHelpCenterActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes rootLayout, slot 2 the DWebView and slot 1 the status bar view, matching the
    // parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.calverex.smart.jsbridge.dsbridge.DWebView) bindings[2]
        , (android.view.View) bindings[1]
        );
    // Because the root is already kept as rootLayout, its plain tag is cleared through that field
    // after mapping. setRootTag then links this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag used, then asks for a rebind pass.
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
