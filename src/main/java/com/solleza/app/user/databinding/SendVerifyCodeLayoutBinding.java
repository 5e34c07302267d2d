/*
 * Gives typed access to the views of send_verify_code_layout: a TopTitleView bar, hint and title
 * text, six BackspaceEditText code inputs, six ConstraintLayout containers, a barrier, and resend
 * and not-received text. The static factories either inflate the layout or bind an existing view,
 * always through ViewDataBinding.bind or inflateInternal with R.layout.send_verify_code_layout.
 * The concrete subclass finds each view and hands it to the constructor, which only stores it. The
 * overloads without a component fill in DataBindingUtil's default and then delegate to the
 * deprecated component overloads.
 */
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

public abstract class SendVerifyCodeLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id b_line_1. Several field names here differ from their view ids, so
   * search by id when editing the layout.
   */
  @NonNull
  public final Barrier bLine1Barrier;

  /**
   * Container N is filled from cl_verify_code_container_N, so the numbering follows the ids, not
   * the position of the view in the layout.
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
   * Input N is filled from et_verify_code_input_N. Code that walks the inputs in order depends on
   * these numbers matching the ids.
   */
  @NonNull
  public final BackspaceEditText verifyCodeInput1;

  @NonNull
  public final BackspaceEditText verifyCodeInput2;

  @NonNull
  public final BackspaceEditText verifyCodeInput3;

  @NonNull
  public final BackspaceEditText verifyCodeInput4;

  @NonNull
  public final BackspaceEditText verifyCodeInput5;

  @NonNull
  public final BackspaceEditText verifyCodeInput6;

  /**
   * Filled from ll_account_verify_container, while llyoutVerifyCodeEmail comes from
   * llyout_verify_code_email.
   */
  @NonNull
  public final LinearLayout accountVerifyContainer;

  @NonNull
  public final LinearLayout llyoutVerifyCodeEmail;

  /**
   * Same type as the imported TopTitleView parameter, written fully qualified. It is filled from
   * the view with id ttv_app_top.
   */
  @NonNull
  public final com.solleza.hw.core.support.topview.TopTitleView appTopTitle;

  /**
   * The three changeEmail fields come from ids with a tv_change_email_ prefix: new_email,
   * not_received_code and resend_code.
   */
  @NonNull
  public final TextView changeEmailNewEmail;

  @NonNull
  public final TextView changeEmailNotReceivedCode;

  @NonNull
  public final TextView changeEmailResendCode;

  @NonNull
  public final TextView tvVerifyCodeHint;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  /**
   * Filled from the view with id v_statusbar_top, typed only as a plain View.
   */
  @NonNull
  public final View statusbarTop;

  /**
   * Takes 22 views in a fixed order. Six parameters share ConstraintLayout, six share
   * BackspaceEditText, and five share TextView, so a swapped argument in the subclass compiles but
   * binds the wrong view. The count must be kept in step with the subclass call.
   */
  public SendVerifyCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bLine1Barrier, ConstraintLayout clVerifyCodeContainer1,
      ConstraintLayout clVerifyCodeContainer2, ConstraintLayout clVerifyCodeContainer3,
      ConstraintLayout clVerifyCodeContainer4, ConstraintLayout clVerifyCodeContainer5,
      ConstraintLayout clVerifyCodeContainer6, BackspaceEditText verifyCodeInput1,
      BackspaceEditText verifyCodeInput2, BackspaceEditText verifyCodeInput3,
      BackspaceEditText verifyCodeInput4, BackspaceEditText verifyCodeInput5,
      BackspaceEditText verifyCodeInput6, LinearLayout accountVerifyContainer,
      LinearLayout llyoutVerifyCodeEmail, TopTitleView appTopTitle, TextView changeEmailNewEmail,
      TextView changeEmailNotReceivedCode, TextView changeEmailResendCode,
      TextView tvVerifyCodeHint, TextView tvVerifyCodeTitle, View statusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bLine1Barrier = bLine1Barrier;
    this.clVerifyCodeContainer1 = clVerifyCodeContainer1;
    this.clVerifyCodeContainer2 = clVerifyCodeContainer2;
    this.clVerifyCodeContainer3 = clVerifyCodeContainer3;
    this.clVerifyCodeContainer4 = clVerifyCodeContainer4;
    this.clVerifyCodeContainer5 = clVerifyCodeContainer5;
    this.clVerifyCodeContainer6 = clVerifyCodeContainer6;
    this.verifyCodeInput1 = verifyCodeInput1;
    this.verifyCodeInput2 = verifyCodeInput2;
    this.verifyCodeInput3 = verifyCodeInput3;
    this.verifyCodeInput4 = verifyCodeInput4;
    this.verifyCodeInput5 = verifyCodeInput5;
    this.verifyCodeInput6 = verifyCodeInput6;
    this.accountVerifyContainer = accountVerifyContainer;
    this.llyoutVerifyCodeEmail = llyoutVerifyCodeEmail;
    this.appTopTitle = appTopTitle;
    this.changeEmailNewEmail = changeEmailNewEmail;
    this.changeEmailNotReceivedCode = changeEmailNotReceivedCode;
    this.changeEmailResendCode = changeEmailResendCode;
    this.tvVerifyCodeHint = tvVerifyCodeHint;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
    this.statusbarTop = statusbarTop;
  }

  /**
   * Binds an existing view with the default component, so the view must already be an inflated
   * send_verify_code_layout.
   */
  public static SendVerifyCodeLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendVerifyCodeLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if bind resolves this layout id to a SendVerifyCodeLayoutBinding
    // subclass.
    return (SendVerifyCodeLayoutBinding)bind(component, view, R.layout.send_verify_code_layout);
  }

  @NonNull
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here or in the overload below, with the same layout id.
    return (SendVerifyCodeLayoutBinding)inflateInternal(inflater, R.layout.send_verify_code_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SendVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives an unattached root that has no parent-derived layout params.
    return (SendVerifyCodeLayoutBinding)inflateInternal(inflater, R.layout.send_verify_code_layout, null, false, component);
  }
}
