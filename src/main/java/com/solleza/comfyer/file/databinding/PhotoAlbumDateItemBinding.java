/*
 * Typed handle for the photo album date item layout, holding two text views. The inflate and bind
 * overloads route through ViewDataBinding with R.layout.photo_album_date_item.
 * DataBinderMapperImpl builds PhotoAlbumDateItemBindingImpl when the root tag is
 * "layout/photo_album_date_item_0".
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.file.R;

public abstract class PhotoAlbumDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPhotoAlbumDate;

  @NonNull
  public final TextView tvPhotoAlbumDuration;

  /**
   * Assigns the two views in parameter order; the subclass supplies them from its bindings array.
   */
  public PhotoAlbumDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPhotoAlbumDate, TextView tvPhotoAlbumDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPhotoAlbumDate = tvPhotoAlbumDate;
    this.tvPhotoAlbumDuration = tvPhotoAlbumDuration;
  }

  @NonNull
  public static PhotoAlbumDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup,
      @Nullable Object bindingComponent) {
    // All inflate overloads end here; the layout id is how the library finds this binding type
    // through the mapper.
    return ViewDataBinding.<PhotoAlbumDateItemBinding>inflateInternal(inflater, R.layout.photo_album_date_item, viewGroup, attachToViewGroup, bindingComponent);
  }

  @NonNull
  public static PhotoAlbumDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Shortcut for a null group with attachToViewGroup false, so the caller attaches the root
    // later.
    return ViewDataBinding.<PhotoAlbumDateItemBinding>inflateInternal(inflater, R.layout.photo_album_date_item, null, false, bindingComponent);
  }

  @Deprecated
  public static PhotoAlbumDateItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when the mapper matched the tag; an untagged root throws
    // RuntimeException and a wrong tag throws IllegalArgumentException.
    return (PhotoAlbumDateItemBinding)bind(bindingComponent, view, R.layout.photo_album_date_item);
  }

  public static PhotoAlbumDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
