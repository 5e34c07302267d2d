/*
 * Abstract holder for device_setting_act, exposing thirty-three id-bearing views as public final
 * fields. These are fourteen RelativeLayouts, ten TextViews, five LinearLayouts, three ImageViews
 * and one TopTitleView. The constructor takes them positionally in alphabetical field order. The
 * static inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.device_setting_act. The bind overloads route to the inherited bind with that id.
 * Whenever the caller gives no component, both use DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

/**
 * Generated holder for device_setting_act; one final field for each view with an id in the layout.
 */
public abstract class DeviceSettingActBinding extends ViewDataBinding {
  /**
   * One of five LinearLayouts, alongside basicFunction, recordSettings, settingGroup and
   * storageSettings.
   */
  @NonNull
  public final LinearLayout advancedSettings;

  @NonNull
  public final ImageView alterNameImage;

  /**
   * basicFunction is a LinearLayout, while basicFunctionsContainer below is a RelativeLayout, so
   * the two names refer to different views of different types.
   */
  @NonNull
  public final LinearLayout basicFunction;

  @NonNull
  public final RelativeLayout basicFunctionsContainer;

  @NonNull
  public final TextView basicFunctionsTitle;

  /**
   * One of fourteen RelativeLayout fields. Because they share one type, passing two of them in the
   * wrong constructor position still compiles.
   */
  @NonNull
  public final RelativeLayout checkNetworkLayout;

  @NonNull
  public final RelativeLayout detectionAlarmLayout;

  @NonNull
  public final TextView detectionAlarmTitle;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout msgNotificationLayout;

  @NonNull
  public final RelativeLayout nightVisionLayout;

  /**
   * A TextView, separate from nightVisionLayout and nightVisionTitle.
   */
  @NonNull
  public final TextView nightVisionOption;

  @NonNull
  public final TextView nightVisionTitle;

  @NonNull
  public final ImageView offlineReminderImage;

  @NonNull
  public final RelativeLayout offlineSettingLayout;

  @NonNull
  public final RelativeLayout pictureAdjustmentLayout;

  /**
   * The container is a RelativeLayout and privacyModeImage is an ImageView.
   */
  @NonNull
  public final RelativeLayout privacyModeContainer;

  @NonNull
  public final ImageView privacyModeImage;

  @NonNull
  public final TextView productDescribe;

  /**
   * recordSettingLayout is a RelativeLayout, while recordSettings is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout recordSettingLayout;

  @NonNull
  public final LinearLayout recordSettings;

  /**
   * Typed as TextView despite its name, so it offers only the TextView API.
   */
  @NonNull
  public final TextView removeButton;

  @NonNull
  public final LinearLayout settingGroup;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * storageSettingLayout is a RelativeLayout, while storageSettings is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout storageSettingLayout;

  @NonNull
  public final TextView storageSettingTitle;

  @NonNull
  public final LinearLayout storageSettings;

  /**
   * The only TopTitleView in this holder.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final RelativeLayout upgradeLayout;

  @NonNull
  public final TextView upgradeTitle;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final RelativeLayout volumeControlLayout;

  /**
   * The views arrive positionally in alphabetical field order, from advancedSettings first to
   * volumeControlLayout last. A subclass must pass all thirty-three in exactly this order.
   * Swapping two of the same type, for example shareLayout and storageSettingLayout, compiles and
   * leaves each field pointing at the other view.
   */
  public DeviceSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout advancedSettings, ImageView alterNameImage, LinearLayout basicFunction, RelativeLayout basicFunctionsContainer, TextView basicFunctionsTitle, RelativeLayout checkNetworkLayout, RelativeLayout detectionAlarmLayout, TextView detectionAlarmTitle, RelativeLayout infoLayout, RelativeLayout msgNotificationLayout, RelativeLayout nightVisionLayout, TextView nightVisionOption, TextView nightVisionTitle, ImageView offlineReminderImage, RelativeLayout offlineSettingLayout, RelativeLayout pictureAdjustmentLayout, RelativeLayout privacyModeContainer, ImageView privacyModeImage, TextView productDescribe, RelativeLayout recordSettingLayout, LinearLayout recordSettings, TextView removeButton, LinearLayout settingGroup, TextView settingTitle, RelativeLayout shareLayout, RelativeLayout storageSettingLayout, TextView storageSettingTitle, LinearLayout storageSettings, TopTitleView topTitleView, RelativeLayout upgradeLayout, TextView upgradeTitle, TextView versionInfo, RelativeLayout volumeControlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSettings = advancedSettings;
    this.alterNameImage = alterNameImage;
    this.basicFunction = basicFunction;
    this.basicFunctionsContainer = basicFunctionsContainer;
    this.basicFunctionsTitle = basicFunctionsTitle;
    this.checkNetworkLayout = checkNetworkLayout;
    this.detectionAlarmLayout = detectionAlarmLayout;
    this.detectionAlarmTitle = detectionAlarmTitle;
    this.infoLayout = infoLayout;
    this.msgNotificationLayout = msgNotificationLayout;
    this.nightVisionLayout = nightVisionLayout;
    this.nightVisionOption = nightVisionOption;
    this.nightVisionTitle = nightVisionTitle;
    this.offlineReminderImage = offlineReminderImage;
    this.offlineSettingLayout = offlineSettingLayout;
    this.pictureAdjustmentLayout = pictureAdjustmentLayout;
    this.privacyModeContainer = privacyModeContainer;
    this.privacyModeImage = privacyModeImage;
    this.productDescribe = productDescribe;
    this.recordSettingLayout = recordSettingLayout;
    this.recordSettings = recordSettings;
    this.removeButton = removeButton;
    this.settingGroup = settingGroup;
    this.settingTitle = settingTitle;
    this.shareLayout = shareLayout;
    this.storageSettingLayout = storageSettingLayout;
    this.storageSettingTitle = storageSettingTitle;
    this.storageSettings = storageSettings;
    this.topTitleView = topTitleView;
    this.upgradeLayout = upgradeLayout;
    this.upgradeTitle = upgradeTitle;
    this.versionInfo = versionInfo;
    this.volumeControlLayout = volumeControlLayout;
  }

  @NonNull
  public static DeviceSettingActBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. When attachToRoot is true, the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters.
    return ViewDataBinding.<DeviceSettingActBinding>inflateInternal(inflater, R.layout.device_setting_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root to a
    // hierarchy.
    return ViewDataBinding.<DeviceSettingActBinding>inflateInternal(inflater, R.layout.device_setting_act, null, false, component);
  }

  public static DeviceSettingActBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSettingActBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from device_setting_act. The cast relies on
    // that layout id.
    return (DeviceSettingActBinding)bind(component, view, R.layout.device_setting_act);
  }
}
