/*
 * Creates the network_setting_act binding. A static table assigns each view id a slot, mapBindings
 * fills an array of views from the root view, and the constructor passes those slots to the parent
 * in its parameter order. With no variables or observed fields, the dirty flag only marks that a
 * rebind is pending, and executeBindings clears it.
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
public class NetworkSettingActBindingImpl extends NetworkSettingActBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids get slots 1 to 11 in the order they are put here; slot 0 stays reserved for the root
    // ConstraintLayout.
    sViewsWithIds.put(R.id.ttv_add_product_top, 1);
    sViewsWithIds.put(R.id.vp_guide_list, 2);
    sViewsWithIds.put(R.id.rl_guide_step, 3);
    sViewsWithIds.put(R.id.ll_net_setting_next1, 4);
    sViewsWithIds.put(R.id.ll_net_setting_previous, 5);
    sViewsWithIds.put(R.id.ll_net_setting_next2, 6);
    sViewsWithIds.put(R.id.cl_idx_reference, 7);
    sViewsWithIds.put(R.id.iv_guide_index_1, 8);
    sViewsWithIds.put(R.id.iv_guide_index_2, 9);
    sViewsWithIds.put(R.id.iv_guide_index_3, 10);
    sViewsWithIds.put(R.id.iv_guide_index_4, 11);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NetworkSettingActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root slot plus the eleven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public NetworkSettingActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ. For example, slot 7 (cl_idx_reference) goes first to
    // match clIdxReference, and slot 2 (vp_guide_list) goes last to match guideListPager.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that mapping read from the root. setRootTag then attaches this binding
    // to root for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing the flag under the monitor keeps hasPendingBindings and executeBindings from
        // seeing a half-done update. requestRebind then schedules the pass.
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
    // No observable fields are registered, so any change report leads to no rebind.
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
