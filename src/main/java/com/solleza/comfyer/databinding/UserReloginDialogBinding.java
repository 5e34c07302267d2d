/*
 * Exposes the ImageView and the LinearLayout of the user_relogin_dialog layout as final fields and
 * offers static factories for this binding. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads route to ViewDataBinding.bind, both with
 * R.layout.user_relogin_dialog. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is filled in. Instances come from the data binding
 * library, which calls the constructor with the views already located.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class UserReloginDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppVersionSure;

  @NonNull
  public final LinearLayout llUploadLogContainer;

  /**
   * Views are stored once and never reassigned, and _localFieldCount is handed to ViewDataBinding
   * for its observed-field table.
   */
  public UserReloginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppVersionSure, LinearLayout llUploadLogContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppVersionSure = ivAppVersionSure;
    this.llUploadLogContainer = llUploadLogContainer;
  }

  @NonNull
  public static UserReloginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserReloginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserReloginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserReloginDialogBinding>inflateInternal(inflater, R.layout.user_relogin_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching, so the root's XML layout parameters are not
   * applied by any container.
   */
  @NonNull
  @Deprecated
  public static UserReloginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserReloginDialogBinding>inflateInternal(inflater, R.layout.user_relogin_dialog, null, false, bindingComponent);
  }

  public static UserReloginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base type.
   */
  @Deprecated
  public static UserReloginDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (UserReloginDialogBinding)bind(bindingComponent, view, R.layout.user_relogin_dialog);
  }
}
