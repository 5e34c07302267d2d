/*
 * Gives typed access to the views of product_layout: a FragmentContainerView, two ImageViews, a
 * RelativeLayout and the binding of a nested layout of type TopNaviLayoutBinding. The protected
 * constructor only stores what a subclass passes. Instances come from the static helpers, which
 * give R.layout.product_layout to the data binding library and add DataBindingUtil's default
 * component when none is passed.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solleza.comfyer.R;

public abstract class ProductLayoutBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the fragment container directly once the binding exists.
   */
  @NonNull
  public final FragmentContainerView fProductFrag;

  /**
   * A binding object rather than a view; the nested layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final TopNaviLayoutBinding iLayoutTop;

  @NonNull
  public final ImageView ivProductFind;

  @NonNull
  public final ImageView ivProductMenu;

  @NonNull
  public final RelativeLayout rlProductBottomTab;

  /**
   * The two ImageView parameters are adjacent and share a type, so their order must match the
   * subclass's call.
   */
  protected ProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fProductFrag, TopNaviLayoutBinding iLayoutTop, ImageView ivProductFind,
      ImageView ivProductMenu, RelativeLayout rlProductBottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fProductFrag = fProductFrag;
    this.iLayoutTop = iLayoutTop;
    this.ivProductFind = ivProductFind;
    this.ivProductMenu = ivProductMenu;
    this.rlProductBottomTab = rlProductBottomTab;
  }

  @NonNull
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, including the one for the nested layout.
    return ViewDataBinding.<ProductLayoutBinding>inflateInternal(inflater, R.layout.product_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductLayoutBinding>inflateInternal(inflater, R.layout.product_layout, null, false, component);
  }

  @NonNull
  public static ProductLayoutBinding bind(@NonNull View view) {
    // The view should be the root of a product_layout tree for the lookup by layout id to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for R.layout.product_layout.
    return (ProductLayoutBinding)bind(component, view, R.layout.product_layout);
  }
}
