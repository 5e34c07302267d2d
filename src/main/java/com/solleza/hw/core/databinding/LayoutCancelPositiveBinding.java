/*
 * Declares the binding type for layout_cancel_positive and exposes its cancel and ok
 * AppCompatImageButtons as final fields, each set once by the constructor. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_cancel_positive. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). LayoutCancelPositiveBindingImpl extends this class and
 * supplies the two button views through the constructor.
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

public abstract class LayoutCancelPositiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final AppCompatImageButton okButton;

  /**
   * _localFieldCount sizes the superclass's table of observed local fields;
   * LayoutCancelPositiveBindingImpl passes 0.
   */
  public LayoutCancelPositiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cancelButton, AppCompatImageButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @NonNull
  public static LayoutCancelPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component differ from the deprecated ones only in the component,
    // which they take from DataBindingUtil.getDefaultComponent() before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCancelPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is inflated on its own, so no parent layout
    // params are applied to it.
    return (LayoutCancelPositiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_cancel_positive, null, false, component);
  }

  @NonNull
  public static LayoutCancelPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCancelPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. Either way, a non-null
    // parent supplies the root's layout params.
    return (LayoutCancelPositiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_cancel_positive, parent, attachToParent, component);
  }

  public static LayoutCancelPositiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCancelPositiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_cancel_positive.
    return (LayoutCancelPositiveBinding)bind(component, view, R.layout.layout_cancel_positive);
  }
}
