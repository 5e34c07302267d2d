/*
 * Binds the message-center content row layout to typed view fields. inflate builds the tree from
 * R.layout.item_message_center_content, optionally adds it to a parent, and hands the root to
 * bind. bind looks up eleven required children by id and only then builds the binding. Both static
 * inflate paths create bindings through bind, and callers then read the fields directly.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

public final class ItemMessageCenterContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind only accepts a root that is a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMessageProductIcon;

  @NonNull
  public final ImageView ivMessageUnRed;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final FrameLayout layoutSelect;

  @NonNull
  public final RelativeLayout rlMessageContent;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvMessageDes;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final View vHomeTag;

  /**
   * Stores the given views as they are, without checks; bind is the path that makes sure none of
   * them is null.
   */
  public ItemMessageCenterContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMessageProductIcon, @NonNull ImageView ivMessageUnRed,
      @NonNull ImageView ivSelect, @NonNull FrameLayout layoutSelect,
      @NonNull RelativeLayout rlMessageContent, @NonNull ImageView showImage,
      @NonNull TextView tvHomeTitle, @NonNull TextView tvMessageDes,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageType, @NonNull View vHomeTag) {
    this.rootView = rootView;
    this.ivMessageProductIcon = ivMessageProductIcon;
    this.ivMessageUnRed = ivMessageUnRed;
    this.ivSelect = ivSelect;
    this.layoutSelect = layoutSelect;
    this.rlMessageContent = rlMessageContent;
    this.showImage = showImage;
    this.tvHomeTitle = tvHomeTitle;
    this.tvMessageDes = tvMessageDes;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageType = tvMessageType;
    this.vHomeTag = vHomeTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use it while the add happens
    // below; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_message_center_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Labeled block: each null lookup breaks out, so only a complete set of views reaches the
    // return. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_message_product_icon;
      // findChildViewById searches beneath rootView, so each id must exist inside the inflated
      // tree.
      ImageView ivMessageProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageProductIcon == null) {
        break missingId;
      }

      id = R.id.iv_message_un_red;
      ImageView ivMessageUnRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnRed == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_select;
      FrameLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.rl_message_content;
      RelativeLayout rlMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContent == null) {
        break missingId;
      }

      id = R.id.showImage;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_des;
      TextView tvMessageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDes == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.v_home_tag;
      View vHomeTag = ViewBindings.findChildViewById(rootView, id);
      if (vHomeTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, even
      // after every child was found.
      return new ItemMessageCenterContentBinding((FrameLayout) rootView, ivMessageProductIcon,
          ivMessageUnRed, ivSelect, layoutSelect, rlMessageContent, showImage, tvHomeTitle,
          tvMessageDes, tvMessageTime, tvMessageType, vHomeTag);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if
    // iv_select is null, id is R.id.iv_select and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
