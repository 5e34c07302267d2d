/*
 * Declares the binding for the register_frag layout and exposes thirteen views as final fields:
 * two ConstraintLayout containers, three EditTexts for email, verify and password input, and eight
 * TextViews for labels and actions. A concrete subclass fills the fields by passing the views to
 * the protected constructor. The static inflate and bind overloads all resolve to register_frag,
 * and the shorter ones supply DataBindingUtil's default component.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class RegisterFragBinding extends ViewDataBinding {
  /**
   * Container for the password row; its sibling clLoginRegContainerVerify wraps the verify row.
   */
  @NonNull
  public final ConstraintLayout clLoginRegContainerPsw;

  @NonNull
  public final ConstraintLayout clLoginRegContainerVerify;

  /**
   * Input fields are EditText, so callers read what the user typed from these three fields.
   */
  @NonNull
  public final EditText etLoginRegInputEmail;

  @NonNull
  public final EditText etLoginRegInputPassword;

  @NonNull
  public final EditText etLoginRegInputVerify;

  @NonNull
  public final TextView tvLoginRegHasAccount;

  @NonNull
  public final TextView tvLoginRegItemEmail;

  @NonNull
  public final TextView tvLoginRegItemGetverify;

  @NonNull
  public final TextView tvLoginRegItemPassword;

  @NonNull
  public final TextView tvLoginRegItemVerify;

  @NonNull
  public final TextView tvLoginRegReg;

  @NonNull
  public final TextView tvLoginRegTitle;

  @NonNull
  public final TextView tvLoginRegUserManual;

  /**
   * The thirteen views come in alphabetical order of field names, and many share the TextView
   * type. A subclass that swaps two of them still compiles but binds a field to the wrong view, so
   * the argument order must match this parameter order exactly.
   */
  protected RegisterFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoginRegContainerPsw, ConstraintLayout clLoginRegContainerVerify,
      EditText etLoginRegInputEmail, EditText etLoginRegInputPassword,
      EditText etLoginRegInputVerify, TextView tvLoginRegHasAccount, TextView tvLoginRegItemEmail,
      TextView tvLoginRegItemGetverify, TextView tvLoginRegItemPassword,
      TextView tvLoginRegItemVerify, TextView tvLoginRegReg, TextView tvLoginRegTitle,
      TextView tvLoginRegUserManual) {
    // The base class keeps the component, root view and observed field count; this layout observes
    // no fields, so the count passed is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoginRegContainerPsw = clLoginRegContainerPsw;
    this.clLoginRegContainerVerify = clLoginRegContainerVerify;
    this.etLoginRegInputEmail = etLoginRegInputEmail;
    this.etLoginRegInputPassword = etLoginRegInputPassword;
    this.etLoginRegInputVerify = etLoginRegInputVerify;
    this.tvLoginRegHasAccount = tvLoginRegHasAccount;
    this.tvLoginRegItemEmail = tvLoginRegItemEmail;
    this.tvLoginRegItemGetverify = tvLoginRegItemGetverify;
    this.tvLoginRegItemPassword = tvLoginRegItemPassword;
    this.tvLoginRegItemVerify = tvLoginRegItemVerify;
    this.tvLoginRegReg = tvLoginRegReg;
    this.tvLoginRegTitle = tvLoginRegTitle;
    this.tvLoginRegUserManual = tvLoginRegUserManual;
  }

  @NonNull
  public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RegisterFragBinding>inflateInternal(inflater, R.layout.register_frag, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root.
    return ViewDataBinding.<RegisterFragBinding>inflateInternal(inflater, R.layout.register_frag, null, false, component);
  }

  public static RegisterFragBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is register_frag.
    return (RegisterFragBinding)bind(component, view, R.layout.register_frag);
  }
}
