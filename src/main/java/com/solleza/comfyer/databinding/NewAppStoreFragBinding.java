/*
 * Gives typed access to the views of new_app_store_frag: two ConstraintLayout items, each with its
 * own ImageView, and a title TextView. The protected constructor only stores the five views a
 * subclass passes. Instances come from the static helpers, which pass R.layout.new_app_store_frag
 * to the data binding library. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated ones.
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

public abstract class NewAppStoreFragBinding extends ViewDataBinding {
  /**
   * Public and final, so this view is set once when the binding is built and read directly by
   * callers.
   */
  @NonNull
  public final ConstraintLayout clItemAppStoreAmazon;

  @NonNull
  public final ConstraintLayout clItemAppStoreComfyer;

  @NonNull
  public final ImageView ivItemAppStoreAmazon;

  @NonNull
  public final ImageView ivItemAppStoreComfyer;

  /**
   * The single TextView in this binding.
   */
  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Subclasses must pass views in this order. The two ConstraintLayouts, and likewise the two
   * ImageViews, share a type, so swapping them would not be caught when compiling.
   */
  protected NewAppStoreFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemAppStoreAmazon, ConstraintLayout clItemAppStoreComfyer,
      ImageView ivItemAppStoreAmazon, ImageView ivItemAppStoreComfyer, TextView tvStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemAppStoreAmazon = clItemAppStoreAmazon;
    this.clItemAppStoreComfyer = clItemAppStoreComfyer;
    this.ivItemAppStoreAmazon = ivItemAppStoreAmazon;
    this.ivItemAppStoreComfyer = ivItemAppStoreComfyer;
    this.tvStoreTitle = tvStoreTitle;
  }

  @NonNull
  public static NewAppStoreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAppStoreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the generic argument types
    // the result.
    return ViewDataBinding.<NewAppStoreFragBinding>inflateInternal(inflater, R.layout.new_app_store_frag, root, attachToRoot, component);
  }

  @NonNull
  public static NewAppStoreFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAppStoreFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewAppStoreFragBinding>inflateInternal(inflater, R.layout.new_app_store_frag, null, false, component);
  }

  @NonNull
  public static NewAppStoreFragBinding bind(@NonNull View view) {
    // Only a root view of new_app_store_frag should be passed here, since the library resolves the
    // binding from that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAppStoreFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for R.layout.new_app_store_frag.
    return (NewAppStoreFragBinding)bind(component, view, R.layout.new_app_store_frag);
  }
}
