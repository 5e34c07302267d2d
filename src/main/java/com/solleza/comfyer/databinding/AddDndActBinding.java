/*
 * Holds final references to the nineteen views of add_dnd_act: one TopTitleView, two
 * LinearLayouts, ten TextViews, four WheelViews and two Buttons. Code using it reads and sets
 * these views directly, because nothing here binds values. The static methods only create the
 * binding, either by inflating the layout or by wrapping an inflated tree. They hand on
 * DataBindingUtil's default component when none is given.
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

import com.contrarywind.view.WheelView;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class AddDndActBinding extends ViewDataBinding {

  @NonNull
  public final TextView addTimingDay;
  @NonNull
  public final Button cancelButton;
  /**
   * The four wheels share one type, so which wheel is start or end, hours or minutes, rests only
   * on which constructor argument fed each field.
   */
  @NonNull
  public final WheelView endHoursWheel;
  @NonNull
  public final WheelView endMinutesWheel;
  @NonNull
  public final TextView dndEndTime;
  @NonNull
  public final TextView dndEndTimeTag;
  @NonNull
  public final TextView dndPeriodGroup;
  @NonNull
  public final TextView dndStartTime;
  @NonNull
  public final TextView dndStartTimeTag;
  @NonNull
  public final TextView dndToday;
  @NonNull
  public final TextView dndTomorrow;
  @NonNull
  public final TextView messageDeviceTitle;
  @NonNull
  public final TextView selectDevices;
  @NonNull
  public final Button sureButton;
  @NonNull
  public final WheelView startHoursWheel;
  @NonNull
  public final WheelView startMinutesWheel;
  @NonNull
  public final TopTitleView topTitle;
  @NonNull
  public final LinearLayout msgNotificationLayout;
  @NonNull
  public final LinearLayout repeatDayLayout;

  /**
   * The ten TextView parameters share a type, so the compiler cannot catch a swap among them.
   * After addTimingDay they must come in this order: end time, end tag, start time, start tag,
   * today, tomorrow, period group, device title, select devices. The wheels likewise come end
   * hours, end minutes, start hours, start minutes, with end before start.
   */
  public AddDndActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button sureButton, LinearLayout repeatDayLayout,
      LinearLayout msgNotificationLayout, TopTitleView topTitle, TextView addTimingDay,
      TextView dndEndTime, TextView dndEndTimeTag, TextView dndStartTime, TextView dndStartTimeTag,
      TextView dndToday, TextView dndTomorrow, TextView dndPeriodGroup, TextView messageDeviceTitle,
      TextView selectDevices, WheelView endHoursWheel, WheelView endMinutesWheel,
      WheelView startHoursWheel, WheelView startMinutesWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.repeatDayLayout = repeatDayLayout;
    this.msgNotificationLayout = msgNotificationLayout;
    this.topTitle = topTitle;
    this.addTimingDay = addTimingDay;
    this.dndEndTime = dndEndTime;
    this.dndEndTimeTag = dndEndTimeTag;
    this.dndStartTime = dndStartTime;
    this.dndStartTimeTag = dndStartTimeTag;
    this.dndToday = dndToday;
    this.dndTomorrow = dndTomorrow;
    this.dndPeriodGroup = dndPeriodGroup;
    this.messageDeviceTitle = messageDeviceTitle;
    this.selectDevices = selectDevices;
    this.endHoursWheel = endHoursWheel;
    this.endMinutesWheel = endMinutesWheel;
    this.startHoursWheel = startHoursWheel;
    this.startMinutesWheel = startMinutesWheel;
  }

  @NonNull
  public static AddDndActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater takes layout params from the ViewGroup, and adds the root to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDndActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<AddDndActBinding>inflateInternal(inflater, R.layout.add_dnd_act, root, attachToRoot,
            component);
  }

  @NonNull
  public static AddDndActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false. The root's layout_ attributes are dropped and the
    // screen comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDndActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        .<AddDndActBinding>inflateInternal(inflater, R.layout.add_dnd_act, null, false, component);
  }

  public static AddDndActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDndActBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from add_dnd_act, since that layout id decides the binding
    // class the cast expects.
    return (AddDndActBinding)bind(component, view, R.layout.add_dnd_act);
  }
}
