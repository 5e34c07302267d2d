/*
 * Holds typed references to the 27 named views of the camera_play_back_act layout. They are eleven
 * ImageViews, three TextViews, two each of LinearLayout, RelativeLayout and constraint Barrier,
 * one ConstraintLayout, a calendar view, a RecyclerView, a timeline view, a title view, a camera
 * view and a plain View. Static inflate and bind overloads pass the layout ID to the data binding
 * library, with DataBindingUtil's default component unless one is given. The library builds the
 * concrete subclass, which supplies every view through the constructor. Beyond these references
 * the class keeps no state.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.calverex.smart.android.camera.timeline.ThingTimelineView;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;

public abstract class CameraPlayBackActBinding extends ViewDataBinding {
  /**
   * Bound from the view with ID cl_playback_calendar_parent, so the field name does not follow the
   * ID.
   */
  @NonNull
  public final ConstraintLayout calendarParent;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView cameraMute;

  /**
   * A ConstraintLayout Barrier places itself from the views it references, so it is a layout
   * helper rather than visible content. It comes from b_device_line_2.
   */
  @NonNull
  public final Barrier deviceLine2Barrier;

  @NonNull
  public final ImageView ivIpcLiveIntercom;

  @NonNull
  public final ImageView ivIpcLiveScreenshot;

  @NonNull
  public final ImageView ivIpcLiveTakeVideo;

  @NonNull
  public final ImageView ivIpcLiveVolume;

  @NonNull
  public final ImageView ivIpcRecordStatus;

  @NonNull
  public final ImageView ivPlaybackCalendarShow;

  @NonNull
  public final ImageView ivPlaybackChangeScreen;

  @NonNull
  public final ImageView ivPlaybackClose;

  @NonNull
  public final ImageView ivPlaybackNextMonth;

  @NonNull
  public final ImageView ivPlaybackPreviousMonth;

  @NonNull
  public final LinearLayout llIpcRecordStatusContainer;

  @NonNull
  public final LinearLayout llPlayBackDateContainer;

  /**
   * Bound from b_line_1, the second of the two barriers.
   */
  @NonNull
  public final Barrier line1Barrier;

  @NonNull
  public final RelativeLayout rlPlayBackContainer;

  @NonNull
  public final RelativeLayout rlPlaybackNoData;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; callers must do so before
   * it shows items.
   */
  @NonNull
  public final RecyclerView rvPlaybackDate;

  @NonNull
  public final ThingTimelineView ttvPlayBackTimeline;

  @NonNull
  public final TopTitleView ttvPlayBackTop;

  @NonNull
  public final TextView tvIpcRecordTime;

  @NonNull
  public final TextView tvPlaybackCurrentMonth;

  @NonNull
  public final TextView tvPlaybackToday;

  /**
   * Bound from the view with ID camera_video_view. Field names here do not always follow the
   * layout IDs.
   */
  @NonNull
  public final ThingCameraView vVideo;

  /**
   * A plain View taken from v_statusbar_top, held with no narrower type.
   */
  @NonNull
  public final View vStatusbarTop;

  /**
   * The 27 parameters follow a fixed order that the subclass must match exactly: the two barriers
   * and cameraMute come first, then vVideo and the calendar pair. This order differs from the
   * field order. Reordering either side swaps views of the same type without any compile error,
   * and mismatched types fail only at the subclass's casts.
   */
  public CameraPlayBackActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier deviceLine2Barrier, Barrier line1Barrier, ImageView cameraMute,
      ThingCameraView vVideo, ConstraintLayout calendarParent, CalendarView calendarView,
      ImageView ivIpcLiveIntercom, ImageView ivIpcLiveScreenshot, ImageView ivIpcLiveTakeVideo,
      ImageView ivIpcLiveVolume, ImageView ivIpcRecordStatus, ImageView ivPlaybackCalendarShow,
      ImageView ivPlaybackChangeScreen, ImageView ivPlaybackClose, ImageView ivPlaybackNextMonth,
      ImageView ivPlaybackPreviousMonth, LinearLayout llIpcRecordStatusContainer,
      LinearLayout llPlayBackDateContainer, RelativeLayout rlPlayBackContainer,
      RelativeLayout rlPlaybackNoData, RecyclerView rvPlaybackDate,
      ThingTimelineView ttvPlayBackTimeline, TopTitleView ttvPlayBackTop, TextView tvIpcRecordTime,
      TextView tvPlaybackCurrentMonth, TextView tvPlaybackToday, View vStatusbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLine2Barrier = deviceLine2Barrier;
    this.line1Barrier = line1Barrier;
    this.cameraMute = cameraMute;
    this.ivIpcLiveIntercom = ivIpcLiveIntercom;
    this.ivIpcLiveScreenshot = ivIpcLiveScreenshot;
    this.ivIpcLiveTakeVideo = ivIpcLiveTakeVideo;
    this.ivIpcLiveVolume = ivIpcLiveVolume;
    this.ivIpcRecordStatus = ivIpcRecordStatus;
    this.ivPlaybackCalendarShow = ivPlaybackCalendarShow;
    this.ivPlaybackChangeScreen = ivPlaybackChangeScreen;
    this.ivPlaybackClose = ivPlaybackClose;
    this.ivPlaybackNextMonth = ivPlaybackNextMonth;
    this.ivPlaybackPreviousMonth = ivPlaybackPreviousMonth;
    this.llIpcRecordStatusContainer = llIpcRecordStatusContainer;
    this.llPlayBackDateContainer = llPlayBackDateContainer;
    this.rlPlayBackContainer = rlPlayBackContainer;
    this.rlPlaybackNoData = rlPlaybackNoData;
    this.rvPlaybackDate = rvPlaybackDate;
    this.ttvPlayBackTimeline = ttvPlayBackTimeline;
    this.ttvPlayBackTop = ttvPlayBackTop;
    this.tvIpcRecordTime = tvIpcRecordTime;
    this.tvPlaybackCurrentMonth = tvPlaybackCurrentMonth;
    this.tvPlaybackToday = tvPlaybackToday;
    this.vVideo = vVideo;
    this.vStatusbarTop = vStatusbarTop;
    this.calendarParent = calendarParent;
    this.calendarView = calendarView;
  }

  @NonNull
  public static CameraPlayBackActBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraPlayBackActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPlayBackActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the inflated tree stays detached.
    return ViewDataBinding.<CameraPlayBackActBinding>inflateInternal(inflater, R.layout.camera_play_back_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraPlayBackActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraPlayBackActBinding>inflateInternal(inflater, R.layout.camera_play_back_act, null, false, component);
  }

  public static CameraPlayBackActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout ID, not the view, selects the binding class that is cast here. The view should come
   * from camera_play_back_act.
   */
  @Deprecated
  public static CameraPlayBackActBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraPlayBackActBinding)bind(component, view, R.layout.camera_play_back_act);
  }
}
