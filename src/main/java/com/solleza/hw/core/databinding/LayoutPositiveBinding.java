/*
 * Declares the binding type for layout_positive, which exposes a single AppCompatImageButton as
 * positiveButton. Each inflate overload passes R.layout.layout_positive to
 * ViewDataBinding.inflateInternal, and each bind overload passes it to bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). LayoutPositiveBindingImpl provides the
 * button through the constructor, and there it is the layout's root view.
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

public abstract class LayoutPositiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton positiveButton;

  /**
   * _localFieldCount sizes the superclass's table of observed local fields;
   * LayoutPositiveBindingImpl passes 0.
   */
  public LayoutPositiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static LayoutPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the button is inflated without parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPositiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_positive, null, false, component);
  }

  @NonNull
  public static LayoutPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // These public overloads add only the default component before calling the deprecated forms
    // below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // If attachToParent is true, the root is added to parent, which must then be non-null.
    return (LayoutPositiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_positive, parent, attachToParent, component);
  }

  public static LayoutPositiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPositiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding created for layout_positive, so view should be that layout's root button.
    return (LayoutPositiveBinding)bind(component, view, R.layout.layout_positive);
  }
}
