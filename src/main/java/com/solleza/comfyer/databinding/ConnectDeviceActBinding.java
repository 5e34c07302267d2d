/*
 * Abstract holder for connect_device_act, exposing its fifteen id-bearing views as public final
 * fields. These are one ConstraintLayout, five ImageViews, a TopTitleView, six TextViews and two
 * plain Views. The static inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.connect_device_act. The bind overloads route to the inherited bind with that id. In
 * both cases DataBindingUtil's default component is substituted when none is given.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for connect_device_act; one final field for each view with an id in the layout.
 */
public abstract class ConnectDeviceActBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout, unlike ivOuterRingContainer below, which is an ImageView despite the
   * similar name.
   */
  @NonNull
  public final ConstraintLayout clOuterRingContainer;

  /**
   * loadingStep1 to loadingStep3 are ImageViews. Their TextView counterparts are stepOneLabel to
   * stepThreeLabel.
   */
  @NonNull
  public final ImageView loadingStep1;

  @NonNull
  public final ImageView loadingStep2;

  @NonNull
  public final ImageView loadingStep3;

  @NonNull
  public final ImageView registerCloudImage;

  @NonNull
  public final ImageView ivOuterRingContainer;

  /**
   * The title bar is named topControl here, not topTitleView as in the other holders.
   */
  @NonNull
  public final TopTitleView topControl;

  @NonNull
  public final TextView tvConnectDeviceDescribe;

  @NonNull
  public final TextView stepOneLabel;

  @NonNull
  public final TextView stepTwoLabel;

  @NonNull
  public final TextView stepThreeLabel;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView tvConnectDeviceTitle;

  /**
   * Typed as plain View. Only steps two and three have a marker field, and there is none for step
   * one.
   */
  @NonNull
  public final View stepTwoMarker;

  @NonNull
  public final View stepThreeMarker;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this parameter order.
   * Neighbours of the same type, such as the three loadingStep ImageViews or the six TextViews,
   * can be swapped without a compile error.
   */
  public ConnectDeviceActBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOuterRingContainer, ImageView loadingStep1, ImageView loadingStep2, ImageView loadingStep3, ImageView registerCloudImage, ImageView ivOuterRingContainer, TopTitleView topControl, TextView tvConnectDeviceDescribe, TextView stepOneLabel, TextView stepTwoLabel, TextView stepThreeLabel, TextView timerText, TextView tvConnectDeviceTitle, View stepTwoMarker, View stepThreeMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOuterRingContainer = clOuterRingContainer;
    this.loadingStep1 = loadingStep1;
    this.loadingStep2 = loadingStep2;
    this.loadingStep3 = loadingStep3;
    this.registerCloudImage = registerCloudImage;
    this.ivOuterRingContainer = ivOuterRingContainer;
    this.topControl = topControl;
    this.tvConnectDeviceDescribe = tvConnectDeviceDescribe;
    this.stepOneLabel = stepOneLabel;
    this.stepTwoLabel = stepTwoLabel;
    this.stepThreeLabel = stepThreeLabel;
    this.timerText = timerText;
    this.tvConnectDeviceTitle = tvConnectDeviceTitle;
    this.stepTwoMarker = stepTwoMarker;
    this.stepThreeMarker = stepThreeMarker;
  }

  @NonNull
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. When attachToRoot is true, the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, with the layout id fixed to
    // connect_device_act.
    return ViewDataBinding.<ConnectDeviceActBinding>inflateInternal(inflater, R.layout.connect_device_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectDeviceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ConnectDeviceActBinding>inflateInternal(inflater, R.layout.connect_device_act, null, false, component);
  }

  public static ConnectDeviceActBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectDeviceActBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from connect_device_act. The cast relies on
    // that layout id.
    return (ConnectDeviceActBinding)bind(component, view, R.layout.connect_device_act);
  }
}
