/*
 * Exposes the account_layout resource as a typed Android data binding that holds one view
 * reference. Callers get an instance in one of two ways: an inflate overload builds the view tree,
 * or bind wraps a root that is already inflated. Either way, a concrete subclass constructor fills
 * the final field. Each overload without a component argument forwards DataBindingUtil's default
 * component to the deprecated overload that takes one, so the deprecated forms hold the real calls
 * into ViewDataBinding.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solleza.comfyer.R;

public abstract class AccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvLoginReg;

  /**
   * Hands the root and the observable-field count to ViewDataBinding before storing the view, so
   * the field is set by the time the binding is returned.
   */
  protected AccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvLoginReg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvLoginReg = fcvLoginReg;
  }

  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated tree stays
    // detached from it.
    return ViewDataBinding.<AccountLayoutBinding>inflateInternal(inflater, R.layout.account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountLayoutBinding>inflateInternal(inflater, R.layout.account_layout, null, false, component);
  }

  @NonNull
  public static AccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from; the result is then
    // cast down to this type.
    return (AccountLayoutBinding)bind(component, view, R.layout.account_layout);
  }
}
