/*
 * Exposes the app_store_frag resource as a typed data binding over eight views: a
 * ConstraintLayout, four Guidelines, a RecyclerView and two TextViews. AppStoreFragBindingImpl
 * fills the fields through the protected constructor from the slots of its id table. Callers
 * obtain an instance through inflate or bind. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class AppStoreFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectRegionBtn;

  /**
   * gLine1 to gLine4 are ConstraintLayout Guidelines; AppStoreFragBindingImpl maps them to slots 3
   * through 6 in number order.
   */
  @NonNull
  public final Guideline gLine1;

  @NonNull
  public final Guideline gLine2;

  @NonNull
  public final Guideline gLine3;

  @NonNull
  public final Guideline gLine4;

  @NonNull
  public final RecyclerView rvAppStoreList;

  @NonNull
  public final TextView tvAppRegionSelect;

  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Parameters run alphabetically by field name, so slot 8 (rvAppStoreList) is passed before slot
   * 7 (tvAppRegionSelect) and slot 1 (tvStoreTitle). The four Guidelines share a type and would
   * still compile if passed in the wrong order.
   */
  protected AppStoreFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectRegionBtn, Guideline gLine1, Guideline gLine2, Guideline gLine3,
      Guideline gLine4, RecyclerView rvAppStoreList, TextView tvAppRegionSelect,
      TextView tvStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectRegionBtn = clSelectRegionBtn;
    this.gLine1 = gLine1;
    this.gLine2 = gLine2;
    this.gLine3 = gLine3;
    this.gLine4 = gLine4;
    this.rvAppStoreList = rvAppStoreList;
    this.tvAppRegionSelect = tvAppRegionSelect;
    this.tvStoreTitle = tvStoreTitle;
  }

  @NonNull
  public static AppStoreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStoreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<AppStoreFragBinding>inflateInternal(inflater, R.layout.app_store_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AppStoreFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStoreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated tree detached, with no layout parameters from a container.
    return ViewDataBinding.<AppStoreFragBinding>inflateInternal(inflater, R.layout.app_store_frag, null, false, component);
  }

  @NonNull
  public static AppStoreFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStoreFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for app_store_frag down to this type.
    return (AppStoreFragBinding)bind(component, view, R.layout.app_store_frag);
  }
}
