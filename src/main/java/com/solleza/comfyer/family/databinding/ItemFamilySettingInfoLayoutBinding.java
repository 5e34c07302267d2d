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
 * Generated holder for item_family_setting_info_layout; one final field for each view with an id in the layout.
 */
public abstract class ItemFamilySettingInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyFamilyName;

  @NonNull
  public final LinearLayout lyFamilyRoleManage;

  @NonNull
  public final LinearLayout lyFamilyRoom;

  @NonNull
  public final TextView tvFamilyManage;

  @NonNull
  public final TextView tvFamilyMembers;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvRoomCount;

  public ItemFamilySettingInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyFamilyName, LinearLayout lyFamilyRoleManage, LinearLayout lyFamilyRoom, TextView tvFamilyManage, TextView tvFamilyMembers, TextView tvFamilyName, TextView tvRoomCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyFamilyName = lyFamilyName;
    this.lyFamilyRoleManage = lyFamilyRoleManage;
    this.lyFamilyRoom = lyFamilyRoom;
    this.tvFamilyManage = tvFamilyManage;
    this.tvFamilyMembers = tvFamilyMembers;
    this.tvFamilyName = tvFamilyName;
    this.tvRoomCount = tvRoomCount;
  }

  @NonNull
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilySettingInfoLayoutBinding>inflateInternal(inflater, R.layout.item_family_setting_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilySettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilySettingInfoLayoutBinding>inflateInternal(inflater, R.layout.item_family_setting_info_layout, null, false, component);
  }

  @NonNull
  public static ItemFamilySettingInfoLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFamilySettingInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilySettingInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFamilySettingInfoLayoutBinding)bind(component, view, R.layout.item_family_setting_info_layout);
  }
}
