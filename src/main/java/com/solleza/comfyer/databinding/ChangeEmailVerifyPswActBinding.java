/*
 * Declares typed references to the seven views of the change_email_verify_psw_act layout: an
 * EditText, two RelativeLayout rows, a title view and three TextViews. Each static inflate and
 * bind overload resolves to the data binding library with this layout ID, using DataBindingUtil's
 * default component unless one is passed. The library creates the subclass registered for the
 * layout, which fills the fields through the constructor. Apart from these view references the
 * class holds no state.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class ChangeEmailVerifyPswActBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Subclasses must pass views in exactly this order. Both rows are RelativeLayouts and all three
   * texts are TextViews, so a swapped argument still compiles and binds the wrong view.
   */
  public ChangeEmailVerifyPswActBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, RelativeLayout firstRow, RelativeLayout secondRow,
      TopTitleView topTitle, TextView textOne, TextView textTwo, TextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.topTitle = topTitle;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @NonNull
  public static ChangeEmailVerifyPswActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout parameters for the root, so the
    // caller's container decides its size.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeEmailVerifyPswActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeEmailVerifyPswActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root is used only to create layout
    // parameters for the inflated tree.
    return ViewDataBinding.<ChangeEmailVerifyPswActBinding>inflateInternal(inflater, R.layout.change_email_verify_psw_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangeEmailVerifyPswActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeEmailVerifyPswActBinding>inflateInternal(inflater, R.layout.change_email_verify_psw_act, null, false, component);
  }

  public static ChangeEmailVerifyPswActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout ID passed here, not the view, chooses the binding class being cast. The view should
   * come from change_email_verify_psw_act.
   */
  @Deprecated
  public static ChangeEmailVerifyPswActBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeEmailVerifyPswActBinding)bind(component, view, R.layout.change_email_verify_psw_act);
  }
}
