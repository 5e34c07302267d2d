/*
 * Gives typed access to the add_product_act views: a TopTitleView, a label TextView and a
 * RecyclerView. The static inflate methods create the layout together with its binding, and bind
 * wraps a tree already inflated. Overloads without a component pass DataBindingUtil's default
 * component on to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * 添加产品
 */
public abstract class AddProductActBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TopTitleView topTitle;

  /**
   * Parameter order is recycler view, title, then label. Their types differ, so a swap fails to
   * compile. Nothing here sets an adapter or layout manager on recyclerView.
   */
  public AddProductActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TopTitleView topTitle, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topTitle = topTitle;
    this.labelText = labelText;
  }

  @NonNull
  public static AddProductActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The ViewGroup provides layout params for the root, and when attachToRoot is true the root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddProductActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AddProductActBinding>inflateInternal(inflater, R.layout.add_product_act, root, attachToRoot,
            component);
  }

  @NonNull
  public static AddProductActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToRoot is false, so the root's layout_ attributes are dropped
    // and the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddProductActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        .<AddProductActBinding>inflateInternal(inflater, R.layout.add_product_act, null, false, component);
  }

  public static AddProductActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddProductActBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from add_product_act, because that layout id decides which binding class
    // the cast expects.
    return (AddProductActBinding)bind(component, view, R.layout.add_product_act);
  }
}
