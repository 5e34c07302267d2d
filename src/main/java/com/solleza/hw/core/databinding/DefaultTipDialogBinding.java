/*
 * Wraps the tip-dialog layout in a typed handle for a title text, a content text, a LinearLayout
 * and cancel and confirm buttons. inflateLayout and inflateLayoutInto inflate default_tip_dialog
 * through ViewDataBinding.inflateInternal, and bindView wraps a view that is already inflated. The
 * overloads without a component argument fall back to DataBindingUtil's default component. The
 * fields are final and are filled by a subclass constructor.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public abstract class DefaultTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run cancel, sure, layout, content, title; any subclass must pass its views in
   * this order, not in layout order.
   */
  public DefaultTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button sureButton, LinearLayout buttonLayout, TextView contentText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.buttonLayout = buttonLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DefaultTipDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultTipDialogBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the root no parent layout params; the caller
    // attaches it, for example as a dialog's content view.
    return ViewDataBinding.<DefaultTipDialogBinding>inflateInternal(inflater, R.layout.default_tip_dialog, null, false, component);
  }

  @NonNull
  public static DefaultTipDialogBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultTipDialogBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with a non-null root and false, root only
    // supplies layout params.
    return ViewDataBinding.<DefaultTipDialogBinding>inflateInternal(inflater, R.layout.default_tip_dialog, root, attachToRoot, component);
  }

  public static DefaultTipDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultTipDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that bind builds, and the cast expects a
    // DefaultTipDialogBinding.
    return (DefaultTipDialogBinding)bind(component, view, R.layout.default_tip_dialog);
  }
}
