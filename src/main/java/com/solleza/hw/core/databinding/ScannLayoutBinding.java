/*
 * Binds the scann_layout layout to its views. Every static inflate and bind method ends in
 * ViewDataBinding, which creates the concrete binding for R.layout.scann_layout. Overloads given
 * no component fill in DataBindingUtil's default component. The layout exposes no views by id, so
 * this class keeps no view fields and its root is reached through getRoot.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.hw.core.R;

/**
 * Generated holder for scann_layout; one final field for each view with an id in the layout.
 */
public abstract class ScannLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public ScannLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which binding class is created, which is why the result can
    // be typed as this class.
    return ViewDataBinding.<ScannLayoutBinding>inflateInternal(inflater, R.layout.scann_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScannLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScannLayoutBinding>inflateInternal(inflater, R.layout.scann_layout, null, false, component);
  }

  public static ScannLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScannLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from scann_layout, because the layout id passed here
    // selects the binding that is built for it.
    return (ScannLayoutBinding)bind(component, view, R.layout.scann_layout);
  }
}
