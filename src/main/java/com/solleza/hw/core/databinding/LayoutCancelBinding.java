/*
 * Wraps a layout whose only bound view is an AppCompatImageButton in a typed handle. The static
 * factories inflate layout_cancel through ViewDataBinding.inflateInternal or wrap an existing view
 * with bind. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public abstract class LayoutCancelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cancelButton;

  /**
   * _localFieldCount goes to ViewDataBinding for observable-field tracking; cancelButton is set
   * once and never reassigned.
   */
  public LayoutCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static LayoutCancelBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCancelBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the button without parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<LayoutCancelBinding>inflateInternal(inflater, R.layout.layout_cancel, null, false, component);
  }

  @NonNull
  public static LayoutCancelBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCancelBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the button is added to root; otherwise a non-null root only supplies
    // layout params.
    return ViewDataBinding.<LayoutCancelBinding>inflateInternal(inflater, R.layout.layout_cancel, root, attachToRoot, component);
  }

  public static LayoutCancelBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCancelBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create, and the cast expects a
    // LayoutCancelBinding.
    return (LayoutCancelBinding)bind(component, view, R.layout.layout_cancel);
  }
}
