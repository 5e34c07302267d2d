/*
 * Declares the views of register_success_act that callers reach directly: an icon ImageView, a
 * RelativeLayout and a title TextView. Static bind and inflate overloads delegate to the base
 * class with that layout id. The concrete subclass chooses which mapped view fills each field.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class RegisterSuccessActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the subclass
   * passes 0.
   */
  public RegisterSuccessActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView successIcon, RelativeLayout finishLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successIcon = successIcon;
    this.finishLayout = finishLayout;
    this.titleText = titleText;
  }

  public static RegisterSuccessActBinding bind(@NonNull View view) {
    // Attaches to an already inflated register_success_act view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterSuccessActBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterSuccessActBinding)bind(component, view, R.layout.register_success_act);
  }

  @NonNull
  public static RegisterSuccessActBinding inflate(@NonNull LayoutInflater inflater) {
    // Both non-deprecated inflate overloads forward to a deprecated one with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterSuccessActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterSuccessActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return (RegisterSuccessActBinding)inflateInternal(inflater, R.layout.register_success_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterSuccessActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view outside any container.
    return (RegisterSuccessActBinding)inflateInternal(inflater, R.layout.register_success_act, null, false, component);
  }
}
