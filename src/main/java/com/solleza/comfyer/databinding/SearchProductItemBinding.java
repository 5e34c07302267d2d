/*
 * Declares the binding for the search_product_item layout and exposes four TextViews,
 * tvSearchProductBrand, tvSearchProductConc, tvSearchProductSeries and tvSearchProductTemp, that a
 * concrete subclass supplies through the protected constructor. The static inflate and bind
 * overloads all resolve to search_product_item, and the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class SearchProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchProductBrand;

  @NonNull
  public final TextView tvSearchProductConc;

  @NonNull
  public final TextView tvSearchProductSeries;

  @NonNull
  public final TextView tvSearchProductTemp;

  /**
   * All four arguments are TextViews in alphabetical order of field names, so the compiler cannot
   * catch two passed in the wrong order; the subclass must keep this order.
   */
  protected SearchProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSearchProductBrand, TextView tvSearchProductConc, TextView tvSearchProductSeries,
      TextView tvSearchProductTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchProductBrand = tvSearchProductBrand;
    this.tvSearchProductConc = tvSearchProductConc;
    this.tvSearchProductSeries = tvSearchProductSeries;
    this.tvSearchProductTemp = tvSearchProductTemp;
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters, as list rows usually need.
    return ViewDataBinding.<SearchProductItemBinding>inflateInternal(inflater, R.layout.search_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<SearchProductItemBinding>inflateInternal(inflater, R.layout.search_product_item, null, false, component);
  }

  public static SearchProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is search_product_item.
    return (SearchProductItemBinding)bind(component, view, R.layout.search_product_item);
  }
}
