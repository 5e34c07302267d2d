/*
 * Exposes the agree_dialog_layout resource as a typed data binding over two RelativeLayouts and
 * two TextViews. Instances come from an inflate overload, which builds the view tree, or from
 * bind, which wraps a view already inflated from the same layout. In both cases the subclass
 * constructor assigns all four final fields exactly once. Overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overload that carries
 * one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class AgreeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAgreeDialogCancel;

  @NonNull
  public final RelativeLayout rlAgreeDialogSure;

  @NonNull
  public final TextView tvAgreeDialogDescribe;

  @NonNull
  public final TextView tvAgreeDialogTitle;

  /**
   * Parameters follow the field names alphabetically: cancel, then sure, then describe, then
   * title. The two RelativeLayouts share a type, and so do the two TextViews, so a subclass that
   * swaps either pair still compiles and silently fills the wrong field.
   */
  protected AgreeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAgreeDialogCancel, RelativeLayout rlAgreeDialogSure,
      TextView tvAgreeDialogDescribe, TextView tvAgreeDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAgreeDialogCancel = rlAgreeDialogCancel;
    this.rlAgreeDialogSure = rlAgreeDialogSure;
    this.tvAgreeDialogDescribe = tvAgreeDialogDescribe;
    this.tvAgreeDialogTitle = tvAgreeDialogTitle;
  }

  @NonNull
  public static AgreeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgreeDialogLayoutBinding>inflateInternal(inflater, R.layout.agree_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AgreeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root has no layout
    // parameters taken from a container.
    return ViewDataBinding.<AgreeDialogLayoutBinding>inflateInternal(inflater, R.layout.agree_dialog_layout, null, false, component);
  }

  @NonNull
  public static AgreeDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreeDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding built for this view matches agree_dialog_layout, then
    // casts the result down.
    return (AgreeDialogLayoutBinding)bind(component, view, R.layout.agree_dialog_layout);
  }
}
