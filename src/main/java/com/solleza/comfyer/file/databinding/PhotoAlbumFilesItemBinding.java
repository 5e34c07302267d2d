/*
 * Abstract holder for photo_album_files_item that exposes its two ImageViews, its FrameLayout and
 * its TextView, and provides static inflate and bind entry points. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload reaches
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.file.R;

/**
 * Generated holder for photo_album_files_item; one final field for each view with an id in the layout.
 */
public abstract class PhotoAlbumFilesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseRadio;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The parameter order here does not follow the layout order. The subclass must pass its bindings
   * array slots in exactly this order, or the fields receive the wrong views.
   */
  public PhotoAlbumFilesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chooseRadio, FrameLayout container, TextView durationText, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseRadio = chooseRadio;
    this.container = container;
    this.durationText = durationText;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static PhotoAlbumFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhotoAlbumFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root. Otherwise root, if not null, only
    // supplies layout params.
    return ViewDataBinding.<PhotoAlbumFilesItemBinding>inflateInternal(inflater, R.layout.photo_album_files_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhotoAlbumFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotoAlbumFilesItemBinding>inflateInternal(inflater, R.layout.photo_album_files_item, null, false, component);
  }

  public static PhotoAlbumFilesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoAlbumFilesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from photo_album_files_item.
    return (PhotoAlbumFilesItemBinding)bind(component, view, R.layout.photo_album_files_item);
  }
}
