/*
 * Binds the verify_code_not_receive_act layout through view binding, holding its ConstraintLayout
 * root and three child views as final fields. inflate always inflates without attaching, adds the
 * result to the parent itself when asked, and then calls bind. bind looks up each required child
 * by id. It either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find, so callers never receive a binding with a null field.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public final class VerifyCodeNotReceiveActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopTitleView ttvVerifyCodeTop;

  @NonNull
  public final TextView tvVerifyCodeNotReceivedContent;

  @NonNull
  public final TextView tvVerifyCodeNotReceivedTitle;

  public VerifyCodeNotReceiveActBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopTitleView ttvVerifyCodeTop,
      @NonNull TextView tvVerifyCodeNotReceivedContent,
      @NonNull TextView tvVerifyCodeNotReceivedTitle) {
    this.rootView = rootView;
    this.ttvVerifyCodeTop = ttvVerifyCodeTop;
    this.tvVerifyCodeNotReceivedContent = tvVerifyCodeNotReceivedContent;
    this.tvVerifyCodeNotReceivedTitle = tvVerifyCodeNotReceivedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeNotReceiveActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeNotReceiveActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps root as the layout's own root rather than
    // parent, so bind always receives that root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.verify_code_not_receive_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeNotReceiveActBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, a missing title reaches the code after this block with id equal to
    // R.id.tv_verify_code_not_received_title.
    missingId: {
      id = R.id.ttv_verify_code_top;
      TopTitleView ttvVerifyCodeTop = ViewBindings.findChildViewById(rootView, id);
      if (ttvVerifyCodeTop == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_not_received_content;
      TextView tvVerifyCodeNotReceivedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeNotReceivedContent == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_not_received_title;
      TextView tvVerifyCodeNotReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeNotReceivedTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new VerifyCodeNotReceiveActBinding((ConstraintLayout) rootView, ttvVerifyCodeTop,
          tvVerifyCodeNotReceivedContent, tvVerifyCodeNotReceivedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
