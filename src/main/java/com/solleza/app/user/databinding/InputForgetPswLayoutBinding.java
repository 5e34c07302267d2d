/*
 * Holds typed references to the five views with ids in R.layout.input_forget_psw_layout (an
 * EditText, a LinearLayout, a RelativeLayout, a TopTitleView and a plain View) and offers static
 * ways to obtain the holder. The inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads reach ViewDataBinding.bind. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The final fields are set once by the constructor and
 * never reassigned.
 */
package com.solleza.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.app.user.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for input_forget_psw_layout; one final field for each view with an id in the layout.
 */
public abstract class InputForgetPswLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountInputAccount;

  @NonNull
  public final LinearLayout llAccountInputName;

  @NonNull
  public final RelativeLayout rlSendVerifyCode;

  @NonNull
  public final TopTitleView ttvAppTop;

  @NonNull
  public final View vStatusbarTop;

  /**
   * A subclass supplies the views in the same order as the fields. The first three arguments go to
   * ViewDataBinding, where _localFieldCount is the number of observable fields to track.
   */
  public InputForgetPswLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAccountInputAccount, LinearLayout llAccountInputName, RelativeLayout rlSendVerifyCode, TopTitleView ttvAppTop, View vStatusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountInputAccount = etAccountInputAccount;
    this.llAccountInputName = llAccountInputName;
    this.rlSendVerifyCode = rlSendVerifyCode;
    this.ttvAppTop = ttvAppTop;
    this.vStatusbarTop = vStatusbarTop;
  }

  @NonNull
  public static InputForgetPswLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so inflation uses a null parent and does not attach.
    // The caller adds getRoot() to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputForgetPswLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot true, the tree is added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputForgetPswLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every call yields a binding for input_forget_psw_layout.
    return ViewDataBinding.<InputForgetPswLayoutBinding>inflateInternal(inflater, R.layout.input_forget_psw_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputForgetPswLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent. Component may be null.
    return ViewDataBinding.<InputForgetPswLayoutBinding>inflateInternal(inflater, R.layout.input_forget_psw_layout, null, false, component);
  }

  public static InputForgetPswLayoutBinding bind(@NonNull View view) {
    // Collects the five views from a tree already inflated from input_forget_psw_layout instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputForgetPswLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.input_forget_psw_layout.
    return (InputForgetPswLayoutBinding)bind(component, view, R.layout.input_forget_psw_layout);
  }
}
