/*
 * Binds the item_draggable_layout layout by plain view lookup, with no data-binding pass or dirty
 * flag. inflate creates the view tree and hands it to bind, which finds the two required children
 * by id and wraps them together with the root. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.solleza.comfyer.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.family.R;

public final class ItemDraggableLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView textItem;

  public ItemDraggableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragHandle, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraggableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraggableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root rather
    // than parent; it is attached separately below.
    View root = inflater.inflate(R.layout.item_draggable_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraggableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the missing view; if text_item is absent,
    // the message carries the resource name of R.id.text_item.
    missingId: {
      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDraggableLayoutBinding((LinearLayout) rootView, dragHandle, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
