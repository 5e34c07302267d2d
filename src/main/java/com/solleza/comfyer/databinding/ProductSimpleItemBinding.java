/*
 * Holds the views of the product_simple_item layout: the root ConstraintLayout, an image, an info
 * container and two texts. inflate builds the tree from R.layout.product_simple_item, and bind
 * wraps one that already exists. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and defer to deprecated ones. Those call the
 * ViewDataBinding helpers and cast to this type. Every field is final and fixed at construction.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class ProductSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout productInfoContainer;

  @NonNull
  public final TextView itemDescribe;

  @NonNull
  public final TextView itemName;

  /**
   * The two TextView parameters come describe first, then name. The subclass must pass them in
   * that order for itemDescribe and itemName to point at the right texts.
   */
  public ProductSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView itemImage, LinearLayout productInfoContainer,
      TextView itemDescribe, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemImage = itemImage;
    this.productInfoContainer = productInfoContainer;
    this.itemDescribe = itemDescribe;
    this.itemName = itemName;
  }

  public static ProductSimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is allowed here. The default overload passes whatever getDefaultComponent
    // returns.
    return (ProductSimpleItemBinding)bind(component, view, R.layout.product_simple_item);
  }

  @NonNull
  public static ProductSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductSimpleItemBinding)inflateInternal(inflater, R.layout.product_simple_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent and nothing attached, for callers that add getRoot()
    // to a container later.
    return (ProductSimpleItemBinding)inflateInternal(inflater, R.layout.product_simple_item, null, false, component);
  }
}
