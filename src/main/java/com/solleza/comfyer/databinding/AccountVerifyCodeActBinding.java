/*
 * Typed view holder for the account_verify_code_act layout, built on ViewDataBinding. It exposes a
 * six-cell code entry: six numbered ConstraintLayout containers and six numbered BackspaceEditText
 * inputs, along with a Barrier, an email row, hint and title texts, and resend and not-received
 * texts under a title bar. The inflate overloads inflate R.layout.account_verify_code_act through
 * inflateInternal, and the bind overloads wrap a view tree that already exists. A concrete
 * subclass such as AccountVerifyCodeActBindingImpl passes the found views to the constructor. The
 * cells are separate fields rather than an array, so code driving them refers to each one by its
 * suffix, 1 to 6.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.edit.BackspaceEditText;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Abstract; only a subclass constructor can fill these final fields.
 */
public abstract class AccountVerifyCodeActBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier only positions other views from their constraints and shows nothing
   * itself.
   */
  @NonNull
  public final Barrier bLine1;

  /**
   * Containers 1 to 6 are separate fields with no array, so a loop over the cells has to list each
   * one.
   */
  @NonNull
  public final ConstraintLayout clVerifyCodeContainer1;

  @NonNull
  public final ConstraintLayout clVerifyCodeContainer2;

  @NonNull
  public final ConstraintLayout clVerifyCodeContainer3;

  @NonNull
  public final ConstraintLayout clVerifyCodeContainer4;

  @NonNull
  public final ConstraintLayout clVerifyCodeContainer5;

  @NonNull
  public final ConstraintLayout clVerifyCodeContainer6;

  /**
   * The six inputs use the same 1 to 6 suffixes as the six containers.
   */
  @NonNull
  public final BackspaceEditText etVerifyCodeInput1;

  @NonNull
  public final BackspaceEditText etVerifyCodeInput2;

  @NonNull
  public final BackspaceEditText etVerifyCodeInput3;

  @NonNull
  public final BackspaceEditText etVerifyCodeInput4;

  @NonNull
  public final BackspaceEditText etVerifyCodeInput5;

  @NonNull
  public final BackspaceEditText etVerifyCodeInput6;

  @NonNull
  public final LinearLayout llyoutVerifyCodeEmail;

  @NonNull
  public final TopTitleView ttvAccountVerifyTop;

  @NonNull
  public final TextView tvChangeEmailNewEmail;

  @NonNull
  public final TextView tvChangeEmailNotReceivedCode;

  @NonNull
  public final TextView tvChangeEmailResendCode;

  @NonNull
  public final TextView tvVerifyCodeHint;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  /**
   * Takes twenty views in alphabetical field order (one barrier, six containers, six inputs, one
   * row, the title bar and five texts); within each numbered group that order is also 1 to 6.
   */
  public AccountVerifyCodeActBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Barrier bLine1,
                                              ConstraintLayout clVerifyCodeContainer1,
                                              ConstraintLayout clVerifyCodeContainer2,
                                              ConstraintLayout clVerifyCodeContainer3,
                                              ConstraintLayout clVerifyCodeContainer4,
                                              ConstraintLayout clVerifyCodeContainer5,
                                              ConstraintLayout clVerifyCodeContainer6,
                                              BackspaceEditText etVerifyCodeInput1,
                                              BackspaceEditText etVerifyCodeInput2,
                                              BackspaceEditText etVerifyCodeInput3,
                                              BackspaceEditText etVerifyCodeInput4,
                                              BackspaceEditText etVerifyCodeInput5,
                                              BackspaceEditText etVerifyCodeInput6,
                                              LinearLayout llyoutVerifyCodeEmail,
                                              TopTitleView ttvAccountVerifyTop,
                                              TextView tvChangeEmailNewEmail,
                                              TextView tvChangeEmailNotReceivedCode,
                                              TextView tvChangeEmailResendCode,
                                              TextView tvVerifyCodeHint, TextView tvVerifyCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bLine1 = bLine1;
    this.clVerifyCodeContainer1 = clVerifyCodeContainer1;
    this.clVerifyCodeContainer2 = clVerifyCodeContainer2;
    this.clVerifyCodeContainer3 = clVerifyCodeContainer3;
    this.clVerifyCodeContainer4 = clVerifyCodeContainer4;
    this.clVerifyCodeContainer5 = clVerifyCodeContainer5;
    this.clVerifyCodeContainer6 = clVerifyCodeContainer6;
    this.etVerifyCodeInput1 = etVerifyCodeInput1;
    this.etVerifyCodeInput2 = etVerifyCodeInput2;
    this.etVerifyCodeInput3 = etVerifyCodeInput3;
    this.etVerifyCodeInput4 = etVerifyCodeInput4;
    this.etVerifyCodeInput5 = etVerifyCodeInput5;
    this.etVerifyCodeInput6 = etVerifyCodeInput6;
    this.llyoutVerifyCodeEmail = llyoutVerifyCodeEmail;
    this.ttvAccountVerifyTop = ttvAccountVerifyTop;
    this.tvChangeEmailNewEmail = tvChangeEmailNewEmail;
    this.tvChangeEmailNotReceivedCode = tvChangeEmailNotReceivedCode;
    this.tvChangeEmailResendCode = tvChangeEmailResendCode;
    this.tvVerifyCodeHint = tvVerifyCodeHint;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
  }

  @NonNull
  public static AccountVerifyCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountVerifyCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root's layout parameters, and adds the view to root only when attachToRoot is
    // true.
    return ViewDataBinding.<AccountVerifyCodeActBinding>inflateInternal(inflater, R.layout.account_verify_code_act, root, attachToRoot, component);
  }

  @NonNull
  public static AccountVerifyCodeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountVerifyCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<AccountVerifyCodeActBinding>inflateInternal(inflater, R.layout.account_verify_code_act, null, false, component);
  }

  public static AccountVerifyCodeActBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountVerifyCodeActBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for view by the account_verify_code_act layout id and casts it to this
    // type.
    return (AccountVerifyCodeActBinding)bind(component, view, R.layout.account_verify_code_act);
  }
}
