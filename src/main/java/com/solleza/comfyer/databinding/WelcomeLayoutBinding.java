/*
 * View binding for welcome_layout that holds only its FrameLayout root. inflate always inflates
 * without attaching, adds the view to the parent itself when asked, and then hands the view to
 * bind, which wraps it.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

/**
 * View binding for welcome_layout; the views are looked up once in bind.
 */
public final class WelcomeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private WelcomeLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching yet;
    // the attach happens separately below.
    View root = inflater.inflate(R.layout.welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root element of welcome_layout to be a FrameLayout, otherwise a
    // ClassCastException is thrown.
    return new WelcomeLayoutBinding((FrameLayout) rootView);
  }
}
