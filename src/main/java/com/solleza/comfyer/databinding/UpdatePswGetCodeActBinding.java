/*
 * Exposes a relative layout, a title text and a TopTitleView from one layout resource as final
 * fields. The static methods hand out instances either by inflating that resource through
 * ViewDataBinding.inflateInternal or by wrapping a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and defers to the deprecated
 * overload that accepts one, so both paths end in the same library calls.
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
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for update_psw_get_code_act; one final field for each view with an id in the layout.
 */
public abstract class UpdatePswGetCodeActBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout getCodeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * The three fields are final and assigned only here, in the order the subclass passes them.
   * _localFieldCount sizes the base class's observer slots.
   */
  public UpdatePswGetCodeActBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout getCodeLayout, TextView titleText, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCodeLayout = getCodeLayout;
    this.titleText = titleText;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static UpdatePswGetCodeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument form, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdatePswGetCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to resolve layout params and the caller adds
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePswGetCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.update_psw_get_code_act and casts the binding the library builds for it.
    return ViewDataBinding.<UpdatePswGetCodeActBinding>inflateInternal(inflater, R.layout.update_psw_get_code_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UpdatePswGetCodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<UpdatePswGetCodeActBinding>inflateInternal(inflater, R.layout.update_psw_get_code_act, null, false, component);
  }

  public static UpdatePswGetCodeActBinding bind(@NonNull View view) {
    // Reads the default component at call time; it can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdatePswGetCodeActBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id selects the binding class to construct. The cast expects the view's tree to
    // come from that same layout.
    return (UpdatePswGetCodeActBinding)bind(component, view, R.layout.update_psw_get_code_act);
  }
}
