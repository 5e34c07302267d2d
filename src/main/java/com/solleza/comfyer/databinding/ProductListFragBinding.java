/*
 * Exposes the views of the product_list_frag layout as final typed fields. These are the family
 * selector with its title row, name text and arrow; two add-product images; the device list
 * container; a SmartRefreshLayout; and the device RecyclerView. Callers reach an instance through
 * inflate, which builds the tree from R.layout.product_list_frag, or bind, which wraps a tree that
 * already exists. Each short overload supplies DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated overload. That overload does the work through the ViewDataBinding helpers and
 * casts the result.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ProductListFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAddProduct;

  @NonNull
  public final ImageView imgFamilyArrow;

  @NonNull
  public final ImageView ivProductListAdd;

  @NonNull
  public final FrameLayout layoutFamilySelect;

  @NonNull
  public final LinearLayout layoutFamilyTitle;

  @NonNull
  public final LinearLayout llUserDeviceList;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * The nine views arrive in a fixed order that the subclass must follow. Some parameters share a
   * type, such as the three ImageView and two LinearLayout parameters, so swapping them would
   * still compile but wire the wrong view.
   */
  public ProductListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAddProduct, ImageView imgFamilyArrow, ImageView ivProductListAdd,
      FrameLayout layoutFamilySelect, LinearLayout layoutFamilyTitle, LinearLayout llUserDeviceList,
      RecyclerView rvDeviceList, SmartRefreshLayout refreshLayout, TextView tvFamilyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddProduct = imgAddProduct;
    this.imgFamilyArrow = imgFamilyArrow;
    this.ivProductListAdd = ivProductListAdd;
    this.layoutFamilySelect = layoutFamilySelect;
    this.layoutFamilyTitle = layoutFamilyTitle;
    this.llUserDeviceList = llUserDeviceList;
    this.rvDeviceList = rvDeviceList;
    this.refreshLayout = refreshLayout;
    this.tvFamilyName = tvFamilyName;
  }

  public static ProductListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which layout the wrapped view is expected to come from.
    return (ProductListFragBinding)bind(component, view, R.layout.product_list_frag);
  }

  @NonNull
  public static ProductListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, or whether root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductListFragBinding)inflateInternal(inflater, R.layout.product_list_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, which the caller attaches through getRoot().
    return (ProductListFragBinding)inflateInternal(inflater, R.layout.product_list_frag, null, false, component);
  }
}
