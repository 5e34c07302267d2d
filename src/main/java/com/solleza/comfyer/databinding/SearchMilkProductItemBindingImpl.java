/*
 * Concrete SearchMilkProductItemBinding. Four TextView ids get slots 1 to 4, mapBindings fills a
 * five-slot array from the root, and the array constructor passes the slots to the superclass,
 * keeping slot 0 as the root LinearLayout. Without variables or observable fields, the overrides
 * only clear or set one pending-rebind flag.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class SearchMilkProductItemBindingImpl extends SearchMilkProductItemBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of the layout ids: brand 1, series 2, conc 3, temp 4.
    sViewsWithIds.put(R.id.tv_search_product_brand, 1);
    sViewsWithIds.put(R.id.tv_search_product_series, 2);
    sViewsWithIds.put(R.id.tv_search_product_conc, 3);
    sViewsWithIds.put(R.id.tv_search_product_temp, 4);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * -1 keeps hasPendingBindings true until executeBindings first clears it.
   */
  public long mDirtyFlags = -1L;

  public SearchMilkProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the four mapped slots plus the root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SearchMilkProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the superclass parameter order: brand 1, conc 3, series 2, temp 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root tag is cleared after mapping. setRootTag links the root to this binding, and
    // invalidateAll schedules the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored; true is returned for any variable id.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
