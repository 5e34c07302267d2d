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

/**
 * Data binding base for the login screen, holding the input fields, password toggle and links.
 */
public abstract class LoginActBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountInputAccount;

  @NonNull
  public final EditText etAccountInputPassword;

  @NonNull
  public final ImageView ivAppSmallLogo;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final LinearLayout llAccountInputName;

  @NonNull
  public final LinearLayout llAccountInputPassword;

  @NonNull
  public final RelativeLayout rlAccountLogin;

  @NonNull
  public final TopTitleView ttvLoginTop;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginCreateAccount;

  public LoginActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountInputAccount, EditText etAccountInputPassword, ImageView ivAppSmallLogo,
      ImageView ivPasswordVisible, LinearLayout llAccountInputName,
      LinearLayout llAccountInputPassword, RelativeLayout rlAccountLogin, TopTitleView ttvLoginTop,
      TextView tvForgetPassword, TextView tvLoginCreateAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountInputAccount = etAccountInputAccount;
    this.etAccountInputPassword = etAccountInputPassword;
    this.ivAppSmallLogo = ivAppSmallLogo;
    this.ivPasswordVisible = ivPasswordVisible;
    this.llAccountInputName = llAccountInputName;
    this.llAccountInputPassword = llAccountInputPassword;
    this.rlAccountLogin = rlAccountLogin;
    this.ttvLoginTop = ttvLoginTop;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginCreateAccount = tvLoginCreateAccount;
  }

  @NonNull
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so the binder can resolve adapters for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates login_act and returns its binding; a different layout root makes
    // the cast fail.
    return ViewDataBinding.<LoginActBinding>inflateInternal(inflater, R.layout.login_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActBinding>inflateInternal(inflater, R.layout.login_act, null, false, component);
  }

  /**
   * Returns the binding for an already inflated login_act view, using the default component.
   */
  public static LoginActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binder reject a view that was not inflated from login_act.
    return (LoginActBinding)bind(component, view, R.layout.login_act);
  }
}
