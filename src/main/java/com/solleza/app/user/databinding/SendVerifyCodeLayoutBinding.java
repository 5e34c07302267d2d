package com.solleza.app.user.databinding;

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

import com.solleza.app.user.R;
import com.solleza.hw.core.support.edit.BackspaceEditText;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Binding for R.layout.send_verify_code_layout: six verification-code inputs, each in its own
 * container, plus header, hint and resend views.
 */
public abstract class SendVerifyCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bLine1Barrier;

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
  public final LinearLayout llAccountVerifyContainer;

  @NonNull
  public final LinearLayout llyoutVerifyCodeEmail;

  @NonNull
  public final com.solleza.hw.core.support.topview.TopTitleView ttvAppTop;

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

  @NonNull
  public final View vStatusbarTop;

  /**
   * Parameters go in alphabetical field order, not layout order, so the subclass casts array slots
   * out of sequence to match.
   */
  public SendVerifyCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bLine1Barrier, ConstraintLayout clVerifyCodeContainer1,
      ConstraintLayout clVerifyCodeContainer2, ConstraintLayout clVerifyCodeContainer3,
      ConstraintLayout clVerifyCodeContainer4, ConstraintLayout clVerifyCodeContainer5,
      ConstraintLayout clVerifyCodeContainer6, BackspaceEditText etVerifyCodeInput1,
      BackspaceEditText etVerifyCodeInput2, BackspaceEditText etVerifyCodeInput3,
      BackspaceEditText etVerifyCodeInput4, BackspaceEditText etVerifyCodeInput5,
      BackspaceEditText etVerifyCodeInput6, LinearLayout llAccountVerifyContainer,
      LinearLayout llyoutVerifyCodeEmail, TopTitleView ttvAppTop, TextView tvChangeEmailNewEmail,
      TextView tvChangeEmailNotReceivedCode, TextView tvChangeEmailResendCode,
      TextView tvVerifyCodeHint, TextView tvVerifyCodeTitle, View vStatusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bLine1Barrier = bLine1Barrier;
    this.clVerifyCodeContainer1 = clVerifyCodeContainer1;
    this.clVerifyCodeContainer2 = clVerifyCodeContainer2;
    this.clVerifyCodeContainer3 = clVerifyCodeContainer3;
    this.clVerifyCodeContainer4 = clVerifyCodeContainer4;
    this.clVerifyCodeContainer5 = clVerifyCodeContainer5;
    this.clVerifyCodeContainer6 = clVerifyCodeContainer6;
    // Inputs 1 to 6 are stored in the order the subclass passes them; anything iterating the code
    // digits relies on that numbering.
    this.etVerifyCodeInput1 = etVerifyCodeInput1;
    this.etVerifyCodeInput2 = etVerifyCodeInput2;
    this.etVerifyCodeInput3 = etVerifyCodeInput3;
    this.etVerifyCodeInput4 = etVerifyCodeInput4;
    this.etVerifyCodeInput5 = etVerifyCodeInput5;
    this.etVerifyCodeInput6 = etVerifyCodeInput6;
    this.llAccountVerifyContainer = llAccountVerifyContainer;
    this.llyoutVerifyCodeEmail = llyoutVerifyCodeEmail;
    this.ttvAppTop = ttvAppTop;
    this.tvChangeEmailNewEmail = tvChangeEmailNewEmail;
    this.tvChangeEmailNotReceivedCode = tvChangeEmailNotReceivedCode;
    this.tvChangeEmailResendCode = tvChangeEmailResendCode;
    this.tvVerifyCodeHint = tvVerifyCodeHint;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
    this.vStatusbarTop = vStatusbarTop;
  }

  /**
   * The view must have been inflated from R.layout.send_verify_code_layout for the cast in the
   * overload to succeed.
   */
  public static SendVerifyCodeLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendVerifyCodeLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (SendVerifyCodeLayoutBinding)bind(component, view, R.layout.send_verify_code_layout);
  }

  @NonNull
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned root view is
    // unparented.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SendVerifyCodeLayoutBinding)inflateInternal(inflater, R.layout.send_verify_code_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the root view itself.
    return (SendVerifyCodeLayoutBinding)inflateInternal(inflater, R.layout.send_verify_code_layout, null, false, component);
  }
}
