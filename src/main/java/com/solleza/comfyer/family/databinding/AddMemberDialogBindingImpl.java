/*
 * Concrete binding for add_member_dialog with a RelativeLayout root and no data variables. The
 * short constructor has mapBindings fill an eight-slot array, with slot 0 for the root and slots 1
 * to 7 for the ids in sViewsWithIds. The array constructor then casts each slot into the
 * superclass fields. A single dirty mask drives the rebind cycle: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public class AddMemberDialogBindingImpl extends AddMemberDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds= new SparseIntArray();

  static {
    // Each number is the slot read in the array constructor; for example, tv_add_member_pp_role
    // gets slot 2, which becomes roleText.
    sViewsWithIds.put(R.id.tv_add_member_pp_title, 1);
    sViewsWithIds.put(R.id.tv_add_member_pp_role, 2);
    sViewsWithIds.put(R.id.layout_add_members_select, 3);
    sViewsWithIds.put(R.id.img_add_members_app, 4);
    sViewsWithIds.put(R.id.img_add_members_msg, 5);
    sViewsWithIds.put(R.id.img_add_members_copy, 6);
    sViewsWithIds.put(R.id.flayout_add_members_back, 7);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public AddMemberDialogBindingImpl(@Nullable DataBindingComponent boundComponent, @NonNull View root) {
    // The size 8 covers the seven mapped ids plus the root at slot 0.
    this(boundComponent, root, mapBindings(boundComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public AddMemberDialogBindingImpl(DataBindingComponent boundComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so the slots are read out of order:
    // backLayout comes from slot 7 and tvAddMemberPpTitle from slot 1.
    super(boundComponent, root, 0
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is stored, and true comes back for every id.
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
