/*
 * Holds typed references to seven views of the item_drag_room_setting layout: the RelativeLayout
 * root, exposed as rootLayout, plus four ImageViews, a FrameLayout and a TextView. Static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_drag_room_setting, and the
 * bind overloads end in ViewDataBinding.bind with the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete binding created for the layout locates the
 * views and hands them to the constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class ItemDragRoomSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frlDevType;

  @NonNull
  public final ImageView imgAddDevRoom;

  @NonNull
  public final ImageView imgDevType;

  @NonNull
  public final ImageView imgDragRoomSetting;

  @NonNull
  public final ImageView imgRemoveDevRoom;

  /**
   * The same object as the binding's root view, not a child of it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDevMode;

  /**
   * The four ImageView parameters are adjacent and ordered alphabetically by field name, so a
   * positional mistake still compiles but binds the wrong images.
   */
  public ItemDragRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frlDevType, ImageView imgAddDevRoom, ImageView imgDevType,
      ImageView imgDragRoomSetting, ImageView imgRemoveDevRoom, RelativeLayout rootLayout,
      TextView tvDevMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frlDevType = frlDevType;
    this.imgAddDevRoom = imgAddDevRoom;
    this.imgDevType = imgDevType;
    this.imgDragRoomSetting = imgDragRoomSetting;
    this.imgRemoveDevRoom = imgRemoveDevRoom;
    this.rootLayout = rootLayout;
    this.tvDevMode = tvDevMode;
  }

  @NonNull
  public static ItemDragRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDragRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDragRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding that fills the seven fields.
    return ViewDataBinding.<ItemDragRoomSettingBinding>inflateInternal(inflater, R.layout.item_drag_room_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDragRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDragRoomSettingBinding>inflateInternal(inflater, R.layout.item_drag_room_setting, null, false, component);
  }

  public static ItemDragRoomSettingBinding bind(@NonNull View view) {
    // Uses the default component, then casts the binding found for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDragRoomSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDragRoomSettingBinding)bind(component, view, R.layout.item_drag_room_setting);
  }
}
