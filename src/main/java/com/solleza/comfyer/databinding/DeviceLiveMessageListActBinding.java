/*
 * Holds typed references to the views of the device_live_message_list_act layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory that takes no component looks up DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin passes the layout id to ViewDataBinding's inflateInternal or bind. A
 * subclass supplies the views through the constructor, and the final fields then keep pointing at
 * those same view objects for the binding's lifetime.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.solleza.comfyer.R;
import com.solleza.comfyer.utils.CenterDrawableEndTextView;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because it declares no binding logic of its own; DeviceLiveMessageListActBindingImpl
 * extends it and fills every field from the mapped view array.
 */
public abstract class DeviceLiveMessageListActBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout flAllSelect;

  @NonNull
  public final FrameLayout flMotionSelect;

  @NonNull
  public final FrameLayout flSoundSelect;

  @NonNull
  public final ImageView iconUpDown;

  @NonNull
  public final ImageView ivDelClose;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivSelectMotion;

  @NonNull
  public final ImageView ivSelectSound;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final FrameLayout llDelView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llShowType;

  /**
   * Filled from the view with id no_data_tv, so the field name and the layout id differ; search
   * for no_data_tv when tracing it in the layout.
   */
  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final View selectTypeEmpty;

  @NonNull
  public final SmartRefreshLayout srlMessageList;

  @NonNull
  public final TopTitleView ttvAppTop;

  @NonNull
  public final TextView tvAllDataSelect;

  @NonNull
  public final TextView tvCurrentDataSelect;

  @NonNull
  public final CenterDrawableEndTextView tvDateSelect;

  @NonNull
  public final TextView tvDelSelectAll;

  @NonNull
  public final CenterDrawableEndTextView tvTypeSelect;

  /**
   * Views are positional and several share a type, for example five ImageViews in a row, so
   * swapping two arguments still compiles but binds the wrong view; callers must keep this exact
   * order.
   */
  public DeviceLiveMessageListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, LinearLayout contentLayout,
      FrameLayout flAllSelect, FrameLayout flMotionSelect, FrameLayout flSoundSelect,
      ImageView iconUpDown, ImageView ivDelClose, ImageView ivSelectAll, ImageView ivSelectMotion,
      ImageView ivSelectSound, LinearLayout layoutTop, FrameLayout llDelView, LinearLayout llNoData,
      LinearLayout llShowType, TextView noDataText, RecyclerView rvMessageList, View selectTypeEmpty,
      SmartRefreshLayout srlMessageList, TopTitleView ttvAppTop, TextView tvAllDataSelect,
      TextView tvCurrentDataSelect, CenterDrawableEndTextView tvDateSelect, TextView tvDelSelectAll,
      CenterDrawableEndTextView tvTypeSelect) {
    // Java requires the super call first, so ViewDataBinding records the component, root and local
    // field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.flAllSelect = flAllSelect;
    this.flMotionSelect = flMotionSelect;
    this.flSoundSelect = flSoundSelect;
    this.iconUpDown = iconUpDown;
    this.ivDelClose = ivDelClose;
    this.ivSelectAll = ivSelectAll;
    this.ivSelectMotion = ivSelectMotion;
    this.ivSelectSound = ivSelectSound;
    this.layoutTop = layoutTop;
    this.llDelView = llDelView;
    this.llNoData = llNoData;
    this.llShowType = llShowType;
    this.noDataText = noDataText;
    this.rvMessageList = rvMessageList;
    this.selectTypeEmpty = selectTypeEmpty;
    this.srlMessageList = srlMessageList;
    this.ttvAppTop = ttvAppTop;
    this.tvAllDataSelect = tvAllDataSelect;
    this.tvCurrentDataSelect = tvCurrentDataSelect;
    this.tvDateSelect = tvDateSelect;
    this.tvDelSelectAll = tvDelSelectAll;
    this.tvTypeSelect = tvTypeSelect;
  }

  @NonNull
  public static DeviceLiveMessageListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set; the result is
    // the same as calling the deprecated overload with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLiveMessageListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated tree is added to root, while with
    // attachToRoot false root only supplies layout parameters.
    return ViewDataBinding.<DeviceLiveMessageListActBinding>inflateInternal(inflater, R.layout.device_live_message_list_act, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceLiveMessageListActBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that have no parent yet, for example an activity that will pass
    // the root view to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLiveMessageListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DeviceLiveMessageListActBinding>inflateInternal(inflater, R.layout.device_live_message_list_act, null, false, component);
  }

  public static DeviceLiveMessageListActBinding bind(@NonNull View view) {
    // For a view that is already inflated; only the component lookup happens here, and the work is
    // done by the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLiveMessageListActBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding, which is cast here; the view passed in
    // is expected to be the root of a device_live_message_list_act layout.
    return (DeviceLiveMessageListActBinding)bind(component, view, R.layout.device_live_message_list_act);
  }
}
