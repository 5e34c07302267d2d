/*
 * Gives typed access to the SeekBar, the TopTitleView and the TextView of the volume_control_act
 * layout, and offers static factories for the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.volume_control_act. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Being abstract, the class is instantiated by the data
 * binding library, which passes the located views to the constructor.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class VolumeControlActBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView volumeText;

  /**
   * Fields are assigned once here, and _localFieldCount is forwarded to ViewDataBinding for its
   * observed-field table.
   */
  public VolumeControlActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, TopTitleView topTitle, TextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.topTitle = topTitle;
    this.volumeText = volumeText;
  }

  @NonNull
  public static VolumeControlActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VolumeControlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumeControlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VolumeControlActBinding>inflateInternal(inflater, R.layout.volume_control_act, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not applied by
   * a container.
   */
  @NonNull
  @Deprecated
  public static VolumeControlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<VolumeControlActBinding>inflateInternal(inflater, R.layout.volume_control_act, null, false, bindingComponent);
  }

  public static VolumeControlActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base type.
   */
  @Deprecated
  public static VolumeControlActBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VolumeControlActBinding)bind(bindingComponent, view, R.layout.volume_control_act);
  }
}
