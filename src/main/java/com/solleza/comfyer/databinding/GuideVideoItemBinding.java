/*
 * Wraps the root LinearLayout of guide_video_item, which has no child views with ids, so the
 * binding holds only that root.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

/**
 * View binding for guide_video_item; the views are looked up once in bind.
 */
public final class GuideVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private GuideVideoItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVideoItemBinding bind(@NonNull View rootView) {
    // Fails fast with a named NullPointerException instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new GuideVideoItemBinding((LinearLayout) rootView);
  }
}
