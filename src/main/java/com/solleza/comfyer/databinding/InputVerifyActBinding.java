/*
 * Typed access to the views of input_verify_act: six BackspaceEditText code inputs, three
 * TextViews and a TopTitleView. All are public final fields that the constructor sets once, from
 * views the concrete subclass found. The overloads without a component forward with the library
 * default, and the component-taking ones call inflateInternal with R.layout.input_verify_act. bind
 * wraps an existing root of that layout.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.edit.BackspaceEditText;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for input_verify_act; one final field for each view with an id in the layout.
 */
public abstract class InputVerifyActBinding extends ViewDataBinding {
  /**
   * First of the six single-field inputs codeInput1 to codeInput6, which the subclass fills in
   * order from binding slots 3 to 8.
   */
  @NonNull
  public final BackspaceEditText codeInput1;

  @NonNull
  public final BackspaceEditText codeInput2;

  @NonNull
  public final BackspaceEditText codeInput3;

  @NonNull
  public final BackspaceEditText codeInput4;

  @NonNull
  public final BackspaceEditText codeInput5;

  @NonNull
  public final BackspaceEditText codeInput6;

  /**
   * Filled from the tv_verify_code_email view, binding slot 2.
   */
  @NonNull
  public final TextView emailText;

  /**
   * Filled from tv_verify_code_not_received, binding slot 10.
   */
  @NonNull
  public final TextView notReceivedText;

  /**
   * Filled from tv_verify_code_resend, slot 9; the constructor takes it after notReceivedText even
   * though its slot is lower.
   */
  @NonNull
  public final TextView resendText;

  /**
   * Filled from ttv_verify_code_top, slot 1.
   */
  @NonNull
  public final TopTitleView topView;

  /**
   * The parameter order is fixed by the subclass's super call, and several parameters share a
   * type. Swapping two of them would still compile but bind the wrong views.
   */
  public InputVerifyActBinding(Object _bindingComponent, View _root, int _localFieldCount, BackspaceEditText codeInput1, BackspaceEditText codeInput2, BackspaceEditText codeInput3, BackspaceEditText codeInput4, BackspaceEditText codeInput5, BackspaceEditText codeInput6, TextView emailText, TextView notReceivedText, TextView resendText, TopTitleView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.emailText = emailText;
    this.notReceivedText = notReceivedText;
    this.resendText = resendText;
    this.topView = topView;
  }

  @NonNull
  public static InputVerifyActBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputVerifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputVerifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates input_verify_act through the library, which builds and returns its binding.
    return ViewDataBinding.<InputVerifyActBinding>inflateInternal(inflater, R.layout.input_verify_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputVerifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent.
    return ViewDataBinding.<InputVerifyActBinding>inflateInternal(inflater, R.layout.input_verify_act, null, false, component);
  }

  public static InputVerifyActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputVerifyActBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated input_verify_act; the layout id selects the binding
    // type.
    return (InputVerifyActBinding)bind(component, view, R.layout.input_verify_act);
  }
}
