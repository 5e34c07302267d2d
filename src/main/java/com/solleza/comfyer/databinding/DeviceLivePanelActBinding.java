/*
 * Exposes typed references to the views of the device_live_panel_act layout, including the camera
 * view, control and panel containers, icons, seek bars, lists and hint labels, plus static
 * factories to build an instance. Overloads without a component fetch DataBindingUtil's default
 * component and forward to their deprecated counterparts, which pass
 * R.layout.device_live_panel_act to ViewDataBinding's inflateInternal or bind. A subclass supplies
 * the views by calling the constructor, which only stores them. Nothing here reads, observes or
 * changes a view, so all panel behaviour lives in the code that holds the binding.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.comfyer.support.tuya.LocalCameraMonitor;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;

/**
 * Abstract, so instances come only from the static factories or from a subclass constructor call.
 */
public abstract class DeviceLivePanelActBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views from the edge of the
   * views it references; it draws nothing.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held only as a reference; this class neither starts nor stops it, so its lifecycle belongs to
   * the caller.
   */
  @NonNull
  public final ThingCameraView cameraView;

  @NonNull
  public final ConstraintLayout topControlLayout;

  @NonNull
  public final ConstraintLayout bottomControlLayout;

  @NonNull
  public final ConstraintLayout landscapeLayout;

  @NonNull
  public final ConstraintLayout portraitLayout;

  @NonNull
  public final ConstraintLayout fullScreenLayout;

  @NonNull
  public final ConstraintLayout zoomLayout;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final FrameLayout flPlayback;

  @NonNull
  public final FrameLayout flSpeaker;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout flSnapshot;

  @NonNull
  public final FrameLayout flMic;

  /**
   * Play and pause are separate views, and this class does not toggle which one is shown; the
   * holder must keep their visibility consistent.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivMute;

  /**
   * Paired with ivMute the same way as play and pause, with visibility left entirely to the
   * caller.
   */
  @NonNull
  public final ImageView ivUnmute;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final ImageView ivSnapshotIcon;

  @NonNull
  public final ImageView ivMicIcon;

  @NonNull
  public final ImageView ivSpeakerIcon;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final ImageView ivHdIcon;

  @NonNull
  public final ImageView ivSdIcon;

  @NonNull
  public final ImageView ivPtzUp;

  @NonNull
  public final ImageView ivPtzDown;

  @NonNull
  public final ImageView ivPtzLeft;

  @NonNull
  public final ImageView ivPtzRight;

  @NonNull
  public final ImageView ivPtzZoomIn;

  @NonNull
  public final ImageView ivPtzZoomOut;

  @NonNull
  public final ImageView ivPresetIcon;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivTalkIcon;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSwitchIcon;

  @NonNull
  public final ImageView ivRotateIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivPlaybackIcon;

  /**
   * A type from the app's own support package, bound like any other view; the binding calls no
   * method on it.
   */
  @NonNull
  public final LocalCameraMonitor localCameraMonitor;

  @NonNull
  public final LinearLayout llControlOne;

  @NonNull
  public final LinearLayout llControlTwo;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final RelativeLayout rlTopPanel;

  @NonNull
  public final LinearLayout llPtzPanel;

  @NonNull
  public final LinearLayout llPresetPanel;

  @NonNull
  public final LinearLayout llSpeedPanel;

  @NonNull
  public final LinearLayout llTalkPanel;

  @NonNull
  public final RelativeLayout rlSettingsPanel;

  @NonNull
  public final RelativeLayout rlQualityPanel;

  @NonNull
  public final RelativeLayout rlDatePanel;

  @NonNull
  public final RelativeLayout rlPresetListPanel;

  @NonNull
  public final RelativeLayout rlCruisePanel;

  @NonNull
  public final RelativeLayout rlMotionPanel;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until the caller attaches
   * both.
   */
  @NonNull
  public final RecyclerView rvPresetList;

  @NonNull
  public final RecyclerView rvCruiseList;

  /**
   * No range or listener is set here, so the maximum and the reaction to drags come from the
   * layout or from the caller.
   */
  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final SeekBar sbBrightness;

  /**
   * No refresh or load listener is attached here, so pulling does nothing until the caller
   * registers one.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Same title view type as in the message list binding, so both screens share its behaviour.
   */
  @NonNull
  public final TopTitleView ttvTop;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final TextView tvCruiseName;

  @NonNull
  public final TextView tvQualityLabel;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvSettingsLabel;

  @NonNull
  public final FrameLayout flTalkHint;

  @NonNull
  public final TextView tvTalkHint;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final TextView tvSnapshotHint;

  @NonNull
  public final TextView tvMicHint;

  @NonNull
  public final TextView tvSpeakerHint;

  @NonNull
  public final ImageView ivHintIcon;

  @NonNull
  public final TextView tvPlaybackHint;

  @NonNull
  public final TextView tvPtzHint;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Arguments are positional and many share a type, for example the run of PTZ ImageViews, so
   * swapping ivPtzUp and ivPtzDown would compile yet bind each button to the other's view; keep
   * this exact order when changing the layout.
   */
  public DeviceLivePanelActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, Button btnPrimary, Button btnSecondary,
      ImageView ivBack, ThingCameraView cameraView, ConstraintLayout topControlLayout,
      ConstraintLayout bottomControlLayout, ConstraintLayout landscapeLayout,
      ConstraintLayout portraitLayout, ConstraintLayout fullScreenLayout, ConstraintLayout zoomLayout,
      ConstraintLayout settingsLayout, ImageView ivFullScreen, FrameLayout flPlayback,
      FrameLayout flSpeaker, LinearLayout llBottomBar, FrameLayout flRecord, FrameLayout flSnapshot,
      FrameLayout flMic, ImageView ivPlay, ImageView ivPause, ImageView ivMute, ImageView ivUnmute,
      ImageView ivRecordIcon, ImageView ivSnapshotIcon, ImageView ivMicIcon, ImageView ivSpeakerIcon,
      ImageView ivQualityIcon, ImageView ivHdIcon, ImageView ivSdIcon, ImageView ivPtzUp,
      ImageView ivPtzDown, ImageView ivPtzLeft, ImageView ivPtzRight, ImageView ivPtzZoomIn,
      ImageView ivPtzZoomOut, ImageView ivPresetIcon, ImageView ivLockIcon, ImageView ivTalkIcon,
      ImageView ivSettingsIcon, ImageView ivCloseIcon, ImageView ivLeftArrow, ImageView ivRightArrow,
      ImageView ivSwitchIcon, ImageView ivRotateIcon, TextView tvTitle, ImageView ivPlaybackIcon,
      LocalCameraMonitor localCameraMonitor, LinearLayout llControlOne, LinearLayout llControlTwo,
      ConstraintLayout clBottomPanel, RelativeLayout rlTopPanel, LinearLayout llPtzPanel,
      LinearLayout llPresetPanel, LinearLayout llSpeedPanel, LinearLayout llTalkPanel,
      RelativeLayout rlSettingsPanel, RelativeLayout rlQualityPanel, RelativeLayout rlDatePanel,
      RelativeLayout rlPresetListPanel, RelativeLayout rlCruisePanel, RelativeLayout rlMotionPanel,
      RecyclerView rvPresetList, RecyclerView rvCruiseList, SeekBar sbVolume, SeekBar sbBrightness,
      SmartRefreshLayout srlRefresh, TopTitleView ttvTop, TextView tvTimeStart, TextView tvTimeEnd,
      TextView tvSpeedValue, TextView tvPresetName, TextView tvCruiseName, TextView tvQualityLabel,
      TextView tvDateLabel, TextView tvSettingsLabel, FrameLayout flTalkHint, TextView tvTalkHint,
      TextView tvRecordHint, TextView tvSnapshotHint, TextView tvMicHint, TextView tvSpeakerHint,
      ImageView ivHintIcon, TextView tvPlaybackHint, TextView tvPtzHint, View viewTopDivider,
      View viewBottomDivider) {
    // Must run first in Java; ViewDataBinding records the component, root view and local field
    // count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order, and because each field is final it must be assigned
    // exactly once here, so removing a line fails to compile.
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivBack = ivBack;
    this.cameraView = cameraView;
    this.topControlLayout = topControlLayout;
    this.bottomControlLayout = bottomControlLayout;
    this.landscapeLayout = landscapeLayout;
    this.portraitLayout = portraitLayout;
    this.fullScreenLayout = fullScreenLayout;
    this.zoomLayout = zoomLayout;
    this.settingsLayout = settingsLayout;
    this.ivFullScreen = ivFullScreen;
    this.flPlayback = flPlayback;
    this.flSpeaker = flSpeaker;
    this.llBottomBar = llBottomBar;
    this.flRecord = flRecord;
    this.flSnapshot = flSnapshot;
    this.flMic = flMic;
    this.ivPlay = ivPlay;
    this.ivPause = ivPause;
    this.ivMute = ivMute;
    this.ivUnmute = ivUnmute;
    this.ivRecordIcon = ivRecordIcon;
    this.ivSnapshotIcon = ivSnapshotIcon;
    this.ivMicIcon = ivMicIcon;
    this.ivSpeakerIcon = ivSpeakerIcon;
    this.ivQualityIcon = ivQualityIcon;
    this.ivHdIcon = ivHdIcon;
    this.ivSdIcon = ivSdIcon;
    this.ivPtzUp = ivPtzUp;
    this.ivPtzDown = ivPtzDown;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzRight = ivPtzRight;
    this.ivPtzZoomIn = ivPtzZoomIn;
    this.ivPtzZoomOut = ivPtzZoomOut;
    this.ivPresetIcon = ivPresetIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivTalkIcon = ivTalkIcon;
    this.ivSettingsIcon = ivSettingsIcon;
    this.ivCloseIcon = ivCloseIcon;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.ivSwitchIcon = ivSwitchIcon;
    this.ivRotateIcon = ivRotateIcon;
    this.tvTitle = tvTitle;
    this.ivPlaybackIcon = ivPlaybackIcon;
    // The monitor is stored like the other views and receives no setup call from this class.
    this.localCameraMonitor = localCameraMonitor;
    this.llControlOne = llControlOne;
    this.llControlTwo = llControlTwo;
    this.clBottomPanel = clBottomPanel;
    this.rlTopPanel = rlTopPanel;
    this.llPtzPanel = llPtzPanel;
    this.llPresetPanel = llPresetPanel;
    this.llSpeedPanel = llSpeedPanel;
    this.llTalkPanel = llTalkPanel;
    this.rlSettingsPanel = rlSettingsPanel;
    this.rlQualityPanel = rlQualityPanel;
    this.rlDatePanel = rlDatePanel;
    this.rlPresetListPanel = rlPresetListPanel;
    this.rlCruisePanel = rlCruisePanel;
    this.rlMotionPanel = rlMotionPanel;
    this.rvPresetList = rvPresetList;
    this.rvCruiseList = rvCruiseList;
    this.sbVolume = sbVolume;
    this.sbBrightness = sbBrightness;
    this.srlRefresh = srlRefresh;
    this.ttvTop = ttvTop;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeEnd = tvTimeEnd;
    this.tvSpeedValue = tvSpeedValue;
    this.tvPresetName = tvPresetName;
    this.tvCruiseName = tvCruiseName;
    this.tvQualityLabel = tvQualityLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvSettingsLabel = tvSettingsLabel;
    this.flTalkHint = flTalkHint;
    this.tvTalkHint = tvTalkHint;
    this.tvRecordHint = tvRecordHint;
    this.tvSnapshotHint = tvSnapshotHint;
    this.tvMicHint = tvMicHint;
    this.tvSpeakerHint = tvSpeakerHint;
    this.ivHintIcon = ivHintIcon;
    this.tvPlaybackHint = tvPlaybackHint;
    this.tvPtzHint = tvPtzHint;
    this.viewTopDivider = viewTopDivider;
    // The last assignment; once the constructor returns, every field refers to the view passed for
    // it and cannot be reassigned.
    this.viewBottomDivider = viewBottomDivider;
  }

  @NonNull
  public static DeviceLivePanelActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component once, then delegates, so both overloads produce the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLivePanelActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated panel is added to root, while with false root only
    // shapes its layout parameters; a null root leaves the view unattached.
    return ViewDataBinding.<DeviceLivePanelActBinding>inflateInternal(inflater, R.layout.device_live_panel_act, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceLivePanelActBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent yet, such as an activity that will call setContentView with the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLivePanelActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view into a
    // hierarchy itself.
    return ViewDataBinding.<DeviceLivePanelActBinding>inflateInternal(inflater, R.layout.device_live_panel_act, null, false, component);
  }

  public static DeviceLivePanelActBinding bind(@NonNull View view) {
    // For a view already inflated from device_live_panel_act; only the default component lookup
    // happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLivePanelActBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding, which is cast to this type; the view
    // passed in is expected to be the root of a device_live_panel_act layout.
    return (DeviceLivePanelActBinding)bind(component, view, R.layout.device_live_panel_act);
  }
}
