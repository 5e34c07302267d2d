/*
 * Gives typed access to the four views of app_permission_item: the name and description texts, the
 * switch icon and the root RelativeLayout. Each inflate and bind factory ends in ViewDataBinding,
 * inflating R.layout.app_permission_item or binding a view of it, and returns this type. The
 * overloads without a component use DataBindingUtil's default component and forward to the forms
 * that take one.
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
 * Generated holder for app_permission_item; one final field for each view with an id in the layout.
 */
public abstract class AppPermissionItemBinding extends ViewDataBinding {
  /**
   * The fields are final and filled only by the constructor; they appear in name order, and the
   * implementation passes them in that order.
   */
  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView switchIcon;

  /**
   * The implementation calls this with views taken from its mapped array; _localFieldCount is the
   * number of watched observables.
   */
  public AppPermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView describeText, TextView nameText, RelativeLayout rootLayout, ImageView switchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeText = describeText;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.switchIcon = switchIcon;
  }

  @NonNull
  public static AppPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout parameters; the new view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the permission item layout and returns its binding cast to this
    // type.
    return ViewDataBinding.<AppPermissionItemBinding>inflateInternal(inflater, R.layout.app_permission_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and not attached.
    return ViewDataBinding.<AppPermissionItemBinding>inflateInternal(inflater, R.layout.app_permission_item, null, false, component);
  }

  @NonNull
  public static AppPermissionItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Does the same as the three-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppPermissionItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from app_permission_item, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppPermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.app_permission_item, the id passed
    // here.
    return (AppPermissionItemBinding)bind(component, view, R.layout.app_permission_item);
  }
}
