package com.solleza.comfyer.file;

public final class R {
  public static final class id {
    public static int cl_bottom_container = 0x7f0a00ed;

    public static int cl_photo_album_container = 0x7f0a0103;

    public static int cl_view_video_container = 0x7f0a010e;

    public static int delete_file_content = 0x7f0a0146;

    public static int iv_delete_file_cancel = 0x7f0a029f;

    public static int iv_delete_file_sure = 0x7f0a02a0;

    public static int iv_photo_album_file = 0x7f0a02f3;

    public static int iv_tab_delete = 0x7f0a0323;

    public static int iv_tab_download = 0x7f0a0324;

    public static int iv_video_play_control = 0x7f0a0338;

    public static int iv_video_play_screen = 0x7f0a0339;

    public static int iv_view_image_download = 0x7f0a033a;

    public static int iv_view_video_download = 0x7f0a033b;

    public static int iv_view_video_thumb = 0x7f0a033c;

    public static int ivt_show_photo = 0x7f0a033f;

    public static int ll_bottom_download = 0x7f0a039d;

    public static int ll_bottom_main_mime = 0x7f0a039e;

    public static int rb_photo_album_choose = 0x7f0a0515;

    public static int rl_photo_album_delete = 0x7f0a055a;

    public static int rl_photo_album_download = 0x7f0a055b;

    public static int rv_photo_album_list = 0x7f0a0599;

    public static int sb_video_play_progress = 0x7f0a05ad;

    public static int ttv_photo_album_top = 0x7f0a06c1;

    public static int ttv_view_image_top = 0x7f0a06d8;

    public static int ttv_view_video_top = 0x7f0a06d9;

    public static int tv_photo_album_date = 0x7f0a07de;

    public static int tv_photo_album_duration = 0x7f0a07df;

    public static int tv_photo_album_none = 0x7f0a07e0;

    public static int tv_photo_album_select = 0x7f0a07e1;

    public static int tv_tab_delete = 0x7f0a0828;

    public static int tv_tab_download = 0x7f0a0829;

    public static int tv_video_play_file_name = 0x7f0a0868;

    public static int tv_video_play_time = 0x7f0a0869;

    public static int tv_view_video = 0x7f0a086a;

    public static int v_statusbar_top = 0x7f0a088c;

    public static int viewPager = 0x7f0a0895;

    private id() {
    }

    public static int choose_radio = 0x7f0a60c6;

    public static int container = 0x7f0a602e;

    public static int download_button = 0x7f0a60c7;

    public static int duration_text = 0x7f0a60c8;

    public static int file_name_text = 0x7f0a60c9;

    public static int fullscreen_button = 0x7f0a60ca;

    public static int photo_view = 0x7f0a60cb;

    public static int play_button = 0x7f0a60cc;

    public static int progress_bar = 0x7f0a60cd;

    public static int status_bar = 0x7f0a60ce;

    public static int thumbnail = 0x7f0a60cf;

    public static int time_text = 0x7f0a60d0;

    public static int title_bar = 0x7f0a60d1;

    public static int video_view = 0x7f0a60d2;
  }

  public static final class layout {
    public static int delete_file_confirm_dialog = 0x7f0d0068;

    public static int item_image_preview = 0x7f0d00b5;

    public static int photo_album_act = 0x7f0d0119;

    public static int photo_album_date_item = 0x7f0d011a;

    public static int photo_album_files_item = 0x7f0d011b;

    public static int view_image_act = 0x7f0d0205;

    public static int view_image_list_act = 0x7f0d0206;

    public static int view_video_act = 0x7f0d0208;

    private layout() {
    }
  }
}
