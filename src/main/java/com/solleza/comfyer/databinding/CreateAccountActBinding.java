/*
 * Declares typed references to the nine views of the account-creation screen, among them an email
 * input, an agreement radio button and several text views. Static inflate and bind overloads
 * create or attach a binding for the create_account_act layout. The single-argument forms add
 * DataBindingUtil's default component and delegate to the deprecated forms, which call into
 * ViewDataBinding. The views themselves come in through the constructor from the concrete
 * subclass.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class CreateAccountActBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountInputEmail;

  @NonNull
  public final LinearLayout llAccountAlreadyHave;

  @NonNull
  public final LinearLayout llAccountInputEmail;

  /**
   * A RadioButton, not a CheckBox. A checked RadioButton cannot be unchecked by tapping it again,
   * so any toggling has to be done in code.
   */
  @NonNull
  public final RadioButton rbUserAgreementTerms;

  @NonNull
  public final TopTitleView ttvAccountCreateTop;

  @NonNull
  public final TextView tvAccountCreateTitle;

  @NonNull
  public final TextView tvAccountGetCode;

  @NonNull
  public final TextView tvHasAccount;

  @NonNull
  public final TextView tvUserAgreementTerms;

  /**
   * The nine views must follow this parameter order. The concrete subclass passes slots 4, 7, 3,
   * 5, 1, 2, 9, 8 and 6. Swapping two views of the same type, such as the two LinearLayouts, would
   * compile but wire the wrong views.
   */
  public CreateAccountActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountInputEmail, LinearLayout llAccountAlreadyHave,
      LinearLayout llAccountInputEmail, RadioButton rbUserAgreementTerms,
      TopTitleView ttvAccountCreateTop, TextView tvAccountCreateTitle, TextView tvAccountGetCode,
      TextView tvHasAccount, TextView tvUserAgreementTerms) {
    // The parent stores the component, the root view and the count of observed fields. The view
    // fields are assigned after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountInputEmail = etAccountInputEmail;
    this.llAccountAlreadyHave = llAccountAlreadyHave;
    this.llAccountInputEmail = llAccountInputEmail;
    this.rbUserAgreementTerms = rbUserAgreementTerms;
    this.ttvAccountCreateTop = ttvAccountCreateTop;
    this.tvAccountCreateTitle = tvAccountCreateTitle;
    this.tvAccountGetCode = tvAccountGetCode;
    this.tvHasAccount = tvHasAccount;
    this.tvUserAgreementTerms = tvUserAgreementTerms;
  }

  @NonNull
  public static CreateAccountActBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the caller attaches
    // the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAccountActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root lets the layout's root read its layout params from that parent. It
    // is added to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The create_account_act id tells inflateInternal which binding class to build for the
    // inflated view.
    return ViewDataBinding.<CreateAccountActBinding>inflateInternal(inflater, R.layout.create_account_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateAccountActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAccountActBinding>inflateInternal(inflater, R.layout.create_account_act, null, false, component);
  }

  public static CreateAccountActBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a create_account_act layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to CreateAccountActBinding is valid only for views inflated from
    // create_account_act.
    return (CreateAccountActBinding)bind(component, view, R.layout.create_account_act);
  }
}
