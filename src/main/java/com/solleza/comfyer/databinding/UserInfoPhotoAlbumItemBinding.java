/*
 * Declares the abstract binding for user_info_photo_album_item, which holds the one bound
 * ImageView and offers static inflate and bind entry points. The undeprecated overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass
 * R.layout.user_info_photo_album_item to ViewDataBinding.inflateInternal or bind, so the binding
 * created belongs to this layout.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for user_info_photo_album_item; one final field for each view with an id in the layout.
 */
public abstract class UserInfoPhotoAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoAlbumImage;

  /**
   * Called by the concrete binding with the view it found; the local field count goes straight to
   * ViewDataBinding.
   */
  public UserInfoPhotoAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoAlbumImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoAlbumImage = photoAlbumImage;
  }

  @NonNull
  public static UserInfoPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so with true and a non-null root the inflated item is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoPhotoAlbumItemBinding>inflateInternal(inflater, R.layout.user_info_photo_album_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserInfoPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated view is not attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<UserInfoPhotoAlbumItemBinding>inflateInternal(inflater, R.layout.user_info_photo_album_item, null, false, component);
  }

  public static UserInfoPhotoAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoPhotoAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding chosen by the layout id; the cast holds when
    // the view was inflated from user_info_photo_album_item.
    return (UserInfoPhotoAlbumItemBinding)bind(component, view, R.layout.user_info_photo_album_item);
  }
}
