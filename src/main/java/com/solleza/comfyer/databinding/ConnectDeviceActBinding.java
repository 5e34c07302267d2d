package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for connect_device_act; one final field for each view with an id in the layout.
 */
public abstract class ConnectDeviceActBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOuterRingContainer;

  @NonNull
  public final ImageView ivConnectDeviceStep1;

  @NonNull
  public final ImageView ivConnectDeviceStep2;

  @NonNull
  public final ImageView ivConnectDeviceStep3;

  @NonNull
  public final ImageView ivInnerRingContainer;

  @NonNull
  public final ImageView ivOuterRingContainer;

  @NonNull
  public final TopTitleView ttvConnectDeviceTop;

  @NonNull
  public final TextView tvConnectDeviceDescribe;

  @NonNull
  public final TextView tvConnectDeviceStep1;

  @NonNull
  public final TextView tvConnectDeviceStep2;

  @NonNull
  public final TextView tvConnectDeviceStep3;

  @NonNull
  public final TextView tvConnectDeviceTime;

  @NonNull
  public final TextView tvConnectDeviceTitle;

  @NonNull
  public final View vConnectDeviceLine1;

  @NonNull
  public final View vConnectDeviceLine2;

  public ConnectDeviceActBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOuterRingContainer, ImageView ivConnectDeviceStep1, ImageView ivConnectDeviceStep2, ImageView ivConnectDeviceStep3, ImageView ivInnerRingContainer, ImageView ivOuterRingContainer, TopTitleView ttvConnectDeviceTop, TextView tvConnectDeviceDescribe, TextView tvConnectDeviceStep1, TextView tvConnectDeviceStep2, TextView tvConnectDeviceStep3, TextView tvConnectDeviceTime, TextView tvConnectDeviceTitle, View vConnectDeviceLine1, View vConnectDeviceLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOuterRingContainer = clOuterRingContainer;
    this.ivConnectDeviceStep1 = ivConnectDeviceStep1;
    this.ivConnectDeviceStep2 = ivConnectDeviceStep2;
    this.ivConnectDeviceStep3 = ivConnectDeviceStep3;
    this.ivInnerRingContainer = ivInnerRingContainer;
    this.ivOuterRingContainer = ivOuterRingContainer;
    this.ttvConnectDeviceTop = ttvConnectDeviceTop;
    this.tvConnectDeviceDescribe = tvConnectDeviceDescribe;
    this.tvConnectDeviceStep1 = tvConnectDeviceStep1;
    this.tvConnectDeviceStep2 = tvConnectDeviceStep2;
    this.tvConnectDeviceStep3 = tvConnectDeviceStep3;
    this.tvConnectDeviceTime = tvConnectDeviceTime;
    this.tvConnectDeviceTitle = tvConnectDeviceTitle;
    this.vConnectDeviceLine1 = vConnectDeviceLine1;
    this.vConnectDeviceLine2 = vConnectDeviceLine2;
  }

  @NonNull
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectDeviceActBinding>inflateInternal(inflater, R.layout.connect_device_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectDeviceActBinding>inflateInternal(inflater, R.layout.connect_device_act, null, false, component);
  }

  public static ConnectDeviceActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectDeviceActBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConnectDeviceActBinding)bind(component, view, R.layout.connect_device_act);
  }
}
