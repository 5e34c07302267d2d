/*
 * Declares the binding type for request_permissions_layout, exposing two RelativeLayouts (cancel
 * and sure) and two TextViews (title and description). The static inflate and bind overloads route
 * through ViewDataBinding.inflateInternal or bind with R.layout.request_permissions_layout. The
 * overloads without a component use the default one from DataBindingUtil.
 * RequestPermissionsLayoutBindingImpl passes the four views to the constructor.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public abstract class RequestPermissionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final RelativeLayout sureLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is cancelLayout, sureLayout, describeText, titleText, which is not the
   * order of the fields. Each pair shares a type, so passing them in the wrong order still
   * compiles but puts views in the wrong fields.
   */
  public RequestPermissionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cancelLayout, RelativeLayout sureLayout,
      TextView describeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.describeText = describeText;
    this.sureLayout = sureLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static RequestPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, no parent layout params are applied to the root.
    return (RequestPermissionsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_permissions_layout, null, false, component);
  }

  @NonNull
  public static RequestPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the root to parent, which must then be non-null.
    return (RequestPermissionsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_permissions_layout, parent, attachToParent, component);
  }

  public static RequestPermissionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestPermissionsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding made for request_permissions_layout, so view should be the root of that
    // layout.
    return (RequestPermissionsLayoutBinding)bind(component, view, R.layout.request_permissions_layout);
  }
}
