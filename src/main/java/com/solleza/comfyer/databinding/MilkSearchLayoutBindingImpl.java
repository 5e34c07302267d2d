/*
 * Concrete binding for milk_search_layout that finds its root and eighteen id'd views in one
 * mapBindings pass and hands them to the parent constructor in that constructor's parameter order.
 * It evaluates no expressions. The dirty flag, guarded by a lock on this instance, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MilkSearchLayoutBindingImpl extends MilkSearchLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array, with slot 0 being the root. R.id.g_line_1 to
    // R.id.g_line_5 take slots 6 to 10, which become guideline1 to guideline5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_product_device_img, 1);
    sViewsWithIds.put(R.id.tv_product_device_name, 2);
    sViewsWithIds.put(R.id.cl_milk_search_container, 3);
    sViewsWithIds.put(R.id.iv_milk_search_scann, 4);
    sViewsWithIds.put(R.id.iv_milk_search_input, 5);
    sViewsWithIds.put(R.id.g_line_1, 6);
    sViewsWithIds.put(R.id.g_line_2, 7);
    sViewsWithIds.put(R.id.g_line_3, 8);
    sViewsWithIds.put(R.id.g_line_4, 9);
    sViewsWithIds.put(R.id.g_line_5, 10);
    sViewsWithIds.put(R.id.et_milk_search_txt, 11);
    sViewsWithIds.put(R.id.tv_milk_search_hint, 12);
    sViewsWithIds.put(R.id.v_milk_search_sure, 13);
    sViewsWithIds.put(R.id.ll_milk_search_result, 14);
    sViewsWithIds.put(R.id.iv_product_device_describe, 15);
    sViewsWithIds.put(R.id.ll_milk_search_title, 16);
    sViewsWithIds.put(R.id.rv_milk_search_list, 17);
    sViewsWithIds.put(R.id.tv_milk_search_no_data, 18);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MilkSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 19 slots: the root at 0 plus the 18 ids at 1 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public MilkSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 11, from R.id.et_milk_search_txt, is cast to EditText and becomes
    // searchInput. A slot holding another view type throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.EditText) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[13]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // After mapping, the root's plain tag is cleared, and setRootTag records this binding on root
    // for later lookup from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending; 0x1L is the only flag used.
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
    // The value is ignored, and every id is reported as set.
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
        // Clearing the flag is the whole pass, so hasPendingBindings stays false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones until the constructor's invalidateAll replaces the value with 0x1L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
