/*
 * Gives typed access to three views of the user_protocol_detail_act layout: a RelativeLayout, a
 * TopTitleView and a WebView. It also supplies static ways to obtain a binding for that layout.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both given R.layout.user_protocol_detail_act. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the data binding
 * library builds the concrete instance and fills these final fields through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class UserProtocolDetailActBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llWebviewMask;

  @NonNull
  public final TopTitleView ttvAppTop;

  @NonNull
  public final WebView wvPrivacyWeb;

  /**
   * The view arguments arrive already found in the inflated tree, and _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  public UserProtocolDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llWebviewMask, TopTitleView ttvAppTop, WebView wvPrivacyWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWebviewMask = llWebviewMask;
    this.ttvAppTop = ttvAppTop;
    this.wvPrivacyWeb = wvPrivacyWeb;
  }

  @NonNull
  public static UserProtocolDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new layout is added to root, but the method still returns the
   * binding, not root.
   */
  @NonNull
  public static UserProtocolDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProtocolDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserProtocolDetailActBinding>inflateInternal(inflater, R.layout.user_protocol_detail_act, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static UserProtocolDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserProtocolDetailActBinding>inflateInternal(inflater, R.layout.user_protocol_detail_act, null, false, bindingComponent);
  }

  public static UserProtocolDetailActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base ViewDataBinding that the library returns for this layout id.
   */
  @Deprecated
  public static UserProtocolDetailActBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (UserProtocolDetailActBinding)bind(bindingComponent, view, R.layout.user_protocol_detail_act);
  }
}
