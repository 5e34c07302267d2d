/*
 * Gives typed access to the four id-mapped views of the message_image_act layout: a download
 * ImageView, a zoomable ImageViewTouch, a TopTitleView and a plain status bar View. The static
 * methods either inflate that layout or attach to a view already inflated from it, always through
 * bind or inflateInternal with R.layout.message_image_act. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() at call time. The constructor only stores the references.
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
import com.solleza.hw.core.support.topview.TopTitleView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class MessageImageActBinding extends ViewDataBinding {
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ImageViewTouch photoView;
    @NonNull
    public final TopTitleView topTitleView;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View statusBarView;

    /**
     * Subclasses must pass the four views in this order. The fields are final and are not
     * null-checked here.
     */
    public MessageImageActBinding(@Nullable Object _bindingComponent,
         @NonNull View _root, int _localFieldCount
        , @NonNull ImageView _downloadIcon,@NonNull ImageViewTouch _photoView,
         @NonNull TopTitleView _topTitleView, @NonNull View _statusBarView) {
      super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = _downloadIcon;
    this.photoView = _photoView;
    this.topTitleView = _topTitleView;
    this.statusBarView = _statusBarView;
  }
  /**
   * Attaches to a view that already holds this layout, using the default component.
   */
  public static MessageImageActBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageImageActBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from message_image_act; the layout id is passed so bind can
    // pick the matching binding.
    return (MessageImageActBinding)bind(bindingComponent, view, R.layout.message_image_act);
  }
  @NonNull
  public static MessageImageActBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageImageActBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, together with the default component.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MessageImageActBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates message_image_act and binds the new tree in one call.
    return ViewDataBinding.<MessageImageActBinding>inflateInternal(inflater, R.layout.message_image_act, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MessageImageActBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the parent overload with root null and attachToRoot false.
    return ViewDataBinding.<MessageImageActBinding>inflateInternal(inflater, R.layout.message_image_act, null, false, bindingComponent);
  }
}
