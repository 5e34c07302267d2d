/*
 * Binds the message-center header row layout. inflate creates the tree from
 * R.layout.item_message_center_header and hands its root to bind, which finds three children by id
 * and wraps them, with the root, in a binding. The root is exposed twice, as rootView and as
 * layoutRoot.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

public final class ItemMessageCenterHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutSelect;

  @NonNull
  public final TextView titleName;

  public ItemMessageCenterHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelect, @NonNull FrameLayout layoutRoot,
      @NonNull FrameLayout layoutSelect, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutRoot = layoutRoot;
    this.layoutSelect = layoutSelect;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false; the add happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the error path with id naming the missing view; lookups run in the
    // order iv_select, layout_select, titleName.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // layoutRoot is the root itself, cast rather than looked up, so it needs no null check and
      // leaves id unchanged. The cast throws if the root is not a FrameLayout.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.layout_select;
      FrameLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ItemMessageCenterHeaderBinding((FrameLayout) rootView, ivSelect, layoutRoot,
          layoutSelect, titleName);
    }
    // Reached only via break; getResourceName turns the failed id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
