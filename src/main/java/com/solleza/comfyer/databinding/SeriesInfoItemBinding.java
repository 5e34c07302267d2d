/*
 * Wraps the series_info_item layout, whose root must be a LinearLayout holding a TextView with id
 * tv_series_name. inflate always inflates detached, adds the root to the parent itself when asked,
 * and then passes the root to bind. bind looks up the child view once and builds the holder, whose
 * fields are final.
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

/**
 * View binding for series_info_item; the views are looked up once in bind.
 */
public final class SeriesInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSeriesName;

  private SeriesInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // gets the right view. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.series_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_series_name;
      // The search is limited to rootView's children, so the id must sit inside this layout.
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        // Leaving the labelled block keeps id set to the lookup that failed, so the exception can
        // name that resource.
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new SeriesInfoItemBinding((LinearLayout) rootView, tvSeriesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
