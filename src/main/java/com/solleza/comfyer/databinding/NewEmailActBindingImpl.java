/*
 * Produces the new_email_act binding. The id table assigns slots 1 to 6, mapBindings collects the
 * views from root into a 7-slot array, and the constructor forwards those slots to the parent's
 * fields. The layout declares no variables and no observed fields, so binding work reduces to
 * setting and clearing mDirtyFlags.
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
public class NewEmailActBindingImpl extends NewEmailActBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root ConstraintLayout, and the six ids fill slots 1 to 6 in this
    // order.
    sViewsWithIds.put(R.id.ttv_new_email_top, 1);
    sViewsWithIds.put(R.id.tv_change_email_title, 2);
    sViewsWithIds.put(R.id.tv_change_email_describe, 3);
    sViewsWithIds.put(R.id.rl_change_email_psw_container, 4);
    sViewsWithIds.put(R.id.et_change_email_new_email, 5);
    sViewsWithIds.put(R.id.rl_email_detailed_get_code, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NewEmailActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root slot plus the six entries in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public NewEmailActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, slot 5, the
    // input field, comes first, and slot 2, the title text, comes last.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the plain tag that mapping read from the root. setRootTag then stores this binding on
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 marks a full rebind. requestRebind then schedules executeBindings.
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
    // Both arguments are ignored, and every call returns true because the layout declares no
    // variables to store.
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
