/*
 * Holds typed references to twelve views of the user_setting_act layout: nine LinearLayouts, a
 * TopTitleView and two TextViews. Each is a final field assigned once in the constructor, which
 * receives the views already found in the inflated tree and forwards the component, root and local
 * field count to ViewDataBinding. Static inflate overloads end in ViewDataBinding.inflateInternal
 * and bind overloads end in ViewDataBinding.bind, both with R.layout.user_setting_act. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent(). Being abstract, the class is
 * instantiated by the data binding library, not directly.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class UserSettingActBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTemperatureUnitChange;

  @NonNull
  public final LinearLayout llUserPrivacyList;

  @NonNull
  public final LinearLayout llUserPrivacyPermissions;

  @NonNull
  public final LinearLayout llUserSettingAccountSafe;

  @NonNull
  public final LinearLayout llUserSettingAppLanguage;

  @NonNull
  public final LinearLayout llUserSettingAppTheme;

  @NonNull
  public final LinearLayout llUserSettingPushMessage;

  @NonNull
  public final LinearLayout llUserSettingUserAbout;

  @NonNull
  public final LinearLayout llUserSettingUserProfile;

  @NonNull
  public final TopTitleView ttvUserSettingTop;

  @NonNull
  public final TextView tvTemperatureUnitChange;

  @NonNull
  public final TextView tvUserSettingAppLanguage;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, so callers must match arguments by name. Swapping two LinearLayout arguments would
   * still compile and would bind the wrong views.
   */
  public UserSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTemperatureUnitChange, LinearLayout llUserPrivacyList,
      LinearLayout llUserPrivacyPermissions, LinearLayout llUserSettingAccountSafe,
      LinearLayout llUserSettingAppLanguage, LinearLayout llUserSettingAppTheme,
      LinearLayout llUserSettingPushMessage, LinearLayout llUserSettingUserAbout,
      LinearLayout llUserSettingUserProfile, TopTitleView ttvUserSettingTop,
      TextView tvTemperatureUnitChange, TextView tvUserSettingAppLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTemperatureUnitChange = llTemperatureUnitChange;
    this.llUserPrivacyList = llUserPrivacyList;
    this.llUserPrivacyPermissions = llUserPrivacyPermissions;
    this.llUserSettingAccountSafe = llUserSettingAccountSafe;
    this.llUserSettingAppLanguage = llUserSettingAppLanguage;
    this.llUserSettingAppTheme = llUserSettingAppTheme;
    this.llUserSettingPushMessage = llUserSettingPushMessage;
    this.llUserSettingUserAbout = llUserSettingUserAbout;
    this.llUserSettingUserProfile = llUserSettingUserProfile;
    this.ttvUserSettingTop = ttvUserSettingTop;
    this.tvTemperatureUnitChange = tvTemperatureUnitChange;
    this.tvUserSettingAppLanguage = tvUserSettingAppLanguage;
  }

  @NonNull
  public static UserSettingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root also supplies layout params for the inflated root even when attachToRoot is false. With
   * attachToRoot true the layout is added to root.
   */
  @NonNull
  public static UserSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserSettingActBinding>inflateInternal(inflater, R.layout.user_setting_act, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached with no parent, and the component argument is passed straight through to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static UserSettingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserSettingActBinding>inflateInternal(inflater, R.layout.user_setting_act, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from user_setting_act and uses the default component.
   */
  public static UserSettingActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind is typed to the base class.
   */
  @Deprecated
  public static UserSettingActBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (UserSettingActBinding)bind(bindingComponent, view, R.layout.user_setting_act);
  }
}
