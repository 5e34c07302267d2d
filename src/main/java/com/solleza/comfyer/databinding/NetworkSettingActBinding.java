/*
 * Holds typed references to the views of the network_setting_act layout. These are a title view, a
 * ViewPager2 of guide pages, two "next" containers and one "previous" container, a step layout,
 * four index images and a reference view. The class also offers static ways to inflate the layout
 * or bind an existing one. Each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.network_setting_act, and the subclass the library creates
 * supplies every view through the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

//绑定类
public abstract class NetworkSettingActBinding extends ViewDataBinding {
  @NonNull
  public final View clIdxReference;

  @NonNull
  public final ImageView ivGuideIndex1;

  @NonNull
  public final ImageView ivGuideIndex2;

  @NonNull
  public final ImageView ivGuideIndex3;

  @NonNull
  public final ImageView ivGuideIndex4;

  @NonNull
  public final LinearLayout llNetSettingNext1;

  @NonNull
  public final LinearLayout llNetSettingNext2;

  @NonNull
  public final LinearLayout llNetSettingPrevious;

  @NonNull
  public final ViewPager2 guideListPager;

  @NonNull
  public final RelativeLayout rlGuideStep;

  @NonNull
  public final TopTitleView topTitle;

  /**
   * Called from subclasses.
   *
   * @param _bindingComponent The binding component to use with this binding.
   * @param _root             The root view.
   * @param _localFieldCount  The count of @Bindable variables and included layouts.
   */

  public NetworkSettingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clIdxReference, ImageView ivGuideIndex1, ImageView ivGuideIndex2, ImageView ivGuideIndex3,
      ImageView ivGuideIndex4, LinearLayout llNetSettingNext1, LinearLayout llNetSettingNext2,
      LinearLayout llNetSettingPrevious, RelativeLayout rlGuideStep, TopTitleView topTitle,
      ViewPager2 guideListPager) {
    // All eleven view fields are final and are set once after super returns. The parameter order
    // is a contract with the subclass, which passes its mapped views in exactly this sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.clIdxReference = clIdxReference;
    this.ivGuideIndex1 = ivGuideIndex1;
    this.ivGuideIndex2 = ivGuideIndex2;
    this.ivGuideIndex3 = ivGuideIndex3;
    this.ivGuideIndex4 = ivGuideIndex4;
    this.llNetSettingNext1 = llNetSettingNext1;
    this.llNetSettingNext2 = llNetSettingNext2;
    this.llNetSettingPrevious = llNetSettingPrevious;
    // guideListPager is the last parameter, so it takes the final argument even though it is
    // declared before rlGuideStep and topTitle among the fields.
    this.guideListPager = guideListPager;
    this.rlGuideStep = rlGuideStep;
    this.topTitle = topTitle;
  }

  public static NetworkSettingActBinding bindView(@NonNull View view) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkSettingActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is resolved by R.layout.network_setting_act, so the cast only succeeds for a
    // view that is the root of that layout.
    return (NetworkSettingActBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.network_setting_act);
  }

  @NonNull
  public static NetworkSettingActBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkSettingActBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true, the inflated view is added to root. With false, root only lends
    // layout params.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkSettingActBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    return (NetworkSettingActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.network_setting_act, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NetworkSettingActBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params
    // applied.
    return (NetworkSettingActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.network_setting_act, null, false, bindingComponent);
  }
}
