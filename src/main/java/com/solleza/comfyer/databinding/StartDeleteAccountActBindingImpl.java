/*
 * Wires the delete-account start screen's views into the typed fields of
 * StartDeleteAccountActBinding. mapBindings fills an array whose slots are fixed by the static id
 * table, and the constructor casts each slot into the parent's fields. The class binds no
 * variables, so mDirtyFlags only moves between dirty (set by invalidateAll) and clean (cleared by
 * executeBindings), with hasPendingBindings reporting which state it is in.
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

public class StartDeleteAccountActBindingImpl extends StartDeleteAccountActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 8 are assigned here and slot 0 is the root, which gives the array size 9 used by
    // the two-argument constructor. For example, tv_delete_account_goto goes to slot 8 and becomes
    // the parent's gotoText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ttv_delete_account_top, 1);
    sViewsWithIds.put(R.id.cl_user_info_container, 2);
    sViewsWithIds.put(R.id.iv_user_info_avatar, 3);
    sViewsWithIds.put(R.id.iv_user_info_arrow, 4);
    sViewsWithIds.put(R.id.tv_user_info_name, 5);
    sViewsWithIds.put(R.id.tv_user_info_descibe, 6);
    sViewsWithIds.put(R.id.tv_delete_account_verify_code_tip, 7);
    sViewsWithIds.put(R.id.tv_delete_account_goto, 8);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public StartDeleteAccountActBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public StartDeleteAccountActBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order: container from slot 2, arrow from 4,
    // avatar from 3, title from 1, then the four text views from slot 8 down to slot 5.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping, and setRootTag then stores this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones; it reduces the flags to
    // the single bit and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings only tests for nonzero, so a single bit marks the binding dirty.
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
      // Nothing here reads variables, so clearing the flags is all the pass does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
