/*
 * Wraps the series_list_layout layout, whose LinearLayout root must contain an ImageView with id
 * iv_navi_back and a RecyclerView with id rv_series_list. Both inflate overloads inflate detached
 * and then call bind, adding the root to the parent first when attachToParent is true. bind looks
 * up the children once, in order, and either returns the holder or throws.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

/**
 * View binding for series_list_layout; the views are looked up once in bind.
 */
public final class SeriesListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNaviBack;

  @NonNull
  public final RecyclerView rvSeriesList;

  private SeriesListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNaviBack, @NonNull RecyclerView rvSeriesList) {
    this.rootView = rootView;
    this.ivNaviBack = ivNaviBack;
    this.rvSeriesList = rvSeriesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.series_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names whichever view was not found.
      id = R.id.iv_navi_back;
      ImageView ivNaviBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNaviBack == null) {
        break missingId;
      }

      // This lookup only runs once iv_navi_back has been found. For example, if both ids are
      // missing, the message names iv_navi_back.
      id = R.id.rv_series_list;
      RecyclerView rvSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvSeriesList == null) {
        break missingId;
      }

      return new SeriesListLayoutBinding((LinearLayout) rootView, ivNaviBack, rvSeriesList);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
