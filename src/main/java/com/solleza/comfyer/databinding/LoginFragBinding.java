/*
 * View binding for login_frag that needs no data binding runtime. bind looks up eight child views
 * by id once, fails fast if any is missing, and stores them with the LinearLayout root in public
 * final fields. Both inflate overloads inflate without attaching, add the view to the parent if
 * asked, and then go through bind, so every instance comes from bind. The fields never change, so
 * each holder stays tied to the one view tree it was built from.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

/**
 * View binding for login_frag; the views are looked up once in bind.
 */
public final class LoginFragBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLoginRegContainerPsw;

  @NonNull
  public final ConstraintLayout clLoginRegContainerVerify;

  @NonNull
  public final TextView tvLoginRegItemForgetpsw;

  @NonNull
  public final TextView tvLoginRegItemGetverify;

  @NonNull
  public final TextView tvLoginRegLogin;

  @NonNull
  public final TextView tvLoginRegNoAccount;

  @NonNull
  public final TextView tvLoginRegTypePassword;

  @NonNull
  public final TextView tvLoginRegTypeVerify;

  /**
   * Private, so instances are made only by bind after every view has been found.
   */
  private LoginFragBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLoginRegContainerPsw, @NonNull ConstraintLayout clLoginRegContainerVerify, @NonNull TextView tvLoginRegItemForgetpsw, @NonNull TextView tvLoginRegItemGetverify, @NonNull TextView tvLoginRegLogin, @NonNull TextView tvLoginRegNoAccount, @NonNull TextView tvLoginRegTypePassword, @NonNull TextView tvLoginRegTypeVerify) {
    this.rootView = rootView;
    this.clLoginRegContainerPsw = clLoginRegContainerPsw;
    this.clLoginRegContainerVerify = clLoginRegContainerVerify;
    this.tvLoginRegItemForgetpsw = tvLoginRegItemForgetpsw;
    this.tvLoginRegItemGetverify = tvLoginRegItemGetverify;
    this.tvLoginRegLogin = tvLoginRegLogin;
    this.tvLoginRegNoAccount = tvLoginRegNoAccount;
    this.tvLoginRegTypePassword = tvLoginRegTypePassword;
    this.tvLoginRegTypeVerify = tvLoginRegTypeVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the binding was built on.
    return rootView;
  }

  @NonNull
  public static LoginFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params on root,
    // while still returning root rather than the parent.
    View root = inflater.inflate(R.layout.login_frag, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on failure it names the view that was not found.
    int id;
    // Each lookup breaks out of this block when its view is absent; getting through the whole
    // block means all eight were found.
    missingId: {
      id = R.id.cl_login_reg_container_psw;
      // Looks the id up under rootView; a null result sends control to the error after the block.
      ConstraintLayout clLoginRegContainerPsw = ViewBindings.findChildViewById(rootView, id);
      if (clLoginRegContainerPsw == null) {
        break missingId;
      }

      id = R.id.cl_login_reg_container_verify;
      ConstraintLayout clLoginRegContainerVerify = ViewBindings.findChildViewById(rootView, id);
      if (clLoginRegContainerVerify == null) {
        break missingId;
      }

      id = R.id.tv_login_reg_item_forgetpsw;
      TextView tvLoginRegItemForgetpsw = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegItemForgetpsw == null) {
        break missingId;
      }

      id = R.id.tv_login_reg_item_getverify;
      TextView tvLoginRegItemGetverify = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegItemGetverify == null) {
        break missingId;
      }

      id = R.id.tv_login_reg_login;
      TextView tvLoginRegLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_reg_no_account;
      TextView tvLoginRegNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_reg_type_password;
      TextView tvLoginRegTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegTypePassword == null) {
        break missingId;
      }

      id = R.id.tv_login_reg_type_verify;
      TextView tvLoginRegTypeVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegTypeVerify == null) {
        break missingId;
      }

      // Reached only with all eight views non-null.
      return new LoginFragBinding((LinearLayout) rootView, clLoginRegContainerPsw, clLoginRegContainerVerify, tvLoginRegItemForgetpsw, tvLoginRegItemGetverify, tvLoginRegLogin, tvLoginRegNoAccount, tvLoginRegTypePassword, tvLoginRegTypeVerify);
    }
    // Turns the numeric id into its resource name. For example, if tv_login_reg_login is absent,
    // id still holds that view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
