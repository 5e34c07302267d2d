/*
 * Gives typed access to four text views of one dialog layout resource through final fields. Static
 * inflate overloads create the tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overload that accepts one. All
 * four views are plain TextViews, so any click handling is attached by the caller.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for upload_log_dialog; one final field for each view with an id in the layout.
 */
public abstract class UploadLogDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView cancelIcon;

  @NonNull
  public final TextView sureIcon;

  @NonNull
  public final TextView userAccountText;

  /**
   * Every field is final and assigned once, in the order the subclass passes the views.
   * _localFieldCount sizes the base class's observer slots.
   */
  public UploadLogDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersionText, TextView cancelIcon, TextView sureIcon, TextView userAccountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionText = appVersionText;
    this.cancelIcon = cancelIcon;
    this.sureIcon = sureIcon;
    this.userAccountText = userAccountText;
  }

  @NonNull
  public static UploadLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller still has to add the returned root view; root only
    // resolves layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.upload_log_dialog and casts the binding the library creates for it.
    return ViewDataBinding.<UploadLogDialogBinding>inflateInternal(inflater, R.layout.upload_log_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UploadLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not resolved.
    return ViewDataBinding.<UploadLogDialogBinding>inflateInternal(inflater, R.layout.upload_log_dialog, null, false, component);
  }

  public static UploadLogDialogBinding bind(@NonNull View view) {
    // Picks up the default component current at call time, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadLogDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id chooses which binding class is built. The cast assumes the view's tree came
    // from upload_log_dialog.
    return (UploadLogDialogBinding)bind(component, view, R.layout.upload_log_dialog);
  }
}
