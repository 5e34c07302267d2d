/*
 * Gives typed access to the eight id-mapped views of the message_report_details_list layout: a
 * title bar, a close icon, a select-all TextView, a ThingCameraView, a SmartRefreshLayout wrapping
 * a RecyclerView, an empty-state LinearLayout and a FrameLayout. The static methods either inflate
 * that layout or attach to a view already inflated from it, each through ViewDataBinding.bind or
 * inflateInternal with R.layout.message_report_details_list. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor only copies the view
 * references into final fields.
 */
package com.solleza.comfyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solleza.comfyer.R;
import com.solleza.hw.core.support.topview.TopTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;

public abstract class MessageReportDetailsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    /**
     * Held as a FrameLayout, so code using it must not assume it is a LinearLayout.
     */
    @NonNull
    public final FrameLayout deleteLayout;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ThingCameraView videoView;
    @NonNull
    public final TopTitleView topTitleView;
    @NonNull
    public final TextView selectAllText;

    /**
     * The eight views must arrive in exactly this order, because the subclass matches its casts to
     * it. None of them is null-checked here.
     */
    public MessageReportDetailsListBinding(@Nullable Object _bindingComponent,
         @NonNull View _root, int _localFieldCount
        , @NonNull ImageView _closeIcon,@NonNull FrameLayout _deleteLayout,
         @NonNull LinearLayout _noDataLayout, @NonNull RecyclerView _detailsList,
         @NonNull SmartRefreshLayout _refreshLayout, @NonNull ThingCameraView _videoView,
         @NonNull TopTitleView _topTitleView, @NonNull TextView _selectAllText) {
      super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = _closeIcon;
    this.deleteLayout = _deleteLayout;
    this.noDataLayout = _noDataLayout;
    this.detailsList = _detailsList;
    this.refreshLayout = _refreshLayout;
    this.videoView = _videoView;
    this.topTitleView = _topTitleView;
    this.selectAllText = _selectAllText;
  }
  /**
   * For a view that already holds this layout. It goes through bindViewWithComponent with the
   * default component.
   */
  public static MessageReportDetailsListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MessageReportDetailsListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when the view was inflated from message_report_details_list, because
    // bind picks the binding type from that layout id.
    return (MessageReportDetailsListBinding)bind(bindingComponent, view, R.layout.message_report_details_list);
  }
  @NonNull
  public static MessageReportDetailsListBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are not resolved against any container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MessageReportDetailsListBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root, which may be
    // null, only supplies layout params.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MessageReportDetailsListBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates message_report_details_list and binds the resulting tree in one
    // step.
    return ViewDataBinding.<MessageReportDetailsListBinding>inflateInternal(inflater, R.layout.message_report_details_list, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MessageReportDetailsListBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the parent overload with root null and attachToRoot false.
    return ViewDataBinding.<MessageReportDetailsListBinding>inflateInternal(inflater, R.layout.message_report_details_list, null, false, bindingComponent);
  }
}
