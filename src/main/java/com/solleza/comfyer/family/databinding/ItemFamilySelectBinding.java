/*
 * Gives typed access to the family-select item's check image, family name text and root layout,
 * and builds instances by inflating item_family_select or by binding an existing view. Every
 * factory ends in inflateInternal or bind with that layout id. The forms without a component
 * argument substitute DataBindingUtil.getDefaultComponent(). Subclasses supply the located views
 * to the constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

/**
 * Generated holder for item_family_select; one final field for each view with an id in the layout.
 */
public abstract class ItemFamilySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFamilySelect;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * Views are taken by position: image, root, then name text.
   */
  public ItemFamilySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgFamilySelect, RelativeLayout rootLayout, TextView tvFamilyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFamilySelect = imgFamilySelect;
    this.rootLayout = rootLayout;
    this.tvFamilyName = tvFamilyName;
  }

  @NonNull
  public static ItemFamilySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields the family-select item.
    return ViewDataBinding.<ItemFamilySelectBinding>inflateInternal(inflater, R.layout.item_family_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return a detached view.
    return ViewDataBinding.<ItemFamilySelectBinding>inflateInternal(inflater, R.layout.item_family_select, null, false, component);
  }

  public static ItemFamilySelectBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class by layout id, and the result is cast to this type.
    return (ItemFamilySelectBinding)bind(component, view, R.layout.item_family_select);
  }
}
