package com.solleza.app.user;

public final class R {
  public static final class id {
    public static int addFlayout = 0x7f0a005a;

    public static int b_line_1 = 0x7f0a0089;

    public static int btn_choose_cancel = 0x7f0a00b1;

    public static int btn_choose_sure = 0x7f0a00b2;

    public static int btn_ppw_cancel = 0x7f0a00be;

    public static int btn_ppw_sure = 0x7f0a00bf;

    public static int cl_verify_code_container_1 = 0x7f0a0108;

    public static int cl_verify_code_container_2 = 0x7f0a0109;

    public static int cl_verify_code_container_3 = 0x7f0a010a;

    public static int cl_verify_code_container_4 = 0x7f0a010b;

    public static int cl_verify_code_container_5 = 0x7f0a010c;

    public static int cl_verify_code_container_6 = 0x7f0a010d;

    public static int day = 0x7f0a013d;

    public static int ed_feedback_ed_content = 0x7f0a017d;

    public static int et_account_input_account = 0x7f0a0192;

    public static int et_account_input_password = 0x7f0a0195;

    public static int et_ppw_content = 0x7f0a01a4;

    public static int et_verify_code_input_1 = 0x7f0a01a9;

    public static int et_verify_code_input_2 = 0x7f0a01aa;

    public static int et_verify_code_input_3 = 0x7f0a01ab;

    public static int et_verify_code_input_4 = 0x7f0a01ac;

    public static int et_verify_code_input_5 = 0x7f0a01ad;

    public static int et_verify_code_input_6 = 0x7f0a01ae;

    public static int feedback_list_view = 0x7f0a01c0;

    public static int hour = 0x7f0a0213;

    public static int img_select_picture_back = 0x7f0a024d;

    public static int iv_avatar_item_choose = 0x7f0a0286;

    public static int iv_avatar_item_img = 0x7f0a0287;

    public static int iv_password_visible = 0x7f0a02f0;

    public static int iv_submit_feedback = 0x7f0a0321;

    public static int layout_btm = 0x7f0a034e;

    public static int line1 = 0x7f0a036b;

    public static int line2 = 0x7f0a036c;

    public static int ll_account_input_name = 0x7f0a037d;

    public static int ll_account_input_password = 0x7f0a037e;

    public static int ll_account_verify_container = 0x7f0a0381;

    public static int ll_empty_view = 0x7f0a03bc;

    public static int ll_feedback_contact = 0x7f0a03bd;

    public static int ll_feedback_time = 0x7f0a03be;

    public static int ll_feedback_type = 0x7f0a03bf;

    public static int ll_img_list = 0x7f0a03c3;

    public static int ll_parent_view = 0x7f0a03d5;

    public static int ll_pic_list = 0x7f0a03d8;

    public static int llyout_verify_code_email = 0x7f0a0413;

    public static int min = 0x7f0a0453;

    public static int month = 0x7f0a045b;

    public static int rl_feedback_content = 0x7f0a0540;

    public static int rl_ppw_win_container = 0x7f0a055e;

    public static int rl_send_verify_code = 0x7f0a0564;

    public static int rl_set_psw = 0x7f0a0565;

    public static int rv_avatar_list = 0x7f0a058a;

    public static int second = 0x7f0a05ca;

    public static int srl_feedback_list = 0x7f0a0609;

    public static int timepicker = 0x7f0a0673;

    public static int to_history_feedback = 0x7f0a067c;

    public static int ttv_app_top = 0x7f0a06a7;

    public static int ttv_feedback_list_top = 0x7f0a06b9;

    public static int tv_cancel = 0x7f0a0712;

    public static int tv_change_email_new_email = 0x7f0a0715;

    public static int tv_change_email_not_received_code = 0x7f0a0716;

    public static int tv_change_email_resend_code = 0x7f0a0717;

    public static int tv_content_1 = 0x7f0a0729;

    public static int tv_content_2 = 0x7f0a072a;

    public static int tv_content_3 = 0x7f0a072b;

    public static int tv_ed_error_tips = 0x7f0a076b;

    public static int tv_feedback_contact = 0x7f0a0782;

    public static int tv_feedback_info = 0x7f0a0783;

    public static int tv_feedback_info_title = 0x7f0a0784;

    public static int tv_feedback_time = 0x7f0a0785;

    public static int tv_feedback_type = 0x7f0a0786;

    public static int tv_finish = 0x7f0a078c;

    public static int tv_ppw_content = 0x7f0a07e7;

    public static int tv_ppw_title = 0x7f0a07ea;

    public static int tv_select_report_type = 0x7f0a0816;

    public static int tv_set_psw_limit = 0x7f0a0819;

    public static int tv_time = 0x7f0a0834;

    public static int tv_title = 0x7f0a083d;

    public static int tv_verify_code_hint = 0x7f0a0860;

    public static int tv_verify_code_title = 0x7f0a0865;

    public static int v_statusbar_top = 0x7f0a088c;

    public static int year = 0x7f0a08d6;

    private id() {}

    public static int avatar_image = 0x7f0a6000;

    public static int ed_feedback_content = 0x7f0a6001;

    public static int linear_layout_first = 0x7f0a6002;

    public static int linear_layout_second = 0x7f0a6003;

    public static int relative_layout = 0x7f0a6004;

    public static int text_view_first = 0x7f0a6005;

    public static int text_view_fourth = 0x7f0a6006;

    public static int text_view_second = 0x7f0a6007;

    public static int text_view_third = 0x7f0a6008;
  }

  public static final class layout {
    public static int avatar_item_layout = 0x7f0d003b;

    public static int avatar_list_layout = 0x7f0d003c;

    public static int dialog_tips = 0x7f0d0088;

    public static int feed_back_list_activity = 0x7f0d0095;

    public static int feed_back_list_item = 0x7f0d0096;

    public static int feedback_submit_act = 0x7f0d0097;

    public static int forget_change_psw_layout = 0x7f0d009b;

    public static int input_forget_psw_layout = 0x7f0d00a4;

    public static int pickerview_custom_time = 0x7f0d011c;

    public static int select_picture_dialog = 0x7f0d0159;

    public static int send_verify_code_layout = 0x7f0d015a;

    public static int set_feed_back_email_dialog = 0x7f0d015c;

    private layout() {}
  }
}
