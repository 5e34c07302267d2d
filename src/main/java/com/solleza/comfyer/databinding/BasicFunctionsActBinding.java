/*
 * Declares typed view references for the basic_functions_act layout on top of the data binding
 * library's ViewDataBinding. Every inflate and bind overload ends in inflateInternal or the
 * inherited bind with this layout ID, using DataBindingUtil's default component unless a component
 * is passed. The library then creates the concrete binding registered for the layout, which fills
 * these fields through the constructor. Because the class is abstract, callers get instances only
 * through these static factories.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class BasicFunctionsActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicatorLights;

  @NonNull
  public final ImageView screenFlip;

  @NonNull
  public final ImageView timeWatermark;

  @NonNull
  public final LinearLayout cameraCalibration;

  @NonNull
  public final LinearLayout talkMode;

  @NonNull
  public final TopTitleView topTitle;

  @NonNull
  public final TextView talkModeText;

  /**
   * Subclasses must pass views in this positional order, which differs from the field order.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public BasicFunctionsActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicatorLights, ImageView screenFlip,
      ImageView timeWatermark, LinearLayout cameraCalibration,
      LinearLayout talkMode, TopTitleView topTitle,
      TextView talkModeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLights = indicatorLights;
    this.screenFlip = screenFlip;
    this.timeWatermark = timeWatermark;
    this.cameraCalibration = cameraCalibration;
    this.talkMode = talkMode;
    this.topTitle = topTitle;
    this.talkModeText = talkModeText;
  }

  @NonNull
  public static BasicFunctionsActBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasicFunctionsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicFunctionsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root with attachToRoot false returns the layout unattached, and the caller
    // adds it to a parent later.
    return ViewDataBinding.<BasicFunctionsActBinding>inflateInternal(inflater, R.layout.basic_functions_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasicFunctionsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasicFunctionsActBinding>inflateInternal(inflater, R.layout.basic_functions_act, null, false, component);
  }

  public static BasicFunctionsActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout ID passed here, not the view, selects the binding class being cast. The view should
   * therefore come from a basic_functions_act inflation.
   */
  @Deprecated
  public static BasicFunctionsActBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasicFunctionsActBinding)bind(component, view, R.layout.basic_functions_act);
  }
}
