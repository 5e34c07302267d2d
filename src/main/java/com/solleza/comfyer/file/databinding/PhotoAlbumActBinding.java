/*
 * Typed handle for the photo album layout, exposing twelve views, among them a RecyclerView, a
 * TopTitleView and the image and text views of two bottom tabs. PhotoAlbumActBindingImpl fills
 * these fields from its bindings array. The static inflate and bind overloads route through
 * ViewDataBinding with R.layout.photo_album_act, so DataBinderMapperImpl picks that subclass.
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.file.R;
import com.solleza.hw.core.support.topview.TopTitleView;

public abstract class PhotoAlbumActBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor, in the same order as its
   * parameters.
   */
  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ImageView ivTabDelete;

  @NonNull
  public final ImageView ivTabDownload;

  @NonNull
  public final LinearLayout llBottomDownload;

  @NonNull
  public final LinearLayout llBottomMainMime;

  @NonNull
  public final RelativeLayout rlPhotoAlbumDelete;

  @NonNull
  public final RelativeLayout rlPhotoAlbumDownload;

  @NonNull
  public final RecyclerView rvPhotoAlbumList;

  @NonNull
  public final TopTitleView ttvPhotoAlbumTop;

  @NonNull
  public final TextView tvPhotoAlbumNone;

  @NonNull
  public final TextView tvTabDelete;

  @NonNull
  public final TextView tvTabDownload;

  /**
   * Parameters follow field order, not slot order: PhotoAlbumActBindingImpl passes bindings[4]
   * first and bindings[8] last, so adding a view means updating the fields, these parameters and
   * that call together.
   */
  public PhotoAlbumActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomContainer, ImageView ivTabDelete, ImageView ivTabDownload,
      LinearLayout llBottomDownload, LinearLayout llBottomMainMime,
      RelativeLayout rlPhotoAlbumDelete, RelativeLayout rlPhotoAlbumDownload,
      RecyclerView rvPhotoAlbumList, TopTitleView ttvPhotoAlbumTop, TextView tvPhotoAlbumNone,
      TextView tvTabDelete, TextView tvTabDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomContainer = clBottomContainer;
    this.ivTabDelete = ivTabDelete;
    this.ivTabDownload = ivTabDownload;
    this.llBottomDownload = llBottomDownload;
    this.llBottomMainMime = llBottomMainMime;
    this.rlPhotoAlbumDelete = rlPhotoAlbumDelete;
    this.rlPhotoAlbumDownload = rlPhotoAlbumDownload;
    this.rvPhotoAlbumList = rvPhotoAlbumList;
    this.ttvPhotoAlbumTop = ttvPhotoAlbumTop;
    this.tvPhotoAlbumNone = tvPhotoAlbumNone;
    this.tvTabDelete = tvTabDelete;
    this.tvTabDownload = tvTabDownload;
  }

  @NonNull
  public static PhotoAlbumActBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here; attachToViewGroup decides whether the root is added to
    // viewGroup.
    return ViewDataBinding.<PhotoAlbumActBinding>inflateInternal(inflater, R.layout.photo_album_act, viewGroup, attachToViewGroup, bindingComponent);
  }

  @NonNull
  public static PhotoAlbumActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null group and false.
    return ViewDataBinding.<PhotoAlbumActBinding>inflateInternal(inflater, R.layout.photo_album_act, null, false, bindingComponent);
  }

  @Deprecated
  public static PhotoAlbumActBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the mapper matching the root tag "layout/photo_album_act_0"; a different
    // tag throws IllegalArgumentException there, and a missing tag throws RuntimeException.
    return (PhotoAlbumActBinding)bind(bindingComponent, view, R.layout.photo_album_act);
  }

  public static PhotoAlbumActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
