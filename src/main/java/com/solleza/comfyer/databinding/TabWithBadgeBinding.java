/*
 * Holds the views of one tab layout with a badge, a FrameLayout root holding a badge view and a
 * title TextView, and looks them up by id. Both inflate overloads inflate tab_with_badge and then
 * go through bind, which finds each required child and either builds the binding or throws, naming
 * the first id that is missing.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

public final class TabWithBadgeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View tabBadge;

  @NonNull
  public final TextView tabTitle;

  public TabWithBadgeBinding(@NonNull FrameLayout rootView, @NonNull View tabBadge,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when requested, is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.tab_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of tab_with_badge, because the constructor call below
   * casts it to FrameLayout.
   */
  @NonNull
  public static TabWithBadgeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.tab_badge;
      View tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new TabWithBadgeBinding((FrameLayout) rootView, tabBadge, tabTitle);
    }
    // Converts the numeric id to its resource name for the message, for example the name of
    // tab_title when only the badge was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
