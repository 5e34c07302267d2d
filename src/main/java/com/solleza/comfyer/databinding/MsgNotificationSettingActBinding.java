/*
 * Exposes the ten views of msg_notification_setting_act that have ids, plus static factories that
 * build the holder. Each inflate or bind overload without a component adds DataBindingUtil's
 * default component. The deprecated overloads pass this layout's id to inflateInternal or to the
 * base bind and cast the result. Subclasses supply the views through the constructor. Its ten view
 * parameters follow the alphabetical order of the fields, not the slot order of the binding's
 * array, so an implementation must pair slots and parameters one by one.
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
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for msg_notification_setting_act; one final field for each view with an id in the layout.
 */
public abstract class MsgNotificationSettingActBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addDndLayout;

  @NonNull
  public final TextView addDndSwitch;

  @NonNull
  public final TextView addDndTitle;

  @NonNull
  public final ImageView alarmSwitch;

  @NonNull
  public final ImageView familySettingIcon;

  @NonNull
  public final ImageView notificationSwitch;

  @NonNull
  public final RelativeLayout systemLayout;

  @NonNull
  public final TextView systemNoticeTitle;

  @NonNull
  public final TextView systemOptionText;

  @NonNull
  public final TopTitleView topTitle;

  /**
   * Four parameter types repeat, so a swapped argument of the same type compiles and silently
   * binds the wrong view. This applies to two RelativeLayouts, the TextViews and the three
   * ImageViews, so the order of arguments matters.
   */
  public MsgNotificationSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout addDndLayout, TextView addDndSwitch, TextView addDndTitle, ImageView alarmSwitch, ImageView familySettingIcon, ImageView notificationSwitch, RelativeLayout systemLayout, TextView systemNoticeTitle, TextView systemOptionText, TopTitleView topTitle) {
    // The local field count is the number of observable fields a subclass watches; the
    // implementation here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDndLayout = addDndLayout;
    this.addDndSwitch = addDndSwitch;
    this.addDndTitle = addDndTitle;
    this.alarmSwitch = alarmSwitch;
    this.familySettingIcon = familySettingIcon;
    this.notificationSwitch = notificationSwitch;
    this.systemLayout = systemLayout;
    this.systemNoticeTitle = systemNoticeTitle;
    this.systemOptionText = systemOptionText;
    this.topTitle = topTitle;
  }

  @NonNull
  public static MsgNotificationSettingActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent and leaves the view
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgNotificationSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call rather than cached in the holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgNotificationSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgNotificationSettingActBinding>inflateInternal(inflater, R.layout.msg_notification_setting_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgNotificationSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false make the layout root the view that is returned.
    return ViewDataBinding.<MsgNotificationSettingActBinding>inflateInternal(inflater, R.layout.msg_notification_setting_act, null, false, component);
  }

  public static MsgNotificationSettingActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgNotificationSettingActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; a view from
    // another layout fails the cast.
    return (MsgNotificationSettingActBinding)bind(component, view, R.layout.msg_notification_setting_act);
  }
}
