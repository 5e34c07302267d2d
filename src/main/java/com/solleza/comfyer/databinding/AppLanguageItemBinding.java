/*
 * Gives typed access to the three views of app_language_item: the choice icon, the name text and
 * the root RelativeLayout. The inflate and bind factories all end in ViewDataBinding, inflating
 * R.layout.app_language_item or binding an existing view of it, and return this type. The
 * overloads without a component pass DataBindingUtil's default component on to the forms that take
 * one.
 */
package com.solleza.comfyer.databinding;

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

import com.solleza.comfyer.R;

/**
 * Generated holder for app_language_item; one final field for each view with an id in the layout.
 */
public abstract class AppLanguageItemBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor; each holds a view of the layout, in name
   * order rather than layout order.
   */
  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Called by the implementation with views taken from its mapped array; _localFieldCount is the
   * number of watched observables.
   */
  public AppLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chooseIcon, TextView nameText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseIcon = chooseIcon;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AppLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; attachToRoot decides whether the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.app_language_item and returns the binding set up for it,
    // cast to this type.
    return ViewDataBinding.<AppLanguageItemBinding>inflateInternal(inflater, R.layout.app_language_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppLanguageItemBinding>inflateInternal(inflater, R.layout.app_language_item, null, false, component);
  }

  @NonNull
  public static AppLanguageItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same steps as the three-argument inflate, through the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppLanguageItemBinding bind(@NonNull View view) {
    // For a view already inflated from app_language_item, such as one from elsewhere in a list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.app_language_item, the id passed
    // here.
    return (AppLanguageItemBinding)bind(component, view, R.layout.app_language_item);
  }
}
