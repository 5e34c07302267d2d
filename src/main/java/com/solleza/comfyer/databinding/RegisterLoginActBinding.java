/*
 * Holds direct references to the root ConstraintLayout and five TextViews of the
 * register_login_act layout, using plain view lookup rather than data binding. Both inflate
 * overloads end in bind. bind resolves each required view by id in a fixed order, then either
 * builds the binding or fails on the first view that is absent.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

public final class RegisterLoginActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLoginText;

  @NonNull
  public final TextView accountRegisterText;

  @NonNull
  public final TextView accountSkipLoginText;

  @NonNull
  public final TextView registerLoginDescribeText;

  @NonNull
  public final TextView registerLoginTopText;

  public RegisterLoginActBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLoginText, @NonNull TextView accountRegisterText,
      @NonNull TextView accountSkipLoginText, @NonNull TextView registerLoginDescribeText,
      @NonNull TextView registerLoginTopText) {
    this.rootView = rootView;
    this.accountLoginText = accountLoginText;
    this.accountRegisterText = accountRegisterText;
    this.accountSkipLoginText = accountSkipLoginText;
    this.registerLoginDescribeText = registerLoginDescribeText;
    this.registerLoginTopText = registerLoginTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoginActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; a null parent is fine here because attachToParent is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.register_login_act, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginActBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching beneath rootView. A null result breaks out
    // of the block with id still naming the view that was not found, skipping the constructor
    // call.
    missingId: {
      id = R.id.tv_account_login;
      TextView accountLoginText = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginText == null) {
        break missingId;
      }

      id = R.id.tv_account_register;
      TextView accountRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (accountRegisterText == null) {
        break missingId;
      }

      id = R.id.tv_account_skip_login;
      TextView accountSkipLoginText = ViewBindings.findChildViewById(rootView, id);
      if (accountSkipLoginText == null) {
        break missingId;
      }

      id = R.id.tv_register_login_describe;
      TextView registerLoginDescribeText = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginDescribeText == null) {
        break missingId;
      }

      id = R.id.tv_register_login_top;
      TextView registerLoginTopText = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginTopText == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new RegisterLoginActBinding((ConstraintLayout) rootView, accountLoginText,
          accountRegisterText, accountSkipLoginText, registerLoginDescribeText,
          registerLoginTopText);
    }
    // For example, if tv_account_register is absent, id still holds R.id.tv_account_register and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
