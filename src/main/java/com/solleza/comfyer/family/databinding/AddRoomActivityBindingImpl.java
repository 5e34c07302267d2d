/*
 * Concrete binding for add_room_activity whose root is a LinearLayout; it holds no data variables
 * and watches no observable fields. mapBindings fills a six-slot array from sViewsWithIds, and the
 * array constructor casts the slots into the superclass fields. The dirty mask is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which updates no
 * views.
 */
package com.solleza.comfyer.family.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.family.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public class AddRoomActivityBindingImpl extends AddRoomActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds= new SparseIntArray();

  static {
    // Each value is the array slot read in the constructor; for example, add_room_ok is slot 5 and
    // becomes okButton.
    sViewsWithIds.put(R.id.ttv_add_room_top, 1);
    sViewsWithIds.put(R.id.ed_input_room_name, 2);
    sViewsWithIds.put(R.id.recommend_room_name_list_view, 3);
    sViewsWithIds.put(R.id.add_room_cancel, 4);
    sViewsWithIds.put(R.id.add_room_ok, 5);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public AddRoomActivityBindingImpl(@Nullable DataBindingComponent boundComponent, @NonNull View root) {
    this(boundComponent, root, mapBindings(boundComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public AddRoomActivityBindingImpl(DataBindingComponent boundComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, which matches onFieldChange always returning false; each
    // cast must match the view type in the layout, or construction throws ClassCastException.
    super(boundComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (EditText) bindings[2]
        , (RecyclerView) bindings[3]
        , (TopTitleView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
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
