/*
 * Wraps the product_type_item layout, whose only exposed view is the itemName TextView. Instances
 * come from inflate, which builds the tree from R.layout.product_type_item, or from bind, which
 * attaches to an existing tree. Short overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to deprecated ones, which call the ViewDataBinding helpers and cast.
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

public abstract class ProductTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  /**
   * Keeps the TextView found by the subclass; the root view is not stored in this type.
   */
  public ProductTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  public static ProductTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductTypeItemBinding)bind(component, view, R.layout.product_type_item);
  }

  @NonNull
  public static ProductTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductTypeItemBinding)inflateInternal(inflater, R.layout.product_type_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return (ProductTypeItemBinding)inflateInternal(inflater, R.layout.product_type_item, null, false, component);
  }
}
