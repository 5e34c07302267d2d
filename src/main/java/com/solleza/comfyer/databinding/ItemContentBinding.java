/*
 * Typed access to the item_content layout's title TextView, content TextView and arrow ImageView.
 * They are held in public final fields that the concrete subclass sets once. The overloads without
 * a component forward with the library default, and the component-taking ones call inflateInternal
 * with R.layout.item_content. bind wraps an already inflated root, and inflateAttach takes the
 * same arguments as the three-argument inflate and forwards them the same way.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * Generated holder for item_content; one final field for each view with an id in the layout.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
  /**
   * Filled from arrow_image, binding slot 3.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Filled from content_text, binding slot 2.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Filled from title_text, binding slot 1.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The arguments come in the order arrow, content, title, which matches slots 3, 2 and 1 in the
   * subclass's super call.
   */
  public ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_content through the library, which creates the matching binding.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built detached, with no parent.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
  }

  @NonNull
  public static ItemContentBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards exactly as the three-argument inflate does, so both give the same result for the
    // same arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_content; the layout id selects the binding type.
    return (ItemContentBinding)bind(component, view, R.layout.item_content);
  }
}
