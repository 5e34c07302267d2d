/*
 * Holds typed references to eight views of the item_drag_room_layout layout: a FrameLayout, a
 * LinearLayout, a RelativeLayout, a plain View, three TextViews and an ImageView. Static inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.item_drag_room_layout, and
 * the bind overloads end in ViewDataBinding.bind with that id. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete binding created for the layout locates the
 * views and supplies them through the constructor.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.family.R;

public abstract class ItemDragRoomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameDevInfo;

  @NonNull
  public final LinearLayout layoutAddRoom;

  @NonNull
  public final RelativeLayout layoutRoomContent;

  @NonNull
  public final View roomBottomLine;

  @NonNull
  public final TextView tvDelRoom;

  @NonNull
  public final TextView tvRoomDevCount;

  /**
   * Declared as ImageView, so only image setters apply to it.
   */
  @NonNull
  public final ImageView tvRoomDragHandle;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Parameters come in alphabetical field order, not layout order, and three TextView parameters
   * sit side by side, so a reordering would still compile but would bind the wrong views.
   */
  public ItemDragRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameDevInfo, LinearLayout layoutAddRoom, RelativeLayout layoutRoomContent,
      View roomBottomLine, TextView tvDelRoom, TextView tvRoomDevCount, ImageView tvRoomDragHandle,
      TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameDevInfo = frameDevInfo;
    this.layoutAddRoom = layoutAddRoom;
    this.layoutRoomContent = layoutRoomContent;
    this.roomBottomLine = roomBottomLine;
    this.tvDelRoom = tvDelRoom;
    this.tvRoomDevCount = tvRoomDevCount;
    this.tvRoomDragHandle = tvRoomDragHandle;
    this.tvRoomName = tvRoomName;
  }

  @NonNull
  public static ItemDragRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDragRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDragRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding that fills the eight fields.
    return ViewDataBinding.<ItemDragRoomLayoutBinding>inflateInternal(inflater, R.layout.item_drag_room_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDragRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDragRoomLayoutBinding>inflateInternal(inflater, R.layout.item_drag_room_layout, null, false, component);
  }

  public static ItemDragRoomLayoutBinding bind(@NonNull View view) {
    // Uses the default component, then casts the binding found for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDragRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDragRoomLayoutBinding)bind(component, view, R.layout.item_drag_room_layout);
  }
}
