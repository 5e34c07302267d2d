/*
 * Wraps layout_un_red_message_toast, whose LinearLayout root holds one TextView. inflate inflates
 * without attaching and adds the root to parent only on request, then passes it to bind. bind
 * finds the TextView by id, stops with a NullPointerException naming that id if it is absent, and
 * returns the holder.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.hw.core.R;

public final class LayoutUnRedMessageToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public LayoutUnRedMessageToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnRedMessageToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnRedMessageToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that its layout params apply, even though attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_un_red_message_toast, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnRedMessageToastBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // getResourceName gives the id's full resource name, so the message shows which view was
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a LinearLayout.
    return new LayoutUnRedMessageToastBinding((LinearLayout) rootView, textView);
  }
}
