/*
 * Declares typed references to the Wi-Fi connection screen's five views. It also offers static
 * entry points that either inflate the connect_wifi_act layout or bind an existing view of it. The
 * short overloads fill in DataBindingUtil's default component and delegate to the longer ones. The
 * longer ones call ViewDataBinding to build the concrete binding. A subclass supplies the actual
 * views through the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class ConnectWifiActBinding extends ViewDataBinding {
  @NonNull
  public final EditText connectWifiName;

  @NonNull
  public final EditText connectWifiPassword;

  @NonNull
  public final ImageView setupPasswordChange;

  @NonNull
  public final LinearLayout connectWifiNext;

  @NonNull
  public final TopTitleView ttvConnectWifiTop;

  /**
   * The views must arrive in this parameter order. The concrete subclass passes slots 2, 4, 3, 5
   * and 1. Each field is final, so it keeps the view it was given for the binding's lifetime.
   */
  public ConnectWifiActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText connectWifiName, EditText connectWifiPassword, ImageView setupPasswordChange,
      LinearLayout connectWifiNext, TopTitleView ttvConnectWifiTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectWifiName = connectWifiName;
    this.connectWifiPassword = connectWifiPassword;
    this.setupPasswordChange = setupPasswordChange;
    this.connectWifiNext = connectWifiNext;
    this.ttvConnectWifiTop = ttvConnectWifiTop;
  }

  @NonNull
  public static ConnectWifiActBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectWifiActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated view takes its layout params from root. It is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectWifiActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates connect_wifi_act with the given component and returns the binding
    // created for it.
    return ViewDataBinding.<ConnectWifiActBinding>inflateInternal(inflater, R.layout.connect_wifi_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectWifiActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectWifiActBinding>inflateInternal(inflater, R.layout.connect_wifi_act, null, false, component);
  }

  public static ConnectWifiActBinding bind(@NonNull View view) {
    // Only fills in the default component. The view passed in must come from connect_wifi_act.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectWifiActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from connect_wifi_act, because that layout id
    // selects which binding class is built.
    return (ConnectWifiActBinding)bind(component, view, R.layout.connect_wifi_act);
  }
}
