/*
 * Holds typed references to a FrameLayout root, an ImageView and a TextView from
 * layout_room_submit_success. It is built either by inflating that layout or by binding to an
 * existing root view. inflate never lets the inflater attach; it adds the root to parent itself,
 * and both paths end in bind. bind looks up each child by id and throws a NullPointerException
 * that names the first id not found. The object adds no behaviour beyond these references, and
 * getRoot returns the FrameLayout.
 */
package com.solleza.hw.core.databinding;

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

import com.solleza.hw.core.R;

public final class LayoutRoomSubmitSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView showImageView;

  @NonNull
  public final TextView tipsText;

  public LayoutRoomSubmitSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView showImageView, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.showImageView = showImageView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params.
    // The root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_submit_success, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSubmitSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this labelled block leaves id
    // naming the view that was not found. The message below relies on this order.
    missingId: {
      id = R.id.showImage;
      ImageView showImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutRoomSubmitSuccessBinding((FrameLayout) rootView, showImageView, tipsText);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
