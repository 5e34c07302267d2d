/*
 * View-binding handle for item_image_preview, whose root view is itself the
 * FixedCustomImageViewTouch exposed as imagePreview.
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.comfyer.file.R;
import com.solleza.comfyer.file.ui.FixedCustomImageViewTouch;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FixedCustomImageViewTouch root;

  @NonNull
  public final FixedCustomImageViewTouch imagePreview;

  public ItemImagePreviewBinding(@NonNull FixedCustomImageViewTouch root,
      @NonNull FixedCustomImageViewTouch imagePreview) {
    this.root = root;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public FixedCustomImageViewTouch getRoot() {
    return root;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view to parent afterwards, so passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same object, the root cast once for each; a root of another type throws
    // ClassCastException.
    FixedCustomImageViewTouch imagePreview = (FixedCustomImageViewTouch) rootView;

    return new ItemImagePreviewBinding((FixedCustomImageViewTouch) rootView, imagePreview);
  }
}
