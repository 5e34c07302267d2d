/*
 * Typed handle for the delete-confirmation dialog layout, exposing its message text and its two
 * image views. Every static inflate and bind overload funnels into ViewDataBinding with
 * R.layout.delete_file_confirm_dialog. The object returned is built by DataBinderMapperImpl as
 * DeleteFileConfirmDialogBindingImpl.
 */
package com.solleza.comfyer.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.file.R;

public abstract class DeleteFileConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteFileContent;

  @NonNull
  public final ImageView ivDeleteFileCancel;

  @NonNull
  public final ImageView ivDeleteFileSure;

  /**
   * The subclass passes the three views it pulled from slots 1 to 3 of its bindings array.
   */
  public DeleteFileConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteFileContent, ImageView ivDeleteFileCancel,
      ImageView ivDeleteFileSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFileContent = deleteFileContent;
    this.ivDeleteFileCancel = ivDeleteFileCancel;
    this.ivDeleteFileSure = ivDeleteFileSure;
  }

  @NonNull
  public static DeleteFileConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and creates the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteFileConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup,
      @Nullable Object bindingComponent) {
    // Adds the new root to viewGroup only when attachToViewGroup is true; the layout id is what
    // lets the mapper pick the binding class.
    return ViewDataBinding.<DeleteFileConfirmDialogBinding>inflateInternal(inflater, R.layout.delete_file_confirm_dialog, viewGroup, attachToViewGroup, bindingComponent);
  }

  @NonNull
  public static DeleteFileConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteFileConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parent-less variant with a null group and false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<DeleteFileConfirmDialogBinding>inflateInternal(inflater, R.layout.delete_file_confirm_dialog, null, false, bindingComponent);
  }

  @Deprecated
  public static DeleteFileConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the mapper returns DeleteFileConfirmDialogBindingImpl for this layout
    // id when the root tag is "layout/delete_file_confirm_dialog_0"; any other tag throws there.
    return (DeleteFileConfirmDialogBinding)bind(bindingComponent, view, R.layout.delete_file_confirm_dialog);
  }

  public static DeleteFileConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
