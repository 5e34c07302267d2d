/*
 * Holds the views of download_frag, looked up once by id and kept in final fields. inflate creates
 * the layout and hands it to bind, which finds eight required child views in a fixed order. It
 * builds the binding only if all eight are present, and otherwise throws for the first one
 * missing. The root must be a LinearLayout, because bind casts it to one.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.comfyer.R;

/**
 * View binding for download_frag; the views are looked up once in bind.
 */
public final class DownloadFragBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDownloadContent1;

  @NonNull
  public final LinearLayout llDownloadContent2;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final RelativeLayout rlDownloadBottom1;

  @NonNull
  public final RelativeLayout rlDownloadBottom2;

  @NonNull
  public final RelativeLayout rlDownloadCancel1;

  @NonNull
  public final RelativeLayout rlDownloadSure1;

  @NonNull
  public final TextView tvDownloadDescribe2;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private DownloadFragBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDownloadContent1, @NonNull LinearLayout llDownloadContent2, @NonNull ProgressBar pbDownloadProgress, @NonNull RelativeLayout rlDownloadBottom1, @NonNull RelativeLayout rlDownloadBottom2, @NonNull RelativeLayout rlDownloadCancel1, @NonNull RelativeLayout rlDownloadSure1, @NonNull TextView tvDownloadDescribe2) {
    this.rootView = rootView;
    this.llDownloadContent1 = llDownloadContent1;
    this.llDownloadContent2 = llDownloadContent2;
    this.pbDownloadProgress = pbDownloadProgress;
    this.rlDownloadBottom1 = rlDownloadBottom1;
    this.rlDownloadBottom2 = rlDownloadBottom2;
    this.rlDownloadCancel1 = rlDownloadCancel1;
    this.rlDownloadSure1 = rlDownloadSure1;
    this.tvDownloadDescribe2 = tvDownloadDescribe2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so a non-null parent
    // supplies layout parameters either way.
    View root = inflater.inflate(R.layout.download_frag, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFragBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the return and falling
    // through to the exception. For example, if the first two views exist but pb_download_progress
    // does not, id is left at R.id.pb_download_progress when the block exits.
    missingId: {
      id = R.id.ll_download_content1;
      // findChildViewById searches the descendants of rootView; a null result means the layout
      // lacks this id.
      LinearLayout llDownloadContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContent1 == null) {
        break missingId;
      }

      id = R.id.ll_download_content2;
      LinearLayout llDownloadContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContent2 == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rl_download_bottom1;
      RelativeLayout rlDownloadBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadBottom1 == null) {
        break missingId;
      }

      id = R.id.rl_download_bottom2;
      RelativeLayout rlDownloadBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadBottom2 == null) {
        break missingId;
      }

      id = R.id.rl_download_cancel1;
      RelativeLayout rlDownloadCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadCancel1 == null) {
        break missingId;
      }

      id = R.id.rl_download_sure1;
      RelativeLayout rlDownloadSure1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadSure1 == null) {
        break missingId;
      }

      id = R.id.tv_download_describe2;
      TextView tvDownloadDescribe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDescribe2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DownloadFragBinding((LinearLayout) rootView, llDownloadContent1, llDownloadContent2, pbDownloadProgress, rlDownloadBottom1, rlDownloadBottom2, rlDownloadCancel1, rlDownloadSure1, tvDownloadDescribe2);
    }
    // getResourceName turns the failing id into its full resource name for the message; the local
    // reuses the label's name, which Java allows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
