/*
 * Gives typed access to the room item's selector image, title text and root layout, and creates
 * instances by inflating item_family_room_layout or by binding an existing view. Each factory
 * leads into inflateInternal or bind with that layout id. The forms without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). There is no inflateAttached here, and the
 * three-argument inflate covers that case.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

/**
 * Generated holder for item_family_room_layout; one final field for each view with an id in the layout.
 */
public abstract class ItemFamilyRoomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRoomSelector;

  @NonNull
  public final TextView roomTypeTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Subclasses pass the views by position: selector image, title, then root.
   */
  public ItemFamilyRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRoomSelector, TextView roomTypeTitle, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoomSelector = imgRoomSelector;
    this.roomTypeTitle = roomTypeTitle;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemFamilyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and attachToRoot decides whether the inflated view joins
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the room item.
    return ViewDataBinding.<ItemFamilyRoomLayoutBinding>inflateInternal(inflater, R.layout.item_family_room_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemFamilyRoomLayoutBinding>inflateInternal(inflater, R.layout.item_family_room_layout, null, false, component);
  }

  public static ItemFamilyRoomLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, and the result is cast to this
    // type.
    return (ItemFamilyRoomLayoutBinding)bind(component, view, R.layout.item_family_room_layout);
  }
}
