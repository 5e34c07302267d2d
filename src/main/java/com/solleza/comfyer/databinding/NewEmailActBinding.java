/*
 * Gives typed access to the views of the new_email_act layout: an input field, two relative-layout
 * containers, a title view and two text views. Static methods either inflate
 * R.layout.new_email_act through ViewDataBinding.inflateInternal or attach to an existing view
 * through ViewDataBinding.bind. In both cases the library creates the subclass, which passes each
 * mapped view to the constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

//绑定类
public abstract class NewEmailActBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewEmail;

  @NonNull
  public final RelativeLayout rlChangeEmailPsw;

  @NonNull
  public final RelativeLayout rlEmailGetCode;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView tvChangeEmailDescribe;

  @NonNull
  public final TextView tvChangeEmailTitle;

  /**
   * Called from subclasses.
   *
   * @param _bindingComponent The binding component to use with this binding.
   * @param _root             The root view.
   * @param _localFieldCount  The count of @Bindable variables and included layouts.
   */

  public NewEmailActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewEmail, RelativeLayout rlChangeEmailPsw, RelativeLayout rlEmailGetCode,
      TopTitleView topTitle, TextView tvChangeEmailDescribe, TextView tvChangeEmailTitle) {
    // The parent constructor runs first. The six view fields are final and set once, in the order
    // the subclass passes its mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewEmail = etNewEmail;
    this.rlChangeEmailPsw = rlChangeEmailPsw;
    this.rlEmailGetCode = rlEmailGetCode;
    this.topTitle = topTitle;
    this.tvChangeEmailDescribe = tvChangeEmailDescribe;
    this.tvChangeEmailTitle = tvChangeEmailTitle;
  }

  public static NewEmailActBinding bindView(@NonNull View view) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewEmailActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is chosen by R.layout.new_email_act, so the cast holds only when view is that
    // layout's root.
    return (NewEmailActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.new_email_act);
  }

  @NonNull
  public static NewEmailActBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewEmailActBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Follows LayoutInflater rules: root supplies layout params, and the view joins root only when
    // attachToParent is true.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewEmailActBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // The component is handed to the library with the inflate request. Passing null runs without a
    // component.
    return (NewEmailActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_email_act, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NewEmailActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and its XML layout params are left
    // unresolved.
    return (NewEmailActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_email_act, null, false, bindingComponent);
  }
}
