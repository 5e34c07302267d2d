/*
 * Exposes the views of remark_input_dialog that callers use: a title TextView, an EditText, a
 * LinearLayout and two Buttons. Its bind and inflate overloads all pass
 * R.layout.remark_input_dialog to the base class, using DataBindingUtil's default component unless
 * one is given. A concrete subclass supplies the actual views.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class RemarkInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final EditText contentEdit;

  /**
   * Typed as LinearLayout, so the subclass cast fails at construction if the layout uses another
   * view type here.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional: the subclass must pass the views in exactly this order, and the two
   * adjacent Button parameters compile even when swapped.
   */
  public RemarkInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button sureButton, EditText contentEdit, LinearLayout bottomLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.contentEdit = contentEdit;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  public static RemarkInputDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from remark_input_dialog, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemarkInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemarkInputDialogBinding)bind(component, view, R.layout.remark_input_dialog);
  }

  @NonNull
  public static RemarkInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemarkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; with attachToRoot true the
    // result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemarkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RemarkInputDialogBinding)inflateInternal(inflater, R.layout.remark_input_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RemarkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Reached from the single-argument inflate; root is null and attaching is off, so the view is
    // returned without a parent.
    return (RemarkInputDialogBinding)inflateInternal(inflater, R.layout.remark_input_dialog, null, false, component);
  }
}
