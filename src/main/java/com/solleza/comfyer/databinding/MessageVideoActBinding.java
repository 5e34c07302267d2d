/*
 * Holds seventeen non-null view references for the message_video_act layout and offers static ways
 * to inflate that layout or to attach to a view already inflated from it. Every inflate path ends
 * in ViewDataBinding.inflateInternal and the bind path ends in bind, both with
 * R.layout.message_video_act, so the library creates the concrete binding, and that binding passes
 * the views it finds into the constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed forms. The
 * fields are final, so they are set once during construction.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;

public abstract class MessageVideoActBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmContent;

  @NonNull
  public final TextView alarmDescription;

  @NonNull
  public final ImageView cameraMute;

  @NonNull
  public final ThingCameraView cameraView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView msgTypeImage;

  @NonNull
  public final LinearLayout messageInfoContainer;

  @NonNull
  public final ImageView playControl;

  @NonNull
  public final SeekBar playProgress;

  @NonNull
  public final ImageView playScreen;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView timeRangeStartTime;

  @NonNull
  public final View statusBarTop;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Parameters come in a different order from the field declarations, and six are ImageView and
   * five are TextView. Swapping two of the same type, here or in a caller, still compiles but
   * wires the wrong view to a field.
   */
  public MessageVideoActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraMute, ConstraintLayout videoContainer, ImageView msgTypeImage,
      ImageView playControl, ImageView playScreen, ImageView downloadButton, ImageView thumbImage,
      LinearLayout messageInfoContainer, SeekBar playProgress, ThingCameraView cameraView,
      TopTitleView topTitle, TextView alarmContent, TextView alarmDescription,
      TextView timeRangeStartTime, TextView fileName, TextView playTime, View statusBarTop) {
    // The local field count tells the base class how many observable fields to track; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraMute = cameraMute;
    this.videoContainer = videoContainer;
    this.msgTypeImage = msgTypeImage;
    this.playControl = playControl;
    this.playScreen = playScreen;
    this.downloadButton = downloadButton;
    this.thumbImage = thumbImage;
    this.messageInfoContainer = messageInfoContainer;
    this.playProgress = playProgress;
    this.cameraView = cameraView;
    this.topTitle = topTitle;
    this.alarmContent = alarmContent;
    this.alarmDescription = alarmDescription;
    this.timeRangeStartTime = timeRangeStartTime;
    this.fileName = fileName;
    this.playTime = playTime;
    this.statusBarTop = statusBarTop;
  }

  @NonNull
  public static MessageVideoActBinding inflateView(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached and gets no
    // layout params from a parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageVideoActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated root, and attachToRoot true also
    // adds the view to root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MessageVideoActBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument is not checked against the layout id, so the two must stay paired.
    return ViewDataBinding.<MessageVideoActBinding>inflateInternal(inflater, R.layout.message_video_act, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MessageVideoActBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageVideoActBinding>inflateInternal(inflater, R.layout.message_video_act, null, false, component);
  }

  public static MessageVideoActBinding bindView(@NonNull View view) {
    // Wraps a view tree that was inflated earlier instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MessageVideoActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns the base type, hence the cast, which holds only for a view from
    // message_video_act.
    return (MessageVideoActBinding)bind(component, view, R.layout.message_video_act);
  }
}
