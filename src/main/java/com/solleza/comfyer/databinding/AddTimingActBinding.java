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

/**
 * Abstract binding for add_timing_act, holding sixteen views that include two WheelViews for the
 * start hour and minute.
 */
public abstract class AddTimingActBinding extends ViewDataBinding {
  @NonNull
  public final Button addTimingCancel;

  @NonNull
  public final Button addTimingSure;

  /**
   * Backed by iv_add_timing_execution_notice; the field name differs from the view id.
   */
  @NonNull
  public final ImageView executionNoticeIcon;

  @NonNull
  public final LinearLayout llAddTimingDay;

  @NonNull
  public final LinearLayout llAddTimingMotionDetected;

  @NonNull
  public final LinearLayout llAddTimingRecordSwitch;

  @NonNull
  public final LinearLayout llAddTimingRemark;

  @NonNull
  public final LinearLayout llAddTimingSoundDetected;

  /**
   * The id and field name refer to device settings even though this is the timing screen; both
   * must stay in sync with the layout.
   */
  @NonNull
  public final TopTitleView ttvDeviceSettingTop;

  @NonNull
  public final TextView tvAddTimingDay;

  @NonNull
  public final TextView tvAddTimingMotionDetected;

  @NonNull
  public final TextView tvAddTimingRecordSwitch;

  @NonNull
  public final TextView tvAddTimingRemark;

  /**
   * The id and field end in "Detection" while its row container ends in "Detected"; use the names
   * exactly as they are.
   */
  @NonNull
  public final TextView tvAddTimingSoundDetection;

  @NonNull
  public final WheelView wvStartTimeHours;

  @NonNull
  public final WheelView wvStartTimeMinutes;

  /**
   * The order of the view arguments is alphabetical by field name; a new view must be inserted at
   * its sorted position in this constructor and in every subclass call.
   */
  public AddTimingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTimingCancel, Button addTimingSure, ImageView executionNoticeIcon,
      LinearLayout llAddTimingDay, LinearLayout llAddTimingMotionDetected,
      LinearLayout llAddTimingRecordSwitch, LinearLayout llAddTimingRemark,
      LinearLayout llAddTimingSoundDetected, TopTitleView ttvDeviceSettingTop,
      TextView tvAddTimingDay, TextView tvAddTimingMotionDetected,
      TextView tvAddTimingRecordSwitch, TextView tvAddTimingRemark,
      TextView tvAddTimingSoundDetection, WheelView wvStartTimeHours,
      WheelView wvStartTimeMinutes) {
    // _localFieldCount is the number of observed fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimingCancel = addTimingCancel;
    this.addTimingSure = addTimingSure;
    this.executionNoticeIcon = executionNoticeIcon;
    this.llAddTimingDay = llAddTimingDay;
    this.llAddTimingMotionDetected = llAddTimingMotionDetected;
    this.llAddTimingRecordSwitch = llAddTimingRecordSwitch;
    this.llAddTimingRemark = llAddTimingRemark;
    this.llAddTimingSoundDetected = llAddTimingSoundDetected;
    this.ttvDeviceSettingTop = ttvDeviceSettingTop;
    this.tvAddTimingDay = tvAddTimingDay;
    this.tvAddTimingMotionDetected = tvAddTimingMotionDetected;
    this.tvAddTimingRecordSwitch = tvAddTimingRecordSwitch;
    this.tvAddTimingRemark = tvAddTimingRemark;
    this.tvAddTimingSoundDetection = tvAddTimingSoundDetection;
    this.wvStartTimeHours = wvStartTimeHours;
    this.wvStartTimeMinutes = wvStartTimeMinutes;
  }

  @NonNull
  public static AddTimingActBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithComponent with the default component and no parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddTimingActBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateIntoParentWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTimingActBinding inflateIntoParentWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The returned binding has to come from the add_timing_act layout id; any other id breaks the
    // cast.
    return (AddTimingActBinding)inflateInternal(inflater, R.layout.add_timing_act, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddTimingActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AddTimingActBinding)inflateInternal(inflater, R.layout.add_timing_act, null, false, bindingComponent);
  }

  public static AddTimingActBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTimingActBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding already attached to the view if there is one; the cast fails for views
    // from another layout.
    return (AddTimingActBinding)bind(bindingComponent, view, R.layout.add_timing_act);
  }
}
