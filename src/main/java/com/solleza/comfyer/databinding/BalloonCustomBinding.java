/*
 * Wraps a balloon_custom view tree, whose root is a LinearLayout, and exposes two of its TextViews
 * as final fields. inflate builds the tree and passes it to bind. bind looks up each required
 * child by ID and throws, naming the missing ID, rather than returning a binding that holds null
 * views.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

public final class BalloonCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView delMore;

  public BalloonCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView del,
      @NonNull TextView delMore) {
    this.rootView = rootView;
    this.del = del;
    this.delMore = delMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout root
    // rather than the parent. Attaching therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.balloon_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonCustomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to one shared error path. id still holds
    // the ID that failed, so the message names the first child that was not found.
    missingId: {
      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.del_more;
      TextView delMore = ViewBindings.findChildViewById(rootView, id);
      if (delMore == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new BalloonCustomBinding((LinearLayout) rootView, del, delMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
