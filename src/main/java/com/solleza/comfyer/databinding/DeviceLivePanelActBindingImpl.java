/*
 * Holds typed references to the 88 identified views of R.layout's live panel screen plus its root
 * LinearLayout, looked up once when the binding is built. The short constructor has mapBindings
 * walk the inflated tree into an 89-slot array, using sViewsWithIds to put each view id at a fixed
 * slot. The long constructor then casts those slots into the parent's fields and tags the root.
 * Binding state is one dirty-flag word: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. setVariable
 * stores nothing and onFieldChange ignores every change, so a rebind pass only resets the flags.
 */
package com.solleza.comfyer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solleza.comfyer.R;

/**
 * rootLayout is the only view field this class declares itself; every other view reference reaches
 * the parent through the long constructor.
 */
public class DeviceLivePanelActBindingImpl extends DeviceLivePanelActBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The constructor reads each slot by the number stored here, e.g. camera_video_view goes
        // to slot 4 and is read back as bindings[4].
        sViewsWithIds.put(R.id.v_statusbar_top, 1);
        sViewsWithIds.put(R.id.ttv_live_panel_top, 2);
        sViewsWithIds.put(R.id.rl_ipc_live_container, 3);
        sViewsWithIds.put(R.id.camera_video_view, 4);
        sViewsWithIds.put(R.id.lcm_cam_mobile_view, 5);
        sViewsWithIds.put(R.id.rl_device_live_connecting, 6);
        sViewsWithIds.put(R.id.ll_device_live_loading, 7);
        sViewsWithIds.put(R.id.iv_device_live_loading, 8);
        sViewsWithIds.put(R.id.rl_live_panel_device_screenshot, 9);
        sViewsWithIds.put(R.id.iv_live_panel_select_screenshot, 10);
        sViewsWithIds.put(R.id.rl_live_panel_device_intercom, 11);
        sViewsWithIds.put(R.id.iv_live_panel_select_intercom, 12);
        sViewsWithIds.put(R.id.rl_live_panel_device_record, 13);
        sViewsWithIds.put(R.id.iv_live_panel_select_record, 14);
        sViewsWithIds.put(R.id.rl_live_panel_device_adjust_volume, 15);
        sViewsWithIds.put(R.id.sb_live_panel_adjust_volume, 16);
        sViewsWithIds.put(R.id.tv_device_volume, 17);
        sViewsWithIds.put(R.id.tv_ipc_live_image_quality_layout, 18);
        sViewsWithIds.put(R.id.tv_ipc_live_image_quality, 19);
        sViewsWithIds.put(R.id.exit_full_screen, 20);
        sViewsWithIds.put(R.id.camera_mute, 21);
        sViewsWithIds.put(R.id.iv_ipc_live_change_screen, 22);
        sViewsWithIds.put(R.id.ll_ipc_record_status_container, 23);
        sViewsWithIds.put(R.id.iv_ipc_record_status, 24);
        sViewsWithIds.put(R.id.tv_record_time, 25);
        sViewsWithIds.put(R.id.tv_ipc_live_internet_speed, 26);
        sViewsWithIds.put(R.id.tv_ipc_live_temperature, 27);
        sViewsWithIds.put(R.id.ll_device_privacy_state, 28);
        sViewsWithIds.put(R.id.iv_privacy_disconnect_device, 29);
        sViewsWithIds.put(R.id.iv_privacy_describe, 30);
        sViewsWithIds.put(R.id.btn_privacy_close, 31);
        sViewsWithIds.put(R.id.cl_user_device_disconnect, 32);
        sViewsWithIds.put(R.id.iv_device_disconnect_icon, 33);
        sViewsWithIds.put(R.id.tv_device_disconnect_describe, 34);
        sViewsWithIds.put(R.id.btn_device_disconnect_re_connect, 35);
        sViewsWithIds.put(R.id.tv_device_disconnect_view_help, 36);
        sViewsWithIds.put(R.id.iv_ipc_live_screenshot, 37);
        sViewsWithIds.put(R.id.iv_ipc_live_intercom, 38);
        sViewsWithIds.put(R.id.iv_ipc_live_take_video, 39);
        sViewsWithIds.put(R.id.iv_ipc_live_volume, 40);
        sViewsWithIds.put(R.id.b_device_line_2, 41);
        sViewsWithIds.put(R.id.cl_device_live_panel_container, 42);
        sViewsWithIds.put(R.id.cl_device_panel_function_container, 43);
        sViewsWithIds.put(R.id.rv_device_live_function_list, 44);
        sViewsWithIds.put(R.id.cl_device_panel_camera_direction, 45);
        sViewsWithIds.put(R.id.iv_direction_up, 46);
        sViewsWithIds.put(R.id.iv_direction_down, 47);
        sViewsWithIds.put(R.id.iv_direction_left, 48);
        sViewsWithIds.put(R.id.iv_direction_right, 49);
        sViewsWithIds.put(R.id.cl_device_live_msg_list_container, 50);
        sViewsWithIds.put(R.id.tv_device_live_msg_recent, 51);
        sViewsWithIds.put(R.id.ll_device_live_msg_show, 52);
        sViewsWithIds.put(R.id.tv_device_live_msg_show, 53);
        sViewsWithIds.put(R.id.tv_msg_list_has_unred, 54);
        sViewsWithIds.put(R.id.b_device_line_3, 55);
        sViewsWithIds.put(R.id.srl_device_live_msg_list, 56);
        sViewsWithIds.put(R.id.rv_device_live_msg_list, 57);
        sViewsWithIds.put(R.id.iv_loading_img, 58);
        sViewsWithIds.put(R.id.ll_live_msg_list_no_data, 59);
        sViewsWithIds.put(R.id.cl_device_lullaby_container, 60);
        sViewsWithIds.put(R.id.v_assist_1, 61);
        sViewsWithIds.put(R.id.tv_device_lullaby_title, 62);
        sViewsWithIds.put(R.id.tv_device_lullaby_name, 63);
        sViewsWithIds.put(R.id.iv_device_lullaby_setting_close, 64);
        sViewsWithIds.put(R.id.iv_play_lullaby_volume, 65);
        sViewsWithIds.put(R.id.sb_play_lullaby_volume, 66);
        sViewsWithIds.put(R.id.tv_play_lullaby_volume, 67);
        sViewsWithIds.put(R.id.iv_play_lullaby_loop, 68);
        sViewsWithIds.put(R.id.iv_play_lullaby_previous, 69);
        sViewsWithIds.put(R.id.iv_play_lullaby_play, 70);
        sViewsWithIds.put(R.id.iv_play_lullaby_next, 71);
        sViewsWithIds.put(R.id.iv_play_lullaby_list, 72);
        sViewsWithIds.put(R.id.cl_device_live_tab_container, 73);
        sViewsWithIds.put(R.id.ll_tab_message_container, 74);
        sViewsWithIds.put(R.id.iv_live_tab_msg_icon, 75);
        sViewsWithIds.put(R.id.tv_live_tab_msg_txt, 76);
        sViewsWithIds.put(R.id.ll_tab_direction_container, 77);
        sViewsWithIds.put(R.id.iv_live_tab_direction_icon, 78);
        sViewsWithIds.put(R.id.tv_live_tab_direction_txt, 79);
        sViewsWithIds.put(R.id.ll_tab_edit_container, 80);
        sViewsWithIds.put(R.id.iv_live_tab_function_icon, 81);
        sViewsWithIds.put(R.id.tv_live_tab_function_txt, 82);
        sViewsWithIds.put(R.id.fullScreenRightLayout, 83);
        sViewsWithIds.put(R.id.full_screen_screen_shot, 84);
        sViewsWithIds.put(R.id.full_screen_intercom, 85);
        sViewsWithIds.put(R.id.full_screen_video, 86);
        sViewsWithIds.put(R.id.full_screen_volume, 87);
        // 88 is the highest slot, which is why the array size is 89.
        sViewsWithIds.put(R.id.fragment_container, 88);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * 89 slots = 88 mapped ids in slots 1 to 88 + the root in slot 0; adding an id to
     * sViewsWithIds means raising this count too.
     */
    public DeviceLivePanelActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order: the first is slot
     * 41 (b_device_line_2) and the last is slot 1 (v_statusbar_top). Swapping two arguments of the
     * same type still runs but wires the wrong view; a type mismatch throws ClassCastException.
     * The 0 is the local field count, so no observable fields are tracked.
     */
    public DeviceLivePanelActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[41]
            , (androidx.constraintlayout.widget.Barrier) bindings[55]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (com.calverex.smart.camera.middleware.widget.ThingCameraView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[88]
            , (android.widget.FrameLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.FrameLayout) bindings[84]
            , (android.widget.FrameLayout) bindings[86]
            , (android.widget.FrameLayout) bindings[87]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (com.solleza.comfyer.support.tuya.LocalCameraMonitor) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.SeekBar) bindings[66]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[56]
            , (com.solleza.hw.core.support.topview.TopTitleView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[76]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is where mapBindings puts the root view; the cast assumes the layout's root is a
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, so it cannot be mistaken for a
        // binding tag later.
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup for that view returns
        // this instance instead of building another.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by now; invalidateAll
        // replaces that with 0x1 and schedules the first pass, which ends in executeBindings
        // clearing it.
        invalidateAll();
    }

    /**
     * The flag write happens under the same lock as executeBindings and hasPendingBindings, so a
     * 64-bit write on one thread cannot be seen half done on another. requestRebind runs after the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll, because the only test is whether any flag bit is set.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so a field change never marks flags or
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only zeroes the flags; after this,
     * hasPendingBindings is false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
