/*
 * Holds typed references to the two views with ids at the bottom of the family setting-info
 * screen: the add-members row and the delete text. Static factories produce an instance by
 * inflating item_family_setting_info_btm_layout or by binding an existing view, and each one ends
 * in inflateInternal or bind with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and inflateAttached is another name for the
 * three-argument inflate.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

/**
 * Generated holder for item_family_setting_info_btm_layout; one final field for each view with an id in the layout.
 */
public abstract class ItemFamilySettingInfoBtmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAddMembers;

  @NonNull
  public final TextView tvFamilyDel;

  /**
   * A subclass passes the views by position: add-members layout first, then the delete text.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ItemFamilySettingInfoBtmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutAddMembers, TextView tvFamilyDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddMembers = layoutAddMembers;
    this.tvFamilyDel = tvFamilyDel;
  }

  @NonNull
  public static ItemFamilySettingInfoBtmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilySettingInfoBtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilySettingInfoBtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload with a root produces this bottom
    // section.
    return ViewDataBinding.<ItemFamilySettingInfoBtmLayoutBinding>inflateInternal(inflater, R.layout.item_family_setting_info_btm_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilySettingInfoBtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemFamilySettingInfoBtmLayoutBinding>inflateInternal(inflater, R.layout.item_family_setting_info_btm_layout, null, false, component);
  }

  @NonNull
  public static ItemFamilySettingInfoBtmLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows exactly the same path as the three-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilySettingInfoBtmLayoutBinding bind(@NonNull View view) {
    // Used for a view inflated elsewhere. It wraps that view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilySettingInfoBtmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class from the layout id, and the result is cast to this
    // type.
    return (ItemFamilySettingInfoBtmLayoutBinding)bind(component, view, R.layout.item_family_setting_info_btm_layout);
  }
}
