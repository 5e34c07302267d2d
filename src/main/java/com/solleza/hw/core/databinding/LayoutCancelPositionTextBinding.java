/*
 * Wraps a layout with two AppCompatButtons, cancel and positive, in a typed handle. inflateLayout
 * and inflateLayoutInto inflate layout_cancel_position_text through
 * ViewDataBinding.inflateInternal, and bindView wraps an already inflated view. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

public abstract class LayoutCancelPositionTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton positiveButton;

  /**
   * The buttons arrive already located by the caller and are stored once in final fields; the
   * order is cancel first, then positive.
   */
  public LayoutCancelPositionTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static LayoutCancelPositionTextBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCancelPositionTextBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container and its layout params come from there.
    return ViewDataBinding.<LayoutCancelPositionTextBinding>inflateInternal(inflater, R.layout.layout_cancel_position_text, null, false, component);
  }

  @NonNull
  public static LayoutCancelPositionTextBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCancelPositionTextBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with a non-null root and false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutCancelPositionTextBinding>inflateInternal(inflater, R.layout.layout_cancel_position_text, root, attachToRoot, component);
  }

  public static LayoutCancelPositionTextBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCancelPositionTextBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding class to build for this view, and the cast expects a
    // LayoutCancelPositionTextBinding.
    return (LayoutCancelPositionTextBinding)bind(component, view, R.layout.layout_cancel_position_text);
  }
}
