/*
 * Exposes three views of the new_help_center_act layout: the root LinearLayout, a DWebView and a
 * status bar view. Static helpers inflate that layout or bind an existing view, always through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.new_help_center_act. The
 * library creates the subclass, which passes the mapped views to the constructor. Methods without
 * a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.calverex.smart.jsbridge.dsbridge.DWebView;

//绑定类
public abstract class NewHelpCenterActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DWebView dWebView;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Called from subclasses.
   *
   * @param _bindingComponent The binding component to use with this binding.
   * @param _root             The root view.
   * @param _localFieldCount  The count of @Bindable variables and included layouts.
   */

  public NewHelpCenterActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DWebView dWebView, View statusBarView) {
    // Super runs first. The three final fields are then assigned once and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dWebView = dWebView;
    this.statusBarView = statusBarView;
  }

  public static NewHelpCenterActBinding bindView(@NonNull View view) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHelpCenterActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolved by R.layout.new_help_center_act, so the cast succeeds only for that layout's root
    // view.
    return (NewHelpCenterActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.new_help_center_act);
  }

  @NonNull
  public static NewHelpCenterActBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewHelpCenterActBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // root lends layout params, and the new view is added to root only when attachToParent is
    // true.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewHelpCenterActBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (NewHelpCenterActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_help_center_act, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NewHelpCenterActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToParent false, so no parent layout params are
    // applied.
    return (NewHelpCenterActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_help_center_act, null, false, bindingComponent);
  }
}
