/*
 * Declares typed fields for the views of the login screen layout and static methods that build
 * them through the data binding runtime. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.login_act. Each bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them to the
 * constructor, after which callers read the fields directly.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class LoginActBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView ivAppSmallLogo;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final LinearLayout accountNameLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView createAccount;

  /**
   * A subclass must pass views in exactly this order. Several parameters share a type, so a swap
   * would still compile but bind the wrong view.
   */
  public LoginActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText passwordInput, ImageView ivAppSmallLogo,
      ImageView passwordVisible, LinearLayout accountNameLayout,
      LinearLayout passwordLayout, RelativeLayout loginLayout, TopTitleView topTitle,
      TextView forgetPassword, TextView createAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.ivAppSmallLogo = ivAppSmallLogo;
    this.passwordVisible = passwordVisible;
    this.accountNameLayout = accountNameLayout;
    this.passwordLayout = passwordLayout;
    this.loginLayout = loginLayout;
    this.topTitle = topTitle;
    this.forgetPassword = forgetPassword;
    this.createAccount = createAccount;
  }

  @NonNull
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_act, adding it to root when attachToRoot is true,
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<LoginActBinding>inflateInternal(inflater, R.layout.login_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActBinding>inflateInternal(inflater, R.layout.login_act, null, false, component);
  }

  public static LoginActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this view is not a LoginActBinding.
    return (LoginActBinding)bind(component, view, R.layout.login_act);
  }
}
