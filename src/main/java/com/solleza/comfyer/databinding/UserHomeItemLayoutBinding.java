/*
 * Holds the name and detail texts of one list-item layout resource as final fields and supplies
 * static factories for instances. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one. inflateWithGroup offers the same parent-aware path as the
 * three-argument inflate.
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

/**
 * Generated holder for user_home_item_layout; one final field for each view with an id in the layout.
 */
public abstract class UserHomeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  /**
   * Both fields are final and set only here, in the order the subclass passes them.
   * _localFieldCount sizes the base class's observer slots.
   */
  public UserHomeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView detailText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.nameText = nameText;
  }

  @NonNull
  public static UserHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false suits an item view that its container adds later; root still resolves the
    // item's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_home_item_layout and casts the library's binding for it.
    return ViewDataBinding.<UserHomeItemLayoutBinding>inflateInternal(inflater, R.layout.user_home_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the item root's layout_ attributes are not resolved, so sizes set there
    // can be lost in a list.
    return ViewDataBinding.<UserHomeItemLayoutBinding>inflateInternal(inflater, R.layout.user_home_item_layout, null, false, component);
  }

  @NonNull
  public static UserHomeItemLayoutBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same route as the three-argument inflate, through the default component and the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserHomeItemLayoutBinding bind(@NonNull View view) {
    // Reads the default component at call time, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id picks the binding class; the cast expects the view to come from
    // user_home_item_layout.
    return (UserHomeItemLayoutBinding)bind(component, view, R.layout.user_home_item_layout);
  }
}
