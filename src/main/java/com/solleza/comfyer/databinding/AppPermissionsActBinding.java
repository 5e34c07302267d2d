/*
 * Gives typed access to the two views of app_permissions_act: the permission RecyclerView and the
 * top title view. The inflate and bind factories all end in ViewDataBinding, inflating
 * R.layout.app_permissions_act or binding a view of it, and return this type. The overloads
 * without a component forward DataBindingUtil's default component to the forms that take one.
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
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for app_permissions_act; one final field for each view with an id in the layout.
 */
public abstract class AppPermissionsActBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the list view that holds the permission rows.
   */
  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * _localFieldCount is the number of observables the implementation watches; the two views arrive
   * already cast from its mapped array.
   */
  public AppPermissionsActBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView permissionList, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionList = permissionList;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static AppPermissionsActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppPermissionsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout parameters; the inflated view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppPermissionsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the permissions screen layout and returns its binding cast to this
    // type.
    return ViewDataBinding.<AppPermissionsActBinding>inflateInternal(inflater, R.layout.app_permissions_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppPermissionsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, not attached.
    return ViewDataBinding.<AppPermissionsActBinding>inflateInternal(inflater, R.layout.app_permissions_act, null, false, component);
  }

  public static AppPermissionsActBinding bind(@NonNull View view) {
    // Binds a view already inflated from app_permissions_act, for example an activity's content
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppPermissionsActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.app_permissions_act, the id passed here.
    return (AppPermissionsActBinding)bind(component, view, R.layout.app_permissions_act);
  }
}
