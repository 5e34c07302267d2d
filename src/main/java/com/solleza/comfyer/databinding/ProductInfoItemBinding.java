/*
 * Gives typed access to the three views of product_info_item: a ConstraintLayout, an ImageView and
 * a TextView. The protected constructor only stores the views a subclass passes. Instances come
 * from the static helpers, which hand R.layout.product_info_item to the data binding library,
 * adding DataBindingUtil's default component when none is given.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class ProductInfoItemBinding extends ViewDataBinding {
  /**
   * Public and final, so each view is fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clProductItem;

  @NonNull
  public final ImageView ivProductItemImg;

  /**
   * This field's type is TextView, so text is set on it directly.
   */
  @NonNull
  public final TextView ivProductItemName;

  /**
   * The arguments are stored in the same order as the parameters; a subclass must pass them the
   * same way.
   */
  protected ProductInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProductItem, ImageView ivProductItemImg, TextView ivProductItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductItem = clProductItem;
    this.ivProductItemImg = ivProductItemImg;
    this.ivProductItemName = ivProductItemName;
  }

  @NonNull
  public static ProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false and root is given, root is
    // used for layout params only, not as a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding tied to this layout id, typed through the generic argument.
    return ViewDataBinding.<ProductInfoItemBinding>inflateInternal(inflater, R.layout.product_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductInfoItemBinding>inflateInternal(inflater, R.layout.product_info_item, null, false, component);
  }

  @NonNull
  public static ProductInfoItemBinding bind(@NonNull View view) {
    // The view should be the root of a product_info_item tree, since the binding is looked up by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned the binding for R.layout.product_info_item.
    return (ProductInfoItemBinding)bind(component, view, R.layout.product_info_item);
  }
}
