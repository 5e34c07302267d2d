/*
 * Exposes the app_store_item resource as a typed data binding over three views: a
 * ConstraintLayout, an ImageView and a plain View. Callers get an instance from an inflate
 * overload or by wrapping an inflated root with bind, and a subclass constructor assigns the three
 * final fields. Overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated overload that takes one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class AppStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemAppStore;

  @NonNull
  public final ImageView ivItemAppStore;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View vItemAppMask;

  /**
   * Arguments arrive alphabetically by field name; each of the three views has a different
   * declared type, so a misordered call fails to compile.
   */
  protected AppStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemAppStore, ImageView ivItemAppStore, View vItemAppMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemAppStore = clItemAppStore;
    this.ivItemAppStore = ivItemAppStore;
    this.vItemAppMask = vItemAppMask;
  }

  @NonNull
  public static AppStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the item's tree is returned
    // detached.
    return ViewDataBinding.<AppStoreItemBinding>inflateInternal(inflater, R.layout.app_store_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root carries no layout parameters from a container.
    return ViewDataBinding.<AppStoreItemBinding>inflateInternal(inflater, R.layout.app_store_item, null, false, component);
  }

  @NonNull
  public static AppStoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppStoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using the app_store_item layout id and casts the result to this type.
    return (AppStoreItemBinding)bind(component, view, R.layout.app_store_item);
  }
}
