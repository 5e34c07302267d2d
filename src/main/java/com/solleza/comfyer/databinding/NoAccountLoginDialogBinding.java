/*
 * Gives typed access to two image views and a LinearLayout container in the
 * no_account_login_dialog layout. Static methods inflate that layout or bind a view already
 * inflated from it, always via ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.no_account_login_dialog. The concrete binding the library creates passes the mapped
 * views into the constructor. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

//绑定类
public abstract class NoAccountLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView sureIcon;

  @NonNull
  public final LinearLayout uploadLogContainer;

  /**
   * Called from subclasses.
   *
   * @param _bindingComponent The binding component to use with this binding.
   * @param _root             The root view.
   * @param _localFieldCount  The count of @Bindable variables and included layouts.
   */

  public NoAccountLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon, ImageView sureIcon, LinearLayout uploadLogContainer) {
    // The base constructor runs first. Each of the three final fields is then set exactly once, in
    // the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.sureIcon = sureIcon;
    this.uploadLogContainer = uploadLogContainer;
  }

  public static NoAccountLoginDialogBinding bindView(@NonNull View view) {
    // Uses the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoAccountLoginDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is chosen from R.layout.no_account_login_dialog, so the cast works only when
    // view is that layout's root.
    return (NoAccountLoginDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.no_account_login_dialog);
  }

  @NonNull
  public static NoAccountLoginDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoAccountLoginDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // root and attachToParent follow LayoutInflater: root only lends layout params unless
    // attachToParent is true, in which case the view is added to it.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoAccountLoginDialogBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflation and binding are done in one call. The component passed here is given to the
    // library with that call.
    return (NoAccountLoginDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_account_login_dialog, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NoAccountLoginDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the returned root is detached and has no parent layout params
    // applied.
    return (NoAccountLoginDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_account_login_dialog, null, false, bindingComponent);
  }
}
