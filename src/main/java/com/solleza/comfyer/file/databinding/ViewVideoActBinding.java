/*
 * Holds typed references to the eleven views with ids in the view_video_act layout. Among them are
 * the TextureView and its thumbnail, the play, fullscreen and download controls, the seek bar, and
 * the file name and time texts. The inflate overloads build the layout with its binding, and the
 * bind overloads wrap an inflated view of it. Overloads without a component take DataBindingUtil's
 * default one and delegate, so every path reaches inflateInternal or ViewDataBinding.bind with
 * R.layout.view_video_act.
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.file.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for view_video_act; one final field for each view with an id in the layout.
 */
public abstract class ViewVideoActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TopTitleView titleBar;

  @NonNull
  public final TextureView videoView;

  /**
   * The eleven view parameters are ordered by field name, from container to videoView. If a
   * subclass passes them out of order, a cast fails, or views of the same type, such as the three
   * TextViews, land silently in the wrong fields.
   */
  public ViewVideoActBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView downloadButton, TextView fileNameText, ImageView fullscreenButton, ImageView playButton, SeekBar progressBar, View statusBar, ImageView thumbnail, TextView timeText, TopTitleView titleBar, TextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.downloadButton = downloadButton;
    this.fileNameText = fileNameText;
    this.fullscreenButton = fullscreenButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
    this.thumbnail = thumbnail;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.videoView = videoView;
  }

  @NonNull
  public static ViewVideoActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice on unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVideoActBinding>inflateInternal(inflater, R.layout.view_video_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewVideoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ViewVideoActBinding>inflateInternal(inflater, R.layout.view_video_act, null, false, component);
  }

  public static ViewVideoActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoActBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of a view_video_act layout.
    return (ViewVideoActBinding)bind(component, view, R.layout.view_video_act);
  }
}
