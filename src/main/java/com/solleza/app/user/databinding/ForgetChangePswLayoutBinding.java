/*
 * Holds typed references to the five views with ids in R.layout.forget_change_psw_layout (an
 * EditText, an ImageView, a RelativeLayout, a TopTitleView and a plain View) and provides static
 * inflate and bind entry points. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The
 * variants without a component use DataBindingUtil.getDefaultComponent(). The fields are final and
 * set only in the constructor.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for forget_change_psw_layout; one final field for each view with an id in the layout.
 */
public abstract class ForgetChangePswLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountInputPassword;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final RelativeLayout rlSetPsw;

  @NonNull
  public final TopTitleView ttvAppTop;

  @NonNull
  public final View vStatusbarTop;

  /**
   * A subclass provides the views in field order. ViewDataBinding receives _localFieldCount, the
   * number of observable fields, which ForgetChangePswLayoutBindingImpl sets to 0.
   */
  public ForgetChangePswLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAccountInputPassword, ImageView ivPasswordVisible, RelativeLayout rlSetPsw, TopTitleView ttvAppTop, View vStatusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountInputPassword = etAccountInputPassword;
    this.ivPasswordVisible = ivPasswordVisible;
    this.rlSetPsw = rlSetPsw;
    this.ttvAppTop = ttvAppTop;
    this.vStatusbarTop = vStatusbarTop;
  }

  @NonNull
  public static ForgetChangePswLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with no parent and no attaching. Callers place
    // getRoot() themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetChangePswLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and follows LayoutInflater rules for root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetChangePswLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.forget_change_psw_layout ensures the result always describes this layout.
    return ViewDataBinding.<ForgetChangePswLayoutBinding>inflateInternal(inflater, R.layout.forget_change_psw_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ForgetChangePswLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent. Component may be null.
    return ViewDataBinding.<ForgetChangePswLayoutBinding>inflateInternal(inflater, R.layout.forget_change_psw_layout, null, false, component);
  }

  public static ForgetChangePswLayoutBinding bind(@NonNull View view) {
    // Collects the five views from a tree already inflated from forget_change_psw_layout, without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetChangePswLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.forget_change_psw_layout.
    return (ForgetChangePswLayoutBinding)bind(component, view, R.layout.forget_change_psw_layout);
  }
}
