/*
 * Abstract binding for search_milk_product_item, exposing four TextViews: brandText, concText,
 * seriesText and tempText. A subclass passes them in through the constructor from its mapped
 * array. Callers use inflate to build a new item view from R.layout.search_milk_product_item, or
 * bind to wrap one already inflated. Overloads without a component forward DataBindingUtil's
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

public abstract class SearchMilkProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView concText;

  @NonNull
  public final TextView seriesText;

  @NonNull
  public final TextView tempText;

  /**
   * All four parameters are TextViews, so order alone decides the field. The Impl passes slot 1 as
   * brand, 3 as conc, 2 as series and 4 as temp.
   */
  public SearchMilkProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandText, TextView concText, TextView seriesText,
      TextView tempText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandText = brandText;
    this.concText = concText;
    this.seriesText = seriesText;
    this.tempText = tempText;
  }

  @NonNull
  public static SearchMilkProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root; root, when given, also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchMilkProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMilkProductItemBinding>inflateInternal(inflater, R.layout.search_milk_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMilkProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchMilkProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchMilkProductItemBinding>inflateInternal(inflater, R.layout.search_milk_product_item, null, false, component);
  }

  public static SearchMilkProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMilkProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for the search_milk_product_item layout id, so the view must come from that
    // layout.
    return (SearchMilkProductItemBinding)bind(component, view, R.layout.search_milk_product_item);
  }
}
