package com.calverex.smart.ipc.camera.cloudtool;

public final class R {
  public static final class anim {
    public static int cloud_tool_slide_in_left = 2130805504;

    public static int cloud_tool_slide_out_right = 2130805505;

    private anim() {}
  }

  public static final class id {
    public static int btn_download = 2131395328;

    public static int btn_download_image = 2131395329;

    public static int btn_download_video = 2131395330;

    public static int btn_verify = 2131395331;

    public static int days_spinner = 2131395332;

    public static int et_address = 2131395333;

    public static int et_key = 2131395334;

    public static int iv_thumbnail = 2131395335;

    public static int lv_home_list = 2131395336;

    public static int rl_device_list = 2131395337;

    public static int rl_event_list = 2131395338;

    public static int tv_cloud_status = 2131395339;

    public static int tv_content = 2131363624;

    public static int tv_description = 2131395340;

    public static int tv_device_name = 2131395341;

    public static int tv_duration = 2131395342;

    public static int tv_event_count = 2131395343;

    public static int tv_time = 2131363892;

    public static int tv_video_count = 2131395344;

    public static int tv_video_duration = 2131395345;

    public static int video_loading = 2131395346;

    public static int video_view = 2131386578;

    private id() {}
  }

  public static final class layout {
    public static int activity_cloud_tool_cloud = 2131591936;

    public static int activity_cloud_tool_event = 2131591937;

    public static int activity_cloud_tool_home = 2131591938;

    public static int activity_cloud_tool_image_content = 2131591939;

    public static int activity_cloud_tool_image_verify = 2131591940;

    public static int activity_cloud_tool_select_device = 2131591941;

    public static int item_cloud_tool_cloud = 2131591942;

    public static int item_cloud_tool_select_device = 2131591943;

    public static int item_cloud_tool_video_time = 2131591944;

    private layout() {}
  }

  public static final class string {
    public static int ipc_cloud_tool_close = 2131985152;

    public static int ipc_cloud_tool_content = 2131985153;

    public static int ipc_cloud_tool_download_image_decrypted = 2131985154;

    public static int ipc_cloud_tool_download_image_raw = 2131985155;

    public static int ipc_cloud_tool_download_video_decrypted = 2131985156;

    public static int ipc_cloud_tool_download_video_raw = 2131985157;

    public static int ipc_cloud_tool_file_save_path = 2131985158;

    public static int ipc_cloud_tool_get_fail = 2131985159;

    public static int ipc_cloud_tool_key_empty = 2131985160;

    public static int ipc_cloud_tool_online = 2131985161;

    public static int ipc_cloud_tool_raw_image_data = 2131985162;

    public static int ipc_cloud_tool_service_expired = 2131985163;

    public static int ipc_cloud_tool_service_not_open = 2131985164;

    public static int ipc_cloud_tool_service_opened = 2131985165;

    public static int ipc_cloud_tool_success = 2131985166;

    public static int ipc_cloud_tool_tips = 2131985167;

    public static int ipc_cloud_tool_url_not_valid = 2131985168;

    public static int ipc_cloud_tool_verify_fail = 2131985169;

    public static int ipc_cloud_tool_verify_progress = 2131985170;

    public static int ipc_cloud_tool_view = 2131985171;

    public static int ipc_cloud_tool_view_alarm_time = 2131985172;

    public static int ipc_cloud_tool_view_detection_events = 2131985173;

    public static int ipc_cloud_tool_view_video_clips = 2131985174;

    public static int ipc_cloud_tool_view_video_time = 2131985175;

    private string() {}
  }
}
