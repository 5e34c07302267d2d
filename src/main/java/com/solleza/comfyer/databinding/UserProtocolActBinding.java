/*
 * Abstract binding for user_protocol_act that exposes the three LinearLayout rows and the
 * TopTitleView as public final fields, each set once by the constructor. Static inflate overloads
 * without a component use DataBindingUtil's default and forward to the deprecated ones. Those give
 * R.layout.user_protocol_act to ViewDataBinding.inflateInternal, and bind does the same for a view
 * that is already inflated.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for user_protocol_act; one final field for each view with an id in the layout.
 */
public abstract class UserProtocolActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout protocolItem1;

  @NonNull
  public final LinearLayout protocolItem2;

  @NonNull
  public final LinearLayout protocolItem3;

  @NonNull
  public final TopTitleView topTitle;

  /**
   * Arguments run protocolItem1, protocolItem2, protocolItem3, then topTitle; the concrete
   * subclass must pass its views in exactly this order.
   */
  public UserProtocolActBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout protocolItem1, LinearLayout protocolItem2, LinearLayout protocolItem3, TopTitleView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolItem1 = protocolItem1;
    this.protocolItem2 = protocolItem2;
    this.protocolItem3 = protocolItem3;
    this.topTitle = topTitle;
  }

  @NonNull
  public static UserProtocolActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserProtocolActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so with true and a non-null root the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProtocolActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProtocolActBinding>inflateInternal(inflater, R.layout.user_protocol_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserProtocolActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the result is detached and carries no parent layout
    // params.
    return ViewDataBinding.<UserProtocolActBinding>inflateInternal(inflater, R.layout.user_protocol_act, null, false, component);
  }

  public static UserProtocolActBinding bind(@NonNull View view) {
    // The default component is filled in here, so callers need not hold one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProtocolActBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding chosen by the layout id; the cast is valid when the view came
    // from user_protocol_act.
    return (UserProtocolActBinding)bind(component, view, R.layout.user_protocol_act);
  }
}
