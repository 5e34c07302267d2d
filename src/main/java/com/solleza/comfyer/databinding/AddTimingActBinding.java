/*
 * Exposes the sixteen views of the add-timing layout as final fields and gives static ways to
 * inflate that layout or bind an existing view to it. The field names differ from the view ids, so
 * which id fills which field is fixed only by the order in which the subclass constructor passes
 * its casts. The convenience methods add DataBindingUtil.getDefaultComponent() and forward to
 * component-taking variants. Those variants call the ViewDataBinding helpers with
 * R.layout.add_timing_act and cast the result.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class AddTimingActBinding extends ViewDataBinding {
  /**
   * The two buttons are the first two constructor parameters, so a subclass must pass them before
   * the icon and the layouts.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final ImageView executionNoticeIcon;

  /**
   * The five row containers come next, in the order day, motion detected, record switch, remark,
   * sound detected, which is not the order they appear in the layout.
   */
  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout motionDetectedLayout;

  @NonNull
  public final LinearLayout recordSwitchLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout soundDetectedLayout;

  /**
   * A TopTitleView from a separate support package; any setup it needs is done outside this
   * binding.
   */
  @NonNull
  public final TopTitleView topView;

  /**
   * The text fields follow the same alphabetical row order as the containers.
   */
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView motionDetectedText;

  @NonNull
  public final TextView recordSwitchText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView soundDetectionText;

  /**
   * These are WheelView instances from the com.contrarywind library. The subclass fills hoursWheel
   * from the wv_start_time_hours id and minutesWheel from wv_start_time_minutes.
   */
  @NonNull
  public final WheelView hoursWheel;

  @NonNull
  public final WheelView minutesWheel;

  public AddTimingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button sureButton, ImageView executionNoticeIcon,
      LinearLayout dayLayout, LinearLayout motionDetectedLayout,
      LinearLayout recordSwitchLayout, LinearLayout remarkLayout,
      LinearLayout soundDetectedLayout, TopTitleView topView,
      TextView dayText, TextView motionDetectedText,
      TextView recordSwitchText, TextView remarkText,
      TextView soundDetectionText, WheelView hoursWheel,
      WheelView minutesWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.executionNoticeIcon = executionNoticeIcon;
    this.dayLayout = dayLayout;
    this.motionDetectedLayout = motionDetectedLayout;
    this.recordSwitchLayout = recordSwitchLayout;
    this.remarkLayout = remarkLayout;
    this.soundDetectedLayout = soundDetectedLayout;
    this.topView = topView;
    this.dayText = dayText;
    this.motionDetectedText = motionDetectedText;
    this.recordSwitchText = recordSwitchText;
    this.remarkText = remarkText;
    this.soundDetectionText = soundDetectionText;
    this.hoursWheel = hoursWheel;
    this.minutesWheel = minutesWheel;
  }

  @NonNull
  public static AddTimingActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddTimingActBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root becomes a child of parent.
    return inflateIntoParentWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTimingActBinding inflateIntoParentWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast to AddTimingActBinding depends on R.layout.add_timing_act mapping to a subclass of
    // this type, and fails otherwise.
    return (AddTimingActBinding)inflateInternal(inflater, R.layout.add_timing_act, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddTimingActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AddTimingActBinding)inflateInternal(inflater, R.layout.add_timing_act, null, false, bindingComponent);
  }

  public static AddTimingActBinding bindView(@NonNull View view) {
    // Wraps an already inflated root of this layout rather than creating one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTimingActBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells bind which binding class to create for the view.
    return (AddTimingActBinding)bind(bindingComponent, view, R.layout.add_timing_act);
  }
}
