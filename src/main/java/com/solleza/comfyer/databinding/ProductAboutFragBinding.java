/*
 * Gives typed access to the single RecyclerView of the product_about_frag layout. The inflate
 * overloads create the view tree from that layout, and the bind overloads wrap an existing one.
 * The shorter overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those pass R.layout.product_about_frag to the ViewDataBinding helpers and cast the result
 * to this type.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;

public abstract class ProductAboutFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView located by the subclass; the other arguments go straight to
   * ViewDataBinding.
   */
  public ProductAboutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static ProductAboutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductAboutFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductAboutFragBinding)bind(component, view, R.layout.product_about_frag);
  }

  @NonNull
  public static ProductAboutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only shapes the layout
    // parameters of the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductAboutFragBinding)inflateInternal(inflater, R.layout.product_about_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductAboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false, so the caller places getRoot() in a
    // container itself.
    return (ProductAboutFragBinding)inflateInternal(inflater, R.layout.product_about_frag, null, false, component);
  }
}
