/*
 * Binds the scan screen: a SurfaceView for the camera preview, a ViewfinderView over it, a status
 * text, and a result area with an image, text fields and a button row. Unlike the other holders,
 * inflate merges the layout into the caller's parent and binds that parent, so rootView is the
 * caller's container. bind looks up all thirteen children in a fixed order and stops at the first
 * one missing.
 */
package com.solleza.hw.core.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.hw.core.R;
import com.solleza.hw.core.support.zxing.ViewfinderView;

public final class CaptureBinding implements ViewBinding {
  /**
   * Typed as a plain View because, when built through inflate, it is whatever container the caller
   * passed.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView contentsSupplementText;

  @NonNull
  public final TextView contentsText;

  @NonNull
  public final TextView formatText;

  @NonNull
  public final TextView metaText;

  @NonNull
  public final TextView metaTextLabel;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final LinearLayout resultButtonLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ViewfinderView viewfinderView;

  public CaptureBinding(@NonNull View rootView, @NonNull ImageView barcodeImageView,
      @NonNull TextView contentsSupplementText, @NonNull TextView contentsText,
      @NonNull TextView formatText, @NonNull TextView metaText, @NonNull TextView metaTextLabel,
      @NonNull SurfaceView previewView, @NonNull LinearLayout resultButtonLayout,
      @NonNull LinearLayout resultLayout, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView typeText,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.contentsSupplementText = contentsSupplementText;
    this.contentsText = contentsText;
    this.formatText = formatText;
    this.metaText = metaText;
    this.metaTextLabel = metaTextLabel;
    this.previewView = previewView;
    this.resultButtonLayout = resultButtonLayout;
    this.resultLayout = resultLayout;
    this.statusText = statusText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge-style inflate below cannot work without a parent, so a null parent fails here
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the returned view is not
    // needed and parent itself is bound.
    inflater.inflate(R.layout.capture, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so that after a break it names the exact view that was missing;
    // if both barcode_image_view and status_view are absent, the message names barcode_image_view
    // because it is checked first.
    missingId: {
      id = R.id.barcode_image_view;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.contents_supplement_text_view;
      TextView contentsSupplementText = ViewBindings.findChildViewById(rootView, id);
      if (contentsSupplementText == null) {
        break missingId;
      }

      id = R.id.contents_text_view;
      TextView contentsText = ViewBindings.findChildViewById(rootView, id);
      if (contentsText == null) {
        break missingId;
      }

      id = R.id.format_text_view;
      TextView formatText = ViewBindings.findChildViewById(rootView, id);
      if (formatText == null) {
        break missingId;
      }

      id = R.id.meta_text_view;
      TextView metaText = ViewBindings.findChildViewById(rootView, id);
      if (metaText == null) {
        break missingId;
      }

      id = R.id.meta_text_view_label;
      TextView metaTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (metaTextLabel == null) {
        break missingId;
      }

      // findChildViewById returns a generic View type, so a view with this id that is not a
      // SurfaceView throws ClassCastException at this assignment.
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.result_button_view;
      LinearLayout resultButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonLayout == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The layout must declare this package's ViewfinderView (or a subclass) for the assignment
      // to succeed.
      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups found a view, so every field of the holder
      // is non-null.
      return new CaptureBinding(rootView, barcodeImageView, contentsSupplementText, contentsText,
          formatText, metaText, metaTextLabel, previewView, resultButtonLayout, resultLayout,
          statusText, timeText, typeText, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
