/*
 * Abstract binding for room_device_setting_act. It exposes two buttons, a LinearLayout and a
 * TextView for the talk-mode row, and a TopTitleView header. A subclass supplies these views
 * through the constructor from its mapped array. Callers use inflate to create a new view tree
 * from R.layout.room_device_setting_act, or bind to wrap an existing one. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class RoomDeviceSettingActBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRoomSettingClose;

  @NonNull
  public final Button btnRoomSettingSure;

  @NonNull
  public final LinearLayout llBasicFunctionsTalkMode;

  @NonNull
  public final TopTitleView ttvRoomDeviceSettingTop;

  @NonNull
  public final TextView tvBasicFunctionsTalkMode;

  /**
   * Parameter order alone decides which view lands in which field. Both buttons share a type, so a
   * subclass that swaps btnRoomSettingClose and btnRoomSettingSure still compiles but exchanges
   * the two fields.
   */
  public RoomDeviceSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRoomSettingClose, Button btnRoomSettingSure, LinearLayout llBasicFunctionsTalkMode,
      TopTitleView ttvRoomDeviceSettingTop, TextView tvBasicFunctionsTalkMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoomSettingClose = btnRoomSettingClose;
    this.btnRoomSettingSure = btnRoomSettingSure;
    this.llBasicFunctionsTalkMode = llBasicFunctionsTalkMode;
    this.ttvRoomDeviceSettingTop = ttvRoomDeviceSettingTop;
    this.tvBasicFunctionsTalkMode = tvBasicFunctionsTalkMode;
  }

  @NonNull
  public static RoomDeviceSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; root, when given, also supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomDeviceSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDeviceSettingActBinding>inflateInternal(inflater, R.layout.room_device_setting_act, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDeviceSettingActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomDeviceSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomDeviceSettingActBinding>inflateInternal(inflater, R.layout.room_device_setting_act, null, false, component);
  }

  public static RoomDeviceSettingActBinding bind(@NonNull View view) {
    // Expects a view already inflated from room_device_setting_act.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomDeviceSettingActBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind result is cast to this type for the room_device_setting_act layout id.
    return (RoomDeviceSettingActBinding)bind(component, view, R.layout.room_device_setting_act);
  }
}
