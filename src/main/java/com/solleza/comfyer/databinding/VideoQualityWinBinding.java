/*
 * Exposes the two TextViews of the video_quality_win layout, tvResolutionHd and tvResolutionSd,
 * and provides static factories for the binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads go through ViewDataBinding.bind, both
 * with R.layout.video_quality_win. When no component is given,
 * DataBindingUtil.getDefaultComponent() is supplied. The class is abstract, so the data binding
 * library constructs the concrete binding with the views already found.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public abstract class VideoQualityWinBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvResolutionHd;

  @NonNull
  public final TextView tvResolutionSd;

  /**
   * Stores each view once, and _localFieldCount is passed up for ViewDataBinding's observed-field
   * table.
   */
  public VideoQualityWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvResolutionHd, TextView tvResolutionSd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResolutionHd = tvResolutionHd;
    this.tvResolutionSd = tvResolutionSd;
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static VideoQualityWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root, but the binding is what gets
   * returned.
   */
  @NonNull
  public static VideoQualityWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQualityWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VideoQualityWinBinding>inflateInternal(inflater, R.layout.video_quality_win, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static VideoQualityWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VideoQualityWinBinding>inflateInternal(inflater, R.layout.video_quality_win, null, false, bindingComponent);
  }

  public static VideoQualityWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base type.
   */
  @Deprecated
  public static VideoQualityWinBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VideoQualityWinBinding)bind(bindingComponent, view, R.layout.video_quality_win);
  }
}
