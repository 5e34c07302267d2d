/*
 * Wraps the alert-dialog layout in a typed handle that exposes a title text, a content text and
 * four view stub proxies, each for an optional button row that is inflated only when asked for.
 * The static factories either inflate app_alert_dialog through ViewDataBinding.inflateInternal or
 * wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. The final fields are set once, by a subclass constructor
 * that has already located the views.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.solleza.hw.core.R;

public abstract class AppAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewStubProxy cancelControl;

  @NonNull
  public final ViewStubProxy cancelOkControl;

  @NonNull
  public final ViewStubProxy cancelPositiveControl;

  @NonNull
  public final ViewStubProxy cancelPositiveControlText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it; the subclass in this package passes 0.
   */
  public AppAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentText, AppCompatTextView titleText, ViewStubProxy cancelControl,
      ViewStubProxy cancelOkControl, ViewStubProxy cancelPositiveControl,
      ViewStubProxy cancelPositiveControlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
    this.cancelControl = cancelControl;
    this.cancelOkControl = cancelOkControl;
    this.cancelPositiveControl = cancelPositiveControl;
    this.cancelPositiveControlText = cancelPositiveControlText;
  }

  @NonNull
  public static AppAlertDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppAlertDialogBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the root no parent layout params, so the caller
    // has to add the returned root to a container itself.
    return ViewDataBinding.<AppAlertDialogBinding>inflateInternal(inflater, R.layout.app_alert_dialog, null, false, component);
  }

  @NonNull
  public static AppAlertDialogBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppAlertDialogBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with a non-null root and false, root
    // only supplies layout params.
    return ViewDataBinding.<AppAlertDialogBinding>inflateInternal(inflater, R.layout.app_alert_dialog, root, attachToRoot, component);
  }

  public static AppAlertDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppAlertDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for this view, and the cast expects
    // that class to be an AppAlertDialogBinding.
    return (AppAlertDialogBinding)bind(component, view, R.layout.app_alert_dialog);
  }
}
