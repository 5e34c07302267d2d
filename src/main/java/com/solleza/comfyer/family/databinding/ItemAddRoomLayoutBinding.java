/*
 * Holds a typed reference to the single TextView of the item_add_room_layout layout and provides
 * static inflate and bind entry points for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_add_room_layout, and each bind overload ends
 * in ViewDataBinding.bind with that id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class ItemAddRoomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAddRoom;

  /**
   * textAddRoom is the view the concrete subclass located; _localFieldCount goes unchanged to the
   * superclass.
   */
  public ItemAddRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAddRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAddRoom = textAddRoom;
  }

  @NonNull
  public static ItemAddRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddRoomLayoutBinding>inflateInternal(inflater, R.layout.item_add_room_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddRoomLayoutBinding>inflateInternal(inflater, R.layout.item_add_room_layout, null, false, component);
  }

  public static ItemAddRoomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to the abstract type.
    return (ItemAddRoomLayoutBinding)bind(component, view, R.layout.item_add_room_layout);
  }
}
