/*
 * Concrete binding for message_video_act that finds its root and seventeen id'd views in one
 * mapBindings pass, passes them to the parent constructor and writes nothing to them afterwards.
 * Its only mutable state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero, each under a
 * lock on this instance.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

public class MessageVideoActBindingImpl extends MessageVideoActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array, and slot 0 is kept for the root. For example,
    // R.id.camera_mute goes to slot 10, and bindings[10] becomes cameraMute.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_statusbar_top, 1);
    sViewsWithIds.put(R.id.ttv_view_video_top, 2);
    sViewsWithIds.put(R.id.cl_view_video_container, 3);
    sViewsWithIds.put(R.id.tcv_view_video, 4);
    sViewsWithIds.put(R.id.iv_view_video_thumb, 5);
    sViewsWithIds.put(R.id.iv_video_play_control, 6);
    sViewsWithIds.put(R.id.sb_video_play_progress, 7);
    sViewsWithIds.put(R.id.tv_video_play_time, 8);
    sViewsWithIds.put(R.id.iv_video_play_screen, 9);
    sViewsWithIds.put(R.id.camera_mute, 10);
    sViewsWithIds.put(R.id.tv_video_play_file_name, 11);
    sViewsWithIds.put(R.id.ll_message_info_container, 12);
    sViewsWithIds.put(R.id.img_msg_type, 13);
    sViewsWithIds.put(R.id.tv_alarm_detection_description, 14);
    sViewsWithIds.put(R.id.tv_alarm_detection_content, 15);
    sViewsWithIds.put(R.id.tv_time_range_start_time, 16);
    sViewsWithIds.put(R.id.iv_view_video_download, 17);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public MessageVideoActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 18 slots: the root at 0 plus the 17 ids at 1 to 17, which is one more than the
    // highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public MessageVideoActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order; a slot holding a view of another
    // type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.SeekBar) bindings[7]
        , (com.calverex.smart.camera.middleware.widget.ThingCameraView) bindings[4]
        , (com.solleza.hw.core.support.topview.TopTitleView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Once mapping is done, the root's plain tag is cleared. setRootTag then records this binding
    // on root, so looking the binding up from that view returns this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Dirties the binding so that a first, empty pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as set, and the value is dropped because no field stores it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change can ask for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set. This initializer runs after super returns, and invalidateAll in the
   * constructor body then replaces the value with 0x1L.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
